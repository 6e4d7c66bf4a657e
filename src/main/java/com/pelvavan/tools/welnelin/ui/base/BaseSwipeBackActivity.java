package com.pelvavan.tools.welnelin.ui.base;

import android.view.MotionEvent;

import com.pelvavan.tools.welnelin.utils.DensityUtils;

/**
 * 可从屏幕左边缘向右滑动关闭的界面：按下点在左边缘内，抬起时横向滑过屏幕宽度的三分之一
 * 且横向距离大于纵向距离，就关闭界面。
 */
public abstract class BaseSwipeBackActivity extends FrameActivity {

    // 左边缘的宽度（dp）
    private static final int EDGE_WIDTH_DP = 24;

    private float mDownX;

    private float mDownY;

    private boolean isEdgeTouch;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                isEdgeTouch = mDownX <= EDGE_WIDTH_DP * DensityUtils.getDensity(this);
                break;
            case MotionEvent.ACTION_UP:
                if (isEdgeTouch) {
                    isEdgeTouch = false;
                    float dx = ev.getX() - mDownX;
                    float dy = Math.abs(ev.getY() - mDownY);
                    if (dx > getWindow().getDecorView().getWidth() / 3f && dx > dy) {
                        finish();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isEdgeTouch = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
