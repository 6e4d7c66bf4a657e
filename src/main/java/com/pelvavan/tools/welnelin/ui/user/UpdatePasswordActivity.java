/*
 * Changes the password after checking the old password and a new one typed twice. The activity is
 * itself the ApiDataResult callback for updatePassword, so the result arrives in onSuccessResult
 * or onFailureResult. Success shows a toast and closes the page, and failure maps known codes to
 * messages.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.os.Bundle;
import android.widget.EditText;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.utils.StringUtils;
import com.welnelin.api.AccountApi;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.WelneLinApiFactory;
import com.welnelin.api.entity.VoidEntity;

/**
 * Because the activity is the callback, any other AccountApi call given this would report through
 * the same two methods.
 */
public class UpdatePasswordActivity extends FrameActivity implements ApiDataResult<VoidEntity> {
    @Bind(R.id.new_password)
    EditText mNewPasswordView;
    @Bind(R.id.old_password)
    EditText mOldPasswordView;
    @Bind(R.id.confirm_password)
    EditText mConPasswordView;
    private AccountApi mAccountApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_password_layout);
        // Must follow setContentView, since the binder needs the inflated views.
        ButterKnife.bind(this);
        mAccountApi = WelneLinApiFactory.getAccountApi(this);
    }

    @OnClick(R.id.save)
    void onClickSave() {
        String oldPassword = mOldPasswordView.getText().toString();
        String newPassword = mNewPasswordView.getText().toString();
        String newConPassword = mConPasswordView.getText().toString();
        // Checks old, new and confirm in that order, each returning after its own toast. Only then
        // are the two new values compared.
        if (!StringUtils.isNotEmpty(oldPassword)) {
            ToastUtils.show(this, R.string.user_account_password_old_empty);
            return;
        }
        if (!StringUtils.isNotEmpty(newPassword)) {
            ToastUtils.show(this, R.string.user_account_password_new_empty);
            return;
        }
        if (!StringUtils.isNotEmpty(newConPassword)) {
            ToastUtils.show(this, R.string.user_account_password_con_empty);
            return;
        }
        // equals requires an exact match, so case and spaces count: "abc" and "abc " are reported
        // as different.
        if (!newPassword.equals(newConPassword)) {
            ToastUtils.show(this, R.string.user_account_password_diff);
            return;
        }
        // Passing this routes the outcome to onSuccessResult or onFailureResult below.
        mAccountApi.updatePassword(oldPassword, newPassword, this);
    }

    @Override
    public void onSuccessResult(VoidEntity voidEntity) {
        ToastUtils.show(this, R.string.user_account_password_update_success);
        finish();
    }

    @Override
    public void onFailureResult(int errorCode, String message) {
        // 129 shows the old-password error and 29 the invalid-password message. Every other code
        // shows a generic failure, and the message argument is never displayed.
        switch (errorCode) {
            case 129:
                ToastUtils.show(this, R.string.user_account_password_old_error);
                break;
            case 29:
                ToastUtils.show(this, R.string.user_account_password_invalid);
                break;
            default:
                ToastUtils.show(this, R.string.user_account_password_update_failed);
        }
    }
}
