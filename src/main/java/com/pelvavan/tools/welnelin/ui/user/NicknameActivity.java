/*
 * Edits the user's nickname through the hooks of BaseTextInputActivity. The input starts with the
 * name from the current user profile, and the action button reads "save". Saving sends the new
 * text as the name in updateProfile. The screen closes when the update succeeds; otherwise the
 * server's message is shown as a toast.
 */
package com.pelvavan.tools.welnelin.ui.user;

import android.os.Bundle;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.pelvavan.tools.welnelin.logic.UserLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.BaseTextInputActivity;
import com.welnelin.api.entity.UserProfileCloudEntity;

/**
 * provide a Activity to edit user's nickname
 * 
 */
public class NicknameActivity extends BaseTextInputActivity {

	private UserLogic mUserLogic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so the hooks below can use it if the base class calls
		// them while it is being created.
		mUserLogic = LogicFactory.getUserLogic(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected String getActionText() {
		return getString(R.string.button_save);
	}

	@Override
	protected boolean save(String content) {

		mUserLogic.updateProfile(content, null, null, new LogicCallback<UserProfileCloudEntity>() {
			@Override
			public void onSuccess(UserProfileCloudEntity data) {
				finish();
			}

			@Override
			public void onFailure(int code, String msg) {
				ToastUtils.show(NicknameActivity.this, msg);
			}
		});

		// The update has not finished yet, so false is returned. The screen is closed from
		// onSuccess instead.
		return false;
	}

	@Override
	protected String getDefaultText() {
		return mUserLogic.getUserProfile().getName();
	}
}
