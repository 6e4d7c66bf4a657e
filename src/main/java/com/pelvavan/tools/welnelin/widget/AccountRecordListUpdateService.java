/*
 * Supplies the rows for the record-list widget. onGetViewFactory queries one page of records
 * (arguments 0 and 30) with a newly built QueryCondition and passes the list to ListFactory.
 * ListFactory shows each record's name, its money with the currency sign, and its account book's
 * color. The list is captured when the factory is built, and onDataSetChanged does nothing, so the
 * rows change only when a new factory is created.
 */
package com.pelvavan.tools.welnelin.widget;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.util.List;

@SuppressLint("NewApi")
public class AccountRecordListUpdateService extends RemoteViewsService {

	private IAccountRecordLogic	mAccountRecordLogic;

	public void onCreate() {
		super.onCreate();
		// Set up here so that it is ready before the framework calls onGetViewFactory on this
		// service.
		mAccountRecordLogic = LogicFactory.getAccountRecordLogic(getApplication());
	}

	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		AccountRecordDAOImpl.QueryCondition queryCondition = new AccountRecordDAOImpl.QueryCondition();
		List<AccountRecord> list = mAccountRecordLogic.queryRecordPage(queryCondition, 0, 30);
		return new ListFactory(list);
	}

	class ListFactory implements RemoteViewsFactory {

		private List<AccountRecord>	mList;
		private AccountBookLogic	mAccountBookLogic;

		ListFactory(List<AccountRecord> list) {
			mList = list;
		}

		/**
		 * The framework calls a factory's onCreate before asking it for rows, so getViewAt can
		 * rely on this field.
		 */
		public void onCreate() {
			mAccountBookLogic = LogicFactory.getAccountBookLogic(getApplication());
		}

		public void onDestroy() {
		}
		public int getCount() {
			return mList.size();
		}
		public RemoteViews getViewAt(int position) {
			AccountRecord record = mList.get(position);
			RemoteViews row = new RemoteViews(getPackageName(), R.layout.widget_account_record_list_item_layout);
			row.setTextViewText(R.id.name, record.getName());
			String money = MoneyUtils.formatWithCommas(record.getMoney());
			row.setTextViewText(R.id.money, record.getCurrencySign() + " " + money);
			// When the record's account book is not found, the row takes its color from the
			// current account book instead.
			AccountBook accountBook = mAccountBookLogic.getAccountBook(record.getAccountBookId());
			if (accountBook == null) {
				accountBook = mAccountBookLogic.getCurrentAccountBook();
			}
			row.setTextColor(R.id.color, accountBook.getRgbColor());
			return row;
		}
		public RemoteViews getLoadingView() {
			// Returning null makes the widget host show its default loading row.
			return null;
		}
		public int getViewTypeCount() {
			return 1;
		}
		/**
		 * The row position doubles as the item id.
		 */
		public long getItemId(int position) {
			return position;
		}
		public boolean hasStableIds() {
			return true;
		}
		public void onDataSetChanged() {
		}

	}

}
