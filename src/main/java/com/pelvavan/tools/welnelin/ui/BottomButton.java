/*
 * Layout container that adds nothing to LinearLayout; its three constructors only forward to the
 * superclass for creation from code or from XML.
 */
package com.pelvavan.tools.welnelin.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomButton extends LinearLayout {

    public BottomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomButton(Context context) {
        super(context);
    }
}
