/*
 * Applies colors and drawables from a separately installed skin package to views, keyed by layout
 * id. Subclasses register one LayoutTheme per layout through registerRender into a static map.
 * applyThemeToActivity or inflateThemedView then pick a FindViewMethod, and applyLayoutTheme walks
 * each resource map, resolving names against the skin package's Context. The chosen package is
 * saved in default shared preferences and restored in the constructor, which also listens for a
 * broadcast that switches it at runtime. Theming only happens while both the skin package name and
 * its Context are set; otherwise views keep their own resources.
 */
package com.pelvavan.tools.framework.theme;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.utils.IntentUtils;

/**
 * 主题管理类
 *
 */
public class AbsThemeManager {
    private static final String TAG = "AbsThemeManager";
    private static final String PREF_KEY_SKIN_PACKAGE = "pref_key_curr_skin_package";
    /**
     * Broadcast action watched by ThemeChangeReceiver; the intent carries the new package name in
     * the "pkg" extra, which may be null or the app's own package to return to the default look.
     */
    private static final String THEME_CHANGE_ACTION = "com.zdworks.android.zdclock.ACTION_CHANGE_THEME";
    private static final String EXTRA_PACKAGE = "pkg";
    private static final String RES_TYPE_DRAWABLE = "drawable";
    private static final String RES_TYPE_COLOR = "color";

    /**
     * Shared by all instances: maps a layout resource id to the LayoutTheme registered for it;
     * layouts with no entry are left untouched.
     */
    protected static final SparseArray<LayoutTheme> THEMES = new SparseArray<LayoutTheme>();
    /** 主题包上下文，用于加载包中的资源 */
    private Context themeContext;
    /** 主题包包名 */
    private String skinPackage;

    /**
     * Package-private so ThemeChangeReceiver can show its toast; it is only assigned in the
     * constructor when a saved skin exists, otherwise setContext must supply it before any method
     * that uses it is called.
     */
    Context appContext;

    private BroadcastReceiver themeReceiver;
    private SharedPreferences prefs;

    /**
     * 创建对象并加载当前主题*
     */
    protected AbsThemeManager(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.skinPackage = prefs.getString(PREF_KEY_SKIN_PACKAGE, null);
        // A saved package equal to the app's own package means the default theme and is treated
        // like no saved value.
        if (skinPackage != null && !skinPackage.equals(context.getPackageName())) {
            this.appContext = context.getApplicationContext();
            loadThemeContext();
            registerThemeReceiver();
        } else {
            // Default theme: appContext stays unset and no receiver is registered, so this
            // instance hears no change broadcasts.
            skinPackage = null;
            themeContext = null;
        }
    }

    public final void setContext(Context context) {
        this.appContext = context;
    }

    /**
     * 注册主题变更广播接收器
     */
    private void registerThemeReceiver() {
        IntentFilter filter = new IntentFilter(THEME_CHANGE_ACTION);
        this.themeReceiver = new ThemeChangeReceiver(this);
        appContext.registerReceiver(themeReceiver, filter);
    }

    public void unregisterThemeReceiver() {
        // The null check and the reset below make repeated calls do nothing after the first.
        if (themeReceiver != null) {
            appContext.unregisterReceiver(themeReceiver);
            themeReceiver = null;
        }
    }

