/*
 * Pages trades from ITaobaoTradeLogic into an async list and checks on every start whether
 * authorization is needed. If it is, an authorization dialog appears once per activity instance;
 * if not, the list reloads. Tapping a trade opens a menu whose first entry opens
 * AccountRecordEditActivity with the trade turned into an AccountRecord. The bottom middle button
 * sends the whole local list to BatchAddAccountRecordActivity. A cancelled result from any started
 * activity closes this screen.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.adapter.TaobaoTradeAdapter;
import com.pelvavan.tools.welnelin.logic.ITaobaoTradeLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.TaobaoTrade;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordEditActivity;
import com.pelvavan.tools.welnelin.ui.base.AsyncListActivity;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.taobao.utils.NeedAuthException;

import java.util.ArrayList;
import java.util.List;

public class TaobaoTradeActivity extends AsyncListActivity<TaobaoTrade> implements AdapterView.OnItemClickListener {
	private ITaobaoTradeLogic mTaobaoTradeLogic;
	// 如果已经请求过授权，则不再请求授权
	private boolean isRequestAuth = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.taobao_trade_layout);
		mTaobaoTradeLogic = LogicFactory.getTaobaoTradeLogic(this);
		setBottomLayoutVisible(true);
		refreshTitle();
		setPageCount(mTaobaoTradeLogic.getTradePageSize());
		bindAsyncList(R.id.list, new TaobaoTradeAdapter(this, null));
		mListView.setOnItemClickListener(this);
		initBottomMenus();
	}

	private void initBottomMenus() {
		// The order matters, because onBottomMenuItemSelected maps positions 0, 1 and 2 to these
		// three labels.
		final String values[] = { getString(R.string.taobao_menu_refresh), getString(R.string.menu_ingore_all),
				getString(R.string.taobao_menu_auth) };
		setBottomMenu(values);
	}

	@Override
	protected void onBottomMenuItemSelected(int position) {
		switch (position) {
		// Refresh calls deleteAll, then updates the count in the title and reloads the list.
		// Position 1 calls deleteAll and clears the list without reloading it or updating the
		// title.
		case 0:
			mTaobaoTradeLogic.deleteAll();
			refreshTitle();
			reloadList();
			break;
		case 1:
			mTaobaoTradeLogic.deleteAll();
			super.clearList();
			break;
		case 2:
			mTaobaoTradeLogic.callAuthActivity();
			break;
		}
	}

	private void refreshTitle() {
		setTitleRightText(getString(R.string.account_record_unit, mTaobaoTradeLogic.getCount()));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// While authorization is needed the list is only redrawn, never reloaded. Once authorized,
		// every start reloads it, including a return from another screen.
		if (mTaobaoTradeLogic.isNeedTaobaoAuth()) {
			if (isRequestAuth) {
				askAuth();
				isRequestAuth = false;
			}
			mAdapter.notifyDataSetChanged();
		} else {
			reloadList();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any cancelled result closes this screen, whatever request code started the activity.
		if (resultCode == Activity.RESULT_CANCELED) {
			finish();
		}
	}

	private void askAuth() {
		final CustomDialog dlg = CustomDialog.createSimpleMsgDialog(this);
		dlg.setContent("是否前往淘宝授权？");
		dlg.setButton(getString(R.string.button_yes), new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mTaobaoTradeLogic.callAuthActivity();
			}
		});
		dlg.setButton(R.string.button_no, null);
		dlg.show();
	}

	private void showMenu(final TaobaoTrade tt) {
		new AlertDialog.Builder(this)
				.setTitle(R.string.dialog_title_text)
				.setItems(getResources().getStringArray(R.array.taobao_trade_items),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								switch (which) {
								case 0:
									// Only position 0 of taobao_trade_items does anything; every
									// other entry just dismisses the dialog.
									AccountRecord ar = tt.getAccountRecord(TaobaoTradeActivity.this);
									Intent intent = new Intent(TaobaoTradeActivity.this,
											AccountRecordEditActivity.class);
									intent.putExtra("user_account_record_key", ar);
									TaobaoTradeActivity.this.startActivity(intent);
									break;
								default:
									break;
								}
							}
						}).show();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		showMenu((TaobaoTrade) adapterView.getItemAtPosition(position));
	}

	@Override
	protected void onBottomButtonClicked(int id) {
		if (id == R.id.bottom_btn_middle) {
			Intent intent = new Intent(this, BatchAddAccountRecordActivity.class);
			// The cast to a raw ArrayList makes the list match the Serializable overload of
			// putExtra.
			intent.putExtra("extra_iaccount_record_source_list", (ArrayList) mTaobaoTradeLogic.getLocalList());
			intent.putExtra("extra_key_category_name", getString(R.string.taobao_trade_title));
			startActivity(intent);
		}
	}

	@Override
	protected List<TaobaoTrade> onLoadList(int start, int count) {
		// The page is chosen by start alone, and count is not used. When authorization is missing,
		// the auth activity is started and null is returned.
		List<TaobaoTrade> list = null;
		try {
			list = mTaobaoTradeLogic.getTaobaoTradeNextPageList(start);
		} catch (NeedAuthException e) {
			mTaobaoTradeLogic.callAuthActivity();
		}
		return list;
	}

	@Override
	protected void onLoadListFinish(int start, int loaed) {
		// The batch-add button is enabled only while the adapter holds at least one trade.
		setBottomMiddleButtonEnabled(mAdapter.getCount() > 0);
	}

	@Override
	protected void onListEmpty() {
		showEmptyText(R.string.taobao_none);
	}

}
