/*
 * Binds the login screen's views and clicks to a LoginAccountActivity. bind finds the account,
 * password and login views in the source and casts them into the activity's fields. It also adds
 * debounced click listeners that call the activity's login, register and retrieve-password
 * handlers. unbind clears the three fields. The description strings passed to the finder name the
 * field or method that needs each id, so a missing view can be traced back to its binding.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.pelvavan.tools.welnelin.R;

public class LoginAccountActivity$$ViewBinder<T extends LoginAccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,final T activity, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.user_account, "field 'mAccountView'");
        activity.mAccountView = finder.castView(view, R.id.user_account, "field 'mAccountView'");
        view = finder.findRequiredView(source, R.id.user_password, "field 'mPasswordView'");
        activity.mPasswordView = finder.castView(view, R.id.user_password, "field 'mPasswordView'");
        // The login view is both a field and a click target, so it is looked up once, stored, and
        // then given the listener.
        view = finder.findRequiredView(source, R.id.login, "field 'mLoginButtonView' and method 'onClickLogin'");
        activity.mLoginButtonView = finder.castView(view, R.id.login, "field 'mLoginButtonView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickLogin();
            }
        });
        // Register and retrieve-password have no field, so their views are only found to attach
        // the listener.
        view = finder.findRequiredView(source, R.id.register, "method 'onClickRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickRegister();
            }
        });
        view = finder.findRequiredView(source, R.id.retrieve_password, "method 'onClickRetrievePassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickRetrievePassword();
            }
        });
    }

    @Override
    public void unbind(T activity) {
        // Only the fields are reset here; the click listeners stay on the views.
        activity.mAccountView = null;
        activity.mPasswordView = null;
        activity.mLoginButtonView = null;
    }
}
