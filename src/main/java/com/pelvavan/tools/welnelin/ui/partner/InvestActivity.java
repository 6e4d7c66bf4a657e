/*
 * Tabbed screen of three web views, each loading a different partner page, with back-key
 * navigation inside the current tab. Each finished page load is matched against known URL prefixes
 * to record registration, investment or top-up status through LicaifanApi. A background task then
 * marks the new project as read and refreshes the project info.
 */
package com.pelvavan.tools.welnelin.ui.partner;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.base.TabFrameActivity;
import com.pelvavan.tools.welnelin.ui.base.WebViewActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.CustomWebView;
import com.pelvavan.tools.welnelin.ui.partner.licaifan.LicaifanApi;
import com.pelvavan.tools.welnelin.utils.LogUtils;

@Deprecated
public class InvestActivity extends TabFrameActivity implements CustomWebView.WebPageListener {
    private static final String EXTRA_KEY_TAB_INDEX = "tab_index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomWebView currStatusView = new CustomWebView(this);
        CustomWebView myPrefView = new CustomWebView(this);
        CustomWebView areaView = new CustomWebView(this);
        currStatusView.setListener(this);
        myPrefView.setListener(this);
        areaView.setListener(this);

        currStatusView.loadUrl(LicaifanApi.getHomeChannelUrl(this));
        myPrefView.loadUrl(LicaifanApi.getProjectChannelUrl(this));
        areaView.loadUrl(LicaifanApi.getUserCeneterUrl(this));

        // Tab indexes follow this order, 0 to 2, and the tab_index extra selects among them,
        // defaulting to 0. createTab runs after all three are added.
        addTab("最新项目", currStatusView);
        addTab("全部项目", myPrefView);
        addTab("理财账户", areaView);
        createTab();
        initRightTitleView();
        changeTab(getIntent().getIntExtra(EXTRA_KEY_TAB_INDEX, 0));
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, InvestActivity.class));
    }

    public static void startActivity(Context context, int tabIndex) {
        Intent intent = new Intent(context, InvestActivity.class);
        intent.putExtra(EXTRA_KEY_TAB_INDEX, tabIndex);
        context.startActivity(intent);
    }

    private void initRightTitleView() {
        View rightView = inflateView(R.layout.partner_right_title_view_layout);
        setTitleRightView(rightView);
    }

    /**
     * Puts in the partner name that BasePartnerActivity's agreement dialog reads from its intent.
     */
    public static void setInvestIntentExtras(Context context, Intent intent) {
        intent.putExtra(BasePartnerActivity.EXTRA_KEY_PARTNER_NAME, context.getString(R.string.partner_name_licaifan));
    }

    @Override
    public void onPageTitleShow(String title) {

    }

    @Override
    public void onPageFinish(String url) {
        LogUtils.debug("invest url : " + url);
        LicaifanApi manager = new LicaifanApi(this);
        // Only the first matching prefix applies. The user-index and login-success pages count as
        // registration before the invest-detail and recharge checks are tried.
        if (url.startsWith(LicaifanApi.URL_USER_INDEX)
                || url.startsWith(LicaifanApi.URL_LOGIN_SUCCESS)) {
            manager.setRegisterUser();
        } else if (url.startsWith(LicaifanApi.URL_INVESTDETAIL)) {
            manager.setInvestUser();
        } else if (url.startsWith(LicaifanApi.URL_RECHARGE)) {
            manager.setChargeUser();
        }

        // Runs after every finished page, whether or not a prefix matched, and keeps the refresh
        // off the UI thread.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                setAllReaded();
                return null;
            }

        }.execute();

    }

    final void setAllReaded() {
        LicaifanApi manager = new LicaifanApi(this);
        manager.setHaveReadNewProject();
        manager.refreshProjectInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps back in the current tab's history. When goBack reports nothing to
            // go back to, the exit confirmation is shown instead. Returning false without calling
            // super skips the base class's key handling for back.
            CustomWebView webView = (CustomWebView) getTabView(getCurrentTabIndex());
            if (!webView.goBack()) {
                WebViewActivity.showExitConfirmDialog(this);
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
