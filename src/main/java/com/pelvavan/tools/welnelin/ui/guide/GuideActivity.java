/*
 * Base activity for paged guides. Subclasses inflate pages with addStepView, which also adds one
 * nav dot per page, and then call render() to attach the pages to the ViewPager. A page listener
 * keeps the previous position in mLast, uses it to swap dot images, and passes the old and new
 * pages to onPageChanged. Skip and Back first jump to the last page; only skip on the last page,
 * or start_app, finishes the guide and calls onClosed. A loading overlay can cover the pages
 * during async work.
 */
package com.pelvavan.tools.welnelin.ui.guide;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.adapter.ViewPagerAdapter;
import com.pelvavan.tools.welnelin.ui.base.BaseActivity;
import com.pelvavan.tools.welnelin.wxapi.WeixinShareUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements
        android.view.View.OnClickListener {

    /**
     * One instance is shared by every nav dot; its margins are set once in the static block.
     */
    private static final LinearLayout.LayoutParams NAV_PARAMS = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    private static final int WC = LinearLayout.LayoutParams.WRAP_CONTENT;

    static {
        NAV_PARAMS.setMargins(5, 5, 5, 5);
    }

    /**
     * A page's index in this list equals its pager position and its nav dot index.
     */
    List<View> mGuidePages = new ArrayList<View>();
    /**
     * The previously selected position; it starts at 0 to match the first dot.
     */
    int mLast = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before addStepView, which looks up nav_layout, so subclasses call
        // super.onCreate first.
        super.setContentView(R.layout.guide_layout);
        findViewById(R.id.skip).setOnClickListener(this);
        mWeixinShareUtils = WeixinShareUtils.getInstance(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.skip:
            closeGuide();
            break;
        case R.id.start_app:
            finish();
            onClosed();
            break;
        }
    }

    /**
     * Returns whether the guide closed; false means it only moved to the last page.
     */
    private boolean closeGuide() {
        boolean isAtLastPage = isAtLastPage();
        if (isAtLastPage) {
            finish();
            onClosed();
        } else {
            gotoLastPageView();
        }
        return isAtLastPage;
    }

    private void gotoLastPageView() {
        // With no pages this index is -1.
        int lastIndex = mGuidePages.size() - 1;
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setCurrentItem(lastIndex);
    }

    private boolean isAtLastPage() {
        return getCurrentPageIndex() == mGuidePages.size() - 1;
    }

    /**
     * 完成引导关闭后执行的Action,子类可以重写
     */
    protected void onClosed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On any page but the last, Back jumps to the last page and returns without calling super,
        // so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isAtLastPage()) {
            gotoLastPageView();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    protected final View addStepView(int layoutResId) {
        // Inflated with no parent, since the pager adapter attaches the view later.
        View view = LayoutInflater.from(this).inflate(layoutResId, null);
        mGuidePages.add(view);
        appendNavView();
        return view;
    }

    protected final void render() {
        ViewPagerAdapter<View> pagerAdapter = new ViewPagerAdapter<View>(
                mGuidePages);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Resets the previous dot and marks the newly selected one.
                setCurrNavView(mLast, position);
                final int total = mGuidePages.size();

                final View oldPage = mGuidePages.get(mLast);
                final View currPage = mGuidePages.get(position);
                onPageChanged(oldPage, currPage, position, total);
                // Updated only after onPageChanged, so the callback receives the previous page.
                mLast = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // ViewPager does not call onPageSelected for the initial page, so the first dot is marked
        // here.
        setCurrNavView(0, 0);
    }

    final void setCurrNavView(int oldIndex, int currIndex) {
        LinearLayout navLayout = (LinearLayout) findViewById(R.id.nav_layout);
        int total = navLayout.getChildCount();
        // Indexes past the last dot are ignored.
        if (oldIndex < total) {
            ((ImageView) navLayout.getChildAt(oldIndex))
                    .setImageResource(R.drawable.fresh_guide_nav_normal);
        }
        if (currIndex < total) {
            ((ImageView) navLayout.getChildAt(currIndex))
                    .setImageResource(R.drawable.fresh_guide_nav_current);
        }
    }

    protected void setNavVisible(boolean isVisible) {
        View navLayout = findViewById(R.id.nav_layout);
        navLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void appendNavView() {
        LinearLayout navLayout = (LinearLayout) findViewById(R.id.nav_layout);
        ImageView navView = new ImageView(this);
        navView.setImageResource(R.drawable.fresh_guide_nav_normal);
        navLayout.addView(navView, NAV_PARAMS);

    }

    // 当引导界面发生跳转的时候，会调用此方法
    protected void onPageChanged(View oldPage, View currPage, int currIndex,
            int total) {
    }

    /**
     * 可以在引导界面增加一个loading界面来遮挡其中的内容，这样某些异步操作的时候不被用户中断
     * 
     */
    protected void showLoadingView() {
        View loadingLayout = findViewById(R.id.guide_loading_layout);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only changes the text; the overlay's visibility is left to showLoadingView and
     * hideLoadingView.
     */
    protected void setLodingText(String text) {
        TextView loadingText = (TextView) findViewById(R.id.loading_text);
        loadingText.setText(text);
    }

    protected void hideLoadingView() {
        View loadingLayout = findViewById(R.id.guide_loading_layout);
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * 拉起开始使用应用的分享
     */
    protected void showShareDialog() {
		mWeixinShareUtils.shareStartUseApp();
        // Set after the share request so callers can tell the share has been offered.
        isHasShowShareDialog = true;
    }

    protected boolean isHasShowShareDialog = false;

	private WeixinShareUtils mWeixinShareUtils;

    protected int getCurrentPageIndex() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        return viewPager.getCurrentItem();
    }
    
    protected View getCurrentPage() {
        // Pager positions map to list indexes because pages are added in pager order.
        return mGuidePages.get(getCurrentPageIndex());
    }

}
