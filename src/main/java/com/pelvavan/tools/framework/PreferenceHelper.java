/*
 * Thin wrapper over the application's default SharedPreferences. Each typed put method writes one
 * key and commits synchronously. Each typed get method returns the stored value, or the given
 * default when the key is absent.
 */
package com.pelvavan.tools.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Preference util class
 *
 */
public class PreferenceHelper {
    private SharedPreferences prefs;
    
    protected Context context;

    protected PreferenceHelper(Context ctx) {
        // The application context is kept rather than the passed context, so the helper does not
        // hold an Activity alive.
        context = ctx.getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }
    
    /**
     * Each call builds a new helper, but all helpers read and write the same default preference
     * file.
     */
    public static PreferenceHelper create(Context context) {
        return new PreferenceHelper(context);
    }
    
    /**
     * 存储{@code float}参数到系统配置文件
     */
    public void putFloat(String key, float value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        // commit writes to storage on the calling thread before it returns, and its boolean result
        // is not checked; every put method here works the same way.
        editor.commit();
    }
    
    /**
     * 从系统配置文件读取{@code float}参数
     * @param defvalue 如果key不存在，返回的默认值
     */
    public float getFloat(String key, float defvalue) {
        // As with SharedPreferences, a key stored under a different type makes this getter throw
        // ClassCastException, and the other getters behave the same way.
        return prefs.getFloat(key, defvalue);
    }
    
    /**
     * 写入字符串到配置文件
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }
    
    /**
     * 写入boolean型数据到配置文件
     */
    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 存储int型数据
     */
    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }
    
    /**
     * 存储long型数据
     */
    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }
    
    /**
     * 从配置文件中读取int型数据
     * 
     * @param key preference key
     * @param defvalue 如果不存在，返回此默认值
     */
    public int getInt(String key, int defvalue) {
        return prefs.getInt(key, defvalue);
    }
    
    /**
     * 从配置文件中读取long型数据
     * 
     * @param key preference key
     * @param defvalue 如果不存在，返回此默认值
     */
    public long getLong(String key, long defvalue) {
        return prefs.getLong(key, defvalue);
    }

    /**
     * 读取字符串
     * @param key 存储时使用的key
     * @param defvalue default value
     */
    public String getString(String key, String defvalue) {
        return prefs.getString(key, defvalue);
    }

    /**
     * 读取boolean型数据
     * 
     * @param key 存储时使用的key
     * @param defvalue default value
     */
    public boolean getBoolean(String key, boolean defvalue) {
        return prefs.getBoolean(key, defvalue);
    }

    /**
     * 判断是否存在某条数据
     */
    public boolean hasKey(String key) {
        // Lets callers tell an absent key from a stored value that happens to equal the default;
        // it is true whatever type was stored.
        return prefs.contains(key);
    }
}
