package com.pelvavan.tools.welnelin.logic;

import android.graphics.Bitmap;
import android.net.Uri;

import com.pelvavan.tools.welnelin.model.splash.SplashSetting;

import java.util.List;

/**
 * 启动画面设置：可选的启动画面、当前选中的一种和自定义图片。
 */
public interface SplashLogic {

    SplashSetting getCurrentSplashSetting();

    void setCurrentSplashSetting(int type);

    List<SplashSetting> getSplashSettings();

    /**
     * 保存用户选的图片作为自定义启动画面（耗时，在后台线程调用）。
     */
    void saveCustomSplashPicture(Uri uri);

    boolean hasCustomSplashPicture();

    Bitmap getCustomSplashBitmap();
}
