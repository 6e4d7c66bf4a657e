package com.pelvavan.tools.welnelin.ui.recurring;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.adapter.RecurringAdapter;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.RecurringLogic;
import com.pelvavan.tools.welnelin.model.Recurring;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;

import java.util.ArrayList;

/**
 * Lists recurring entries. Tapping a row opens a dialog menu, and the index of the tapped menu
 * item picks the action in onClick.
 */
public class RecurringActivity extends FrameActivity implements OnClickListener,
		OnItemClickListener {
	private RecurringLogic mIndebtednessLogic;
	private ListView mListView;
	private BroadcastReceiver mIndeReceiver;
	private Recurring mCurrent;
	int mCurrentPosition;
	RecurringAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recurring_list_layout);
		setBottomLayoutVisible(true);
		mIndebtednessLogic = LogicFactory.create(getApplication());
		mListView = (ListView) findViewById(R.id.list);
		mListView.setOnItemClickListener(this);
		initBottomMenus();
	}

	/**
	 * 初始化底部的菜单
	 */
	private void initBottomMenus() {
		setBottomMenu(new String[] {
				getString(R.string.menu_text_cyclic_payout),
				getString(R.string.menu_text_cyclic_income) }, new int[] {
				R.drawable.bottom_menu_ico_payout,
				R.drawable.bottom_menu_ico_add });

	}

	/**
	 * 底部的新增菜单的点击事件
	 * 
	 * @param position
	 */
	@Override
	protected void onBottomMenuItemSelected(int position) {
		// Position 0 is the payout entry and position 1 the income entry. Each passes its index as
		// "art_type".
		switch (position) {
		case 0:
			Intent payoutIntent = new Intent(RecurringActivity.this,
					RecurringEditActivity.class);
			payoutIntent
					.putExtra("art_type", 0);
			startActivity(payoutIntent);
			break;
		case 1:
			Intent incomeIntent = new Intent(RecurringActivity.this,
					RecurringEditActivity.class);
			incomeIntent
					.putExtra("art_type", 1);
			startActivity(incomeIntent);
			break;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// loadList must run before updateListView, which reads the count from the list view's
		// adapter. That adapter does not exist until loadList first sets it.
		loadList();
		updateListView();
		setTitleRightText(getString(R.string.account_record_unit,
				mIndebtednessLogic.getCount()));
		// A new receiver is registered on each start. onPause unregisters it and clears the field.
		registerCyclicReceiver();
	}

	private void registerCyclicReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.example.tools.cyclictask.ACTION_SCHEDULE_FINISH");
		intentFilter.addCategory("com.example.tools.cyclictask.CATEGORY");
		mIndeReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Each broadcast replaces the adapter with a freshly built one.
				loadList();
			}
		};
		registerReceiver(mIndeReceiver, intentFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The field is nulled after unregistering, so a second pause does not unregister the same
		// receiver again. Doing that would throw IllegalArgumentException.
		if (mIndeReceiver != null) {
			unregisterReceiver(mIndeReceiver);
			mIndeReceiver = null;
		}
	}

	/**
	 * 重新创建适配器并绑定到列表
	 */
	final void loadList() {
		// mAdapter must stay the adapter bound to the list, because setEnabled and delete act
		// through mAdapter.
		mAdapter = new RecurringAdapter(this);
		mListView.setAdapter(mAdapter);

	}

	@Override
	protected void onBottomButtonClicked(int viewId) {
		if (viewId == R.id.bottom_btn_middle) {
			startActivity(new Intent(RecurringActivity.this,
					RecurringEditActivity.class));
		}
	}

	private void showMenu() {
		String[] menuItems = getResources().getStringArray(
				R.array.cyclic_task_menu_items);
		// Entry 2 of the menu array is the enable/disable toggle, labelled with the opposite of
		// the current state. It must stay aligned with case 2 in onClick.
		menuItems[2] = getString(mCurrent.isEnabled() ? R.string.inde_state_disable
				: R.string.inde_state_enable);
		new AlertDialog.Builder(this).setTitle(mCurrent.getCategoryName())
				.setItems(menuItems, this).show();
	}

	/**
	 * 更新列表，控制界面的的显示效果，如果数据列表的数量等于0，显示无数据的默认TextView,否则不显示
	 */
	final void updateListView() {
		if (mListView.getAdapter().getCount() > 0) {
			hideEmptyText();
		} else {
			showEmptyText(R.string.cyclic_empty_task_list_text);
		}
	}

	private void setEnabled() {
		try {
			// The entry and the list change only when the logic reports that the update succeeded.
			boolean enabled = !mCurrent.isEnabled();
			if (mIndebtednessLogic.updateEnabled(mCurrent.getId(), enabled)) {
				mCurrent.setEnabled(enabled);
				mAdapter.notifyDataSetChanged();
			}
		} catch (AccountBookNotExistException e) {
			// If the account book is gone, choosing yes opens the editor for this same entry.
			new AlertDialog.Builder(this)
					.setTitle(R.string.dialog_title_text)
					.setMessage(
							R.string.inde_enabled_failure_account_book_not_exist)
					.setNeutralButton(R.string.button_yes,
							new OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									edit();
								}
							})
					.setNegativeButton(R.string.button_no, null).show();
		}
	}

	/**
	 * 启动记录窗口
	 */
	private void startInputActivity() {
		Intent intent = new Intent(RecurringActivity.this,
				RecurringAlarmActivity.class);
		// The alarm screen takes a list, so the single entry is wrapped in one.
		ArrayList<Recurring> indebtednessList = new ArrayList<Recurring>();
		indebtednessList.add(mCurrent);
		intent.putExtra("extra_key_inde_list",
				indebtednessList);
		// Pre-finish makes the alarm screen update instead of insert, record skips, and let back
		// exit without asking.
		intent.putExtra("extra_key_pre_finish", true);
		startActivity(intent);
	}

	/**
	 * this method will run when click "edit" button of the menu
	 */
	final void edit() {
		Intent intent = new Intent(RecurringActivity.this,
				RecurringEditActivity.class);
		intent.putExtra("extra_key_cyclic_task",
				mCurrent);
		startActivity(intent);
	}

	/**
	 * 当菜单里的按钮点击时触发的事件
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the index into cyclic_task_menu_items, so these cases must follow that array's
		// order.
		switch (which) {
		case 0:// add
			startActivity(new Intent(this, RecurringEditActivity.class));
			break;
		case 1:// edit
			edit();
			break;
		case 2:// enable
			setEnabled();
			break;
		case 3:// run
			startInputActivity();
			break;
		case 4:// delete
			delete();
			break;
		}
	}

	/**
	 * this method will run when click "delete" button of the menu
	 */
	private void delete() {
		DialogUtils.showAlertDialog(this, R.string.dialog_title_text,
				getString(R.string.text_delete_confirm,
						mCurrent.getCategoryName()),
				new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Removes by the position stored on item click. A failed removal leaves
						// the list as it was.
						boolean deleteFailed = !mAdapter
								.remove(mCurrentPosition);
						if (deleteFailed) {
							ToastUtils.show(RecurringActivity.this,
									R.string.toast_msg_delete_repeat_task_failure);
						} else {
							updateListView();
						}

					}

				});
	}


	/**
	 * This method will run when item in listView is clicked
	 */
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		mCurrent = (Recurring) adapter.getItemAtPosition(position);
		mCurrentPosition = position;
		showMenu();

	}
}
