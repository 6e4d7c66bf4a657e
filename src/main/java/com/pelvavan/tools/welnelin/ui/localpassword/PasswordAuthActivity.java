/*
 * Shows the lock-pattern unlock screen. On creation it starts MainService, reads the stored second
 * pattern, and sets up the forgot-password link only for logged-in users. setContentView places
 * the given pattern layout inside the password2 frame, which also shows the title and the sync
 * token. After a successful unlock, onSuccessHandleAuth sets the application status by whether the
 * entered pattern was the second pattern. The screen also handles a context menu for template list
 * items and the results that come back from the screens it starts.
 */
package com.pelvavan.tools.welnelin.ui.localpassword;

import butterknife.Bind;
import butterknife.ButterKnife;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pelvavan.tools.framework.activity.LockPatternActivity;
import com.pelvavan.tools.welnelin.App;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.PasswordLogic;
import com.pelvavan.tools.welnelin.logic.SyncLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Template;
import com.pelvavan.tools.welnelin.service.MainService;
import com.pelvavan.tools.welnelin.ui.TemplateEditorActivity;
import com.pelvavan.tools.welnelin.ui.TemplateView;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;

public class PasswordAuthActivity extends LockPatternActivity {

	/**
	 * Read once in onCreate, so a second pattern changed while this screen is open is not seen by
	 * onSuccessHandleAuth.
	 */
	private String mSecondPassword;
	private PasswordLogic mPasswordLogic;

	@Bind(value = R.id.btn_back)
	View mTitleBackView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startAppBackgroundService();
		mPasswordLogic = LogicFactory.getPasswordLogic(this);
		// Must come after mPasswordLogic is assigned on the line above.
		mSecondPassword = mPasswordLogic.getLocalPatternSecondPwd();
		initForgotView();
		FrameActivity.setStatusBar(this);
		
		ButterKnife.bind(this);
		// mTitleBackView is only assigned by ButterKnife.bind, so hiding the back button has to
		// follow that call.
		mTitleBackView.setVisibility(View.GONE);

	}

	private void initForgotView() {
		final View forgotView = findViewById(R.id.forgot_password);
		// Logged-out users get no forgot-password entry at all, because the view is hidden rather
		// than left without a listener.
		if (!mPasswordLogic.isUserLoggedIn()) {
			forgotView.setVisibility(View.GONE);
		} else {
			forgotView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Navigator.startVerifyAccountForResult(PasswordAuthActivity.this);
				}
			});
		}
	}

	private void startAppBackgroundService() {
		startService(new Intent(this, MainService.class));
	}

	@Override
	protected void setDescription(String text) {
		TextView description = (TextView) findViewById(R.id.description);
		// The description goes through Html.fromHtml, so it may carry simple HTML markup.
		description.setText(Html.fromHtml(text));
	}

	/**
	 * Builds an intent with input type 1 carrying both patterns as extras, while getSettingIntent
	 * uses type 2 and carries no pattern.
	 */
	public static Intent getAuthIntent(Context context, String defaultPassword,
			String secondPassword) {
		Intent intent = new Intent(context, PasswordAuthActivity.class);
		intent.putExtra("input_type", 1);
		intent.putExtra("password", defaultPassword);
		intent.putExtra("second_password", secondPassword);
		return intent;
	}

	public static Intent getSettingIntent(Context context) {
		Intent intent = new Intent(context, PasswordAuthActivity.class);
		intent.putExtra("input_type", 2);
		return intent;
	}

	@Override
	public void setContentView(int layoutResId) {
		// Ignores the layout passed in as the frame and uses password2; the passed layout is
		// inflated into the frame's pattern_layout container.
		super.setContentView(R.layout.password2);
		SyncLogic thirdPartyLogic = LogicFactory.getCloudSyncLogic(this);
		ViewGroup patternLayout = (ViewGroup) findViewById(R.id.pattern_layout);
		View view = getLayoutInflater().inflate(layoutResId, null);
		patternLayout.addView(view);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(getTitle());
		TextView backupInfo = (TextView) findViewById(R.id.backup_info);
		// The backup_info line shows the cloud sync token from SyncLogic.
		backupInfo.setText(thirdPartyLogic.getSyncToken());
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		int position = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
		// The item at position 0 gets no context menu.
		if (position != 0) {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.menu_context_template, menu);
			super.onCreateContextMenu(menu, v, menuInfo);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		TemplateView lv_template = (TemplateView) findViewById(R.id.template_view);
		AdapterView.AdapterContextMenuInfo aMenuInfo = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		int listViewItemPosition = aMenuInfo.position;
		Template template = (Template) lv_template
				.getItemAtPosition(listViewItemPosition);
		switch (item.getItemId()) {
		case R.id.menu_modify:
			Intent intent = new Intent(this, TemplateEditorActivity.class);
			intent.putExtra("template", template);
			// Request code 8 is what makes onActivityResult refresh the template list when the
			// editor returns RESULT_OK.
			startActivityForResult(intent, 8);
			break;
		case R.id.menu_delete:
			LogicFactory.getTemplateLogic(this).delete(template.getId());
			// Refreshes right after the delete so the deleted template disappears from the list.
			lv_template.refresh();
			break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored for every request code.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 8:
				TemplateView listView = (TemplateView) findViewById(R.id.template_view);
				listView.refresh();
				break;
			case 16:
				// For request code 16 the local pattern is cleared, and this screen finishes with
				// RESULT_OK for its own caller.
				mPasswordLogic.clearLocalPatternPwd();
				ToastUtils.show(this, R.string.local_password_clear_success);
				setResult(RESULT_OK);
				finish();
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onSuccessHandleAuth(String pattern) {
		App application = (App) getApplication();
		// Uses a case-sensitive match; if no second pattern is stored, equals is false and the
		// status becomes 0.
		if (pattern.equals(mSecondPassword)) {
			application.setStatus(1);
		} else {
			application.setStatus(0);
		}
	}

}
