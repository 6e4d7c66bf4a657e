package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.pelvavan.tools.welnelin.logic.AdLogic;
import com.pelvavan.tools.welnelin.logic.SplashAdLogic;
import com.pelvavan.tools.welnelin.model.splash.SplashADConfig;
import com.pelvavan.tools.welnelin.model.splash.SplashADImage;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.utils.StringUtils;
import com.welnelin.api.entity.ADCloudEntity;

/**
 * 启动画面里的广告：取广告逻辑里缓存的开屏广告（广告位 2），转成启动画面的配置和图片。
 */
public class SplashAdLogicImpl implements SplashAdLogic {

    private static final long DEFAULT_STAY_TIME = 3000L;

    private static SplashAdLogic instance;

    private AdLogic mAdLogic;

    static SplashAdLogic getInstance(Context context) {
        if (instance == null) {
            instance = new SplashAdLogicImpl(context.getApplicationContext());
        }
        return instance;
    }

    private SplashAdLogicImpl(Context context) {
        mAdLogic = AdLogicImpl.getInstance(context);
    }

    /**
     * 没有缓存的广告时返回一个空配置（不能关闭、没有链接），isDisplayable 对它返回 false
     */
    @Override
    public SplashADConfig getConfig() {
        SplashADConfig config = new SplashADConfig();
        ADCloudEntity entity = mAdLogic.getAdEntity(ADCloudEntity.TYPE_SPLASH);
        if (entity != null) {
            config.setActionUrl(entity.getUrl());
            config.setCanClose(entity.isCanSkip());
            config.setStayTime(entity.getStayTime() == null ? DEFAULT_STAY_TIME : entity.getStayTime());
            config.setTag(String.valueOf(entity.getId()));
            config.setActionType(SplashADConfig.ACTION_TYPE_INTERNAL_BROWSER);
            if (entity.getShowStartTime() != null) {
                config.setStartTime(entity.getShowStartTime());
            }
            if (entity.getShowEndTime() != null) {
                config.setEndTime(entity.getShowEndTime());
            }
        } else {
            config.setStayTime(DEFAULT_STAY_TIME);
        }
        return config;
    }

    /**
     * 向服务器取一次广告（AdLogic.clearAds 取广告位 2、3 并缓存）
     */
    @Override
    public void loadAd() {
        mAdLogic.clearAds();
    }

    @Override
    public SplashADImage getImage() {
        Bitmap bitmap = mAdLogic.getAdBitmap(ADCloudEntity.TYPE_SPLASH);
        return bitmap == null ? null : new SplashADImage(bitmap, null);
    }

    @Override
    public boolean isDisplayable(SplashADConfig config) {
        if (mAdLogic.getAdEntity(ADCloudEntity.TYPE_SPLASH) == null || mAdLogic.isAdShown(ADCloudEntity.TYPE_SPLASH)) {
            return false;
        }
        long now = System.currentTimeMillis();
        return (config.getStartTime() == 0 || config.getStartTime() <= now)
                && (config.getEndTime() == 0 || now <= config.getEndTime());
    }

    @Override
    public void onDisplayed(SplashADConfig config) {
        mAdLogic.recordAdClick(ADCloudEntity.TYPE_SPLASH);
    }

    @Override
    public boolean performAction(Activity activity, SplashADConfig config) {
        String url = config.getActionUrl();
        if (StringUtils.isNotEmpty(url)) {
            Navigator.startUrl(activity, url);
            return true;
        }
        return false;
    }
}
