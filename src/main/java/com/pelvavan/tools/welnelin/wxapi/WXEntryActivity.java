/*
 * Receives callbacks from WeChat and hands the intent to the shared WeixinShareUtils handler, then
 * finishes at once without showing anything.
 */
package com.pelvavan.tools.welnelin.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * 微信请求回调的Activity
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeixinShareUtils.getInstance(this).handleIntent(getIntent());
        finish();
    }

}
