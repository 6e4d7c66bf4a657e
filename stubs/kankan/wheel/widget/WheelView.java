/*
 * Stand-in for the android-wheel picker library (kankan.wheel.widget), which no registry serves:
 * own code written from its callers, only the members they use.
 */
package kankan.wheel.widget;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;
import android.widget.TextView;

import kankan.wheel.widget.adapters.WheelTextAdapter;

/**
 * Vertical picker: the current item in the middle row with its neighbours above and below. It
 * follows a drag, keeps turning after a fling, turns to a tapped row and always comes to rest on
 * one item. A cyclic wheel runs round from the last item to the first.
 */
public class WheelView extends View {
	/** 同时显示的行数：当前项及上下各两项 */
	private static final int VISIBLE_ITEMS = 5;
	private static final int SNAP_DURATION = 300;
	private static final int[] DEFAULT_SHADOW_COLORS = { 0xCCFFFFFF, 0x66FFFFFF, 0x00FFFFFF };

	private WheelTextAdapter mAdapter;
	private int mCurrentItem;
	private boolean mCyclic;
	/** Pixels the rows are moved up from the rest place of mCurrentItem, at most half a row. */
	private int mOffset;
	private int mItemHeight;
	/** One item view, filled and drawn for each row in turn. */
	private TextView mItemView;

	private Drawable mCenterDrawable = new ColorDrawable(0x22000000);
	private GradientDrawable mTopShadow;
	private GradientDrawable mBottomShadow;
	private boolean mMultipleColor;
	private int mItemColor;
	private int mCurrentItemColor;

	private final Scroller mScroller;
	private final GestureDetector mGestureDetector;
	private float mTouchY;
	private int mLastScrollY;
	/** True between onScrollingStarted and onScrollingFinished. */
	private boolean mScrolling;

	private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<OnWheelScrollListener>();

