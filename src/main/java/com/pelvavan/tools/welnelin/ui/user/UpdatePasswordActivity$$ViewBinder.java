/*
 * Connects the update-password layout to UpdatePasswordActivity. bind stores the new, old and
 * confirm password fields and sends debounced save clicks to onClickSave. unbind clears those
 * three fields.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.pelvavan.tools.welnelin.R;

/**
 * Bounded by UpdatePasswordActivity so it can assign that class's package-private fields.
 */
public class UpdatePasswordActivity$$ViewBinder<T extends com.pelvavan.tools.welnelin.ui.user.UpdatePasswordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T activity, Object source) {

        // Each required lookup fails at bind time if its ID is missing from the layout.
        activity.mNewPasswordView = finder.castView(finder.findRequiredView(source, R.id.new_password, "field 'mNewPasswordView'"), R.id.new_password, "field 'mNewPasswordView'");
        activity.mOldPasswordView = finder.castView(finder.findRequiredView(source, R.id.old_password, "field 'mOldPasswordView'"), R.id.old_password, "field 'mOldPasswordView'");
        activity.mConPasswordView = finder.castView(finder.findRequiredView(source, R.id.confirm_password, "field 'mConPasswordView'"), R.id.confirm_password, "field 'mConPasswordView'");

        View view = finder.findRequiredView(source, R.id.save, "method 'onClickSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // onClickSave takes no parameter, so the clicked view is not passed on.
                activity.onClickSave();
            }
        });

    }

    @Override
    public void unbind(T activity) {

        // The save listener stays attached, and only the field references are cleared.
        activity.mNewPasswordView = null;
        activity.mOldPasswordView = null;
        activity.mConPasswordView = null;

    }
}
