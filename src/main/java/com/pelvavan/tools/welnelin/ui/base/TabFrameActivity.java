package com.pelvavan.tools.welnelin.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标签页的界面（标签栏、可选的顶部区域 tab_top_layout 和内容区）：子类先用 addTab 加入各页的
 * 标题和视图，再调用 createTab 放进界面，一次只显示当前页。
 */
public abstract class TabFrameActivity extends FrameActivity {

    private final List<CharSequence> mTabTitles = new ArrayList<CharSequence>();

    private final List<View> mTabViews = new ArrayList<View>();

    private RadioGroup mTabGroup;

    private int mCurrentTabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 先设好界面，子类在 createTab 之前也能设置标题栏和菜单
        setContentView(R.layout.tab_frame_layout);
    }

    protected final void addTab(int titleResId, View view) {
        addTab(getString(titleResId), view);
    }

    protected final void addTab(String title, View view) {
        mTabTitles.add(title);
        mTabViews.add(view);
    }

    /**
     * 把加入的各页放进界面并显示第一页
     */
    protected final void createTab() {
        mTabGroup = (RadioGroup) findViewById(R.id.radio);
        FrameLayout container = (FrameLayout) findViewById(R.id.content_container);
        int count = mTabViews.size();
        for (int i = 0; i < count; i++) {
            final int index = i;
            RadioButton tabButton = new RadioButton(this);
            tabButton.setButtonDrawable(null);
            tabButton.setGravity(Gravity.CENTER);
            tabButton.setText(mTabTitles.get(i));
            int padding = (int) (8 * DensityUtils.getDensity(this));
            tabButton.setPadding(padding, padding, padding, padding);
            tabButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeTab(index);
                }
            });
            mTabGroup.addView(tabButton, new RadioGroup.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            View view = mTabViews.get(i);
            view.setVisibility(View.GONE);
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // 只有一页时不显示标签栏
        mTabGroup.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        if (count > 0) {
            changeTab(0);
        }
    }

    /**
     * 切换到指定页；超出范围时不变。
     */
    protected final void changeTab(int index) {
        if (index < 0 || index >= mTabViews.size()) {
            return;
        }
        mCurrentTabIndex = index;
        int count = mTabViews.size();
        for (int i = 0; i < count; i++) {
            boolean selected = i == index;
            mTabViews.get(i).setVisibility(selected ? View.VISIBLE : View.GONE);
            RadioButton tabButton = (RadioButton) mTabGroup.getChildAt(i);
            tabButton.setChecked(selected);
            tabButton.setBackgroundColor(selected ? getResources().getColor(R.color.primary_color)
                    : Color.TRANSPARENT);
            tabButton.setTextColor(selected ? Color.WHITE : getResources().getColor(R.color.primary_color));
        }
        onTabViewChanged(index, mTabViews.get(index));
    }

    /**
     * 当前页改变（包括 createTab 显示第一页）时调用
     */
    protected void onTabViewChanged(int index, View view) {

    }

    protected final int getCurrentTabIndex() {
        return mCurrentTabIndex;
    }

    protected final View getTabView(int index) {
        return mTabViews.get(index);
    }
}
