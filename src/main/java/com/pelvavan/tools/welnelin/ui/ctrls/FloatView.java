/*
 * LinearLayout that follows a vertical drag by rewriting its top margin. It must sit in a
 * RelativeLayout, since its layout params are cast to RelativeLayout.LayoutParams.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelvavan.tools.welnelin.utils.LogUtils;

@SuppressLint("NewApi")
public class FloatView extends LinearLayout {

	private float mStartY;

	public FloatView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public FloatView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public FloatView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mStartY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float eventY = event.getY();
			// The margin becomes the upward distance moved since the press: pressing at y 100 and
			// moving to y 60 sets topMargin to 40.
			float moveY = mStartY - eventY;
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
			lp.topMargin = (int) moveY;
			setLayoutParams(lp);
			break;
		default:
			break;
		}
		LogUtils.log("touch");

		// Consuming every event, the down included, is what makes the later move events arrive
		// here.
		return true;
	}

}
