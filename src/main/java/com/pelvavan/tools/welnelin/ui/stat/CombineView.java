/*
 * Shows a list of combined date ranges for the current query condition and opens the combine
 * screen for the range a user taps. loadListIfNeed fetches the ranges on a background task and
 * sets a new adapter, skipping the fetch when a list already exists for an equal condition. Taps
 * go through startCombineActivity: the first row opens a date-scope dialog, and every other row
 * passes its own start and end times to Navigator.startCombine.
 */
package com.pelvavan.tools.welnelin.ui.stat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl.QueryCondition;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.CombineDate;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.List;

@SuppressLint("NewApi")
public class CombineView extends LinearLayout {
	/**
	 * Condition of the most recent load; compared in loadListIfNeed to decide whether a reload is
	 * needed.
	 */
	QueryCondition mQueryCodition;
	/**
	 * Start and end times of the last tapped row, in that order, as passed to
	 * Navigator.startCombine.
	 */
	private long[] mTime;

	public CombineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initListView();
	}

	public CombineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListView();
	}

	public CombineView(Context context) {
		super(context);
		initListView();
	}

	/**
	 * All constructors call this, so the inflated layout and the tap handler are in place however
	 * the view is built.
	 */
	private void initListView() {
		addView(inflate(getContext(), R.layout.combine_view_layout, null));
		ListView listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new ListView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CombineDate date = (CombineDate) parent.getItemAtPosition(position);
				startCombineActivity(position, date);
			}
		});
	}

	/**
	 * 只有在Condition发生变化的时候才需要重新加载数据
	 */
	public void loadListIfNeed(final QueryCondition queryCodition) {
		final ListView listView = (ListView) findViewById(R.id.list);
		// On the first call the adapter is null, so the && stops before mQueryCodition, which is
		// still null, is dereferenced.
		if (listView.getAdapter() != null && mQueryCodition.equals(queryCodition)) {
			return;
		}
		mQueryCodition = queryCodition;
		// The query runs off the UI thread, and onPostExecute then sets the adapter on the UI
		// thread.
		new AsyncTask<Void, Void, List<CombineDate>>() {

			@Override
			protected List<CombineDate> doInBackground(Void... params) {
				final IAccountRecordLogic accountRecordLogic = LogicFactory.getAccountRecordLogic(getContext());
				return accountRecordLogic.listCombinedDates(mQueryCodition);
			}

			@Override
			protected void onPostExecute(List<CombineDate> list) {
				CombineDateAdapter adapter = new CombineDateAdapter(getContext(), list);
				listView.setAdapter(adapter);
			}
		}.execute(new Void[] {});

	}

	/**
	 * Row 0 has no fixed range and opens the date-scope dialog; any other row uses its
	 * CombineDate's start and end times.
	 */
	final void startCombineActivity(int position, CombineDate date) {
		if (position == 0) {
			showDateDialog();
		} else {
			mTime = new long[] { date.getStartTime(), date.getEndTime() };
			Navigator.startCombine(getContext(), null, mTime);
		}
	}

	private void showDateDialog() {
		DialogUtils.OnDateScopeSelectedListener dateScopeSelectDialogListener = new DialogUtils.OnDateScopeSelectedListener() {
			@Override
			public void onSelected(long from, long to) {
				Navigator.startCombine(getContext(), null, new long[] { from, to });
			}
		};
		// The dialog opens preset to today's range; getTodayRange supplies [start, end].
		long[] time = DateUtils.getTodayRange();
		DialogUtils.showDateScopeDialog(getContext(), time[0], time[1], dateScopeSelectDialogListener);
	}

	/**
	 * Caches a row's name and count views so each row looks them up only once.
	 */
	static class Holder {
		TextView nameView, countView;
	}

	final class CombineDateAdapter extends CustomerBaseAdapter<CombineDate, Holder> {

		public CombineDateAdapter(Context context, List<CombineDate> list) {
			super(context, R.layout.combine_view_item_layout, list);
		}

		@Override
		protected Holder onPrepareHolder(View v) {
			Holder holder = new Holder();
			holder.nameView = getTextView(v, R.id.name);
			holder.countView = getTextView(v, R.id.count);
			return holder;
		}

		@Override
		protected void onRenderItem(View v, Holder holder, int position) {
			CombineDate date = getItem(position);
			holder.nameView.setText(date.getDescription());
			// Row 0 is the dialog entry, so its count is hidden; the other rows show their count
			// in the record-unit string.
			if (position == 0) {
				holder.countView.setVisibility(View.GONE);
			} else {
				holder.countView.setVisibility(View.VISIBLE);
				holder.countView.setText(getContext().getString(R.string.account_record_unit, date.getCount()));
			}
		}
	}

}
