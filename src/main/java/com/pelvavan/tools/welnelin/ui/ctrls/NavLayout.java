/*
 * Page indicator row that shows one image per page and marks the current one with a different
 * drawable. setIndex(current, count) rebuilds the images and highlights the start page.
 * setIndex(current) then moves the highlight by restoring the previous index to the normal image.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.DensityUtils;
import com.pelvavan.tools.welnelin.utils.LogUtils;

public class NavLayout extends LinearLayout{

    private static final int WC=LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * mLast and mCurr track the previous and current highlighted child; the two-argument setIndex
     * resets them to -1 and 0.
     */
    private int mLast=-1;
    private int mCurr=0;
    private boolean mIsHiddenIfOnlyOneItem = false;
    
    public NavLayout(Context context) {
        super(context);
    }
    public NavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void setHiddenIfOnlyOneItem(boolean hide){
        this.mIsHiddenIfOnlyOneItem = hide;
    }

    /**
     * Removes all images and rebuilds count of them; with count 0 nothing is highlighted and the
     * row is left empty.
     */
    public void setIndex(int current,int count){
        this.removeAllViews();
        mLast=-1;
        mCurr=0;
        createIndexView(count);
        if(count>0){
            setIndex(current);
        }
        // Hiding only happens when exactly one image was built and the option is on; this method
        // only ever sets the row to GONE.
        if(getChildCount()==1 && mIsHiddenIfOnlyOneItem){
            this.setVisibility(View.GONE);
        }
    }
    
    /**
     * current must be a valid child index, since getChildAt returns null outside the range and
     * setIndexImageView then fails.
     */
    public void setIndex(int current) {
        LogUtils.log("mLast="+mLast+",current="+current);
        // After a rebuild mCurr is 0, so the first call first resets image 0 to normal and then
        // highlights current, even when current is 0.
        mLast=mCurr;
        mCurr=current;
        if(mLast>=0){
            setIndexImageView(mLast, getNormalDrawable());
        }
        setIndexImageView(mCurr, getCurrDrawable());
    }
    
    private void createIndexView(int count){
        // All images share one layout params object with a 4 dp margin on every side.
        LayoutParams imgLp=new LayoutParams(WC, WC);
        int mgrMargin=(int) (4 * DensityUtils.getDensity(getContext()));
        imgLp.setMargins(mgrMargin, mgrMargin, mgrMargin, mgrMargin);
        for(int i=0;i<count;i++){
            ImageView imgView=new ImageView(getContext());
            imgView.setImageDrawable(getNormalDrawable());
            this.addView(imgView, imgLp);
        }
    }
    
    private void setIndexImageView(int index, Drawable drawable){
        ImageView imgView=(ImageView) getChildAt(index);
        imgView.setImageDrawable(drawable);
    }
    
    private Drawable getNormalDrawable(){
        return getContext().getResources().getDrawable(R.drawable.normal_index);
    }
    
    private Drawable getCurrDrawable(){
        return getContext().getResources().getDrawable(R.drawable.curr_index);
    }
}
