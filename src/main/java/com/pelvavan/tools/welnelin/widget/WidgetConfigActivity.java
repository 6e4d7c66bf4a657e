/*
 * Asks for the app password before a newly placed widget is accepted. It reads the widget id from
 * the launching intent and shows the password view. A correct password, no password set, or an
 * existing login each return RESULT_OK with that id.
 */
package com.pelvavan.tools.welnelin.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.base.PasswordCheckActivity;

public class WidgetConfigActivity extends PasswordCheckActivity {

	private int mWidgetId;
	/**
	 * getIntExtra returns this value when the launching intent has no widget id extra.
	 */
	private static final int NO_WIDGET_ID = -1;

	@Override
	protected boolean onBeforeCheck() {
		mWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
				NO_WIDGET_ID);
		setContentView(R.layout.password);
		setPasswordView(R.id.password_view);
		// Finishing without a result leaves the activity's default RESULT_CANCELED. The method
		// still returns true.
		if (mWidgetId == NO_WIDGET_ID) {
			finish();
		}
		return true;
	}

	/**
	 * The widget host expects the same EXTRA_APPWIDGET_ID back in the result intent before it adds
	 * the widget.
	 */
	private void returnValue() {
		Intent result = new Intent();
		result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mWidgetId);
		setResult(RESULT_OK, result);
		finish();
	}

	@Override
	protected void onSuccess() {
		returnValue();
	}

	@Override
	protected void onPasswordError() {

	}

	@Override
	protected void onNonePassword() {
		returnValue();
	}

	@Override
	protected void onAlreadyLogin() {
		returnValue();
	}

}
