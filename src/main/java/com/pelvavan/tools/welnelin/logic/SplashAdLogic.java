package com.pelvavan.tools.welnelin.logic;

import android.app.Activity;

import com.pelvavan.tools.welnelin.model.splash.SplashADConfig;
import com.pelvavan.tools.welnelin.model.splash.SplashADImage;

/**
 * 开屏广告：配置、图片加载、展示规则和点击动作。
 */
public interface SplashAdLogic {

    SplashADConfig getConfig();

    void loadAd();

    SplashADImage getImage();

    boolean isDisplayable(SplashADConfig config);

    void onDisplayed(SplashADConfig config);

    /**
     * 执行广告的点击动作，执行了返回 true。
     */
    boolean performAction(Activity activity, SplashADConfig config);
}
