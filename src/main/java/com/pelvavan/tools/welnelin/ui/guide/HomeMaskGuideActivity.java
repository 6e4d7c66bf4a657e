/*
 * Shows a full-screen mask guide over the home screen once. onCreate writes a preference flag that
 * startActivityIfNeed checks, so later calls start nothing, and any touch closes the mask.
 */
package com.pelvavan.tools.welnelin.ui.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.pelvavan.tools.framework.PreferenceHelper;
import com.pelvavan.tools.welnelin.R;

/**
 * 第一次启动首页的时候显示的遮罩引导
 * 
 * 
 */
public class HomeMaskGuideActivity extends Activity {
    
    private static final String KEY_IS_SHOW="is_home_mask_guide_shown";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_mask_guide_layout);
        PreferenceHelper prefHelper = PreferenceHelper.create(this);
        // The flag is written on creation, so the guide counts as shown even if it is closed
        // without a touch.
        prefHelper.putBoolean(KEY_IS_SHOW, true);
    }
    
    public static void startActivityIfNeed(Context context){
        PreferenceHelper prefHelper = PreferenceHelper.create(context);
        // A missing key reads as false, meaning the guide has not been shown yet.
        boolean isShown = prefHelper.getBoolean(KEY_IS_SHOW, false);
        if(!isShown){
            context.startActivity(new Intent(context,HomeMaskGuideActivity.class));
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
     // 点击任何地方都关闭遮罩
        finish();
        return super.onTouchEvent(event);
    }

}
