/*
 * Connects the edit screen's views to its fields and click handler. bind looks up the account-book
 * selector and the money text, stores them on the activity, and makes a tap on the remark row call
 * onClickRemarkView. unbind clears both view fields again.
 */
package com.pelvavan.tools.welnelin.ui.accountrecord;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.pelvavan.tools.welnelin.R;

public class AccountRecordEditActivity$$ViewBinder<T extends AccountRecordEditActivity> implements ViewBinder<T> {

	@Override
	public void bind(final Finder finder, final T activity, Object source) {
		View view;
		// findRequiredView fails when the id is missing from the layout; the quoted text names the
		// target field in that failure message.
		view = (View) finder.findRequiredView(source, R.id.account_book_view, "field 'mAccountBookView'");
		activity.mAccountBookView = finder.castView(view, R.id.account_book_view, "field 'mAccountBookView'");
		view = (View) finder.findRequiredView(source, R.id.money, "field 'mMoneyView'");
		activity.mMoneyView = finder.castView(view, R.id.money, "field 'mMoneyView'");
		
		((View) finder.findRequiredView(source, R.id.field_remark, "method 'onClickRemarkView'")).setOnClickListener(new DebouncingOnClickListener() {
			
			// The debouncing listener ignores taps that arrive in quick succession, so a double
			// tap opens the remark screen only once.
			@Override
			public void doClick(View view) {
				activity.onClickRemarkView();
			}
		});
	}

	@Override
	public void unbind(T activity) {
		// Only the two bound fields are cleared; the click listener stays attached to its view.
		activity.mAccountBookView = null;
		activity.mMoneyView = null;
	}

}
