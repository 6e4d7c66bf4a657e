/*
 * Binds the pay-success screen to a PaySuccessActivity. bind stores the content container and the
 * expiry-date text view in fields, and links the OK button's debounced click to onClickOkView.
 * unbind clears the two fields.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.pelvavan.tools.welnelin.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,final T activity, Object source) {
        View view;
        // The container field is a plain View, so no cast step is needed.
        activity.mContentContainerView = finder.findRequiredView(source, R.id.content_container, "field 'mContentContainerView'");
        view = finder.findRequiredView(source, R.id.vip_expire_date, "field 'mVipExpireDateView'");
        activity.mVipExpireDateView = finder.castView(view, R.id.vip_expire_date, "field 'mVipExpireDateView'");
        // The OK button has no field; its view is only looked up to attach the listener.
        view = finder.findRequiredView(source, R.id.ok, "method 'onClickOkView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickOkView();
            }
        });
    }

    @Override
    public void unbind(T activity) {
        activity.mContentContainerView = null;
        activity.mVipExpireDateView = null;
    }
}
