/*
 * Holds descriptive data for a theme package (name, author, package name, version code, enabled
 * flag and resource path) with plain getters and setters. Equality depends on the package name
 * alone.
 */
package com.pelvavan.tools.framework.theme;

import android.content.Context;

import com.pelvavan.tools.framework.R;

/**
 * 主题
 * 
 */
public class ThemeInfo {
    private String name;
    private String author;
    private String packageName;
    private int versionCode;
    private boolean enabled;
    private String resourcePath;

    public ThemeInfo() {
    }

    public ThemeInfo(String packageName) {
        this(null, packageName, null);
    }

    public ThemeInfo(String name, String packageName, String resourcePath) {
        setPackageName(packageName);
        setName(name);
        setResourcePath(resourcePath);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    /**
     * Describes the app's own package under the localized default name, so isCurrentPackage
     * returns true for it.
     */
    public static ThemeInfo getDefaultTheme(Context context) {
        return new ThemeInfo(context.getString(R.string.theme_default), context.getPackageName(), null);
    }

    /**
     * A null package name also counts as the current app.
     */
    public boolean isCurrentPackage(Context context) {
        return packageName == null || context.getPackageName().equals(packageName);
    }

    @Override
    public boolean equals(Object o) {
        boolean eq = false;
        if (o != null && o instanceof ThemeInfo) {
            ThemeInfo theme = (ThemeInfo) o;
            // Only packageName is compared; a ThemeInfo whose packageName is null equals nothing,
            // not even itself.
            eq = packageName == null ? false : packageName.equals(theme.getPackageName());
        }
        return eq;
    }
}
