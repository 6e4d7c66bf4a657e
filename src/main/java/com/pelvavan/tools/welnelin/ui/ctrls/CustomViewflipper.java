/*
 * A ViewFlipper that moves between its children on horizontal flings and reports each move.
 * dispatchTouchEvent feeds each event to a GestureDetector before passing it to the children, and
 * a fling sets isFlipping so the lifting touch is withheld from them. nextView and prevView play
 * slide animations, change the shown child and keep mCurrIndex in step, wrapping at both ends,
 * then give the OnFlingListener the old and new index. With circular mode off, flinging stops at
 * the first and last child, and a left fling on the last calls onEndFling.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

import com.pelvavan.tools.welnelin.R;

/**
 * A ViewFlipper that switches its children on horizontal fling gestures.
 */
public class CustomViewflipper extends ViewFlipper {

	/**
	 * The current index of the child.
	 */
	
	private int mCurrIndex = 0;

	private boolean isCircleRun = false;

	private boolean isFlipping = false;
	
	private OnFlingListener mListener;

	public CustomViewflipper(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CustomViewflipper(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mGestureDetector = new GestureDetector(new GestureDetectorListener());
	}

	/**
	 * Add a view layout.
	 * @param layoutId the layout ID.
	 */
	public final void addLayoutView(int layoutId) {
		LayoutInflater.from(getContext()).inflate(layoutId, this);
		// Inflated children are appended to this flipper, and the tracked index restarts at 0.
		mCurrIndex = 0;
	}
	
	private GestureDetector mGestureDetector;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getAction();

		if (action == MotionEvent.ACTION_DOWN) {
			isFlipping = false;
		}

		// The detector runs before dispatch, so an ACTION_UP that completes a fling has already
		// set isFlipping when it is checked below.
		mGestureDetector.onTouchEvent(ev);

		// an ACTION_UP that ended a fling is not passed on to the children
		if (action == MotionEvent.ACTION_UP) {
			if (!isFlipping) {
				super.dispatchTouchEvent(ev);
			}
		} else {
			super.dispatchTouchEvent(ev);
		}

		// Every event is reported as consumed, so later events of a gesture keep reaching this
		// view even when no child handles them.
		return true;
	}

	class GestureDetectorListener extends
			GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent event1, MotionEvent event2,
				float velocityX, float velocityY) {

			int child_count = getChildCount();

			if (child_count > 1) {

				// Set for any fling once there are two or more children, even one below the
				// distance and speed limits, so its ACTION_UP is withheld too.
				isFlipping = true;

				// A left fling needs the finger to end more than 100 pixels left of where it
				// started and a horizontal speed above 200 pixels per second; e.g. from x 350 to
				// 200 at -500 px/s qualifies.
				if (event1.getX() - event2.getX() > 100
						&& Math.abs(velocityX) > 200) {
					// Fling left
					if (!getIsCircleRun()) {
						// 非循环
						if (mCurrIndex < getViewflipperChildCount() - 1) {
							nextView();
						} else {
							// 滚到末尾，通知监听器
							if (mListener != null){
								mListener.onEndFling();
							}
						}
					} else {
						nextView();
					}

					return false;
				} else if (event2.getX() - event1.getX() > 100
						&& Math.abs(velocityX) > 200) {
					// Fling right
					if (!getIsCircleRun()) {
						// 非循环
						if (mCurrIndex > 0) {
							prevView();
						}
					} else {
						prevView(); // 从第一页滚到最后一页
					}

					return false;
				}

			}

			return true;
		}
	}

	private void nextView() {
		setInAnimation(getContext(), R.anim.in_righttoleft);
		setOutAnimation(getContext(), R.anim.out_righttoleft);

		showNext();
		int pre_view_position = mCurrIndex;
		
		mCurrIndex++;
		// e.g. with 3 children, index 2 becomes 3 and wraps to 0, as showNext wraps to the first
		// child.
		if (mCurrIndex >= getChildCount()) {
			mCurrIndex = 0;
		}
		
		if (mListener != null){
			mListener.onFling(pre_view_position, getCurrentViewPosition());
		}
		
	}

	private void prevView() {
		setInAnimation(getContext(), R.anim.in_lefttoright);
		setOutAnimation(getContext(), R.anim.out_lefttoright);

		showPrevious();
		
		int pre_view_position = mCurrIndex;
		
		mCurrIndex--;
		if (mCurrIndex < 0) {
			mCurrIndex = getChildCount() - 1;
		}
		
		if (mListener != null){
			mListener.onFling(pre_view_position, getCurrentViewPosition());
		}
		
	}

	private int getViewflipperChildCount() {
		return getChildCount();
	}

	protected void onViewChanged(int pos) {
	}

	public void showNextView() {
		// Advances even when circular mode is off, wrapping from the last child to the first.
		nextView();
	}
	
	public void setViewflipperCircleRun(boolean isCircle){
		isCircleRun = isCircle;
	}
	
	public int getCurrentViewPosition(){
		return mCurrIndex;
	}
	 
	public void setOnFlingListener(OnFlingListener l){
		this.mListener = l;
	}

	public interface OnFlingListener{
		void onFling(int startPoint, int destPoint);
		void onEndFling();
	}
	
	public boolean getIsCircleRun() {
		return isCircleRun;
	}

}
