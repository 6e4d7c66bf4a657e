/*
 * Shows the logged-in server user's profile and a menu of account actions. onCreate checks the
 * stored cookie token: with none it sends the user to login and finishes, otherwise it builds the
 * list with a header and the profile adapter. Every onStart asks the server logic for the profile,
 * with this activity as the callback. onSuccess fills the header and keeps the user, whose session
 * id the web-page items need. Changing the icon runs gallery chooser, then preview screen, then
 * display and upload. A failure with code 100 clears the token and redirects to login.
 */
package com.pelvavan.tools.welnelin.ui.server;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvavan.tools.framework.NetworkNotAvaliableException;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.adapter.ServerShareAccountRecordAdapter;
import com.pelvavan.tools.welnelin.adapter.UserProfileAdapter;
import com.pelvavan.tools.welnelin.global.ConfigManager;
import com.pelvavan.tools.welnelin.logic.ILogicCallback;
import com.pelvavan.tools.welnelin.logic.IServerLogic;
import com.pelvavan.tools.welnelin.logic.exception.ApiException;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.ServerUser;
import com.pelvavan.tools.welnelin.ui.AccountActivity;
import com.pelvavan.tools.welnelin.ui.AccountBookActivity;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordActivity;
import com.pelvavan.tools.welnelin.ui.CurrencyActivity;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;

