/*
 * Asks the signed-in user to enter their password again and reports the outcome as the activity
 * result. initView shows the avatar, the name and the phone or email of the stored account, with a
 * range of that text passed to a masking helper. On verify, the stored phone, or the email when
 * the phone is empty, is sent with the typed password to UserLogic.login. The activity itself
 * receives the callback. Success sets RESULT_OK and closes the screen, and failure shows a fixed
 * toast and stays open.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.pelvavan.tools.welnelin.logic.UserLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.utils.AvatarLoader;
import com.pelvavan.tools.welnelin.utils.StringUtils;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.welnelin.api.entity.AuthEntity;
import com.welnelin.api.entity.UserAccountCloudEntity;
import com.welnelin.api.entity.UserProfileCloudEntity;

public class VerifyUserAccountActivity extends FrameActivity implements LogicCallback<AuthEntity> {
	private UserLogic mUserLogic;
	@Bind(R.id.avatar)
	ImageView mAvatarImagView;

	@Bind(R.id.account_user_profile_name)
	TextView mNickNameView;

	@Bind(R.id.account_info)
	TextView mAccountInfoView;

	@Bind(R.id.password)
	TextView mPasswordView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verify_user_account_layout);
		ButterKnife.bind(this);
		mUserLogic = LogicFactory.getUserLogic(this);
		initView();
		// The result defaults to cancelled, so leaving by back or any path other than onSuccess
		// reports RESULT_CANCELED.
		setResult(RESULT_CANCELED);
	}

	private void initView() {
		// When no user is logged in, the views keep their layout defaults.
		if (mUserLogic.isLoggedIn()) {
			AuthEntity entity = mUserLogic.getAuthEntity();
			UserProfileCloudEntity userProfile = entity.getUserAccount()
					.getUserProfile();
			AvatarLoader.displayImage(userProfile.getAvatar(), mAvatarImagView);
			mNickNameView.setText(userProfile.getName());
			// The raw phone is set first and is replaced below only when the masked text is
			// non-null. With neither phone nor email, the raw phone value stays.
			mAccountInfoView.setText(entity.getUserAccount().getPhone());
			String accountSecurityInfo = getAccountSecurityInfo(entity
					.getUserAccount());
			if (accountSecurityInfo != null) {
				mAccountInfoView.setText(accountSecurityInfo);
			}
		}
	}

	/**
	 * The phone is preferred, then the email, and null is returned when both are empty. The chosen
	 * string goes to maskRange with start 3 and end length minus 3. An 11-character phone gives 3
	 * and 8, leaving three characters outside the range at each end.
	 */
	private String getAccountSecurityInfo(UserAccountCloudEntity user) {
		String maskRange = null;
		String phone = user.getPhone();
		String email = user.getEmail();
		boolean phoneEnable = StringUtils.isNotEmpty(phone);
		boolean emailEnbale = StringUtils.isNotEmpty(email);
		if (phoneEnable) {
			maskRange = phone;
		} else if (emailEnbale) {
			maskRange = email;
		}
		if (maskRange != null) {
			maskRange = CommonUtils.maskRange(maskRange, 3,
					maskRange.length() - 3);
		}
		return maskRange;
	}

	@Override
	public void onFailure(int resultCode, String errorMessage) {
		// The server's errorMessage is not shown, and the user always sees the same string
		// resource.
		ToastUtils.show(this, R.string.user_account_verify_failure);
	}

	@Override
	public void onSuccess(AuthEntity result) {
		setResult(RESULT_OK);
		finish();
	}

	@OnClick(R.id.verify)
	void onClickVerifyView() {
		// The account comes from the stored auth entity, not from the masked text on screen.
		UserAccountCloudEntity user = mUserLogic.getAuthEntity()
				.getUserAccount();
		String phone = user.getPhone();
		String email = user.getEmail();
		String password = mPasswordView.getText().toString();
		String account = null;
		// Like the display code, an empty phone is skipped in favour of the email.
		if (StringUtils.isNotEmpty(phone)) {
			account = phone;
		} else {
			account = email;
		}
		// Passing this activity as the callback routes the outcome to onSuccess or onFailure
		// above.
		mUserLogic.login(account, password, this);
	}

	@OnClick(R.id.forget_password)
	void onClickForgetPassword() {
		Navigator.startRetrievePassword(this);
	}

}
