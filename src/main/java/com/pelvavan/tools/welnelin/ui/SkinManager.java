/*
 * Restyles activity views with drawables and colors taken from an installed theme package.
 * Resources are found by name, through a context that getSkinContext creates for the current theme
 * package of ThemeManager. load skins a whole activity by view id, and only when the theme is not
 * the default one. The public getters each return one named drawable from the theme package, or
 * null when it cannot be loaded. The setter helpers return the view they were given or found, so a
 * caller can chain a background change with a text color change.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.framework.theme.ThemePackage;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.theme.ThemeManager;

/**
 * 主题、皮肤管理器
 */
@Deprecated
public class SkinManager {

    /**
     * Does nothing for the default theme or when the theme package context cannot be created. Each
     * id is looked up in the activity, so ids from many different screens can be listed and only
     * those in the current layout change. A drawable or color the theme package lacks is skipped
     * and the view keeps its current look.
     */
    public static void load(Activity activity) {
        ThemePackage themePackage = ThemeManager.getInstance(activity).getCurrentThemePackage();
        if (!themePackage.isDefault(activity)) {
            String pkgName = themePackage.getPackageName();
            Context context = getSkinContext(pkgName, activity);
            if (context != null) {
                setBackground(R.id.main_layout, activity, context, pkgName, "window_bg");// 窗口背景
                setBackground(R.id.title_box, activity, context, pkgName, "title_bg");// 标题栏
                // 下方的banner
                setBackground(R.id.add_banner_box, activity, context, pkgName, "add_banner_bg");
                // 按钮
                setBackground(R.id.bottom_btn_more, activity, context, pkgName, "bottom_banner_button_bg");
                setBackground(R.id.bottom_btn_home, activity, context, pkgName, "bottom_banner_button_bg");
                setBackground(R.id.bottom_btn_middle, activity, context, pkgName, "bottom_banner_button_bg");
                setBackground(R.id.btn_delete, activity, context, pkgName, "bottom_banner_button_bg");
                setBackground(R.id.btn_modify, activity, context, pkgName, "bottom_banner_button_bg");
                setBackground(R.id.bottom_btn_save, activity, context, pkgName, "bottom_banner_button_bg");
                setBackground(R.id.bottom_btn_cancel, activity, context, pkgName, "bottom_banner_button_bg");
                setBackground(R.id.btn_continue, activity, context, pkgName, "bottom_banner_button_bg");
                setBackground(R.id.btn_skip, activity, context, pkgName, "bottom_banner_button_bg");
                setBackground(R.id.btn_delay, activity, context, pkgName, "bottom_banner_button_bg");
                setBackground(R.id.btn_start, activity, context, pkgName, "bottom_banner_button_bg");
                setBackground(R.id.bottom_btn_search, activity, context, pkgName, "bottom_banner_button_bg");
                setBackground(R.id.bottom_btn_share, activity, context, pkgName, "bottom_banner_button_bg");
                setBackground(R.id.btn_change_currency, activity, context, pkgName, "bottom_banner_button_bg");
                setBackground(R.id.btn_change_week, activity, context, pkgName, "bottom_banner_button_bg");
                setBackground(R.id.btn_change_year, activity, context, pkgName, "bottom_banner_button_bg");
                setBackground(R.id.btn_change_account_book, activity, context, pkgName, "bottom_banner_button_bg");

                // 密码界面
                setBackground(R.id.one, activity, context, pkgName, "password_bg");
                setBackground(R.id.two, activity, context, pkgName, "password_bg");
                setBackground(R.id.three, activity, context, pkgName, "password_bg");
                setBackground(R.id.four, activity, context, pkgName, "password_bg");
                setBackground(R.id.five, activity, context, pkgName, "password_bg");
                setBackground(R.id.six, activity, context, pkgName, "password_bg");
                setBackground(R.id.seven, activity, context, pkgName, "password_bg");
                setBackground(R.id.eight, activity, context, pkgName, "password_bg");
                setBackground(R.id.nine, activity, context, pkgName, "password_bg");
                setBackground(R.id.zero, activity, context, pkgName, "password_bg");
                setBackground(R.id.password_ok, activity, context, pkgName, "password_bg");
                setBackground(R.id.password_reset, activity, context, pkgName, "password_bg");

                // Only the home screen has the three big buttons and the summary text.
                // setBackground returns the view it found, so its text color can be set too, and
                // the view must be a TextView for the cast.
                if (activity instanceof HomeActivity) {
                    TextView incomeView = (TextView) setBackground(R.id.income, activity, context, pkgName,
                            "big_btn_left");
                    setTextColor(incomeView, context, pkgName, "big_btn_text_color");
                    TextView payoutView = (TextView) setBackground(R.id.payout, activity, context, pkgName,
                            "big_btn_middle");
                    setTextColor(payoutView, context, pkgName, "big_btn_text_color");
                    TextView othersView = (TextView) setBackground(R.id.others, activity, context, pkgName,
                            "big_btn_right");
                    setTextColor(othersView, context, pkgName, "big_btn_text_color");
                    TextView summaryText = (TextView) activity.findViewById(R.id.payout_summary);
                    setTextColor(summaryText, context, pkgName, "home_summary_text_color");
                }
                TextView emptyText = (TextView) setBackground(R.id.empty_text, activity, context, pkgName, "empty_bg");
                setTextColor(emptyText, context, pkgName, "empty_text_color");
                TextView titleText = (TextView) activity.findViewById(R.id.title);
                setTextColor(titleText, context, pkgName, "title_left_text_color");
                TextView rightTitleText = (TextView) activity.findViewById(R.id.right_title);
                setTextColor(rightTitleText, context, pkgName, "title_right_text_color");
                ListView listView = (ListView) activity.findViewById(R.id.list);
                setListDivider(listView);
            }
        }
    }

