package com.pelvavan.tools.framework;

import android.content.Context;

/**
 * 通用配置存取：在 PreferenceHelper 之上按值的类型重载的 setValue/getValue
 */
public class ConfigManager extends PreferenceHelper {

    protected ConfigManager(Context context) {
        super(context);
    }

    public static ConfigManager getInstance(Context context) {
        return new ConfigManager(context);
    }

    public void setValue(String key, boolean value) {
        putBoolean(key, value);
    }

    public boolean getValue(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public void setValue(String key, int value) {
        putInt(key, value);
    }

    public int getValue(String key, int defValue) {
        return getInt(key, defValue);
    }

    public void setValue(String key, String value) {
        putString(key, value);
    }

    public String getValue(String key, String defValue) {
        return getString(key, defValue);
    }
}
