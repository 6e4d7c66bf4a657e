/*
 * Binds a phone number or email address to the user's account in two steps: the user requests a
 * verification code, then submits the account with that code. The bind type read from the
 * launching Intent chooses the validator, API calls, label and title. Sending a code disables the
 * send button until the request fails or a countdown started at 60 ends, and the timer's callbacks
 * update the button text meanwhile. The activity itself receives the bind result, closing on
 * success and mapping a failure code to a message.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.CountdownTimer;
import com.pelvavan.tools.welnelin.utils.StringUtils;
import com.welnelin.api.AccountApi;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.WelneLinApiFactory;
import com.welnelin.api.entity.VoidEntity;

public class BindActivity extends FrameActivity implements CountdownTimer.CountdownListener, ApiDataResult<VoidEntity> {
    @Bind(R.id.account)
    EditText mAccountView;
    @Bind(R.id.verify_code)
    EditText mVerifyCodeView;
    @Bind(R.id.send_verify_code)
    TextView mSendVerifyCodeView;
    @Bind(R.id.bind_type)
    TextView mBindTypeView;

    AccountApi mAccountApi;

    CountdownTimer mBackCountTimer;

    /**
     * Set once in onCreate. The switches in this class act only on BIND_TYPE_PHONE and
     * BIND_TYPE_EMAIL, so any other value leaves the label and title unset and makes both buttons
     * do nothing beyond the empty-account check.
     */
    private int mBindType;

    public final static String EXTRA_KEY_BIND_TYPE = "EXTRA_KEY_BIND_TYPE";
    public final static int BIND_TYPE_PHONE = 0;
    public final static int BIND_TYPE_EMAIL = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_layout);
        // Views must be bound before updateBindView, which writes to mBindTypeView.
        ButterKnife.bind(this);
        // A missing extra gives 0, which is BIND_TYPE_PHONE.
        mBindType = getIntent().getIntExtra(EXTRA_KEY_BIND_TYPE, 0);
        updateBindView();
        // The activity is the timer's listener, so onBackCountUpdate and onBackCountStop below
        // drive the send button's text.
        mBackCountTimer = new CountdownTimer(this);
        mAccountApi = WelneLinApiFactory.getAccountApi(this);
    }

    @OnClick(R.id.bind)
    void onClickBind() {
        final String account = mAccountView.getText().toString();
        onBind(account);
    }

    @OnClick(R.id.send_verify_code)
    void onClickSendVerifyCode() {
        final String account = mAccountView.getText().toString();
        // Success only starts the countdown, and the button stays disabled until onBackCountStop
        // re-enables it. Failure re-enables the button at once and shows the error code in a
        // toast.
        ApiDataResult<VoidEntity> callback = new ApiDataResult<VoidEntity>() {
            @Override
            public void onSuccessResult(VoidEntity entity) {
                mBackCountTimer.start(60);
            }

            @Override
            public void onFailureResult(int code, String message) {
                mSendVerifyCodeView.setEnabled(true);
                mSendVerifyCodeView.setText(R.string.user_account_resend_verify_code);
                ToastUtils.show(BindActivity.this, getString(R.string.user_account_send_verify_code_failed, code));
            }
        };
        switch (mBindType) {
            case BIND_TYPE_PHONE:
                if (CommonUtils.isMobileNumber(account, "86")) {
                    // The button is disabled before the request is made, so further taps are
                    // ignored while it is pending.
                    mSendVerifyCodeView.setText(R.string.user_account_sending_verify_code);
                    mSendVerifyCodeView.setEnabled(false);
                    // The same fixed "86" string used for validation above is passed to the API.
                    mAccountApi.sendPhoneCode("86", account, true, callback);
                } else {
                    ToastUtils.show(this, R.string.user_account_phone_error);
                }
                break;
            case BIND_TYPE_EMAIL:
                if (CommonUtils.isEmail(account)) {
                    mSendVerifyCodeView.setText(R.string.user_account_sending_verify_code);
                    mSendVerifyCodeView.setEnabled(false);
                    mAccountApi.sendEmailCode(account, true, callback);
                } else {
                    ToastUtils.show(this, R.string.user_account_email_error);
                }
                break;
        }
    }

    @Override
    public void onBackCountStop() {
        mSendVerifyCodeView.setEnabled(true);
        mSendVerifyCodeView.setText(R.string.user_account_resend_verify_code);
    }

    @Override
    public void onBackCountUpdate(int countdownRemain) {
        // For example, a remaining count of 42 shows as "42s".
        mSendVerifyCodeView.setText(String.valueOf(countdownRemain) + "s");
    }

    @Override
    public void onSuccessResult(VoidEntity entity) {
        ToastUtils.show(this, R.string.user_account_bind_success);
        finish();
    }

    @Override
    public void onFailureResult(int code, String message) {
        ToastUtils.show(this, getBindMesssage(code));
    }

    /**
     * Maps a bind failure code to a string resource id. Code 4 picks the phone-exists or
     * email-exists message by mBindType, and codes 7, 23 and 9 have fixed messages. Every other
     * code falls back to user_account_bind_failed; for example, 23 gives verify_code_error and 5
     * gives the generic failure.
     */
    private int getBindMesssage(int code) {
        int msg = 0;
        switch (code) {
            case 4:
                if (mBindType == BIND_TYPE_PHONE) {
                    msg = R.string.bind_phone_exist;
                } else {
                    msg = R.string.bind_email_exist;
                }
                break;
            case 7:
                msg = R.string.account_not_found;
                break;
            case 23:
                msg = R.string.verify_code_error;
                break;
            case 9:
                msg = R.string.phone_error;
                break;
            default:
                msg = R.string.user_account_bind_failed;
                break;
        }
        return msg;
    }

    private void updateBindView() {
        switch (mBindType) {
            case BIND_TYPE_PHONE:
                mBindTypeView.setText(R.string.user_account_phone);
                setTitle(R.string.user_center_bind_phone);
                break;
            case BIND_TYPE_EMAIL:
                mBindTypeView.setText(R.string.user_account_email);
                setTitle(R.string.user_center_bind_email);
                break;
        }
    }

    private void onBind(String account) {
        // An empty account stops here with the phone-empty toast, whichever bind type is active.
        // The verification code is not checked locally and is sent as typed, even when empty.
        if (!StringUtils.isNotEmpty((CharSequence) account)) {
            ToastUtils.show(this, R.string.user_account_phone_empty);
            return;
        }
        String verifyCode = mVerifyCodeView.getText().toString();
        switch (mBindType) {
            case BIND_TYPE_PHONE:
                bindPhone(account, verifyCode);
                break;
            case BIND_TYPE_EMAIL:
                bindEmail(account, verifyCode);
                break;
        }
    }

    private void bindEmail(String account, String verifyCode) {
        if (CommonUtils.isEmail(account)) {
            // Passing this makes the activity's onSuccessResult or onFailureResult handle the
            // outcome.
            mAccountApi.bindEmail(account, verifyCode, this);
        } else {
            ToastUtils.show(this, R.string.user_account_email_error);
        }
    }

    private void bindPhone(String phone, String verifyCode) {
        if (CommonUtils.isMobileNumber(phone, "86")) {
            mAccountApi.bindPhone("86", phone, verifyCode, this);
        } else {
            ToastUtils.show(this, R.string.user_account_phone_error);
        }
    }
}
