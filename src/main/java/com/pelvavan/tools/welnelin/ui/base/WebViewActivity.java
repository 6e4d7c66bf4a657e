package com.pelvavan.tools.welnelin.ui.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;

/**
 * 显示一个网页的界面。启动时从 Intent 读取：extra_key_url（要打开的地址）、
 * extra_key_default_title（标题）、extra_key_is_title_from_web_page（是否用网页的标题，默认是）、
 * extra_key_loading（加载时的提示文字）。
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends FrameActivity {

    private static final String EXTRA_KEY_URL = "extra_key_url";
    private static final String EXTRA_KEY_DEFAULT_TITLE = "extra_key_default_title";
    private static final String EXTRA_KEY_IS_TITLE_FROM_WEB_PAGE = "extra_key_is_title_from_web_page";
    private static final String EXTRA_KEY_LOADING = "extra_key_loading";

    protected WebView mWebView;

    // 加载时显示的文字，子类可在 onCreate 之前设置
    protected String mLoadingText;

    private WebNavView mWebNavView;

    private View mLoadingWrapper;

    private ProgressBar mProgress;

    private boolean isTitleFromWebPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_web_view);
        Intent intent = getIntent();
        CharSequence title = intent.getCharSequenceExtra(EXTRA_KEY_DEFAULT_TITLE);
        if (title != null) {
            setTitle(title);
        }
        isTitleFromWebPage = intent.getBooleanExtra(EXTRA_KEY_IS_TITLE_FROM_WEB_PAGE, true);
        if (mLoadingText == null) {
            mLoadingText = intent.getStringExtra(EXTRA_KEY_LOADING);
        }
        mLoadingWrapper = findViewById(R.id.loading_wrapper);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mWebView = (WebView) findViewById(R.id.web_view);
        initWebView();
        mWebNavView = (WebNavView) findViewById(R.id.web_nav);
        mWebNavView.setWebView(mWebView);
        mWebNavView.setOnHomeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getWebNavHomeForwardUrl();
                if (url != null) {
                    loadUrl(url);
                }
            }
        });
        setWebNavVisible(View.GONE);
        String url = intent.getStringExtra(EXTRA_KEY_URL);
        if (url != null) {
            loadUrl(url);
        }
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(true);
        onBuildSetting(webSettings);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (isTitleFromWebPage && title != null) {
                    setTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgress.setProgress(newProgress);
                mLoadingWrapper.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mLoadingWrapper.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mLoadingWrapper.setVisibility(View.GONE);
                mWebNavView.refreshView();
                onPageFinish(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                loadUrl(url);
                return true;
            }
        });
    }

    /**
     * 询问是否离开当前界面，选“是”时关闭它
     */
    public static void showExitConfirmDialog(final Activity activity) {
        CustomDialog dialog = CustomDialog.createSimpleMsgDialog(activity);
        dialog.setContent(R.string.app_exit_remind_msg);
        dialog.setButton(R.string.button_yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        dialog.setButton(R.string.button_no);
        dialog.show();
    }

    /**
     * 子类可在此修改网页设置
     */
    public void onBuildSetting(WebSettings webSettings) {

    }

    /**
     * 一个网页加载完成
     */
    public void onPageFinish(String url) {

    }

    /**
     * 导航栏首页按钮跳转的地址，返回 null 时不跳转
     */
    protected String getWebNavHomeForwardUrl() {
        return null;
    }

    protected void setWebNavVisible(int visibility) {
        mWebNavView.setVisibility(visibility);
    }

    protected void loadUrl(String url) {
        TextView loadingTextView = (TextView) findViewById(R.id.loading_text);
        loadingTextView.setText(mLoadingText);
        loadingTextView.setVisibility(mLoadingText != null ? View.VISIBLE : View.GONE);
        mProgress.setProgress(0);
        mLoadingWrapper.setVisibility(View.VISIBLE);
        mWebView.loadUrl(url);
    }

    protected void loadUrl(String url, String loadingText) {
        mLoadingText = loadingText;
        loadUrl(url);
    }
}
