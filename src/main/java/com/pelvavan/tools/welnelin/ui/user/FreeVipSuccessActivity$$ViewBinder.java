/*
 * Wires FreeVipSuccessActivity's views. The content container is stored as a plain View, while the
 * expire date and description views are cast to their field types. The ok button only gets a
 * debounced listener calling onClickOkView, and unbind clears the three stored fields.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.pelvavan.tools.welnelin.R;

public class FreeVipSuccessActivity$$ViewBinder<T extends FreeVipSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.content_container, "field 'mContentContainerView'");
        // No cast is needed here because the field is declared as View.
        target.mContentContainerView = view;
        view = finder.findRequiredView(source, R.id.vip_expire_date, "field 'mVipExpireDateView'");
        target.mVipExpireDateView = finder.castView(view, R.id.vip_expire_date, "field 'mVipExpireDateView'");
        view = finder.findRequiredView(source, R.id.description, "field 'mDescriptionView'");
        target.mDescriptionView = finder.castView(view, R.id.description, "field 'mDescriptionView'");

        view = finder.findRequiredView(source, R.id.ok, "method 'onClickOkView'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClickOkView();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mContentContainerView = null;
        target.mVipExpireDateView = null;
        target.mDescriptionView = null;
    }

}
