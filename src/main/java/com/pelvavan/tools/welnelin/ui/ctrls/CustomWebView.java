package com.pelvavan.tools.welnelin.ui.ctrls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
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

import com.pelvavan.tools.framework.ConfigManager;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.base.WebNavView;
import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.pelvavan.tools.welnelin.utils.PackageUtils;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;

@SuppressLint({"NewApi","SetJavaScriptEnabled"})
public class CustomWebView extends LinearLayout {
	public static final String EXTRA_KEY_URL = "extra_key_url";
	public static final String EXTRA_KEY_DEFAULT_TITLE = "extra_key_default_title";
	public static final String EXTRA_KEY_LOADING = "extra_key_loading";
	public static final String EXTRA_KEY_IS_TITLE_FROM_WEB_PAGE = "extra_key_is_title_from_web_page";
	private static final String EXTRA_KEY_COOKIE = "key_cookie";
	private static final String EXTRA_KEY_COOKIE_HOST = "key_cookie_host";
	// The last URL passed to loadUrl, which the refresh button reloads.
	String mUrl;
	protected WebView mWebView;
	protected WebNavView mWebNavView;
	// 联网错误状态
	boolean isError;
	// 标题是否从网页上面获取
	boolean isTitleFromWebPage;
	private ConfigManager mConfigManager;
	// Optional; both callbacks are skipped while it is null.
	WebPageListener mListener;
	private CookieManager mCookieManager;
	ProgressBar mProgress;
	View mLoadingWrapper, mPageCenterLoadingView;

	public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CustomWebView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		Context context = getContext();
		inflate(context, R.layout.web_view, this);