	/** One frame of a fling or snap: move by what the scroller moved since the last frame. */
	private final Runnable mAnimation = new Runnable() {
		public void run() {
			if (!mScroller.computeScrollOffset()) {
				return;
			}
			int y = mScroller.getCurrY();
			int delta = y - mLastScrollY;
			mLastScrollY = y;
			if (delta != 0) {
				doScroll(delta);
			}
			if (mScroller.isFinished()) {
				justify();
			} else {
				postOnAnimation(this);
			}
		}
	};

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// a touch catches a turning wheel
				mScroller.forceFinished(true);
				mTouchY = e.getY();
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				startScrolling();
				int dy = (int) (mTouchY - e2.getY());
				mTouchY -= dy;
				doScroll(dy);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				startScrolling();
				mLastScrollY = 0;
				mScroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -0x3fffffff, 0x3fffffff);
				postOnAnimation(mAnimation);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				int rows = Math.round((e.getY() - getHeight() / 2f + mOffset) / getItemHeight());
				int target = mCurrentItem + rows;
				if (rows == 0 || (!mCyclic && (target < 0 || target >= getItemsCount()))) {
					return false;
				}
				startScrolling();
				mLastScrollY = 0;
				mScroller.startScroll(0, 0, 0, rows * getItemHeight() - mOffset, SNAP_DURATION);
				postOnAnimation(mAnimation);
				return true;
			}
		});
		setTopShadowColors(DEFAULT_SHADOW_COLORS);
		setBottomShadowColors(DEFAULT_SHADOW_COLORS);
	}

	public void setViewAdapter(WheelTextAdapter adapter) {
		// the current index is kept, even where the new adapter has fewer items
		mAdapter = adapter;
		mItemView = null;
		mItemHeight = 0;
		mOffset = 0;
		requestLayout();
		invalidate();
	}

	public WheelTextAdapter getViewAdapter() {
		return mAdapter;
	}

	public void setCyclic(boolean cyclic) {
		mCyclic = cyclic;
		invalidate();
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	/**
	 * Moves to the item at once; a cyclic wheel wraps the index round, another one clamps it to its
	 * items. Without items the index is kept as given.
	 */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count > 0) {
			index = mCyclic ? (index % count + count) % count : Math.max(0, Math.min(index, count - 1));
		}
		mOffset = 0;
		setItem(index);
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		mChangingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		mScrollingListeners.add(listener);
	}

	/**
	 * Stops a drag or fling right on the current item and reports the end of the scroll.
	 */
	public void stopScrolling() {
		mScroller.forceFinished(true);
		mOffset = 0;
		invalidate();
		finishScrolling();
	}

	public void setCenterDrawableResource(int resource) {
		mCenterDrawable = getResources().getDrawable(resource);
		invalidate();
	}

	/** Colours of the fade over the rows above the middle one, from the top edge inwards. */
	public void setTopShadowColors(int[] colors) {
		mTopShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		invalidate();
	}

	/** Colours of the fade over the rows below the middle one, from the bottom edge inwards. */
	public void setBottomShadowColors(int[] colors) {
		mBottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
		invalidate();
	}

	/**
	 * Text colours of the other rows and of the middle row, taking the place of the item layout's
	 * colour while the wheel is enabled.
	 */
	public void setMutipleColor(int itemColor, int currentItemColor) {
		mMultipleColor = true;
		mItemColor = itemColor;
		mCurrentItemColor = currentItemColor;
		invalidate();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// a disabled wheel shows its items as the item layout gives them
		mItemView = null;
		invalidate();
	}

	private int getItemsCount() {
		return mAdapter == null ? 0 : mAdapter.getItemsCount();
	}

	private TextView getItemView(int index) {
		mItemView = mAdapter.getItem(index, mItemView);
		return mItemView;
	}

	private int getItemHeight() {
		if (mItemHeight == 0 && getItemsCount() > 0) {
			int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			View view = getItemView(0);
			view.measure(unspecified, unspecified);
			mItemHeight = view.getMeasuredHeight();
		}
		return mItemHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0;
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
			// as wide as the widest item
			int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			for (int i = 0; i < getItemsCount(); i++) {
				View view = getItemView(i);
				view.measure(unspecified, unspecified);
				width = Math.max(width, view.getMeasuredWidth());
			}
		}
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(getItemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getItemsCount();
		int itemHeight = getItemHeight();
		if (count == 0 || itemHeight == 0) {
			return;
		}
		int width = getWidth();
		int top = (getHeight() - itemHeight) / 2;
		if (mCenterDrawable != null) {
			mCenterDrawable.setBounds(0, top, width, top + itemHeight);
			mCenterDrawable.draw(canvas);
		}
		int side = VISIBLE_ITEMS / 2 + 1;
		for (int row = -side; row <= side; row++) {
			int index = mCurrentItem + row;
			if (mCyclic) {
				index = (index % count + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			TextView view = getItemView(index);
			if (mMultipleColor && isEnabled()) {
				view.setTextColor(row == 0 ? mCurrentItemColor : mItemColor);
			}
			view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
			view.layout(0, 0, width, itemHeight);
			canvas.save();
			canvas.translate(0, top + row * itemHeight - mOffset);
			view.draw(canvas);
			canvas.restore();
		}
		mTopShadow.setBounds(0, 0, width, top);
		mTopShadow.draw(canvas);
		mBottomShadow.setBounds(0, top + itemHeight, width, getHeight());
		mBottomShadow.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0 || getItemHeight() == 0) {
			return false;
		}
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		mGestureDetector.onTouchEvent(event);
		// no fling or tap took over: come to rest on the nearest item
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
				&& mScroller.isFinished()) {
			justify();
		}
		return true;
	}

	/**
	 * Moves the rows up by dy pixels; each item passed becomes current in turn and is reported, so
	 * a listener may stop the scroll on it.
	 */
	private void doScroll(int dy) {
		int count = getItemsCount();
		int itemHeight = getItemHeight();
		if (count == 0 || itemHeight == 0) {
			mOffset = 0;
			return;
		}
		mOffset += dy;
		while (mScrolling && Math.abs(mOffset) > itemHeight / 2) {
			int step = mOffset > 0 ? 1 : -1;
			int next = mCurrentItem + step;
			if (mCyclic) {
				next = (next % count + count) % count;
			} else if (next < 0 || next >= count) {
				break;
			}
			mOffset -= step * itemHeight;
			setItem(next);
		}
		// a wheel that is not cyclic stops at its first and last item
		if (!mCyclic && ((mCurrentItem <= 0 && mOffset < 0)
				|| (mCurrentItem >= getItemsCount() - 1 && mOffset > 0))) {
			mOffset = 0;
			mScroller.forceFinished(true);
		}
		invalidate();
	}

	/** Turns the rest of the way to the current item, or ends the scroll when already there. */
	private void justify() {
		if (mOffset == 0) {
			finishScrolling();
			return;
		}
		mLastScrollY = 0;
		mScroller.startScroll(0, 0, 0, -mOffset, SNAP_DURATION);
		postOnAnimation(mAnimation);
	}

	private void setItem(int index) {
		if (index == mCurrentItem) {
			return;
		}
		int old = mCurrentItem;
		mCurrentItem = index;
		for (OnWheelChangedListener listener : mChangingListeners) {
			listener.onChanged(this, old, index);
		}
	}

	private void startScrolling() {
		if (!mScrolling) {
			mScrolling = true;
			for (OnWheelScrollListener listener : mScrollingListeners) {
				listener.onScrollingStarted(this);
			}
		}
	}

	private void finishScrolling() {
		if (mScrolling) {
			mScrolling = false;
			for (OnWheelScrollListener listener : mScrollingListeners) {
				listener.onScrollingFinished(this);
			}
		}
	}
}
