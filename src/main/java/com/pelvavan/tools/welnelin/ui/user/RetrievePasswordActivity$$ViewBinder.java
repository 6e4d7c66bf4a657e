/*
 * Connects the retrieve-password layout to RetrievePasswordActivity. bind stores the account, code
 * and password fields and the send-code button in the activity. It sends debounced clicks from the
 * send-code and register buttons to their handlers, and unbind clears the four fields.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.pelvavan.tools.welnelin.R;

/**
 * Bounded by RetrievePasswordActivity so it can assign that class's package-private fields and
 * call its handlers.
 */
public class RetrievePasswordActivity$$ViewBinder<T extends com.pelvavan.tools.welnelin.ui.user.RetrievePasswordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T activity, Object source) {

        // findRequiredView fails immediately if the ID is missing from the layout, so a missing
        // field is caught at bind time.
        activity.mPasswordView = finder.castView(finder.findRequiredView(source, R.id.user_password, "field 'mPasswordView'"), R.id.user_password, "field 'mPasswordView'");

        activity.mVerifyCodeView = finder.castView(finder.findRequiredView(source, R.id.verify_code, "field 'mVerifyCodeView'"), R.id.verify_code, "field 'mVerifyCodeView'");
        activity.mAccountView = finder.castView(finder.findRequiredView(source, R.id.user_account, "field 'mAccountView'"), R.id.user_account, "field 'mAccountView'");
        // The same view is stored as mSendVerifyCodeView and given the click listener, and the
        // description names both uses for error messages.
        View view = finder.findRequiredView(source, R.id.send_verify_code, "field 'mSendVerifyCodeView' and method 'onClickSendVerifyCode'");
        activity.mSendVerifyCodeView = finder.castView(view, R.id.send_verify_code, "field 'mSendVerifyCodeView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClickSendVerifyCode();
            }
        });

        view = finder.findRequiredView(source, R.id.register, "method 'onClickRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // onClickRegister takes no parameters, so the clicked view is not cast or passed
                // on.
                activity.onClickRegister();
            }
        });

    }

    @Override
    public void unbind(T activity) {

        // Only the fields are cleared, and the click listeners stay attached.
        activity.mPasswordView = null;
        activity.mVerifyCodeView = null;
        activity.mAccountView = null;
        activity.mSendVerifyCodeView = null;
    }
}
