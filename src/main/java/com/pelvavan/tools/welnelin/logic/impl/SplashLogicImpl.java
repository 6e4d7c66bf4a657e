package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.pelvavan.tools.framework.PreferenceHelper;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.SplashLogic;
import com.pelvavan.tools.welnelin.model.splash.SplashSetting;
import com.pelvavan.tools.welnelin.ui.partner.licaifan.LicaifanApi;
import com.pelvavan.tools.welnelin.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 启动画面设置：1 广告，2 无，3 自定义图片，4 天气，5 周期账单，6 使用时长，7 理财项目（注册理财后可选）。
 * 当前选择存在偏好里，自定义图片存在应用的文件目录。
 */
public class SplashLogicImpl implements SplashLogic {

    private static final int DEFAULT_SPLASH = 2;

    private static final String CUSTOM_SPLASH_FILE = "splash_custom.png";

    private static SplashLogic instance;

    private Context mContext;

    private PreferenceHelper mPreferences;

    static SplashLogic getInstance(Context context) {
        if (instance == null) {
            instance = new SplashLogicImpl(context.getApplicationContext());
        }
        return instance;
    }

    private SplashLogicImpl(Context context) {
        mContext = context;
        mPreferences = PreferenceHelper.create(context);
    }

    private String getKey() {
        return mContext.getString(R.string.pref_key_splash_setting);
    }

    @Override
    public SplashSetting getCurrentSplashSetting() {
        int id = mPreferences.getInt(getKey(), DEFAULT_SPLASH);
        for (SplashSetting setting : getSplashSettings()) {
            if (setting.getId() == id && setting.isEnabled()) {
                return setting;
            }
        }
        return new SplashSetting(DEFAULT_SPLASH, mContext.getString(R.string.splash_setting_none), true);
    }

    @Override
    public void setCurrentSplashSetting(int type) {
        mPreferences.putInt(getKey(), type);
    }

    @Override
    public List<SplashSetting> getSplashSettings() {
        boolean isInvestUser = new LicaifanApi(mContext).isInvestRegisterUser();
        List<SplashSetting> list = new ArrayList<SplashSetting>();
        list.add(new SplashSetting(2, mContext.getString(R.string.splash_setting_none), true));
        list.add(new SplashSetting(1, mContext.getString(R.string.splash_setting_ad), true));
        list.add(new SplashSetting(3, mContext.getString(R.string.splash_setting_custom), true));
        list.add(new SplashSetting(4, mContext.getString(R.string.splash_setting_weather), true));
        list.add(new SplashSetting(5, mContext.getString(R.string.splash_setting_inde), true));
        list.add(new SplashSetting(6, mContext.getString(R.string.splash_setting_use_time), true));
        list.add(new SplashSetting(7, mContext.getString(R.string.splash_setting_invest_project), isInvestUser));
        return list;
    }

    private File getCustomSplashFile() {
        return new File(mContext.getFilesDir(), CUSTOM_SPLASH_FILE);
    }

    @Override
    public void saveCustomSplashPicture(Uri uri) {
        InputStream is = null;
        try {
            is = mContext.getContentResolver().openInputStream(uri);
            if (is != null) {
                FileUtils.copyStream(is, getCustomSplashFile().getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean hasCustomSplashPicture() {
        return getCustomSplashFile().exists();
    }

    @Override
    public Bitmap getCustomSplashBitmap() {
        File file = getCustomSplashFile();
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }
}
