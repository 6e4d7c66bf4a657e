/*
 * Binds the payment screen's views and its order button to a PayActivity. bind finds the name,
 * current price, original price and order views, casts them into fields, and adds a debounced
 * listener to the order view. That listener passes the clicked view on to onClickGenerateOrder.
 * unbind clears all four fields.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.pelvavan.tools.welnelin.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,final T activity, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'mNameView'");
        activity.mNameView = finder.castView(view, R.id.name, "field 'mNameView'");
        view = finder.findRequiredView(source, R.id.current_price, "field 'mCurrentPriceView'");
        activity.mCurrentPriceView = finder.castView(view, R.id.current_price, "field 'mCurrentPriceView'");
        view = finder.findRequiredView(source, R.id.original_price, "field 'mOriginalPriceView'");
        activity.mOriginalPriceView = finder.castView(view, R.id.original_price, "field 'mOriginalPriceView'");
        // The order view is stored as mPayView and is also the view whose clicks trigger
        // onClickGenerateOrder.
        view = finder.findRequiredView(source, R.id.generate_order, "field 'mPayView' and method 'onClickGenerateOrder'");
        activity.mPayView = finder.castView(view, R.id.generate_order, "field 'mPayView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam turns the clicked View into parameter 0 of onClickGenerateOrder, which
                // is declared as a TextView.
                activity.onClickGenerateOrder(finder.castParam(v,"doClick",0,"onClickGenerateOrder",0));
            }
        });
    }

    @Override
    public void unbind(T activity) {
        // Only the fields are cleared; the listener stays on the order view.
        activity.mNameView = null;
        activity.mCurrentPriceView = null;
        activity.mOriginalPriceView = null;
        activity.mPayView = null;
    }
}
