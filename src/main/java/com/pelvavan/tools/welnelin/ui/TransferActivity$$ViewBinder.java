/*
 * Copies three views, looked up by layout id from the given source, into the activity's
 * package-visible fields and routes clicks on the account-book field to the activity's handler;
 * unbind clears the same fields so the activity no longer holds the views. findRequiredView fails
 * on a missing id, naming the field in its message.
 */
package com.pelvavan.tools.welnelin.ui;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ctrls.AccountBookView;

public class TransferActivity$$ViewBinder<T extends TransferActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T activity, Object source) {
        activity.mAccountBookView = finder.castView((View) finder.findRequiredView(source, R.id.account_book, "field 'mAccountBookView'"),
                R.id.account_book, "field 'mAccountBookView'");
        activity.mAccountBookFieldView = (View) finder.findRequiredView(source, R.id.field_account_book, "field 'mAccountBookFieldView' and method 'onClickAccountBookView'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap toggles
        // the book picker only once.
        activity.mAccountBookFieldView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClickAccountBookView();
            }
        });
        activity.mSelectAccountBookView = finder.castView((View) finder.findRequiredView(source, R.id.account_book_view, "field 'mSelectAccountBookView'"),
                R.id.account_book_view, "field 'mSelectAccountBookView'");
    }

    @Override
    public void unbind(T activity) {
        activity.mAccountBookView = null;
        activity.mAccountBookFieldView = null;
        activity.mSelectAccountBookView = null;
    }
}
