/*
 * Wraps CustomDialog with a progress layout and a fixed content height, and passes progress, max
 * and indeterminate settings straight to its ProgressBar.
 */
package com.pelvavan.tools.welnelin.ui.ctrls.dlg;

import android.content.Context;
import android.widget.ProgressBar;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.utils.DensityUtils;

/**
 * 基础风格的进度条对话框
 */
public class CustomProgressDialog extends CustomDialog {

	private ProgressBar mProgressBar;

	public CustomProgressDialog(Context context) {
		super(context);
		setView(R.layout.custom_dialog_progress);
		mProgressBar = (ProgressBar) findViewById(R.id.progress);
		// 180 dp is converted to pixels with the screen density, so a density of 2.0 gives 360 px.
		setContentHeight((int) (180 * DensityUtils.getDensity(getContext())));
	}

	public void setProgress(int progress) {
		mProgressBar.setProgress(progress);
	}

	public int getMax() {
	    return 0;
	}

	public void setMax(int max) {
		mProgressBar.setMax(max);
	}

	public void setIndeterminate(boolean indeterminate) {
		mProgressBar.setIndeterminate(indeterminate);
	}

}