    /**
     * Returns a context for the theme package, or null when the name or context is null or the
     * package is not installed (NameNotFoundException is logged).
     */
    private static Context getSkinContext(String pkgName, Context activity) {
        Context packageContext = null;
        if (pkgName != null && activity != null) {
            try {
                packageContext = activity.createPackageContext(pkgName, Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return packageContext;
    }

    /**
     * Looks up a drawable named skinName in the pkgName package through the given context's
     * resources. getIdentifier returns 0 when no such resource exists, and then the image is left
     * unchanged.
     */
    private static ImageView setImageSrc(ImageView view, Context activity, String pkgName, String skinName) {
        if (view == null) {
            view = null;
        } else {
            int resId = activity.getResources().getIdentifier(skinName, "drawable", pkgName);
            if (resId > 0) {
                view.setImageDrawable(activity.getResources().getDrawable(resId));
            }
        }
        return view;
    }

    /**
     * Finds the view in the activity but resolves the drawable through the theme context, so the
     * resource comes from the theme package. A view missing from the layout gives null, and load
     * passes that on to setTextColor, which checks for null.
     */
    private static View setBackground(int viewId, Activity activity, Context context, String pkgName, String skinName) {
        View view = activity.findViewById(viewId);
        if (view == null) {
            view = null;
        } else {
            int resId = context.getResources().getIdentifier(skinName, "drawable", pkgName);
            if (resId > 0) {
                view.setBackgroundDrawable(context.getResources().getDrawable(resId));
            }
        }
        return view;
    }

    /**
     * Unlike the overload above, this one resolves the drawable in the given context's own package
     * through getDrawable.
     */
    private static View setBackground(View view, Context activity, String skinName) {
        if (view == null) {
            view = null;
        } else {
            Drawable drawable = getDrawable(activity, skinName);
            if (drawable != null) {
                view.setBackgroundDrawable(drawable);
            }
        }
        return view;
    }

    /**
     * Same lookup as setBackground, but for a color resource; a null view or a missing color
     * leaves the text unchanged.
     */
    private static TextView setTextColor(TextView view, Context activity, String pkgName, String skinName) {
        if (view == null) {
            view = null;
        } else {
            int resId = activity.getResources().getIdentifier(skinName, "color", pkgName);
            if (resId > 0) {
                view.setTextColor(activity.getResources().getColor(resId));
            }
        }
        return view;
    }

    /**
     * Looks the name up in the context's own package, which is the theme package when the context
     * comes from getSkinContext. A null context or an unknown name gives null, so each getter
     * below returns null when the theme cannot be loaded.
     */
    private static Drawable getDrawable(Context activity, String skinName) {
        Drawable background = null;
        if (activity != null) {
            int resId = activity.getResources().getIdentifier(skinName, "drawable", activity.getPackageName());
            if (resId > 0) {
                background = activity.getResources().getDrawable(resId);
            }
        }
        return background;
    }

    /**
     * The getters below share one pattern: resolve the current theme package, create its context
     * and return its drawable of a fixed name, or null. Unlike load, they do not check isDefault.
     */
    public static Drawable getHomeScrollerNavNormalDrawable(Context homeActivity) {
        ThemePackage themePackage = ThemeManager.getInstance(homeActivity).getCurrentThemePackage();
        String pkgName = themePackage.getPackageName();
        Context context = getSkinContext(pkgName, homeActivity);
        return getDrawable(context, "normal_index");
    }

    public static Drawable getHomeScrollerNavCurrDrawable(Context homeActivity) {
        ThemePackage themePackage = ThemeManager.getInstance(homeActivity).getCurrentThemePackage();
        String pkgName = themePackage.getPackageName();
        Context context = getSkinContext(pkgName, homeActivity);
        return getDrawable(context, "curr_index");
    }

    public static Drawable getWindowBackgroundDrawable(Context activity) {
        ThemePackage themePackage = ThemeManager.getInstance(activity).getCurrentThemePackage();
        String pkgName = themePackage.getPackageName();
        Context context = getSkinContext(pkgName, activity);
        return getDrawable(context, "window_bg");
    }

    /**
     * Lists whose divider height is 0 are skipped, so a list drawn without a divider does not get
     * one. The current divider is kept when the theme has none.
     */
    public static void setListDivider(ListView listView) {
        if (listView != null && listView.getDividerHeight() != 0) {
            Drawable drawable = getListDivider(listView.getContext());
            if (drawable != null) {
                listView.setDivider(drawable);
            }
        }
    }

    public static Drawable getListDivider(Context activity) {
        ThemePackage themePackage = ThemeManager.getInstance(activity).getCurrentThemePackage();
        String pkgName = themePackage.getPackageName();
        Context context = getSkinContext(pkgName, activity);
        return getDrawable(context, "divider");
    }

    public static Drawable getBoxBgDrawable(Context activity) {
        ThemePackage themePackage = ThemeManager.getInstance(activity).getCurrentThemePackage();
        String pkgName = themePackage.getPackageName();
        Context context = getSkinContext(pkgName, activity);
        return getDrawable(context, "box_bg");
    }

    public static Drawable getAccountRecordListItemTitleDrawable(Context activity) {
        ThemePackage themePackage = ThemeManager.getInstance(activity).getCurrentThemePackage();
        String pkgName = themePackage.getPackageName();
        Context context = getSkinContext(pkgName, activity);
        return getDrawable(context, "account_record_list_title_bg");
    }

    /**
     * Sets the grid's selector from the theme; a null grid or a missing drawable leaves the
     * current selector in place.
     */
    public static void setHomeGridSelector(GridView list) {
        if (list != null) {
            ThemePackage themePackage = ThemeManager.getInstance(list.getContext()).getCurrentThemePackage();
            String pkgName = themePackage.getPackageName();
            Context context = getSkinContext(pkgName, list.getContext());
            Drawable currentItem = getDrawable(context, "home_grid_selector");
            if (currentItem != null) {
                list.setSelector(currentItem);
            }
        }
    }
}
