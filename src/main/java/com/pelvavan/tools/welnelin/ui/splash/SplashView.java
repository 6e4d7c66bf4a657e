/*
 * Hosts the splash mode chosen in settings. display reads the current setting id from the splash
 * logic, creates the matching BaseSplashView subclass, fills this layout with it and starts it.
 * The caller's listener fires when that child dismisses, or at once when no child exists, and this
 * container hides itself in both cases. closeSplash forwards to the child or simply hides.
 */
package com.pelvavan.tools.welnelin.ui.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;

@SuppressLint("NewApi")
public class SplashView extends LinearLayout {
    private BaseSplashView mSplashView;

    public SplashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SplashView(Context context) {
        super(context);
        initView();
    }

    public interface SplashListener {
        void onDismiss();
    }

    private void initView() {
    }

    public void display(final SplashListener listener) {
        // Read on every call, so a change made in the settings screen takes effect on the next
        // display.
        int type = LogicFactory.getSplashLogic(getContext()).getCurrentSplashSetting().getId();
        setVisibility(VISIBLE);
        Context context = getContext();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        switch (type) {
        case 3:
            mSplashView = new PhotoSplashView(context);
            break;
        case 4:
            mSplashView = new WeatherSplashView(context);
            break;
        case 1:
            mSplashView = new ADSplashView(context);
            break;
        case 7:
            mSplashView = new InvestProjectSplashView(context);
            break;
        case 6:
            mSplashView = new UseTimeSplashView(context);
            break;
        case 5:
            mSplashView = new RecurringSplashView(context);
            break;
        default:
            break;
        }
        // Id 2 and unknown ids create no view, so on a first call the listener fires at once and
        // nothing is shown.
        if (mSplashView != null) {
            addView(mSplashView, params);
            mSplashView.setListener(new SplashListener() {
                @Override
                public void onDismiss() {
                    // The caller is notified before the container hides.
                    listener.onDismiss();
                    setVisibility(GONE);
                }
            });
            mSplashView.display();
        } else {
            listener.onDismiss();
            setVisibility(GONE);
        }
    }

    /**
     * Without a child there is nothing to animate or dismiss, so the container just hides.
     */
    public void closeSplash() {
        if (mSplashView != null) {
            mSplashView.closeSplash();
        } else {
            setVisibility(GONE);
        }
    }

}
