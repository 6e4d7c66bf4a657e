/*
 * Wraps a WebView with a progress bar, a centred loading view and a refresh button, and keeps one
 * site's cookie across sessions through PreferenceHelper. loadUrl is the entry for navigation:
 * URLs starting with http get the stored cookie, reset the error and loading state and load in
 * place, while others go to Navigator; links clicked inside the page are routed back through it.
 * When a page finishes, the client shows the page or the refresh button depending on isError,
 * tells the WebPageListener and saves that URL's cookie with its host, which setCookie later
 * replays only for the same host.
 */
package com.pelvavan.tools.welnelin.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.pelvavan.tools.framework.PreferenceHelper;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;

@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
public class CustomWebView extends LinearLayout {

    public static final String EXTRA_KEY_LOADING = "extra_key_loading";

    public static final String EXTRA_KEY_URL = "extra_key_url";

    public static final String EXTRA_KEY_DEFAULT_TITLE = "extra_key_default_title";

    public static final String EXTRA_KEY_IS_TITLE_FROM_WEB_PAGE = "extra_key_is_title_from_web_page";

    // Preference keys under which saveCookie stores the last finished page's cookie string and its
    // host.
    private static final String EXTRA_KEY_COOKIE = "key_cookie";

    private static final String EXTRA_KEY_COOKIE_HOST = "key_cookie_host";

    View mPageCenterLoadingView;

    View mLoadingWrapper;

    ProgressBar mProgress;

    protected WebView mWebView;

    // Set by onReceivedError, cleared by each http load in loadUrl, and read in onPageFinished to
    // choose between the page and the refresh button.
    boolean isError;

    // Page titles reach the listener only while this is true.
    boolean isTitleFromWebPage;

    private CookieManager mCookieManager;

    private PreferenceHelper mConfigManager;

    WebPageListener mListener;

    // Last URL starting with http that loadUrl received; the refresh button reloads it.
    String mUrl;

    public CustomWebView(Context context) {
	super(context);
	initView();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
	initView();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
	super(context, attrs);
	initView();
    }

    // Inflates the layout into this view, binds the child views, configures the WebView and starts
    // cookie syncing; the cache, including disk files, and the history are cleared each time a
    // view is constructed.
    private void initView() {
	Context context = getContext();
	inflate(context, R.layout.web_view, this);
	mCookieManager = CookieManager.getInstance();
	mConfigManager = PreferenceHelper.create(context);
	mWebView = (WebView) findViewById(R.id.web_view);
	mLoadingWrapper = findViewById(R.id.loading_wrapper);
	mPageCenterLoadingView = findViewById(R.id.page_center_loading);
	mProgress = (ProgressBar) findViewById(R.id.progress);
	findViewById(R.id.refresh_btn).setOnClickListener(new OnClickListener() {
	    @Override
	    public void onClick(View v) {
		loadUrl(mUrl);
	    }
	});
	setWebViewSettings();
	CookieSyncManager.createInstance(context); //Creates a singleton instance of CookieSyncManager
	CookieSyncManager.getInstance().startSync(); //Starts or resumes the sync activity.
	mWebView.clearCache(true);
	mWebView.clearHistory();
    }

    protected String getWebNavHomeForwardUrl() {
	return null;
    }

    public void addJavascript(Object object, String name) {
	mWebView.addJavascriptInterface(object, name);
    }

    // Overwrites the stored pair with the cookie CookieManager holds for url and that url's host,
    // so only the most recently finished page's cookie is kept.
    final void saveCookie(String url) {
	String cookie = mCookieManager.getCookie(url);
	mConfigManager.putString(EXTRA_KEY_COOKIE, cookie);
	mConfigManager.putString(EXTRA_KEY_COOKIE_HOST, getHostFromUrl(url));
    }

    private String getHostFromUrl(String url) {
	String host = url.replaceAll("(http://)|(https://)", "").split("/")[0];
	return host;
    }

    // Replays the saved cookie only when url's host equals the stored host exactly; on a first
    // load, or for any other host, it returns without touching CookieManager.
    private void setCookie(String url) {
	String host = getHostFromUrl(url);
	if (!host.equals(mConfigManager.getString(EXTRA_KEY_COOKIE_HOST, ""))) {
	    return;
	}
	CookieSyncManager.createInstance(getContext()); //Creates a singleton instance of CookieSyncManager
	String cookie = mConfigManager.getString(EXTRA_KEY_COOKIE, "");
	// With a stored cookie "a=1" and host "m.example.com" the value set is "a=1;
	// domain=m.example.com".
	cookie = cookie + "; domain=" + host;
	mCookieManager.setCookie(url, cookie); //Sets a cookie for the given URL. Any existing cookie with the same host, path and name will be replaced with the new cookie. The cookie being set must not have expired and must not be a session cookie, otherwise it will be ignored.
	CookieSyncManager.getInstance().sync(); //Forces sync manager to sync now
    }

