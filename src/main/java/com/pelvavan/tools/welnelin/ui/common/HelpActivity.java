/*
 * Shows the bundled help page from the app's assets in the shared web view screen.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.os.Bundle;

import com.pelvavan.tools.welnelin.ui.base.WebViewActivity;

public class HelpActivity extends WebViewActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("file:///android_asset/help.html", "正在加载帮助文档...");
    }
}
