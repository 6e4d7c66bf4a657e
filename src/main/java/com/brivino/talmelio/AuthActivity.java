/*
 * Shows a web sign-in page and returns the resulting access token to the caller. The launching
 * Intent supplies the page URL, the name and value of the app key parameter, the name of the
 * callback parameter, and the web app type. getUrl joins these into the address loaded in the
 * WebView. Links starting with http or https stay in the same view. When the page redirects to
 * CALLBACK_URL, requestToken looks up the app through WebAppFactory and extracts the token off the
 * main thread. It then stores the token in that app's session and finishes with RESULT_OK and the
 * token value, or RESULT_CANCELED.
 */
package com.brivino.talmelio;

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

import com.talmelio.Token;
import com.talmelio.WebAppFactory;
import com.talmelio.WebAuthApp;

import java.util.Locale;

@SuppressLint("SetJavaScriptEnabled")
public class AuthActivity extends Activity {
    public static final String CALLBACK_URL = "talmelio://brivino.com";
    public static final String EXTRA_KEY_APPKEY_NAME = "app_key_name";
    public static final String EXTRA_KEY_APPKEY_VALUE = "app_key_value";
    public static final String EXTRA_KEY_CALLBACK_PARAM_NAME = "callback_param_name";
    public static final String EXTRA_KEY_WEB_AUTH_APP_TYPE = "extra_key_talmelio_type";
    public static final String EXTRA_KEY_URL = "url";
    public static final String EXTRA_KEY_ACCESS_TOKEN = "access_token";
    ProgressBar mProgressBar ;
    WebView mWebView;
    private int mWebAuthAppType;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        mWebView = (WebView) findViewById(R.id.web_view);
        Intent intent = getIntent();
        // -1 when the extra is missing; WebAppFactory returns null for it and requestToken then
        // cancels.
        mWebAuthAppType = intent.getIntExtra(EXTRA_KEY_WEB_AUTH_APP_TYPE, -1);
        loadUrl(getUrl());
    }
    
    private String getUrl(){
        String url = null;
        Intent intent = getIntent();
        String webUrl = intent.getStringExtra(EXTRA_KEY_URL);
        String appKeyName = intent.getStringExtra(EXTRA_KEY_APPKEY_NAME);
        String appKeyValue = intent.getStringExtra(EXTRA_KEY_APPKEY_VALUE);
        String callbackParamName = intent.getStringExtra(EXTRA_KEY_CALLBACK_PARAM_NAME);
        if(webUrl!=null && appKeyName!=null && appKeyValue!=null && callbackParamName!=null){
            if(webUrl.indexOf("?") == -1){
                webUrl += "?";
            }else{
                webUrl += "&";
            }
            url = webUrl.concat(appKeyName).concat("=").concat(appKeyValue).concat("&").concat(callbackParamName).concat("=").concat(CALLBACK_URL);
            Log.i("AuthActivity", url);
        }
        return url;
    }
    
    protected void loadUrl(String url) {
        if (url != null) {
            // A background value of 0 is fully transparent.
            mWebView.setBackgroundColor(0);
            mWebView.getSettings().setJavaScriptEnabled(true);

            mWebView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    setTitle(title);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    mProgressBar.setProgress(newProgress);
                }
            });
            mWebView.setWebViewClient(new WebViewClient(){

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Log.e("WebViewActivity", "onReceivedError");
                    Toast.makeText(AuthActivity.this, description, Toast.LENGTH_LONG).show();
                    finish();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // The page stays hidden behind the progress bar while it loads and is shown
                    // only once loading finishes.
                    mWebView.setVisibility(View.VISIBLE);
                    mWebView.requestFocus(View.FOCUS_DOWN);
                    mProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setIndeterminate(false);
                    mWebView.setVisibility(View.GONE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String callbackUrl) {
                    boolean rst = false;
                    if (callbackUrl == null) {
                        return false;
                    }
                    String url = callbackUrl.toLowerCase(Locale.getDefault());
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        view.loadUrl(callbackUrl);
                    } else if (url.startsWith(CALLBACK_URL)) {
                        requestToken(callbackUrl);
                    }
                    rst = true;
                    return rst;
                }
            });
            mWebView.loadUrl(url);
            Log.i("AuthActivity", url);
        }
    }

    /**
     * A null app ends the screen with RESULT_CANCELED. Otherwise the page is hidden and an
     * indeterminate progress bar shows while the token is read in the background.
     */
    final void requestToken(final String callbackUrl) {
        final WebAuthApp WebAuthApp = WebAppFactory.getWebApp(mWebAuthAppType, this);
        if (WebAuthApp == null) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            mWebView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setIndeterminate(true);

            new AsyncTask<Void, Void, Token>() {

                @Override
                protected Token doInBackground(Void... params) {
                    return WebAuthApp.getTokenFromCallbackUrl(callbackUrl);
                }

                @Override
                protected void onPostExecute(Token token) {
                    if (token != null) {
                        WebAuthApp.getSession().storeToken(token);
                        Intent data = new Intent();
                        data.putExtra(EXTRA_KEY_ACCESS_TOKEN, token.getValue());
                        setResult(RESULT_OK, data);
                    } else {
                        setResult(RESULT_CANCELED);
                    }
                    finish();
                }

            }.execute();
        }
    }

}
