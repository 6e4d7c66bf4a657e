/*
 * A dialog that holds a ProgressBar in the content area, with progress, max and indeterminate
 * state passed straight to the bar. It cannot be cancelled by touch or back, so code must dismiss
 * it.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.content.Context;
import android.widget.ProgressBar;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.DensityUtils;

public class CustomProgressDialog extends CustomDialog{
	private ProgressBar mProgressBar;
	public CustomProgressDialog(Context context) {
		super(context);
        setView(R.layout.custom_dialog_progress);
		mProgressBar = (ProgressBar) findViewById(R.id.progress);
		// 180dp in pixels, e.g. 360 px at density 2.
		setContentHeight((int) (180*DensityUtils.getDensity(getContext())));
		// Both calls are needed: the first stops clicks outside from closing it, the second stops
		// the back key.
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}

	public void setProgress(int value){
		mProgressBar.setProgress(value);
	}
	
	public int getMax() {
		return 0;
	}
	
	public void setMax(int max){
		mProgressBar.setMax(max);
	}
	
	public void setIndeterminate(boolean indeterminate){
		mProgressBar.setIndeterminate(indeterminate);
	}
	
}
