/*
 * Connects the views of the debug screen's layout to DebugActivity once its content is set. bind
 * looks up each required view by resource id inside the given source and stores the one text view
 * in the activity's field. It gives every looked-up view a click listener that forwards to the
 * matching no-argument handler on the activity. The string passed with each lookup names the
 * member being bound, so a failed lookup can report which binding broke. unbind is the teardown
 * counterpart and clears only the stored field, the sole field this binder writes.
 */
package com.pelvavan.tools.welnelin.ui.common;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;

/**
 * Generic over T, so the same binder serves DebugActivity or any subclass of it. Every handler it
 * calls must stay reachable from this package, since the calls are made directly on the activity.
 */
public class DebugActivity$$ViewBinder<T extends DebugActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in a fixed sequence. If any id is absent from the source, findRequiredView
     * throws before later views get their listeners, so each handler bound here needs its view
     * present in the layout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T activity, Object source) {
        View view;
        // One view serves both as the bound field and as a click target. That is why the
        // description string mentions a field and a method, and why the same reference is reused
        // for the cast and the listener that follow.
        view = (android.view.View) finder.findRequiredView(source, R.id.debug_sync_data, "field 'mSyncDataView' and method 'onClickSyncData'");
        // castView checks that the found view is a TextView. If the layout ever gives this id
        // another widget type, binding fails here rather than at a later setText call.
        activity.mSyncDataView = (android.widget.TextView) finder.castView(view, R.id.debug_sync_data, "field 'mSyncDataView'");
        // DebouncingOnClickListener drops a click that arrives while an earlier accepted click is
        // still pending, so a quick double tap calls the handler once. This matters because
        // several handlers start activities or network requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickSyncData();
            }
        });
        // From here on each view is only a click target, so it is found but not cast or stored.
        // The local variable is simply overwritten for the next lookup.
        view = (android.view.View) finder.findRequiredView(source, R.id.debug_login, "method 'onClickLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickLogin();
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.debug_pirate, "method 'onClickPirate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickPirate();
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.huawei_badge, "method 'onClickHuaweiBadge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickHuaweiBadge();
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.clear_huawei_badge, "method 'onClickClearHuaWeiBadge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickClearHuaWeiBadge();
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.user_center, "method 'onClickUserCenter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickUserCenter();
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.debug_setting_config, "method 'onClickSettingConfig'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickSettingConfig();
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.debug_account_detail, "method 'onClickGetAuthUserDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickGetAuthUserDetail();
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.debug_register_email, "method 'onClickRegisterByEmail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickRegisterByEmail();
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.debug_send_email_code, "method 'onClickSendEmailCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickSendEmailCode();
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.debug_send_phone_code, "method 'onClickSendPhoneCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickSendPhoneCode();
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.debug_logout, "method 'onClickLogout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickLogout();
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.debug_clear_ad_show_info, "method 'onClickClearADInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickClearADInfo();
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.debug_start_fresh_guide, "method 'onClickStartFreshGuide'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickStartFreshGuide();
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.debug_start_report_card, "method 'onClickStartReportCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickStartReportCard();
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.debug_start_home_ad, "method 'onClickStartHomeAD'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickStartHomeAD();
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.debug_pay_success, "method 'onClickPaySuccess'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickPaySuccess();
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.debug_free_vip, "method 'onClickFreeVipSuccess'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickFreeVipSuccess();
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.debug_thirddata, "method 'onClickThirdData'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickThirdData();
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.debug_clear_cookie, "method 'onClickCookie'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickCookie();
            }
        });
        // Last binding in the sequence. A new handler on the activity needs its own
        // find-and-listen block like this one, plus a matching id in the layout.
        view = (android.view.View) finder.findRequiredView(source, R.id.debug_import_data, "method 'onClickImportData'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                activity.onClickImportData();
            }
        });
    }

    /**
     * Nulls the only field that bind assigned, so the activity no longer holds the TextView after
     * teardown. The listeners set in bind stay on the views and still reference the activity.
     */
    @Override
    public void unbind(T activity) {
        activity.mSyncDataView = null;
    }
}
