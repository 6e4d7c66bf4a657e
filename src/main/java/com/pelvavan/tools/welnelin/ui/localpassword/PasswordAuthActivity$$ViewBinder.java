/*
 * Binds the back-button view from the btn_back id into PasswordAuthActivity.mTitleBackView and
 * sets it back to null on unbind.
 */
package com.pelvavan.tools.welnelin.ui.localpassword;

import butterknife.ButterKnife;

import android.view.View;

import com.pelvavan.tools.welnelin.R;

public class PasswordAuthActivity$$ViewBinder<T extends PasswordAuthActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleBackView = (View) finder.findRequiredView(source, R.id.btn_back, "field 'mTitleBackView'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBackView = null;
    }
}
