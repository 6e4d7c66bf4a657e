package com.pelvavan.tools.welnelin.ui.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

/**
 * 各种启动画面的基类：子类在 initView 里放入自己的内容，display 显示一段时间后自动关闭，
 * 关闭时通知 SplashView 的监听者。
 */
public abstract class BaseSplashView extends LinearLayout {

    private SplashView.SplashListener mListener;

    private boolean isClosed;

    private final Runnable mCloseTask = new Runnable() {
        @Override
        public void run() {
            closeSplash();
        }
    };

    public BaseSplashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public BaseSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseSplashView(Context context) {
        super(context);
        initView();
    }

    /**
     * 子类重写时先调用 super.initView()
     */
    protected void initView() {
        setOrientation(VERTICAL);
    }

    /**
     * 把布局放进启动画面并返回它
     */
    protected final View setBodyView(int layoutId) {
        View bodyView = inflate(getContext(), layoutId, null);
        addView(bodyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return bodyView;
    }

    protected final Animation loadAnim(int animId) {
        return AnimationUtils.loadAnimation(getContext(), animId);
    }

    public final void setListener(SplashView.SplashListener listener) {
        mListener = listener;
    }

    /**
     * 显示启动画面，由子类决定显示多久
     */
    public abstract void display();

    /**
     * 显示 stayTime 毫秒后关闭
     */
    protected final void display(long stayTime) {
        setVisibility(VISIBLE);
        removeCallbacks(mCloseTask);
        postDelayed(mCloseTask, stayTime);
    }

    /**
     * 关闭启动画面，只通知一次
     */
    public void closeSplash() {
        removeCallbacks(mCloseTask);
        setVisibility(GONE);
        if (!isClosed) {
            isClosed = true;
            if (mListener != null) {
                mListener.onDismiss();
            }
        }
    }
}
