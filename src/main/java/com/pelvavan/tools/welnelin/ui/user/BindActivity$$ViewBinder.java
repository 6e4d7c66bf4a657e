/*
 * Connects BindActivity's layout to its fields and click handlers. bind looks up each view by
 * resource id in the given source and stores it in the target's field. It also attaches debounced
 * click listeners that forward to the target's handler methods. unbind clears the same four
 * fields.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.pelvavan.tools.welnelin.R;

public class BindActivity$$ViewBinder<T extends BindActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that includes the quoted description when the id is
        // absent, so a layout missing any of these views breaks binding at once.
        view = finder.findRequiredView(source, R.id.account, "field 'mAccountView'");
        target.mAccountView = finder.castView(view, R.id.account, "field 'mAccountView'");
        view = finder.findRequiredView(source, R.id.verify_code, "field 'mVerifyCodeView'");
        target.mVerifyCodeView = finder.castView(view, R.id.verify_code, "field 'mVerifyCodeView'");
        view = finder.findRequiredView(source, R.id.send_verify_code, "field 'mSendVerifyCodeView' and method 'onClickSendVerifyCode'");
        target.mSendVerifyCodeView = finder.castView(view, R.id.send_verify_code, "field 'mSendVerifyCodeView'");
        // The listener goes on the same view just stored as mSendVerifyCodeView, so the field and
        // the click handler share one widget.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClickSendVerifyCode();
            }
        });
        view = finder.findRequiredView(source, R.id.bind_type, "field 'mBindTypeView'");
        target.mBindTypeView = finder.castView(view, R.id.bind_type, "field 'mBindTypeView'");

        // The bind button is wired only to onClickBind and is never kept in a field, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.bind, "method 'onClickBind'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClickBind();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners stay on their views and still
        // reference the target.
        target.mAccountView = null;
        target.mVerifyCodeView = null;
        target.mSendVerifyCodeView = null;
        target.mBindTypeView = null;
    }

}
