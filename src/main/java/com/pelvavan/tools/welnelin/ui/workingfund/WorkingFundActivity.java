/*
 * Lists the working-fund entries loaded from WorkingFundLogic and lets the user act on one of
 * them. Tapping a row stores the entry and its position, then opens a dialog menu. From that menu
 * the user can open WorkingFundFinishActivity with the entry, mark the entry as a bad debt, or
 * delete it after a confirmation. The list and its adapter are rebuilt in every onResume, so
 * changes made on other screens show up on return. The more-menu opens AccountRecordEditActivity
 * with a numeric record type in the "art_type" extra.
 */
package com.pelvavan.tools.welnelin.ui.workingfund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.exception.AlreadyBadDebtException;
import com.pelvavan.tools.welnelin.logic.WorkingFundLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.WorkingFund;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordEditActivity;
import com.pelvavan.tools.welnelin.adapter.WorkingFundAdapter;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;

import java.util.List;

public class WorkingFundActivity extends FrameActivity implements DialogInterface.OnClickListener,
		AdapterView.OnItemClickListener {

	WorkingFundLogic mWorkingFundLogic;
	WorkingFundAdapter mAdapter;
	/**
	 * Entry picked by the last row tap; showMenu and every dialog action read it, so they depend
	 * on onItemClick having run first.
	 */
	WorkingFund mCurrent;
	/**
	 * Adapter position of mCurrent, used to drop the row from the adapter after a deletion without
	 * reloading the whole list.
	 */
	int mCurrentPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.working_fund_layout);
		mWorkingFundLogic = LogicFactory.getWorkingFundLogic(this.getApplication());
		initBottomMenus();
	}

	private void initBottomMenus() {
		setMoreMenu(new String[] { getString(R.string.text_borrow_one),
				getString(R.string.text_loan_one),
				getString(R.string.text_reimburse_one) });

	}

	@Override
	protected void onMoreMenuItemClick(int position) {
		Intent intent = new Intent(this, AccountRecordEditActivity.class);
		// record type for the new entry: borrow, loan or reimburse
		switch (position) {
		case 0:
			intent.putExtra("art_type", 4);
			break;
		case 1:
			intent.putExtra("art_type", 5);
			break;
		case 2:
			intent.putExtra("art_type", 3);
			break;
		// Any other position leaves "art_type" unset but still starts the editor.
		default:
			break;
		}
		if (intent != null) {
			startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh adapter is built on each resume, which reloads the entries from the logic layer
		// after coming back from the edit or finish screens.
		ListView listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		List<WorkingFund> list = mWorkingFundLogic.getWorkingFunds();
		mAdapter = new WorkingFundAdapter(this, list);
		listView.setAdapter(mAdapter);
		updateListView();
	}

	/**
	 * Switches the empty-list text on or off from the adapter's current count; it runs after
	 * loading and after each deletion.
	 */
	final void updateListView() {
		if (mAdapter.getCount() == 0) {
			showEmptyText(R.string.out_money_empty);
		} else {
			hideEmptyText();
		}
	}

	private void showMenu() {
		new AlertDialog.Builder(this)
				.setTitle(mCurrent.getCurrencySign() + mCurrent.getMoney())
				.setItems(R.array.out_money_list_menu_items, this).show();

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 'which' indexes out_money_list_menu_items: 0 opens the finish screen with mCurrent as a
		// serializable extra, 1 marks a bad debt, 2 deletes.
		switch (which) {
		case 0:
			Intent intent = new Intent(this, WorkingFundFinishActivity.class);
			intent.putExtra("extra_key_delay_money",
					mCurrent);
			startActivityForResult(intent, 0);
			break;
		case 1:
			setBadDebt();
			break;
		case 2:
			delete();
			break;
		default:
			break;
		}
	}

	private void setBadDebt() {
		// If markBadDebt throws AlreadyBadDebtException, the list is not refreshed and only a
		// toast is shown.
		try {
			mWorkingFundLogic.markBadDebt(mCurrent);
			mAdapter.notifyDataSetChanged();
		} catch (AlreadyBadDebtException e) {
			ToastUtils.show(this, R.string.debt_already_bad_debt);
		}

	}

	private void delete() {
		DialogUtils.showAlertDialog(this, R.string.dialog_title_text, getString(R.string.delete_working_fund_confirm_tip), new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Runs only when the confirm button is tapped; the stored entry is deleted first,
				// then its row is removed, and updateListView shows the empty text if it was the
				// last one.
				mWorkingFundLogic.deleteWorkingFund(mCurrent.getId());
				mAdapter.remove(mCurrentPosition);
				updateListView();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		mCurrent = (WorkingFund) adapter.getItemAtPosition(position);
		this.mCurrentPosition = position;
		showMenu();
	}

}
