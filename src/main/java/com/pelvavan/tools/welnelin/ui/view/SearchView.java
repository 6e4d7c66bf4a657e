/*
 * Builds a search form that collects a keyword plus optional filters (account book, start date,
 * end date, account) and opens AccountRecordActivity with them packed into a QueryCondition. Each
 * constructor calls initView, which inflates the layout and wires the account-book picker and the
 * search button, then initDateView wires the date dialogs and the account picker and resets the
 * form. Selections are kept in the fields, where null means the filter is unset; search() reads
 * them only when the button is pressed and adds each non-null one to the condition.
 */
package com.pelvavan.tools.welnelin.ui.view;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl.QueryCondition;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordActivity;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.timedlg.CustomTimeDlg;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;

import java.util.Calendar;

import kankan.wheel.widget.time.DateCtrl;
import kankan.wheel.widget.time.TimeDlg;

@SuppressLint("NewApi")
public class SearchView extends LinearLayout {
	/**
	 * Upper bound of the date filter, set to the last millisecond of the chosen day; null when no
	 * end date is picked.
	 */
	Calendar mEndedTime;
	/**
	 * Lower bound of the date filter, midnight of the chosen day; null when unset.
	 */
	Calendar mStartTime;
	/**
	 * Both stay null until picked from their dialogs, and nothing in this view resets them
	 * afterwards, so a chosen book or account remains in later searches.
	 */
	AccountBook mAccountBook;
	Account mAccount;
	/**
	 * Each is created once in initDateView, and that same instance is shown again on every tap of
	 * its field.
	 */
	CustomTimeDlg<DateCtrl> mStartDlg;
	CustomTimeDlg<DateCtrl> mEndedDlg;

	/**
	 * Formats as a four-digit year with two-digit month and day, the text shown beside each date
	 * field.
	 */
	final String formatDate(Calendar calendar) {
		return DateFormat.format("yyyy/MM/dd", calendar).toString();
	}