		mCookieManager = CookieManager.getInstance();
		mConfigManager = ConfigManager.getInstance(context);
		mWebView = (WebView) findViewById(R.id.web_view);
		mWebNavView = (WebNavView) findViewById(R.id.web_nav);
		mWebNavView.setWebView(mWebView);
		mWebNavView.setOnHomeClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Subclasses supply the home URL. The base method returns null, so the home button
				// does nothing unless it is overridden.
				String url = getWebNavHomeForwardUrl();
				if (url != null) {
					loadUrl(url);
				}
			}
		});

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

		// The sync manager must exist before getInstance is called here and in the pause and
		// resume hooks.
		CookieSyncManager.createInstance(context);
		CookieSyncManager.getInstance().startSync();
		// Cache and history are emptied whenever the view is built, so a new view starts with no
		// back entries and no cached pages.
		mWebView.clearCache(true);
		mWebView.clearHistory();
	}

	/**
	 * 导航栏首页按钮跳转的地址，返回null时不跳转
	 */
	protected String getWebNavHomeForwardUrl() {
		return null;
	}

	public void addJavascript(Object obj, String value) {
		mWebView.addJavascriptInterface(obj, value);
	}

	final void saveCookie(String url) {
		String cookie = mCookieManager.getCookie(url);
		// Overwrites the previous values, so only the cookies of the most recently finished page
		// are kept, together with its host.
		mConfigManager.putString(EXTRA_KEY_COOKIE, cookie);
		mConfigManager.putString(EXTRA_KEY_COOKIE_HOST, getHostFromUrl(url));
	}

	private String getHostFromUrl(String url) {
		return url.replaceAll("(http://)|(https://)", "").split("/")[0];
	}

	private void setCookie(String url) {
		String host = getHostFromUrl(url);
		// Cookies are restored only when the URL's host matches the saved host exactly; a
		// subdomain counts as a different host.
		if (!host.equals(mConfigManager.getString(EXTRA_KEY_COOKIE_HOST, ""))) {
			return;
		}
		CookieSyncManager.createInstance(getContext());
		for (String pair : mConfigManager.getString(EXTRA_KEY_COOKIE, "").split(";")) {
			if (pair.trim().length() > 0) {
				// Each trimmed pair is set with the host as its domain. For example, a saved
				// string "a=1; b=2" gives "a=1; domain=h" and "b=2; domain=h". Blank pieces, such
				// as the one after a trailing ";", are skipped.
				mCookieManager.setCookie(url, pair.trim() + "; domain=" + host);
			}
		}
		// Flushes the restored cookies before loadUrl goes on to load the page.
		CookieSyncManager.getInstance().sync();
	}

	public static boolean hasCookieKey(Context context, String key) {
		// True when "key=" appears anywhere in the saved cookie string; this reads stored config,
		// not the live CookieManager.
		return ConfigManager.getInstance(context).getString(EXTRA_KEY_COOKIE, "").indexOf(key + "=") > -1;
	}

	private void setWebViewSettings() {
		mWebView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition,
					String mimetype, long contentLength) {
				// 不处理下载请求
			}
		});

		WebSettings webSettings = mWebView.getSettings();
		webSettings.setSaveFormData(true);
		webSettings.setAllowContentAccess(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

		// These two setters exist only from API 16, hence the version check.
		if (Build.VERSION.SDK_INT >= 16) {
			webSettings.setAllowUniversalAccessFromFileURLs(false);
			webSettings.setAllowFileAccessFromFileURLs(false);
		}

		// 优先使用缓存:
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				// Titles reach the listener only while isTitleFromWebPage is set; otherwise the
				// page title is ignored.
				if (isTitleFromWebPage) {
					if (mListener != null) {
						mListener.onPageTitleShow(title);
					}
				}
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				mProgress.setProgress(newProgress);
				// The loading bar stays visible until progress reaches exactly 100.
				if (newProgress == 100) {
					mLoadingWrapper.setVisibility(View.GONE);
				} else {
					mLoadingWrapper.setVisibility(View.VISIBLE);
				}
			}
		});

		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode, String description,
					String failingUrl) {
				// The flag stays set until the next loadUrl. onPageFinished still runs after an
				// error and reads it to show the refresh button instead of the failed page.
				isError = true;
				mPageCenterLoadingView.setVisibility(View.GONE);
				Log.e("WebViewActivity", "onReceivedError:errorCode = " + errorCode
						+ ",description=" + description + ",failingUrl=" + failingUrl);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				boolean isValid = !isError;
				if (isValid) {
					mWebView.setVisibility(View.VISIBLE);
					mWebView.requestFocus(View.FOCUS_DOWN);
				} else {
					// The refresh button reloads mUrl, and loadUrl hides it again.
					findViewById(R.id.refresh_btn).setVisibility(View.VISIBLE);
					mWebView.setVisibility(View.GONE);
				}

				mPageCenterLoadingView.setVisibility(View.GONE);
				LogUtils.debug("WebViewActivity.onPageFinished url is " + url);
				mWebNavView.refreshView();
				if (mListener != null) {
					mListener.onPageFinish(url);
				}

				// save cookie:
				saveCookie(url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				loadUrl(url);
				return true;
			}

			@Override
			public void onFormResubmission(WebView view, Message dontResend, Message resend) {
			}
		});
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void loadUrl(String url) {
		AppStatFactory.getInstance(getContext()).ignoreValue(url);
		// These schemes are opened through PackageUtils and never loaded here, so mUrl and the
		// loading views stay as they were.
		if (url.startsWith("tel:") || url.startsWith("market://")) {
			PackageUtils.openUrl(getContext(), url);
			return;
		}

		setCookie(url);
		// Clearing the flag here lets a refresh after a failure show the page, since only
		// onReceivedError sets it.
		isError = false;
		mPageCenterLoadingView.setVisibility(View.VISIBLE);
		mProgress.setProgress(0);
		mLoadingWrapper.setVisibility(View.VISIBLE);
		hideRefreshButtonView();
		mUrl = url;
		mWebView.loadUrl(url);
	}

	protected void hideRefreshButtonView() {
		findViewById(R.id.refresh_btn).setVisibility(View.GONE);
	}

	public boolean goBack() {
		// Returns false when there is no history, so the caller can handle Back itself.
		boolean canGoBack = mWebView.canGoBack();
		if (canGoBack) {
			mWebView.goBack();
		}
		return canGoBack;
	}

	public void setListener(WebPageListener listener) {
		this.mListener = listener;
	}

	public void setWebNavVisible(int goneOrInvisible) {
		mWebNavView.setVisibility(goneOrInvisible);
	}

	public void onActivityPause() {
		CookieSyncManager.getInstance().sync();
	}

	public void onActivityStop() {
	}

	public void onActivityResume() {
		CookieSyncManager.getInstance().stopSync();
	}

	public interface WebPageListener {
		/**
		 * Called with each finished URL, after the page or the refresh button has been shown and
		 * before cookies are saved.
		 */
		public void onPageFinish(String url);

		public void onPageTitleShow(String title);
	}
}
