/*
 * A first-run guide made of five swipeable pages, built on GuideActivity; the button on the last
 * page closes it.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.os.Bundle;
import android.view.View;

import com.pelvavan.tools.welnelin.R;

/**
 * 新手导航画面
 * 
 */
public class FreshGuideActivity extends GuideActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addStepView(R.layout.fresh_guid1);
        addStepView(R.layout.fresh_guid2);
        addStepView(R.layout.fresh_guid3);
        addStepView(R.layout.fresh_guid4);
        // Only the fifth page holds the start button, so its inflated view is kept to attach the
        // click listener.
        View view = addStepView(R.layout.fresh_guid5);
        view.findViewById(R.id.start_app).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // This must come after every addStepView call, because the pager adapter is built from the
        // pages added so far.
        render();
    }

}
