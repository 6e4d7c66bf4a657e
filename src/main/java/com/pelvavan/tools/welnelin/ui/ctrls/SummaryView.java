/*
 * Inflates a themed summary layout into itself and makes its search area open the search screen.
 * The search field's hint shows the number of account records. The count is read once while the
 * view is built and again whenever updateView is called. All three constructors run the same
 * initView.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.ActivityUtils;
import com.pelvavan.tools.welnelin.ui.theme.ThemeManager;

@SuppressLint("NewApi")
public class SummaryView extends LinearLayout {

    public SummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    
    /**
     * Looks the view up inside the inflated themed layout, so it returns null if that layout has
     * no wallpaper view.
     */
    public ImageView getImageWallpaperView(){
    	return (ImageView) findViewById(R.id.wallpaper);
    }

    public SummaryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public SummaryView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View searchLayout = ThemeManager.getInstance(getContext()).inflateThemedView(
                R.layout.summary_layout);
        // The inflated layout fills this view in both directions.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        addView(searchLayout, params);
        // Must follow addView, because initSearch finds its views inside the inflated layout.
        initSearch();
    }

    private void initSearch() {
        View v = findViewById(R.id.search_wrapper);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startSearchActivity(getContext());
            }
        });
        updateView();
    }

    public void updateView() {
        // The logic factory takes an Application, hence the cast of the application context.
        Application app = (Application) getContext().getApplicationContext();
        int cnt = LogicFactory.getAccountRecordLogic(app)
                .getRecordCount();
        // The record count is formatted into the search string to build the hint.
        String hint = getContext()
                .getString(R.string.search, cnt);
        TextView v = (TextView) findViewById(R.id.search);
        v.setHint(hint);
    }
}
