/*
 * Runs a web authorization flow in a WebView and returns the resulting access token to the caller.
 * onCreate reads the app type and builds the start URL from intent extras. loadUrl wires the
 * WebView clients, and navigation to CALLBACK_URL hands off to requestToken. requestToken
 * exchanges the callback URL for a Token on a background thread, stores it in the app's session,
 * and finishes with RESULT_OK and the token value, or with RESULT_CANCELED.
 */
package com.talmelio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.Locale;

import com.brivino.talmelio.R;

@SuppressLint("SetJavaScriptEnabled")
public class AuthActivity extends Activity {

	public AuthActivity() {
		super();
	}

	public static final String EXTRA_KEY_URL = "url";
	public static final String EXTRA_KEY_APPKEY_NAME = "app_key_name";
	public static final String EXTRA_KEY_APPKEY_VALUE = "app_key_value";
	public static final String CALLBACK_URL = "talmelio://callback.example";
	public static final String EXTRA_KEY_CALLBACK_PARAM_NAME = "callback_param_name";
	public static final String EXTRA_KEY_WEB_AUTH_APP_TYPE = "extra_key_talmelio_type";
	public static final String EXTRA_KEY_ACCESS_TOKEN = "access_token";

	WebView mWebView;
	ProgressBar mProgressBar;
	private int mWebAuthAppType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auth);
		mProgressBar = (ProgressBar) findViewById(R.id.progress);
		mWebView = (WebView) findViewById(R.id.web_view);
		// Defaults to -1 when the extra is missing. WebAppFactory has no case for -1, so
		// requestToken then cancels.
		mWebAuthAppType = getIntent().getIntExtra(EXTRA_KEY_WEB_AUTH_APP_TYPE,
				-1);
		loadUrl(getUrl());
	}

	private String getUrl() {
		String url = getIntent().getStringExtra(EXTRA_KEY_URL);
		String appKeyName = getIntent().getStringExtra(EXTRA_KEY_APPKEY_NAME);
		String appKeyValue = getIntent().getStringExtra(EXTRA_KEY_APPKEY_VALUE);
		String callbackParamName = getIntent().getStringExtra(
				EXTRA_KEY_CALLBACK_PARAM_NAME);
		if (url == null || appKeyName == null || appKeyValue == null
				|| callbackParamName == null) {
			return null;
		}
		url = (url.indexOf("?") == -1) ? url.concat("?") : url.concat("&");
		url = url.concat(appKeyName).concat("=").concat(appKeyValue).concat("&")
				.concat(callbackParamName).concat("=").concat(CALLBACK_URL);
		Log.i("AuthActivity", url);
		return url;
	}

	protected void loadUrl(String url) {
		if (null != url) {
			mWebView.setBackgroundColor(0);
			mWebView.getSettings().setJavaScriptEnabled(true);
			mWebView.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onReceivedTitle(WebView view, String title) {
					AuthActivity.this.setTitle(title);
				}

				@Override
				public void onProgressChanged(WebView view, int progress) {
					mProgressBar.setProgress(progress);
				}
			});
			mWebView.setWebViewClient(new WebViewClient() {
				@Override
				public void onReceivedError(WebView view, int errorCode,
						String description, String failingUrl) {
					Log.e("WebViewActivity", "onReceivedError");
					Toast.makeText(AuthActivity.this, description,
							Toast.LENGTH_LONG).show();
					// Finishing without setResult leaves the caller with the default
					// RESULT_CANCELED.
					AuthActivity.this.finish();
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					mWebView.setVisibility(View.VISIBLE);
					mWebView.requestFocus(View.FOCUS_DOWN);
					mProgressBar.setVisibility(View.GONE);
				}

				@Override
				public void onPageStarted(WebView view, String url,
						Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					mProgressBar.setVisibility(View.VISIBLE);
					mProgressBar.setIndeterminate(false);
					// The page stays hidden while it loads and is shown again in onPageFinished,
					// so the progress bar stands in during each navigation.
					mWebView.setVisibility(View.GONE);
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					if (url == null) {
						return false;
					}
					String lowerUrl = url.toLowerCase(Locale.getDefault());
					if (lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://")) {
						view.loadUrl(url);
					} else {
						if (lowerUrl.startsWith(CALLBACK_URL)) {
							requestToken(url);
						}
					}
					return true;
				}
			});
			mWebView.loadUrl(url);
			Log.i("AuthActivity", url);
		}
	}

	final void requestToken(final String url) {
		// An unknown app type yields no WebAuthApp, so the activity cancels at once.
		final WebAuthApp webApp = WebAppFactory.getWebApp(mWebAuthAppType,
				this);
		if (webApp == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		mWebView.setVisibility(View.GONE);
		mProgressBar.setVisibility(View.VISIBLE);
		mProgressBar.setIndeterminate(true);
		// The token exchange runs off the main thread. Storing the token, setting the result and
		// finishing happen in onPostExecute on the main thread. The bar is indeterminate because
		// no progress is reported during the exchange.
		new AsyncTask<Void, Void, Token>() {
			@Override
			protected Token doInBackground(Void... params) {
				return webApp.getTokenFromCallbackUrl(url);
			}

			@Override
			protected void onPostExecute(Token result) {
				if (result != null) {
					webApp.getSession().storeToken(result);
					Intent intent = new Intent();
					intent.putExtra(EXTRA_KEY_ACCESS_TOKEN, result.getValue());
					AuthActivity.this.setResult(RESULT_OK, intent);
				} else {
					AuthActivity.this.setResult(RESULT_CANCELED);

				}
				AuthActivity.this.finish();
			}
		}.execute();
	}
}
