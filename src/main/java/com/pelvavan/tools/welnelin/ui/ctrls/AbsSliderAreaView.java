/*
 * Turns a horizontal scroll view into a pager of equal blocks, each as wide as the display minus
 * 20dp. The public constructor adds a row of children and gives each the block width. When a touch
 * ends, startCheck waits 100 ms; the handler then compares the scroll offset with the last snapped
 * offset, moves the index by at most one, and the runnable smooth-scrolls to index times block
 * width. mCurrIndex and mLastScrollX are shared by these steps and by setCurrIndex.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;

import com.pelvavan.tools.welnelin.utils.DensityUtils;

public class AbsSliderAreaView extends HorizontalScrollView{

    //每块的宽度：屏幕宽度减去20dp
    int mWidth;

    Integer mCurrIndex = 0 ;

    //可左右滑动的块数
    int mTotalArea = 0;

    int mLastScrollX;

    OnAreaChangedListener mChangedListener;

    private static final int WHAT = 1;

    /**
     * Example with mWidth 1000: last snap 2000, scroll now 2600, the 600 gap exceeds 500, so index
     * 2 becomes 3 and the view snaps to 3000; a 400 gap keeps index 2 and scrolls back to 2000.
     */
    Handler mCheckHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            synchronized (mCurrIndex) {
                final int preIndex = mCurrIndex;

                int newScrollX = getScrollX();

                if (newScrollX > mLastScrollX) {
                    if (newScrollX - mLastScrollX > mWidth / 2
                            && mCurrIndex < mTotalArea) {
                        ++mCurrIndex;
                    }
                    mCheckHandler.post(mCheckedRunnable);
                } else {
                    if (mLastScrollX - newScrollX > mWidth / 2
                            && mCurrIndex > 0) {
                        --mCurrIndex;
                    }
                    mCheckHandler.removeCallbacks(mCheckedRunnable);
                    mCheckHandler.post(mCheckedRunnable);
                }

                if (mChangedListener != null) {
                    mChangedListener.onChanged(preIndex, mCurrIndex);
                }
            }
        };
    };

    Runnable mCheckedRunnable = new Runnable() {

        @Override
        public void run() {
            int currX = mCurrIndex * mWidth;
            smoothScrollTo(currX, 0);
            // The target is recorded at once, before the smooth scroll finishes, so the next drag
            // is measured from the block edge.
            mLastScrollX = currX;
        }
    };

    private AbsSliderAreaView(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);

        // Example: density 3 gives 60 px, so a 1080 px wide display yields blocks 1020 px wide.
        int display = (int) (DensityUtils.getDensity(context)*20);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mWidth = wm.getDefaultDisplay().getWidth() - display;

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    startCheck();
                }
                // Returning false lets the scroll view still handle the touch, so dragging works
                // and the release only adds the snap check.
                return false;
            }
        });

    }

    protected ViewGroup onGetChildView(Context context) {
        return null;
    }

    public void setOnChangedListener(OnAreaChangedListener listener) {
        mChangedListener = listener;
        if (mChangedListener != null) {
            mChangedListener.onChanged(mCurrIndex, mCurrIndex);
        }
    }

    public void setCurrIndex(final int index) {
        // Runs later on the UI thread; the index is clamped to 0..count-1, so -3 becomes 0 and 7
        // with four areas becomes 3, and the listener gets 0 as the previous index.
        post(new Runnable() {

            @Override
            public void run() {
                int i = index;
                if (i < 0) {
                    i = 0;
                } else if (i >= getAreaCount()) {
                    i = getAreaCount() - 1;
                }

                mCurrIndex = i;
                mLastScrollX = mWidth * mCurrIndex;

                smoothScrollTo(mLastScrollX, 0);

                if (mChangedListener != null) {
                    mChangedListener.onChanged(0, mCurrIndex);
                }

            }
        });

    }

    /**
     * 延时检查滑动距离，并对齐到相应的块
     */
    final void startCheck() {

        // Dropping a pending check means quick repeated releases produce one snap, 100 ms after
        // the last.
        mCheckHandler.removeMessages(WHAT);
        Message msg = mCheckHandler.obtainMessage(WHAT);
        mCheckHandler.sendMessageDelayed(msg, 100);
    }

    public AbsSliderAreaView(Context context, ViewGroup childView) {
        this(context);
        addView(childView);
        int count = childView.getChildCount();
        for (int i = 0; i < count; ++i) {
            View v_child = childView.getChildAt(i);
            // Block i then starts at i times mWidth, which the snap arithmetic relies on.
            v_child.getLayoutParams().width = mWidth;
            v_child.setLayoutParams(v_child.getLayoutParams());
        }
        mTotalArea = count;

    }

    public int getAreaCount() {
        return mTotalArea;
    }

    public interface OnAreaChangedListener {
        public void onChanged(int lastIndex, int currIndex);
    }
}
