/*
 * Asks whether to apply the theme whose package is named by the "package_name" intent extra. When
 * ThemeManager has no such package, the activity finishes without showing anything. Otherwise a
 * dialog offers yes or no. Yes makes the package current and opens LoginActivity, while no or
 * cancel just finish. No layout is set, so the dialog is all the user sees.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.pelvavan.tools.framework.theme.ThemePackage;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.activity.LoginActivity;
import com.pelvavan.tools.welnelin.ui.theme.ThemeManager;

public class SkinInstalledActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ThemeManager themeManager = ThemeManager.getInstance(this);
		final String packageName = getIntent().getStringExtra("package_name");
		final ThemePackage themePackage = themeManager.getThemePackage(packageName);
		if (themePackage == null) {
			finish();
		} else {
			new AlertDialog.Builder(this).setTitle(R.string.dialog_title_text)
					.setMessage(getString(R.string.skin_is_enabled_skin, themePackage.getName()))
					.setNeutralButton(R.string.button_yes, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							themeManager.setCurrThemePackage(packageName);
							// Finishing here keeps this prompt from sitting behind LoginActivity,
							// so Back from the login screen does not return to it.
							finish();
							startActivity(new Intent(SkinInstalledActivity.this,
									LoginActivity.class));
						}
					}).setNegativeButton(R.string.button_no, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).setOnCancelListener(new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							// A cancel by Back or by touching outside must finish as well, or an
							// empty activity with no layout would be left on screen.
							finish();

						}
					}).show();
		}
	}
}
