/*
 * Opens the loan partner page in the shared partner web activity. Before super.onCreate it puts
 * three extras on its own intent: the page URL, the activity title as the default title, and the
 * title-from-web-page flag set to false.
 */
package com.pelvavan.tools.welnelin.ui.partner.haodai;

import android.os.Bundle;

import com.pelvavan.tools.welnelin.ui.partner.BasePartnerActivity;

public class LoanActivity extends BasePartnerActivity {

    /**
     * 贷款页的地址，系统属性 welnelin.haodai.url 可改为别的服务器
     */
    private static final String URL_HAODAI = "http://www.haodai.com/?ref=YOUR_REF_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("extra_key_url", System.getProperty("welnelin.haodai.url", URL_HAODAI));
        getIntent().putExtra("extra_key_default_title", getTitle());
        getIntent().putExtra("extra_key_is_title_from_web_page", false);
        super.onCreate(savedInstanceState);
    }

}
