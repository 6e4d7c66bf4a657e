package com.pelvavan.tools.welnelin.ui.thirddata;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.WelneLinApiFactory;
import com.welnelin.api.entity.ThirdDataEntity;
import com.welnelin.api.entity.VoidEntity;

/**
 * 第三方数据授权：在网页里打开第三方的登录页（extra "thirdAuth" 的 authUrl），
 * 用户登录后网页的 cookie 里出现 userFlag 这个键，就把 cookie 交给服务器同步该类数据，成功后返回 RESULT_OK。
 */
public class ThirdAuthActivity extends FrameActivity {
	private ThirdDataEntity mThirdData;
	private boolean isSyncing = false;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.third_auth_layout);
		setResult(RESULT_CANCELED);
		mThirdData = (ThirdDataEntity) getIntent().getSerializableExtra("thirdAuth");
		setTitle(mThirdData.getDataTypeName());
		WebView webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				hideLoading();
				String cookie = CookieManager.getInstance().getCookie(url);
				if (cookie != null && cookie.indexOf(mThirdData.getUserFlag() + "=") > -1) {
					syncThirdData(cookie);
				}
			}
		});
		showLoading();
		webView.loadUrl(mThirdData.getAuthUrl());
	}

	final void syncThirdData(String cookie) {
		// 一次授权只提交一次
		if (isSyncing) {
			return;
		}
		isSyncing = true;
		WelneLinApiFactory.getThirdDataApi(this).syncThirdData(cookie, null, null, mThirdData.getDataType(),
				new ApiDataResult<VoidEntity>() {
					@Override
					public void onSuccessResult(VoidEntity data) {
						setResult(RESULT_OK);
						finish();
					}

					@Override
					public void onFailureResult(int resultCode, String resultMessage) {
						isSyncing = false;
						ToastUtils.show(ThirdAuthActivity.this, resultMessage);
					}
				});
	}
}
