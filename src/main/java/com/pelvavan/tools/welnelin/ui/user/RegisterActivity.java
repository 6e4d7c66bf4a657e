/*
 * Creates an account from an account, a verification code and a password, registering by email or
 * by phone depending on the account's format. The send-code button requests a code for the typed
 * account. On success, the CountdownTimer created in onCreate drives that button's label through
 * onBackCountUpdate and re-enables it in onBackCountStop. Each button is disabled while its
 * request is pending and restored by its callbacks. Views are bound in onCreate, so the click
 * handlers must not run before that.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.Bind;
import butterknife.ButterKnife;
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
import com.welnelin.api.entity.AuthEntity;
import com.welnelin.api.entity.VoidEntity;

/**
 * 注册页面
 */
public class RegisterActivity extends FrameActivity implements CountdownTimer.CountdownListener {
    @Bind(R.id.user_account)
    EditText mAccountView;
    @Bind(R.id.verify_code)
    EditText mVerifyCodeView;
    @Bind(R.id.user_password)
    EditText mPasswordView;
    @Bind(R.id.send_verify_code)
    TextView mSendVerifyCodeView;

    /**
     * Serves as the zone for both the phone-number check and the phone API calls, so validation
     * and request always use the same value.
     */
    private final String ZONE = "86";
    private AccountApi mAccountApi;
    /**
     * Created in onCreate with this activity as its listener, and started only after a code is
     * sent successfully.
     */
    CountdownTimer mBackCountTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_layout);
        // Must come after setContentView, because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        mAccountApi = WelneLinApiFactory.getAccountApi(this);
        mBackCountTimer = new CountdownTimer(this);
    }

    @OnClick(R.id.register)
    void onClickRegister(final TextView view) {
        String account = mAccountView.getText().toString();
        String password = mPasswordView.getText().toString();
        String verifyCode = mVerifyCodeView.getText().toString();
        // Fields are checked in the order account, code, password. The first empty one shows its
        // own toast and returns before the button is touched.
        if (!StringUtils.isNotEmpty(account)) {
            ToastUtils.show(this, R.string.user_account_register_empty_account);
            return;
        }
        if (!StringUtils.isNotEmpty(verifyCode)) {
            ToastUtils.show(this, R.string.user_account_register_empty_verify_code);
            return;
        }
        if (!StringUtils.isNotEmpty(password)) {
            ToastUtils.show(this, R.string.user_account_register_empty_password);
            return;
        }
        // Disabled before the request is sent. Both callbacks and the invalid-account branch below
        // set it enabled again and restore the label.
        view.setEnabled(false);
        view.setText(R.string.user_account_registering);
        ApiDataResult<AuthEntity> callback = new ApiDataResult<AuthEntity>() {
            @Override
            public void onSuccessResult(AuthEntity authEntity) {
                view.setEnabled(true);
                view.setText(R.string.user_account_register);
                // RESULT_OK tells the launching activity that registration succeeded before this
                // page closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailureResult(int errorCode, String error) {
                view.setText(R.string.user_account_register);
                view.setEnabled(true);
                // Known codes get localized messages, for example errorCode 23 shows
                // user_account_verify_code_error. Any other code shows the error text it was
                // given, unchanged.
                switch (errorCode) {
                    case 4:
                        ToastUtils.show(RegisterActivity.this, R.string.user_account_exist);
                        break;
                    case 29:
                        ToastUtils.show(RegisterActivity.this, R.string.user_account_register_password_invalid);
                        break;
                    case 23:
                        ToastUtils.show(RegisterActivity.this, R.string.user_account_verify_code_error);
                        break;
                    default:
                        ToastUtils.show(RegisterActivity.this, error);
                        break;
                }
            }
        };
        // An email address takes priority over the phone check, so input that passes both tests is
        // registered by email. Input that passes neither shows a toast, and the button's enabled
        // state and label are restored.
        if (CommonUtils.isEmail(account)) {
            mAccountApi.registerByEmail(account, password, verifyCode, callback);
        } else if (CommonUtils.isMobileNumber(account, ZONE)) {
            mAccountApi.registerByPhone(ZONE, account, password, verifyCode, callback);
        } else {
            view.setEnabled(true);
            view.setText(R.string.user_account_register);
            ToastUtils.show(this, R.string.user_account_register_error_account);
        }
    }

    @OnClick(R.id.send_verify_code)
    void onClickSendVerifyCode() {
        String account = mAccountView.getText().toString();
        ApiDataResult<VoidEntity> callback = new ApiDataResult<VoidEntity>() {
            @Override
            public void onSuccessResult(VoidEntity voidEntity) {
                // On success the button stays disabled and the timer takes over its label from 60.
                // onBackCountStop re-enables it later.
                mBackCountTimer.start(60);
            }

            @Override
            public void onFailureResult(int errorCode, String error) {
                mSendVerifyCodeView.setEnabled(true);
                mSendVerifyCodeView.setText(R.string.user_account_resend_verify_code);
                // Only errorCode is formatted into the toast, and the error text passed in is not
                // shown.
                ToastUtils.show(RegisterActivity.this, getString(R.string.user_account_send_verify_code_failed, errorCode));
            }
        };
        if (CommonUtils.isMobileNumber(account, ZONE)) {
            // The button shows the sending state and is locked before the request, so a second tap
            // cannot fire while it is pending.
            mSendVerifyCodeView.setText(R.string.user_account_sending_verify_code);
            mSendVerifyCodeView.setEnabled(false);
            mAccountApi.sendPhoneCode(ZONE, account, true, callback);
        } else if (CommonUtils.isEmail(account)) {
            mSendVerifyCodeView.setEnabled(false);
            mSendVerifyCodeView.setText(R.string.user_account_sending_verify_code);
            mAccountApi.sendEmailCode(account, true, callback);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown once the activity is no longer visible.
        mBackCountTimer.stop();
    }


    @Override
    public void onBackCountStop() {
        // Ends the countdown cycle by unlocking the button and offering a resend.
        mSendVerifyCodeView.setEnabled(true);
        mSendVerifyCodeView.setText(R.string.user_account_resend_verify_code);
    }

    @Override
    public void onBackCountUpdate(final int time) {
        // Shows the remaining value with an "s" suffix, for example 42 becomes "42s".
        mSendVerifyCodeView.setText(String.valueOf(time) + "s");
    }
}