	private void initDateView() {
		// The dialogs start on today's date; DateCtrl months are taken as 1-based, so Calendar's
		// 0-based MONTH is shifted up here and shifted back with minus one in the listeners, e.g.
		// Calendar index 2 becomes 3 and then 2 again.
		Calendar calendar = Calendar.getInstance();
		final int currentYear = calendar.get(Calendar.YEAR);
		final int currentMonth = calendar.get(Calendar.MONTH) + 1;
		final int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

		final TextView startDateView = (TextView) findViewById(R.id.start_date);
		final TextView endedDateView = (TextView) findViewById(R.id.ended_date);

		final TextView clearEndedView = (TextView) findViewById(R.id.clear_ended_date);
		final TextView clearStartView = (TextView) findViewById(R.id.clear_start_date);

		final View fieldAccountView = findViewById(R.id.field_account);
		final TextView accountNameView = (TextView) findViewById(R.id.account_name);
		mStartDlg = CustomTimeDlg.createDateDlg(getContext(), currentYear, currentMonth, currentDay);
		mStartDlg.setOnTimeSelectedListener(new TimeDlg.OnTimeSelectedListener<DateCtrl>() {

			@Override
			public void onSelected(DateCtrl ctrl) {
				// clear() zeroes every field, so the following set() of year, month and day leaves
				// the time at 00:00:00.000 and the bound covers the whole chosen day; later picks
				// keep those zeroed time fields.
				if (null == mStartTime) {
					mStartTime = Calendar.getInstance();
					mStartTime.clear();
				}
				mStartTime.set(ctrl.getYear(), ctrl.getMonth() - 1, ctrl.getDayOfMonth());
				startDateView.setText(formatDate(mStartTime));
				clearStartView.setVisibility(View.VISIBLE);
			}

		});
		mEndedDlg = CustomTimeDlg.createDateDlg(getContext(), currentYear, currentMonth, currentDay);
		mEndedDlg.setOnTimeSelectedListener(new TimeDlg.OnTimeSelectedListener<DateCtrl>() {

			@Override
			public void onSelected(DateCtrl ctrl) {
				if (null == mEndedTime) {
					mEndedTime = Calendar.getInstance();
					mEndedTime.clear();
				}
				// The end bound is the chosen day at 23:59:59 plus 999 ms below, so records from
				// anywhere in that day still fall before it.
				mEndedTime.set(ctrl.getYear(), ctrl.getMonth() - 1, ctrl.getDayOfMonth(), 23, 59, 59);
				mEndedTime.set(Calendar.MILLISECOND, 999);
				endedDateView.setText(formatDate(mEndedTime));
				clearEndedView.setVisibility(View.VISIBLE);
			}
		});
		// One listener serves all five clickable views and dispatches on the view id; the clear
		// actions null the matching time field and hide their own button.
		OnClickListener listener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.field_start_date:
					mStartDlg.show();
					break;
				case R.id.clear_start_date:
					setEmptyStartDate(clearStartView, startDateView);
					break;
				case R.id.field_ended_date:
					mEndedDlg.show();
					break;
				case R.id.clear_ended_date:

					setEmptyEndedDate(clearEndedView, endedDateView);
					break;
				case R.id.field_account:
					// The picker's callback stores the chosen account and shows its display alias
					// instead of a raw name.
					DialogUtils.showAccountDialog(getContext(), new DialogUtils.OnSelectItemListener() {

						@Override
						public void onSelected(Object item) {
							mAccount = (Account) item;
							accountNameView.setText(AccountDisplayUtils.getAccountAlias(getContext(), mAccount));
						}
					});
					break;
				default:
					break;
				}
			}
		};
		findViewById(R.id.field_start_date).setOnClickListener(listener);
		findViewById(R.id.field_ended_date).setOnClickListener(listener);
		clearEndedView.setOnClickListener(listener);
		clearStartView.setOnClickListener(listener);
		fieldAccountView.setOnClickListener(listener);
		// Starts the form empty: both dates null with "-" shown and their clear buttons hidden,
		// and the account label set to "-".
		setEmptyEndedDate(clearEndedView, endedDateView);
		setEmptyStartDate(clearStartView, startDateView);
		setEmptyText(accountNameView);

	}

	/**
	 * Resetting to null is what makes search() skip the end bound; INVISIBLE keeps the clear
	 * button's space in the layout.
	 */
	final void setEmptyEndedDate(View clearEndedView, TextView endedDateView) {
		mEndedTime = null;
		endedDateView.setText("-");
		clearEndedView.setVisibility(View.INVISIBLE);
	}

	private void setEmptyText(TextView accountNameView) {
		accountNameView.setText("-");
	}

	final void setEmptyStartDate(View clearStartView, TextView startDateView) {
		mStartTime = null;
		startDateView.setText("-");
		clearStartView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Reads the keyword straight from the EditText, so an empty string is still set; the other
	 * filters are added only when non-null, leaving absent ones unset in the condition. The
	 * condition and its keyword go as separate extras to AccountRecordActivity, started from this
	 * view's context.
	 */
	final void search() {
		String keyword = ((EditText) findViewById(R.id.keyword)).getText().toString();
		QueryCondition queryCondition = new QueryCondition();
		queryCondition.setKeyword(keyword);
		if (null != mAccountBook) {
			queryCondition.setAccountBook(mAccountBook);
		}
		if (null != mStartTime) {
			queryCondition.setStartTime(mStartTime.getTimeInMillis());
		}

		if (null != mEndedTime) {
			queryCondition.setEndTime(mEndedTime.getTimeInMillis());
		}

		if (null != mAccount) {
			queryCondition.setAccountId(mAccount.getUid());
		}
		Intent intent = new Intent(getContext(), AccountRecordActivity.class);
		intent.putExtra("query_condition", queryCondition);
		intent.putExtra("keyword", queryCondition.getKeyword());
		getContext().startActivity(intent);

	}

	public SearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public SearchView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Inflated without a parent, then added with MATCH_PARENT params so it fills this layout;
		// the findViewById calls below find views only after this addView.
		View contentView = inflater.inflate(R.layout.search_view_layout, null);
		addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		View fieldAccountBookView = findViewById(R.id.field_account_book);
		final TextView accountBookNameView = (TextView) findViewById(R.id.account_book_name);
		fieldAccountBookView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogUtils.showAccountBookSelectDialog(getContext(), 0L, true,
						new DialogUtils.OnSelectItemListener() {

							@Override
							public void onSelected(Object item) {
								mAccountBook = (AccountBook) item;
								accountBookNameView.setText(mAccountBook.getName());

							}
						});
			}
		});
		findViewById(R.id.search).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				search();
			}
		});
		TextView keywordView = ((TextView) this.findViewById(R.id.keyword));
		// The hint shows the total record count formatted into the search string resource; it is
		// read once, at construction.
		int count = LogicFactory.getAccountRecordLogic((Application) getContext().getApplicationContext()).getRecordCount();
		keywordView.setHint(getContext().getString(R.string.search, count));
		// Runs last because it looks up views that exist only after the layout above is added.
		initDateView();
	}
}
