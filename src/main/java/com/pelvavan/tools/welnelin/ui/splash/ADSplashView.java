/*
 * Shows a configured advertising splash screen. initView reads the ad config, starts loading the
 * ad, wires the close button and the body tap, and keeps the view hidden. display later checks
 * that the config is displayable and an image is available. If either check fails it closes the
 * splash; otherwise it marks the ad displayed, shows the images, reports the impression and passes
 * the stay time to the base class. initView must run before display, because display reads the
 * fields that initView sets.
 */
package com.pelvavan.tools.welnelin.ui.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.SplashAdLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.splash.SplashADConfig;
import com.pelvavan.tools.welnelin.model.splash.SplashADImage;
import com.pelvavan.tools.welnelin.utils.analytics.AnalyticsReporter;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;

@SuppressLint("NewApi")
public class ADSplashView extends BaseSplashView {

    private View mContentView;
    private SplashADConfig mSplashADConfig;

    private SplashAdLogic mADLogic;

    private AnalyticsReporter mAppStat;

    private Animation mTextAnimation;

    public ADSplashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ADSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ADSplashView(Context context) {
        super(context);
    }

    /**
     * Looks up the splash-ad logic again instead of using mADLogic. The click is reported and the
     * splash closed only when performAction returns true, so a failed action leaves the splash up.
     * The context is cast to Activity, so the view must be hosted in one.
     */
    final void handleAction() {
        if (LogicFactory.getSplashADLogic(getContext()).performAction((Activity) getContext(), mSplashADConfig)) {
            mAppStat.reportSplashAdClicked();
            this.closeSplash();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // make it invisible
        setVisibility(GONE);

        mAppStat = AppStatFactory.getInstance(getContext());

        mADLogic = LogicFactory.getSplashADLogic(getContext());

        // The config is read once here, and display and handleAction both use this same object.
        mSplashADConfig = mADLogic.getConfig();

        mContentView = setBodyView(R.layout.splash_ad_layout);

        // Loading starts during setup so that display can find an image later. If getImage is
        // still null at that point, the splash closes instead.
        mADLogic.loadAd();

        // add close splash
        View closeButton = findViewById(R.id.close_splash);
        // When the config does not allow closing, the button is hidden and gets no listener.
        if (mSplashADConfig.isCanClose()) {
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    closeSplash();
                }
            });
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }

        mContentView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                handleAction();
            }
        });

        setBackgroundColor(Color.WHITE);

        mTextAnimation = loadAnim(R.anim.splash_text_anim);
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void display() {
        SplashADImage splashADImage = mADLogic.getImage();
        // If either check fails, onDisplayed and the shown report are both skipped.
        if (!mADLogic.isDisplayable(mSplashADConfig) || splashADImage == null) {
            closeSplash();
        } else {
            mADLogic.onDisplayed(mSplashADConfig);
            setVisibility(View.VISIBLE);
            ImageView mainImage = findImageView(R.id.splash_main);
            ImageView animImage = findImageView(R.id.splash_anim);
            // Hidden first and shown again only when an animated bitmap exists, so a missing one
            // takes no space.
            animImage.setVisibility(GONE);
            Bitmap mainBitmap = splashADImage.getMainImage();
            Bitmap animBitmap = splashADImage.getAnimImage();
            if (mainBitmap != null) {
                mainImage.setImageBitmap(mainBitmap);
            }
            if (animBitmap != null) {
                animImage.setVisibility(VISIBLE);
                animImage.setImageBitmap(animBitmap);
                animImage.startAnimation(mTextAnimation);
            }
            mAppStat.reportSplashAdShown(mSplashADConfig.getTag());
            // The config's stay time sets how long the base display keeps the splash up.
            display(mSplashADConfig.getStayTime());
        }
    }

    private ImageView findImageView(int imageViewId) {
        return (ImageView) mContentView.findViewById(imageViewId);
    }
}
