/*
 * Resets a forgotten password from an account, a verification code and a new password. The reset
 * goes through UserLogic with a LogicCallback, while sending the code uses AccountApi directly.
 * The send-code button follows the same sequence as on the register page: it is locked while the
 * request is pending, counts down after success and unlocks in onBackCountStop. The submit button
 * is not disabled during a reset. On success, a confirmation toast is shown and the activity
 * finishes with RESULT_OK.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.pelvavan.tools.welnelin.logic.UserLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.CountdownTimer;
import com.pelvavan.tools.welnelin.utils.StringUtils;
import com.welnelin.api.AccountApi;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.WelneLinApiFactory;
import com.welnelin.api.entity.VoidEntity;

/**
 * 找回密码页面
 */
public class RetrievePasswordActivity extends FrameActivity implements CountdownTimer.CountdownListener {
    @Bind(R.id.user_account)
    EditText mAccountView;
    @Bind(R.id.verify_code)
    EditText mVerifyCodeView;
    @Bind(R.id.user_password)
    EditText mPasswordView;
    @Bind(R.id.send_verify_code)
    TextView mSendVerifyCodeView;
    /**
     * Used both for validating phone numbers and as the zone passed to the phone code and reset
     * calls.
     */
    private final String ZONE = "86";
    private AccountApi mAccountApi;
    /**
     * Handles only the password reset, while mAccountApi only sends verification codes.
     */
    private UserLogic mUserLogic;
    CountdownTimer mBackCountTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retrieve_password_layout);
        // Bound after setContentView because the binder looks the views up in the inflated layout.
        ButterKnife.bind(this);
        mAccountApi = WelneLinApiFactory.getAccountApi(this);
        mUserLogic = LogicFactory.getUserLogic(this);
        mBackCountTimer = new CountdownTimer(this);
    }

    @OnClick(R.id.register)
    void onClickRegister() {
        String account = mAccountView.getText().toString();
        String password = mPasswordView.getText().toString();
        String verifyCode = mVerifyCodeView.getText().toString();
        // Fields are checked in the order account, code, password, and the first empty one shows a
        // toast and returns.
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
        LogicCallback<Void> callback = new LogicCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ToastUtils.show(RetrievePasswordActivity.this, R.string.user_account_update_password_success);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int errorCode, String error) {
                // Shows the error text as given. Unlike registration, no codes are mapped to local
                // messages.
                ToastUtils.show(RetrievePasswordActivity.this, error);
            }
        };
        // Email is tested first, then phone. Both reset calls take verifyCode before password,
        // which is the reverse of the register calls' order.
        if (CommonUtils.isEmail(account)) {
            mUserLogic.resetPasswordByEmail(account, verifyCode, password, callback);
        } else if (CommonUtils.isMobileNumber(account, ZONE)) {
            mUserLogic.resetPasswordByPhone(ZONE, account, verifyCode, password, callback);
        } else {
            // An account that is neither an email nor a phone number only produces a toast, and no
            // request is sent.
            ToastUtils.show(this, R.string.user_account_register_error_account);
        }
    }

    @OnClick(R.id.send_verify_code)
    void onClickSendVerifyCode() {
        String account = mAccountView.getText().toString();
        ApiDataResult<VoidEntity> callback = new ApiDataResult<VoidEntity>() {
            @Override
            public void onSuccessResult(VoidEntity voidEntity) {
                // The button stays disabled after success, and the countdown starting at 60 owns
                // its label until onBackCountStop.
                mBackCountTimer.start(60);
            }

            @Override
            public void onFailureResult(int errorCode, String error) {
                mSendVerifyCodeView.setEnabled(true);
                mSendVerifyCodeView.setText(R.string.user_account_resend_verify_code);
                // Formats only errorCode into the message.
                ToastUtils.show(RetrievePasswordActivity.this, getString(R.string.user_account_send_verify_code_failed, errorCode));
            }
        };
        if (CommonUtils.isMobileNumber(account, ZONE)) {
            // Locks the button and shows the sending state before the request goes out.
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
        // Stops the countdown when the activity leaves the screen.
        mBackCountTimer.stop();
    }


    @Override
    public void onBackCountStop() {
        mSendVerifyCodeView.setEnabled(true);
        mSendVerifyCodeView.setText(R.string.user_account_resend_verify_code);
    }

    @Override
    public void onBackCountUpdate(final int time) {
        // Renders the remaining value with an "s" suffix, for example 5 becomes "5s".
        mSendVerifyCodeView.setText(String.valueOf(time) + "s");
    }
}
