package com.pelvavan.tools.welnelin.ui.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.IBillLogic;
import com.pelvavan.tools.welnelin.logic.exception.NotFoundAccountRecordException;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Bill;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;

import java.util.List;

/**
 * 账单列表：列出已生成的账单（未读的标出），点一项标为已读并打开该账单时间段内的记录，长按删除；
 * 更多菜单按本周、上周、本月、上月、今年、去年为当前账本生成账单，或进入自定义时间段的账单。
 */
public class BillActivity extends FrameActivity implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {

	/**
	 * 与更多菜单的顺序一致，最后一项 Custom 打开 CrateBillActivity
	 */
	private static final IBillLogic.BillType[] MENU_TYPES = new IBillLogic.BillType[] {
			IBillLogic.BillType.ThisWeek, IBillLogic.BillType.LastWeek,
			IBillLogic.BillType.ThisMonth, IBillLogic.BillType.LastMonth,
			IBillLogic.BillType.ThisYear, IBillLogic.BillType.LastYear,
			IBillLogic.BillType.Custom };

	private IBillLogic mBillLogic;
	private AccountBookLogic mAccountBookLogic;
	private BillAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill_layout);
		setTitle(getString(R.string.model_name_bill));
		mBillLogic = LogicFactory.getBillLogic(this);
		mAccountBookLogic = LogicFactory.getAccountBookLogic(this);
		ListView listView = (ListView) findViewById(R.id.list);
		mAdapter = new BillAdapter(this, null);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		setMoreMenu(new String[] { getString(R.string.menu_text_create_this_week_bill),
				getString(R.string.menu_text_create_last_week_bill),
				getString(R.string.menu_text_create_this_month_bill),
				getString(R.string.menu_text_create_last_month_bill),
				getString(R.string.menu_text_create_this_year_bill),
				getString(R.string.menu_text_create_last_year_bill),
				getString(R.string.bill_add_custom) });
	}

	/**
	 * 每次回到本页都重新读取，自定义账单保存后回来就能看到
	 */
	@Override
	protected void onResume() {
		super.onResume();
		refreshList();
	}

	final void refreshList() {
		List<Bill> bills = mBillLogic.listBills();
		mAdapter.refresh(bills);
		if (mAdapter.getCount() == 0) {
			showEmptyText(R.string.text_empty_bill);
		} else {
			hideEmptyText();
		}
	}

	@Override
	protected void onMoreMenuItemClick(int position) {
		if (position < 0 || position >= MENU_TYPES.length) {
			return;
		}
		IBillLogic.BillType type = MENU_TYPES[position];
		if (type == IBillLogic.BillType.Custom) {
			startActivity(new Intent(this, CrateBillActivity.class));
			return;
		}
		AccountBook book = mAccountBookLogic.getCurrentAccountBook();
		try {
			mBillLogic.updateBillType(book.getId(), type);
			refreshList();
		} catch (NotFoundAccountRecordException e) {
			ToastUtils.show(this, R.string.toast_msg_bill_empty_account_record);
		}
	}

	/**
	 * 标为已读，再打开该账本在账单时间段内的记录
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bill bill = (Bill) parent.getItemAtPosition(position);
		mBillLogic.deleteBill(bill.getId());
		AccountRecordDAOImpl.QueryCondition condition = new AccountRecordDAOImpl.QueryCondition();
		condition.setAccountBook(mAccountBookLogic.getAccountBook(bill.getAccountBookId()));
		condition.setStartTime(bill.getStartTime());
		condition.setEndTime(bill.getEndTime());
		Navigator.startAccountRecord(this, condition);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		final Bill bill = (Bill) parent.getItemAtPosition(position);
		DialogUtils.showAlertDialog(this, bill.getName(), getString(R.string.bill_delete_confirm),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// isBillSet 删除这条账单
						mBillLogic.isBillSet(bill.getId());
						refreshList();
					}
				});
		return true;
	}

	static class Holder {
		TextView name;
		TextView accountBook;
		TextView state;
	}

	/**
	 * 账单行：名称（时间段）、账本名、已读或未读
	 */
	final class BillAdapter extends CustomerBaseAdapter<Bill, Holder> {

		public BillAdapter(Context context, List<Bill> list) {
			super(context, R.layout.bill_list_item_layout, list);
		}

		@Override
		protected Holder onPrepareHolder(View v) {
			Holder holder = new Holder();
			holder.name = getTextView(v, R.id.name);
			holder.accountBook = getTextView(v, R.id.account_book);
			holder.state = getTextView(v, R.id.state);
			return holder;
		}

		@Override
		protected void onRenderItem(View v, Holder holder, int position) {
			Bill bill = getItem(position);
			holder.name.setText(bill.getName());
			AccountBook book = mAccountBookLogic.getAccountBook(bill.getAccountBookId());
			holder.accountBook.setText(book != null ? book.getName() : "");
			// state 0 为未读
			holder.state.setText(bill.getState() == 0 ? R.string.bill_unread : R.string.bill_read);
		}
	}
}
