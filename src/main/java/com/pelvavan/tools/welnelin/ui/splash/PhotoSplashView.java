/*
 * Shows a user-chosen picture as the splash. initView inflates the custom layout and keeps its
 * image view. display asks the splash logic for the custom bitmap and shows it with a 3000 timed
 * display.
 */
package com.pelvavan.tools.welnelin.ui.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;

@SuppressLint("NewApi")
public class PhotoSplashView extends BaseSplashView {

    private ImageView mImageView;

    public PhotoSplashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PhotoSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoSplashView(Context context) {
        super(context);
    }

    @Override
    public void display() {
        Bitmap bitmap = LogicFactory.getSplashLogic(getContext()).getCustomSplashBitmap();
        // With no bitmap there is nothing to show, so the splash closes instead of appearing
        // blank.
        if (bitmap == null) {
            closeSplash();
        } else {
            mImageView.setImageBitmap(bitmap);
            display(3000);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        View mContentView = setBodyView(R.layout.splash_custom_layout);
        mImageView = (ImageView) mContentView.findViewById(R.id.splash_main);
    }
}
