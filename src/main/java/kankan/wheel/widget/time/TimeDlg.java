/*
 * Wraps a TimeCtrl view in an AlertDialog with a Select button and reports the picked control to
 * an OnTimeSelectedListener. The constructor measures the screen, then builds the dialog around
 * the control. show() opens it and caps its width on wide screens. A positive click goes through
 * onClick to onSelected, which hands the control to the listener.
 */
package kankan.wheel.widget.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;

import kankan.wheel.R;

public abstract class TimeDlg<T extends TimeCtrl> implements DialogInterface.OnClickListener {
	private Dialog mDialog;
	private int mDialogWidth = 0;
	private T mTimeCtrl;
	private OnTimeSelectedListener<T> mListener;
	
	public interface OnTimeSelectedListener<T> {
		void onSelected(T timeCtrl);
	}
	
	/**
	 * mTimeCtrl must be set before createDialog, which puts it in the dialog.
	 */
	public TimeDlg(Context context, T timeCtrl) {
		mTimeCtrl = timeCtrl;
		initDialogWidth(context);
		mDialog = createDialog(context);
	}
	
	/**
	 * Runs from the constructor, so an override sees subclass fields still unset.
	 */
	protected Dialog createDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
			.setTitle(R.string.c_dlg_time_select)
			.setIcon(android.R.drawable.ic_lock_idle_alarm)
			.setNegativeButton(R.string.c_btn_cancel, this)
			.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
				}
			});
		
		builder.setPositiveButton(R.string.c_btn_select, this);
		// This later call replaces the earlier negative button, so Cancel closes the dialog
		// without reaching onClick.
		builder.setNegativeButton(R.string.c_btn_cancel, null);
		builder.setView(mTimeCtrl);
		return builder.create();
	}
	
	/**
	 * A display 800 px wide gives 600. One 480 px wide gives WRAP_CONTENT, and show then leaves
	 * the default layout alone.
	 */
	private void initDialogWidth(Context context) {
		Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int width = display.getWidth();
		if( width > 600 ){
			mDialogWidth = 600;
		} else {
			mDialogWidth = LayoutParams.WRAP_CONTENT;
		}
	}
	
	protected Dialog getDialog() {
		return mDialog;
	}
	
	public void show() {
		mDialog.show();
		if (mDialogWidth != LayoutParams.WRAP_CONTENT) {
			// Setting the layout only after show() lets the window keep the width.
			mDialog.getWindow().setLayout(mDialogWidth, LayoutParams.WRAP_CONTENT); // 宽度  高度  
		}
	}
	
	@Override
	final public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			onSelected();
			break;
		}
	}
	
	final public T getTimeCtrl() {
		return mTimeCtrl;
	}
	
	/**
	 * Does nothing until a listener is set.
	 */
	public void onSelected() {
		if (mListener != null) {
			mListener.onSelected(mTimeCtrl);
		}
	}
	
	public void setOnTimeSelectedListener(OnTimeSelectedListener<T> l) {
		mListener = l;
	}
	
	public void setTitle(String title) {
		mDialog.setTitle(title);
	}
}
