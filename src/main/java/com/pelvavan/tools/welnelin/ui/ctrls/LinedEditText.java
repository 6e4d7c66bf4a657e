/*
 * Text editor that paints dashed ruled lines under its text like notepaper, and can append an
 * image inline. onDraw lays out the lines from the top padding at one line height each, then lets
 * EditText draw the text over them. appendImage rebuilds the whole content as a spannable string
 * with an image span at its end.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

public class LinedEditText extends EditText {
    private Paint linePaint;  
    private float  margin;  
    private int paperColor;      
    public LinedEditText(Context context, AttributeSet atr) {  
         super(context, atr);  
         linePaint = new Paint();   
         linePaint.setColor(Color.parseColor("#cccccc"));  
         // Dashes of 3 px on and 3 px off, with the pattern shifted by 1 px.
         linePaint.setPathEffect(new DashPathEffect(new float[]{3,3,3,3},1));  
    }  
    /**
     * Adds four characters after the current text and covers exactly them with an image span at
     * the drawable's own size, so the image shows in place of those characters.
     */
    public void appendImage(Drawable drawable){
        Editable editable=getText();
            SpannableString spannableString=new SpannableString(TextUtils.concat(editable,"test"));
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable,ImageSpan.ALIGN_BASELINE);
            spannableString.setSpan(imageSpan,editable.length(), editable.length()+"test".length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // setText replaces the entire content with the new spannable string, not just the
            // appended part.
            setText(spannableString);
    }    
    @Override  
    protected void onDraw(Canvas canvas) {  
         // paperColor is never assigned in this class, so it stays 0.
         canvas.drawColor(paperColor);  
         int count = getLineCount();  
         int height = getHeight();
         int lineHeight=getLineHeight();
         // Ensures rules fill the whole view even when the text is short: a 600 px height with 50
         // px lines gives at least 13 lines.
         int resultCount = height/lineHeight+1;
         if(count<resultCount){
             count = resultCount;
         }
         // The first rule sits at the top edge of the text area; each pass of the loop then moves
         // down one line height and draws the next one.
         int baseline=getCompoundPaddingTop();  
         canvas.drawLine(0, baseline, getRight(), baseline, linePaint);  
         for (int i = 0; i < count; i++) {  
              baseline+=lineHeight;  
              canvas.drawLine(0, baseline, getRight(), baseline, linePaint);  
              canvas.save();  
         }    
         // margin is never assigned here, so the left padding is 10 px; top, right and bottom
         // padding are all set to 0 on every draw.
         setPadding((int)margin+10,0,0,0);          
         super.onDraw(canvas);  
         canvas.restore();  
    }  
}
