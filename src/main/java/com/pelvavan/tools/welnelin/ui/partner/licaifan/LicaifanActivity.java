/*
 * Shows the investment partner site in the shared partner web activity. Static starters build
 * intents that carry the partner name and, for detail or register pages, a URL and title. onCreate
 * then fills in any missing title and URL with defaults. Each time a page finishes loading, its
 * URL may set persisted user flags through the API helper, and a background task marks the saved
 * project read and refreshes it from the site.
 */
package com.pelvavan.tools.welnelin.ui.partner.licaifan;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.partner.BasePartnerActivity;
import com.pelvavan.tools.welnelin.utils.LogUtils;

public class LicaifanActivity extends BasePartnerActivity {

    public static void startInvestActivity(Context context) {
        Intent intent = new Intent(context, LicaifanActivity.class);
        setInvestIntentExtras(context, intent);
        context.startActivity(intent);
    }

    /**
     * The given URL overrides the default project URL because onCreate fills extra_key_url only
     * while it is still null.
     */
    public static void startInvestProjectDetailActivity(Context context, String url) {
        Intent intent = new Intent(context, LicaifanActivity.class);
        setInvestIntentExtras(context, intent);
        intent.putExtra("extra_key_url", url);
        context.startActivity(intent);
    }

    public static void startRegisterActivity(Context context) {
        String name = context.getString(R.string.scan_ticket);
        Intent intent = new Intent(context, LicaifanActivity.class);
        setInvestIntentExtras(context, intent);
        intent.putExtra("extra_key_default_title", name);
        intent.putExtra("extra_key_is_title_from_web_page", false);
        intent.putExtra("extra_key_url", LicaifanApi.getRegisterChannelUrl(context));
        context.startActivity(intent);
    }

    public static void setInvestIntentExtras(Context context, Intent intent) {
        intent.putExtra("partner_name",
                context.getString(R.string.partner_name_licaifan));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are filled in before super.onCreate so they are already on the intent when the
        // base class's creation runs. The title-from-page flag is forced to false here even when
        // the caller set it.
        Intent intent = getIntent();
        String url = LicaifanApi.getProjectChannelUrl(this);
        intent.putExtra("extra_key_is_title_from_web_page", false);
        if (intent.getStringExtra("extra_key_default_title") == null) {
            intent.putExtra("extra_key_default_title",
                    getString(R.string.model_name_invest));
        }
        if (intent.getStringExtra("extra_key_url") == null) {
            intent.putExtra("extra_key_url", url);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBuildSetting(WebSettings webSettings) {
    }

    @Override
    public void onPageFinish(String url) {
        LogUtils.log("invest url : " + url);
        LicaifanApi licaifanApi = new LicaifanApi(this);
        // The prefix checks run in order and at most one branch fires; an invest-detail page also
        // sets the charge and register flags through setInvestUser.
        if (url.startsWith(LicaifanApi.URL_USER_INDEX)
                || url.startsWith(LicaifanApi.URL_LOGIN_SUCCESS)) {
            licaifanApi.setRegisterUser();
        } else if (url.startsWith(LicaifanApi.URL_INVESTDETAIL)) {
            licaifanApi.setInvestUser();
        } else if (url.startsWith(LicaifanApi.URL_RECHARGE)) {
            licaifanApi.setChargeUser();
        }

        // Every finished page load starts its own background task, because refreshProjectInfo
        // makes blocking network calls.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                setAllReaded();
                return null;
            }

        }.execute();
    }

    /**
     * Marking the project read before refreshing matters. refreshProjectInfo restores the old read
     * flag only when the fetched project equals the saved one, so the true set here survives
     * unless a different project arrives.
     */
    final void setAllReaded() {
        LicaifanApi licaifanApi = new LicaifanApi(this);
        licaifanApi.setHaveReadNewProject();
        licaifanApi.refreshProjectInfo();
    }

}
