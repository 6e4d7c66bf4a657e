package com.pelvavan.tools.welnelin.ui;

import android.os.Bundle;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;

/**
 * 搜索账目：界面就是 SearchView（关键字、账本、账户、起止日期），
 * 点搜索后带着查询条件打开账目列表。
 */
public class SearchActivity extends FrameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_layout);
        setTitle(R.string.menu_text_search);
    }
}
