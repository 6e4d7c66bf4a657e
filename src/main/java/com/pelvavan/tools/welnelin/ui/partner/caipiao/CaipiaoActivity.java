/*
 * Opens the lottery partner site in the shared partner web screen, and lets the user jump to a
 * game picker whose chosen page is loaded on return. The intent extras are written before
 * super.onCreate so they are already set when the base class builds the page. Each finished page
 * is checked, and reaching the user space page records the user as registered.
 */
package com.pelvavan.tools.welnelin.ui.partner.caipiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.partner.BasePartnerActivity;
import com.pelvavan.tools.welnelin.utils.LogUtils;

public class CaipiaoActivity extends BasePartnerActivity {
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	// A URL passed in by the caller is kept, and the site home is used only when none was
    	// given.
    	if (getIntent().getStringExtra("extra_key_url") == null) {
    		getIntent().putExtra("extra_key_url", CaipiaoApi.URL_HOME);
    	}
		getIntent().putExtra("extra_key_default_title", getString(R.string.caipiao));
		getIntent().putExtra("extra_key_is_title_from_web_page", false);
		super.onCreate(savedInstanceState);
		findViewById(R.id.web_nav_round_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CaipiaoActivity.this, CaipiaoIndexActivity.class);
				// The request code is never checked on return, because this is the only activity
				// started for a result here.
				startActivityForResult(intent, 0);
			}
		});
		setWebNavVisible(View.VISIBLE);
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// A cancelled picker (for example, the back key) returns no data, so nothing is loaded;
    	// with RESULT_OK, the picker always puts the URL under this same key.
    	if (resultCode == RESULT_OK) {
    		loadUrl(data.getStringExtra("extra_key_url"));
    	}
    }
    
    @Override
    public void onPageFinish(String url) {
    	LogUtils.log("caipiao url = " + url);
    	// Reaching the user space page means the user has registered
    	if (url != null && url.endsWith(CaipiaoApi.URI_USER_SPACE)) {
    		new CaipiaoApi(this).setRegisterUser();
    	}
    }
    
    @Override
    protected String getWebNavHomeForwardUrl() {
    	return CaipiaoApi.URL_HOME;
    }
}