public class UserCenterActivity extends FrameActivity implements AdapterView.OnItemClickListener,
		ILogicCallback<ServerUser> {
	/**
	 * The camera code is also used for the result of the preview screen, so onActivityResult takes
	 * both steps of icon selection through these two codes.
	 */
	private static final int REQUEST_CODE_SELECT_FROM_GALLERY = 0;
	private static final int REQUEST_CODE_SELECT_FROM_CAMERA = 1;
	private IServerLogic mServerLogic;
	/**
	 * Set only in onSuccess, so it stays null until the profile has loaded; openNetProfile and
	 * openNetBook dereference it.
	 */
	private ServerUser mUser;
	/**
	 * Filled from the preview screen's "file_path" extra and read by uploadUserIcon.
	 */
	private String mUserIconPath = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_center);
		
		// A null token means no server login has been stored.
		String token = ConfigManager.getInstance(this).getUserCookieToken();
		
		if (token == null) {
			startActivity(new Intent(this, LoginServerActivity.class));
			finish();
		} else {
			ListView lv = (ListView) findViewById(R.id.list);
			View headerView = LayoutInflater.from(this).inflate(
					R.layout.user_center_list_header, null);
			// Because a header is added, it takes list position 0 and the adapter's rows start at
			// 1 in onItemClick.
			lv.addHeaderView(headerView);
			lv.setAdapter(new UserProfileAdapter(this));
			lv.setOnItemClickListener(this);
			mServerLogic = LogicFactory.getServerLogic(getApplication());
			
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs in onStart rather than onCreate, so the profile reloads each time the screen comes
		// back to the foreground.
		requestUserFile();
	}

	private void requestUserFile() {
		showLoading();
		try {
			// The result arrives later in onSuccess or onFailure, and each of them hides the
			// loading view.
			mServerLogic.getUserProfile(this);
		} catch (NetworkNotAvaliableException e) {
			// Cancelling the network settings dialog finishes this activity.
			DialogUtils.showNetworkSettingDialog(this,
					getCancelNetworkSettingListener());
		}
	}

	private View.OnClickListener getCancelNetworkSettingListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserCenterActivity.this.finish();
			}
		};
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		// Results other than RESULT_OK, such as a cancelled chooser, are ignored.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_CODE_SELECT_FROM_GALLERY) {
				Intent intent = new Intent(this, PreviewUserFaceActivity.class);
				intent.setData(data.getData());
				// The preview's result comes back under the camera code, so the next branch
				// handles the cropped or confirmed image.
				startActivityForResult(intent, REQUEST_CODE_SELECT_FROM_CAMERA);
			} else if (requestCode == REQUEST_CODE_SELECT_FROM_CAMERA) {
				ImageView iv = (ImageView) findViewById(R.id.user_icon);
				mUserIconPath = data.getStringExtra("file_path");			
				// The file is decoded and shown at once, before the upload has finished.
				iv.setImageBitmap(BitmapFactory.decodeFile(mUserIconPath));
				uploadUserIcon();
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is the list header, so tapping the header picks a new icon.
		switch (position) {
		case 0: {
			// 选择头像
			selectUserIconImage();
			break;
		}
		case 1: {
			// 查看资料
			openNetProfile();
			break;
		}
		case 2: {
			// 我的账本
			openNetBook();
			break;
		}
		case 3: {
			// 切换用户
			startActivity(new Intent(this, LoginServerActivity.class));
			finish();
			break;
		}
		case 4: {
			// 注册新用户
			startActivity(new Intent(this, RegisterUserActivity.class));
			finish();
			break;
		}
		case 5: {
			// 退出登录
			try {
				// The activity finishes whether logout succeeds or throws for lack of network.
				mServerLogic.logout();
				finish();
			} catch (NetworkNotAvaliableException e) {
				DialogUtils.showNetworkSettingDialog(this,
						getCancelNetworkSettingListener());
			}
			finish();
			break;
		}
		case 6: {
			startActivity(new Intent(this, ShareListActivity.class));
			break;
		}
		case 7: {
			// 我的账户
			startActivity(new Intent(this, AccountActivity.class));
			break;
		}
		case 8: {
			// 我的账本
			startActivity(new Intent(this, AccountBookActivity.class));
			break;
		}
		case 9: {
			// 我的记录
			startActivity(new Intent(this, AccountRecordActivity.class));
			break;
		}
		case 10: {
			// 我的单位
			startActivity(new Intent(this, CurrencyActivity.class));
			break;
		}
		}

	}

	private void openNetProfile() {
		// Requests the jump page with type=1 and the loaded user's session id; this needs mUser to
		// be non-null.
		String url = "http://app-server.example//wap/jump".concat("?type=1&sessionId="
				+ mUser.getSessionId());
		super.openUrl(url);
	}

	private void openNetBook() {
		// Requests the same jump page as openNetProfile but without the type parameter.
		String url = "http://app-server.example//wap/jump".concat("?sessionId="
				+ mUser.getSessionId());
		super.openUrl(url);
	}

	private void selectUserIconImage() {
		Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
		innerIntent.setType("image/*");
		Intent wrapperIntent = Intent.createChooser(innerIntent,
				getString(R.string.server_select_user_icon));
		startActivityForResult(wrapperIntent, REQUEST_CODE_SELECT_FROM_GALLERY);
	}

	@Override
	public void onFailure(Exception e) {
		hideLoading();
		if (e instanceof ApiException) {
			int code = ((ApiException)e).getCode();
			// 100: login required
			if (code == 100) {
				// Clearing the token makes the next onCreate redirect to login; the extra names
				// this class under the redirect key.
				ConfigManager.getInstance(this).clearUserCookieToken();
				Intent intent = new Intent(this,LoginServerActivity.class);
				intent.putExtra("extra_key_after_login_redirect_class",UserCenterActivity.class);
				startActivity(intent);
				finish();
			} else {
				// Any other failure shows an empty-state message instead of the list.
				showEmptyText(R.string.toast_msg_get_user_profile_failed);
			}
		} else {
			showEmptyText(R.string.toast_msg_get_user_profile_failed);
		}
		
	}

	@Override
	public void onSuccess(ServerUser user) {
		hideLoading();
		// The list stays hidden until a profile has loaded.
		findViewById(R.id.list).setVisibility(View.VISIBLE);
		mUser = user;
		TextView nicknameView = (TextView) findViewById(R.id.nickname);
		nicknameView.setText(user.getName() + "<" + user.getEmail() + ">");

		TextView cityView = (TextView) findViewById(R.id.city_name);
		cityView.setText(getString(R.string.server_user_profile_live_in,
				user.getCityName()));

		TextView lastLoginView = (TextView) findViewById(R.id.last_login_at);
		lastLoginView.setText(getString(R.string.server_last_login_time,user.getLastLoginAt()));

		// Built with the small icon reference, the header image view and the progress bar; the
		// instance itself is not stored.
		new ServerShareAccountRecordAdapter.UserIconThread(this, user.getSmallIcon(),
				(ImageView) findViewById(R.id.user_icon),
				(ProgressBar) findViewById(R.id.loading_progress_bar));
	}

	private void uploadUserIcon() {
		// The upload is asynchronous; its callback only shows toasts and does not reload the
		// profile.
		ToastUtils.show(this, R.string.server_user_profile_uploading_icon);
		mServerLogic.uploadUserIcon(mUserIconPath,
				new ILogicCallback<String>() {
					@Override
					public void onFailure(Exception e) {
						if (e instanceof ApiException) {
							int code = ((ApiException)e).getCode();
							// Unlike a failed profile load, code 100 here only shows a toast and
							// does not redirect to login.
							if (code == 100) {
								ToastUtils.show(UserCenterActivity.this, R.string.text_need_login_action);
							} else {
								ToastUtils.show(UserCenterActivity.this, R.string.server_upload_icon_failed);
							}
						} else {
							ToastUtils.show(UserCenterActivity.this, R.string.server_upload_icon_failed);
						}
					}

					@Override
					public void onSuccess(String file) {
						ToastUtils.show(UserCenterActivity.this, R.string.server_upload_icon_success);
					}
				});
	}	
}