    /** 
     * 加载themeContext
     */ 
    private void loadThemeContext() {
        try {
            if (skinPackage != null) {
                // CONTEXT_IGNORE_SECURITY lets the skin package's resources be loaded into this
                // process; if the package is missing, only a warning is logged and themeContext is
                // not changed.
                themeContext = appContext.createPackageContext(skinPackage, Context.CONTEXT_IGNORE_SECURITY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "theme pkg not found " + e.toString());
        }
    }

    public void setCurrThemePackage(String pack) {
        // Null or the app's own package resets to the default; that value is still written to
        // prefs so the constructor takes the default branch next time.
        if (pack == null || pack.equals(appContext.getPackageName())) {
            themeContext = null;
            skinPackage = null;
        } else {
            // An uninstalled package, or the one already in use, returns early and leaves both
            // state and prefs unchanged.
            if (pack != null && (IntentUtils.getApplicationInfo(appContext, pack) == null || pack.equals(this.skinPackage))) {
                return;
            }
            skinPackage = pack;
            loadThemeContext();
        }
        // commit writes synchronously, so the stored choice is on disk before the method returns.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_KEY_SKIN_PACKAGE, pack);
        editor.commit();
    }

    public ThemePackage getCurrentThemePackage() {
        // Falls back to the default theme when the saved package is no longer installed, for
        // example when the skin app was removed after being chosen.
        if (skinPackage != null && !skinPackage.equals(appContext.getPackageName())) {
            return IntentUtils.getApplicationInfo(appContext, skinPackage) == null ? ThemePackage.defaultTheme(appContext) : new ThemePackage(skinPackage);
        }
        return ThemePackage.defaultTheme(appContext);
    }

    /**************** 使用远程View设值 ***************/

    public void applyThemeToActivity(Activity activity, int layoutId) {
        applyLayoutTheme(layoutId, new ActivityViewFinder(this, activity));
    }

    /**
     * 根据内部保存的主题设置View
     */
    private void applyLayoutTheme(int layoutId, FindViewMethod finder) {
        // Both checks are needed: skinPackage can be set while themeContext stayed null because
        // createPackageContext failed.
        if (themeContext != null && skinPackage != null) {
            LayoutTheme theme = THEMES.get(layoutId);
            if (theme != null) {
                // Categories are applied in this fixed order; a view listed in several maps gets
                // each setting in turn.
                applyTextColors(theme, finder, theme.textColors);
                applyBackgrounds(theme, finder, theme.backgrounds);
                applyDividers(theme, finder, theme.dividers);
                applySelectors(theme, finder, theme.selectors);
                applyImages(theme, finder, theme.images);
            }
        }
    }

    /*************** 使用自身View设值 ***************/

    /**
     * 使用当前主题填充view
     */
    public View inflateThemedView(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(appContext);
        // Inflated without a parent, so the returned view is the layout root and may itself carry
        // a themed id; SelfOrChildViewFinder checks it before its children.
        View popup = inflater.inflate(layoutId, null);
        applyLayoutTheme(layoutId , new SelfOrChildViewFinder(this, popup));
        return popup;
    }

    /**
     * 使用当前主题填充view
     */
    public View inflateThemedView(int layoutId, ViewGroup root, boolean attachToRoot) {
        LayoutInflater inflater = LayoutInflater.from(appContext);
        View popup = inflater.inflate(layoutId, root, attachToRoot);
        // When attachToRoot is true the returned view is root, so themed ids are searched under
        // the parent passed in.
        applyLayoutTheme(layoutId , new ChildViewFinder(this, popup));
        return popup;
    }

    /*************** 加载主题资源并设值 ***************/

    private void applyTextColors(LayoutTheme theme, FindViewMethod finder, SparseArray<String> textColors) {
        if (textColors != null) {
            for (int i = 0, count = textColors.size(); i < count; i++) {
                int key = textColors.keyAt(i);
                // Each key is a view id and each value a color resource name in the skin package;
                // ids not found in the tree are skipped.
                TextView textView = (TextView) finder.findView(key);
                if (textView != null) {
                    String value = textColors.get(key);
                    try {
                        // A missing color name raises Resources.NotFoundException, which is
                        // swallowed, so the view keeps the color from its layout.
                        textView.setTextColor(loadColor(value));
                    } catch (Resources.NotFoundException e) {
                        //ignore
                    }
                }
            }
        }
    }

    private void applyDividers(LayoutTheme theme, FindViewMethod finder, SparseArray<String> dividers) {
        if (dividers != null) {
            for (int i = 0, count = dividers.size(); i < count; i++) {
                int key = dividers.keyAt(i);
                View listView = finder.findView(key);
                if (listView != null) {
                    String value = dividers.get(key);
                    try {
                        ListView lv = (ListView) listView;
                        Drawable divider = loadDrawable(value);
                        lv.setDivider(divider);
                        // ExpandableListView extends ListView, so the same divider drawable is
                        // also used between child rows.
                        if (listView instanceof ExpandableListView) {
                            ((ExpandableListView) listView).setChildDivider(divider);
                        }
                    } catch (Resources.NotFoundException e) {
                        //ignore
                    }
                }
            }
        }
    }

    private void applySelectors(LayoutTheme theme, FindViewMethod finder, SparseArray<String> selectors) {
        if (selectors != null) {
            for (int i = 0, count = selectors.size(); i < count; i++) {
                int key = selectors.keyAt(i);
                View view = finder.findView(key);
                if (view != null) {
                    String value = selectors.get(key);
                    try {
                        AbsListView alv = ((AbsListView) view);
                        alv.setSelector(loadDrawable(value));
                    } catch (Resources.NotFoundException e) {
                        //ignore
                    }
                }
            }
        }
    }

    private void applyImages(LayoutTheme theme, FindViewMethod finder, SparseArray<String> images) {
        if (images != null) {
            for (int i = 0, count = images.size(); i < count; i++) {
                int key = images.keyAt(i);
                View view = finder.findView(key);
                if (view != null) {
                    String value = images.get(key);
                    try {
                        ((ImageView) view).setImageDrawable(loadDrawable(value));
                    } catch (Resources.NotFoundException e) {
                        //ignore
                    }
                }
            }
        }
    }

    private void applyBackgrounds(LayoutTheme theme, FindViewMethod finder, SparseArray<String> backgrounds) {
        if (backgrounds != null) {
            for (int i = 0, count = backgrounds.size(); i < count; i++) {
                int key = backgrounds.keyAt(i);
                View view = finder.findView(key);
                if (view != null) {
                    String value = backgrounds.get(key);
                    try {
                        view.setBackgroundDrawable(loadDrawable(value));
                    } catch (Resources.NotFoundException e) {
                        //ignore
                    }
                }
            }
        }
    }

    /**
     * Returns null for a package that is not installed; otherwise the label comes from the package
     * manager and the resource path is null.
     */
    public ThemePackage getThemePackage(String pkg) {
        ApplicationInfo ai = IntentUtils.getApplicationInfo(appContext, pkg);
        return ai == null ? null : new ThemePackage(ai.loadLabel(appContext.getPackageManager()).toString(), pkg, null);
    }

    /*********************** 私有方法 ***************************/

    private Drawable loadDrawable(String res) {
        // Looks the name up as a drawable in the skin package, e.g. "bg_main" resolves against
        // skinPackage's drawable table; a result of 0 is logged, and getDrawable(0) then throws
        // Resources.NotFoundException, which each apply method that calls this catches.
        int resId = themeContext.getResources().getIdentifier(res, RES_TYPE_DRAWABLE, skinPackage);
        if (resId == 0) {
            Log.i(TAG, "resource " + res + " not found in package " + skinPackage);
        }
        return themeContext.getResources().getDrawable(resId);
    }
    
    private int loadColor(String res) {
        // Unlike loadDrawable, a missing name is not logged; getColor(0) throws
        // Resources.NotFoundException, which applyTextColors catches.
        int resId = themeContext.getResources().getIdentifier(res, RES_TYPE_COLOR, skinPackage);
        return themeContext.getResources().getColor(resId);
    }

    protected static void registerRender(LayoutTheme theme) {
        // A later theme with the same layoutId replaces the earlier one.
        THEMES.put(theme.layoutId, theme);
    }

    /**
     * Strategy for locating a target view by id: within an activity, under an inflated view, or
     * including that view itself.
     */
    public interface FindViewMethod {
        View findView(int viewId);
    }
}
