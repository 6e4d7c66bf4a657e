/*
 * Compound view that inflates a row of browser navigation buttons and drives one attached WebView.
 * Back, forward and reload clicks pass through onClick to the matching WebView call. setWebView
 * and refreshView keep the back and forward buttons enabled only while the WebView history allows
 * that move. The WebView lives in a field that only setWebView fills, so setWebView must run
 * before any navigation click or refreshView call.
 */
package com.pelvavan.tools.welnelin.ui.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.pelvavan.tools.welnelin.R;

@SuppressLint("NewApi")
public class WebNavView extends LinearLayout implements View.OnClickListener {

    /**
     * Null until setWebView runs; back, forward, reload and refreshView all dereference it.
     */
    private WebView mWebView;

    private View mBackView;

    private View mForwardView;

    public WebNavView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public WebNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WebNavView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // All three constructors end here, so the inflated layout is added as a child of this
        // LinearLayout however the view is created.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.web_nav_layout, null));
        mBackView = findViewById(R.id.web_nav_back);
        mForwardView = findViewById(R.id.web_nav_forward);
        mBackView.setOnClickListener(this);
        mForwardView.setOnClickListener(this);
        // Reload and the round button share this view's listener; only reload has a matching case
        // in onClick.
        findViewById(R.id.web_nav_reload).setOnClickListener(this);
        findViewById(R.id.web_nav_round_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.web_nav_back:
                back();
                break;
            case R.id.web_nav_forward:
                forward();
                break;
            case R.id.web_nav_reload:
                reload();
                break;
            case R.id.web_nav_home:
                break;
        }
    }

    /**
     * The home button gets no listener in initView, so its clicks reach the caller only through
     * the listener set here.
     */
    public void setOnHomeClickListener(View.OnClickListener listener) {
        findViewById(R.id.web_nav_home).setOnClickListener(listener);
    }

    private void back() {
        mWebView.goBack();
    }

    private void forward() {
        mWebView.goForward();
    }

    private void reload() {
        mWebView.reload();
    }

    public void setWebView(WebView webView) {
        mWebView = webView;
        refreshView();
    }

    public void refreshView() {
        // The enabled states reflect the history at the moment of this call, so they stay
        // unchanged until refreshView is called again after later navigation.
        mBackView.setEnabled(mWebView.canGoBack());
        mForwardView.setEnabled(mWebView.canGoForward());
    }
}
