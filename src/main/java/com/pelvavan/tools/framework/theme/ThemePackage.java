/*
 * Describes one selectable theme, identified by its package name, with an optional display name,
 * uid, icon resource, installed flag and download URL. The app's own package stands for the
 * built-in default theme. defaultTheme builds that entry, and isDefault recognises it. Two themes
 * are equal when their package names match.
 */
package com.pelvavan.tools.framework.theme;

import android.content.Context;

import com.pelvavan.tools.framework.R;

public class ThemePackage {

    private String uid;
    private String name;
    private String packageName;
    private int icon;
    private boolean isInstalled;
    private String downloadUrl;

    public ThemePackage() {}

    public ThemePackage(String packageName) {
        // Name and download URL stay null; only the package name is set.
        this(null, packageName, null);
    }
    
    public ThemePackage(String name, String packageName, String downloadUrl) {
    	setPackageName(packageName);
    	setName(name);
    	setDownloadUrl(downloadUrl);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isInstalled() {
        return isInstalled;
    }

    public void setInstalled(boolean isInstalled) {
        this.isInstalled = isInstalled;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
    
    /**
     * Uses the app's own package name, so isDefault returns true for the result. No download URL
     * is set.
     */
    public static ThemePackage defaultTheme(Context context) {
        return new ThemePackage(context.getString(R.string.theme_default), context.getPackageName(), null);
    }
    
    public boolean isDefault(Context context) {
        // A theme with a null package name also counts as the default.
        return packageName == null || context.getPackageName().equals(packageName);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof ThemePackage) {
        	ThemePackage skin = (ThemePackage) obj;
            // Equality ignores every field but the package name. When this theme's package name is
            // null, it equals nothing, not even itself.
            return (packageName != null)? packageName.equals(skin.getPackageName()): false;
        }
        return false;
    }
    
}
