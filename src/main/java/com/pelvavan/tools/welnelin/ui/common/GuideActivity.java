/*
 * A base screen for a swipeable guide. A subclass calls onCreate, then adds pages with
 * addStepView, then calls render. Each page added also adds one indicator dot to the nav row.
 * render attaches the pages to a ViewPager and keeps exactly one dot highlighted as the user
 * swipes, using mLast to remember which dot to reset. The skip button closes the screen from any
 * page.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.adapter.ViewPagerAdapter;
import com.pelvavan.tools.welnelin.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    /**
     * Holds the guide pages in display order. Its size always matches the number of dots added to
     * nav_layout.
     */
    private List<View> mGuidePages = new ArrayList<View>();
    /**
     * The index of the page whose dot is currently highlighted, so that dot can be reset when
     * another page is selected.
     */
    private int mLast = 0;
    /**
     * A single params object shared by every dot, with its 5-pixel margins set once in the static
     * block below.
     */
    private static final LinearLayout.LayoutParams NAV_PARAMS = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    private static final int WC = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

    static {
        NAV_PARAMS.setMargins(5, 5, 5, 5);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set here, before any addStepView call, because appendNavView looks up
        // nav_layout in it.
        super.setContentView(R.layout.guide_layout);
        findViewById(R.id.skip).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * Each call adds one page and one matching dot. The inflated view is returned so the caller
     * can wire up controls inside that page.
     */
    protected final View addStepView(int layoutId) {
        LayoutInflater factory = LayoutInflater.from(this);
        View view = factory.inflate(layoutId, null);
        mGuidePages.add(view);
        appendNavView();
        return view;
    }

    /**
     * Call this only after all pages are added. Pages added later are not in the adapter's list at
     * the time it is set.
     */
    protected final void render() {
        ViewPagerAdapter<View> adapter = new ViewPagerAdapter<View>(mGuidePages);
        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // This resets the old dot and then highlights the new one. For example, a swipe
                // from page 0 to page 1 calls setCurrNavView(0, 1), which makes dot 0 normal and
                // dot 1 current.
                setCurrNavView(mLast, index);
                mLast = index;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Marks the first dot as current, since the pager starts on page 0 and no page-selected
        // callback has fired yet.
        setCurrNavView(0, 0);
    }

    private void setCurrNavView(int last, int current) {
        LinearLayout navLayout = (LinearLayout) findViewById(R.id.nav_layout);
        int count = navLayout.getChildCount();
        // These bounds checks mean nothing happens when an index has no dot, for example when no
        // pages were added and count is 0.
        if (last < count) {
            ImageView lastView = (ImageView) navLayout.getChildAt(last);
            lastView.setImageResource(R.drawable.normal_index);
        }
        if (current < count) {
            ImageView currView = (ImageView) navLayout.getChildAt(current);
            currView.setImageResource(R.drawable.curr_index);
        }
    }

    protected void setNavVisible(boolean isVisible) {
        View view = findViewById(R.id.nav_layout);
        // GONE removes the dot row from the layout, so it takes no space while hidden.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void appendNavView() {
        LinearLayout dotLayout = (LinearLayout) findViewById(R.id.nav_layout);
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.normal_index);
        dotLayout.addView(imageView, NAV_PARAMS);
    }
}
