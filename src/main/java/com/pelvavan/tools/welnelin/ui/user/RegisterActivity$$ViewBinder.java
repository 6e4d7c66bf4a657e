/*
 * Connects the register page's layout views to RegisterActivity's fields and click handlers. bind
 * looks up four views by ID, casts each to its field's type and stores it in the activity. It also
 * attaches debounced click listeners to the send-code and register buttons, which forward to the
 * activity's handlers. unbind clears the four fields again.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.pelvavan.tools.welnelin.R;

/**
 * T is bounded by RegisterActivity, so this binder can read that activity's package-private fields
 * and call its handlers.
 */
public class RegisterActivity$$ViewBinder<T extends com.pelvavan.tools.welnelin.ui.user.RegisterActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T activity, Object source) {

        // findRequiredView fails at once if the ID is not in the inflated layout, so a renamed or
        // removed view shows up at bind time rather than as a later null.
        activity.mPasswordView = finder.castView(finder.findRequiredView(source, R.id.user_password, "field 'mPasswordView'"), R.id.user_password, "field 'mPasswordView'");

        activity.mVerifyCodeView = finder.castView(finder.findRequiredView(source, R.id.verify_code, "field 'mVerifyCodeView'"), R.id.verify_code, "field 'mVerifyCodeView'");
        activity.mAccountView = finder.castView(finder.findRequiredView(source, R.id.user_account, "field 'mAccountView'"), R.id.user_account, "field 'mAccountView'");
        // One lookup serves both the field and the click listener, and the description string
        // names both, so an error message covers either use.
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
                // castParam casts the clicked View to the TextView parameter of onClickRegister.
                // The strings and indexes only identify the listener and handler parameters in its
                // error message.
                activity.onClickRegister(finder.castParam(view, "doClick", 0, "onClickRegister", 0));
            }
        });

    }

    @Override
    public void unbind(T activity) {

        // Only fields are cleared here, and the listeners set in bind remain on their views.
        activity.mPasswordView = null;
        activity.mVerifyCodeView = null;
        activity.mAccountView = null;
        activity.mSendVerifyCodeView = null;
    }
}
