/*
 * Signs the user in with an account and password typed into two fields. onClickLogin checks that
 * the account is not empty and locks the form with updateView(true). It then passes itself to
 * UserLogic.login as the callback. onSuccess and onFailure unlock the form. On success the screen
 * also sets RESULT_OK, opens the data manager screen and closes. onActivityResult closes this
 * screen with RESULT_OK when request 12 comes back OK.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.ButterKnife;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.pelvavan.tools.welnelin.logic.UserLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.utils.StringUtils;
import com.welnelin.api.entity.AuthEntity;

/**
 * 使用账号和密码登录
 */
public class LoginAccountActivity extends FrameActivity implements
        LogicCallback<AuthEntity> {
    @Bind(R.id.user_account)
    EditText mAccountView;
    @Bind(R.id.user_password)
    EditText mPasswordView;
    @Bind(R.id.login)
    TextView mLoginButtonView;

    private UserLogic mUserLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_account_layout);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // was just inflated.
        ButterKnife.bind(this);
        mUserLogic = LogicFactory.getUserLogic(this);
    }

    /**
     * While a login is running, the button and both inputs are disabled so the values cannot
     * change and no second request starts. The button label shows the in-progress text.
     */
    private void updateView(boolean isLogining) {
        mLoginButtonView.setEnabled(!isLogining);
        mAccountView.setEnabled(!isLogining);
        mPasswordView.setEnabled(!isLogining);
        mLoginButtonView.setText(isLogining ? R.string.user_account_logining
                : R.string.user_account_login);
    }

    @Override
    public void onSuccess(AuthEntity data) {
        ToastUtils.show(this, R.string.user_account_login_success);
        setResult(RESULT_OK);
        // The form is unlocked before finish, so it is usable if the screen does not close.
        updateView(false);
        Navigator.startDataMgr(this);
        finish();
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtils.show(this, R.string.user_account_login_failed);
        updateView(false);
    }

    @OnClick(R.id.register)
    void onClickRegister() {
        Navigator.startRegisterForResult(this);
    }

    @OnClick(R.id.retrieve_password)
    void onClickRetrievePassword() {
        Navigator.startRetrievePassword(this);
    }

    @OnClick(R.id.login)
    void onClickLogin() {
        String account = mAccountView.getText().toString();
        String password = mPasswordView.getText().toString();

        // Only the account is checked here; an empty password is still passed on to login.
        if (!StringUtils.isNotEmpty(account)) {
            ToastUtils.show(this, R.string.user_account_register_error_account);
        } else {
            updateView(true);
            mUserLogic.login(account, password, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves this screen open. On a
        // match, the free-VIP success screen is started first if the user is now VIP, and then
        // this screen closes with RESULT_OK.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            if (mUserLogic.isVip()) {
                Navigator.startFreeVipSuccess(this);
            }
            setResult(RESULT_OK);
            finish();
        }
    }
}
