/*
 * Activity that only runs FrameActivity's onCreate and adds no layout or behaviour of its own.
 */
package com.pelvavan.tools.welnelin.ui;

import android.os.Bundle;

import com.pelvavan.tools.welnelin.ui.base.FrameActivity;

public class StepActivity extends FrameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
