/*
 * Opens a web view on a lottery home page and gives it a bottom bar of three buttons plus a
 * five-entry menu. Each menu entry loads one fixed lottery page, and the buttons close the screen,
 * reload the current page or return to the home page. The launch settings are written onto the
 * activity's own intent before the superclass creation runs, so they are already there during the
 * base activity's setup. The bottom bar is built only after that setup.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.os.Bundle;
import android.widget.Button;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.base.WebViewActivity;

public class CaipiaoActivity extends WebViewActivity {

    public static final String URL_HOME = "http://3g.iletou.com/?partnerId=YOUR_PARTNER_ID";
    private static final String URL_22X5 = "http://3g.iletou.com/22x5.do";
    private static final String URL_K3 = "http://3g.iletou.com/jlk3.do";
    private static final String URL_KLSF = "http://3g.iletou.com/klsf.do";
    private static final String URL_SSQ = "http://3g.iletou.com/ssq.do";
    private static final String URL_11X5 = "http://3g.iletou.com/jx11x5.do";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These three extras set the start page and a fixed default title, and turn off taking the
        // title from the loaded page.
        getIntent().putExtra("extra_key_url", URL_HOME);
        getIntent().putExtra("extra_key_default_title", getString(R.string.caipiao));
        getIntent()
                .putExtra("extra_key_is_title_from_web_page", false);
        // This is set before super.onCreate so the same text is in place for the first load and
        // for every later loadUrl call below.
        mLoadingText = "超级理财祝您早日中大奖...";
        super.onCreate(savedInstanceState);
        initBottomMenus();
    }

    private void initBottomMenus() {
        Button[] bottomButtons = new Button[3];
        bottomButtons[0] = createBottomButton(R.id.btn_back, R.string.button_text_back);
        bottomButtons[1] = createBottomButton(R.id.btn_home, R.string.btn_home_caipiao);
        bottomButtons[2] = createBottomButton(R.id.btn_refresh, R.string.btn_refresh);
        // The order of these labels is the index order used in onBottomMenuItemSelected: 0 loads
        // URL_11X5, 1 URL_SSQ, 2 URL_K3, 3 URL_KLSF and 4 URL_22X5.
        String[] menuStrings = new String[5];
        menuStrings[0] = getString(R.string.caipiao_5in11);
        menuStrings[1] = getString(R.string.caipiao_double_color_ball);
        menuStrings[2] = getString(R.string.caipiao_kuai3);
        menuStrings[3] = getString(R.string.caipiao_very_happy);
        menuStrings[4] = getString(R.string.caipiao_5in22);
        setBottomMenu(bottomButtons, menuStrings);
    }

    @Override
    protected void onBottomMenuItemSelected(int itemid) {
        // itemid is the position of the chosen label in menuStrings. Any value outside 0 to 4 does
        // nothing.
        switch (itemid) {
            case 0:
                loadUrl(URL_11X5, mLoadingText);
                break;
            case 1:
                loadUrl(URL_SSQ, mLoadingText);
                break;
            case 2:
                loadUrl(URL_K3, mLoadingText);
                break;
            case 3:
                loadUrl(URL_KLSF, mLoadingText);
                break;
            case 4:
                loadUrl(URL_22X5, mLoadingText);
                break;
        }
    }

    @Override
    protected void onBottomButtonClicked(int viewId) {
        // viewId is one of the three ids passed to createBottomButton above. Any other id is
        // ignored.
        switch (viewId) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_refresh:
                mWebView.reload();
                break;
            case R.id.btn_home:
                loadUrl(URL_HOME, mLoadingText);
                break;
        }
    }
}