    // A plain substring test on the saved cookie string: key "sid" matches "sid=1", and also any
    // pair whose name ends in "sid"; an empty stored string matches nothing.
    public static boolean hasCookieKey(Context context, String key) {
	String value = PreferenceHelper.create(context).getString(EXTRA_KEY_COOKIE, "");
	if (value.indexOf(key + "=") > -1) {
	    return true;
	} else {
	    return false;
	}
    }

    /**
     * 设置webview
     */
    private void setWebViewSettings() {
	// 下载监听，忽略下载请求
	mWebView.setDownloadListener(new DownloadListener() {
	    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
						          long contentLength) {
	    }
	});
	WebSettings s = mWebView.getSettings();
	s.setSaveFormData(true);
	s.setAllowContentAccess(true);
	s.setAllowFileAccess(true);
	s.setAppCacheEnabled(true);
	s.setJavaScriptEnabled(true);
	s.setJavaScriptCanOpenWindowsAutomatically(true);
	// The two file-URL access flags are switched off only on API 17 and above.
	if (Build.VERSION.SDK_INT >= 17) {
	    s.setAllowUniversalAccessFromFileURLs(false);
	    s.setAllowFileAccessFromFileURLs(false);
	}
	// 设置缓存模式为优先加载缓存，无缓存时走网络
	s.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
	mWebView.setWebChromeClient(new WebChromeClient() {
	    @Override
	    public void onReceivedTitle(WebView view, String title) {
		if (isTitleFromWebPage && mListener != null) {
		    mListener.onPageTitleShow(title);
		}
	    }

	    // The wrapper is hidden only at exactly 100; every other value, including the 0 that
	    // loadUrl sets, keeps it visible.
	    public void onProgressChanged(WebView view, int newProgress) {
		mProgress.setProgress(newProgress);
		if (newProgress == 100) {
		    mLoadingWrapper.setVisibility(View.GONE);
		} else {
		    mLoadingWrapper.setVisibility(View.VISIBLE);
		}
	    }
	});
	mWebView.setWebViewClient(new WebViewClient() {
	    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
	    }

	    // Only records the failure and hides the centre loader; onPageFinished reads the flag to
	    // hide the page and show the refresh button.
	    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		isError = true;
		mPageCenterLoadingView.setVisibility(View.GONE);
		Log.e("WebViewActivity",
		    "onReceivedError:errorCode = " + errorCode + ",description=" + description + ",failingUrl="
							    + failingUrl);
	    }

	    // saveCookie runs for every finished url, whether or not an error was recorded for it.
	    public void onPageFinished(WebView view, String url) {
		if (!isError) {
		    mWebView.setVisibility(View.VISIBLE);
		    mWebView.requestFocus(View.FOCUS_DOWN);
		} else {
		    findViewById(R.id.refresh_btn).setVisibility(View.VISIBLE);
		    mWebView.setVisibility(View.GONE);
		}
		mPageCenterLoadingView.setVisibility(View.GONE);
		LogUtils.log("WebViewActivity.onPageFinished url is " + url);
		if (mListener != null) {
		    mListener.onPageFinish(url);
		}
		saveCookie(url);
	    }

	    @Override
	    public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	    }

	    /**
	     * 打开网页时不调用系统浏览器，而是交给本控件的loadUrl处理
	     */
	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		loadUrl(url);
		// Returning true tells the WebView the navigation is handled here, so non-http links go to
		// Navigator instead of loading in the page.
		return true;
	    }

	});
    }

    /**
     * 加载网页
     * 
     * @param url
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void loadUrl(String url) {
	// Runs before the scheme check, so every URL passed in reaches AppStatFactory.
	AppStatFactory.getInstance(getContext()).ignoreValue(url);
	// startsWith("http") accepts both http and https; setCookie has to run before mWebView.loadUrl
	// so the first request carries the replayed cookie.
	if (url.startsWith("http")) {
	    setCookie(url);
	    isError = false;
	    mPageCenterLoadingView.setVisibility(View.VISIBLE);
	    mProgress.setProgress(0);
	    mLoadingWrapper.setVisibility(View.VISIBLE);
	    hideRefreshButtonView();
	    mUrl = url;
	    mWebView.loadUrl(url); // 加载网页地址
	} else {
	    Navigator.startCustomUrl(getContext(), Uri.parse(url));
	}
    }

    protected void hideRefreshButtonView() {
	findViewById(R.id.refresh_btn).setVisibility(View.GONE);
    }

    /**
     * 网页退回
     * 
     * @return 是否已退回
     */
    public boolean goBack() {
	if (mWebView.canGoBack()) {
	    mWebView.goBack();
	    return true;
	}
	return false;
    }

    public void setListener(WebPageListener listener) {
	mListener = listener;
    }

    public interface WebPageListener {
	void onPageFinish(String url);

	void onPageTitleShow(String title);
    }

    // Flushes cookies through CookieSyncManager when the host activity pauses.
    public void onActivityPause() {
	CookieSyncManager.getInstance().sync();
    }

    // Stops the CookieSyncManager syncing that initView started.
    public void onActivityResume() {
	CookieSyncManager.getInstance().stopSync();
    }

    public void onActivityStop() {
    }

}
