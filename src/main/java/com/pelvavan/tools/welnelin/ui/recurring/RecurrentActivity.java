package com.pelvavan.tools.welnelin.ui.recurring;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.RecurrentLogic;
import com.pelvavan.tools.welnelin.model.Recurrent;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.adapter.RecurringAdapter;
import com.pelvavan.tools.welnelin.ui.base.BaseSwipeBackActivity;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;

import java.util.ArrayList;

/**
 * Lists recurring entries; tapping one opens an action menu that works on the tapped entry.
 */
public class RecurrentActivity extends BaseSwipeBackActivity implements DialogInterface.OnClickListener, AdapterView.OnItemClickListener {
	RecurringAdapter mAdapter;
	RecurrentLogic mRecurringLogic;
	private Recurrent mCurrent;
	/**
	 * Position of the tapped row, used by delete to find the entry in the adapter.
	 */
	int mCurrentPosition;
	private ListView mListView;
	private BroadcastReceiver mIndeReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recurring_list_layout);
		mRecurringLogic = LogicFactory.getRecurrentLogic(getApplication());
		mListView = (ListView) this.findViewById(R.id.list);
		mListView.setOnItemClickListener(this);
		initBottomMenus();
	}

	private void initBottomMenus() {
		setMoreMenu(new String[] { getString(R.string.menu_text_cyclic_payout), getString(R.string.menu_text_cyclic_income) });
	}
	@Override
	protected void onMoreMenuItemClick(int id) {
		switch (id) {
		// Menu index 0 is a recurring payout and 1 a recurring income, passed on as art_type.
		case 0:
			Intent intent = new Intent(this, RecurrentEditActivity.class);
			intent.putExtra("art_type", 0);
			startActivity(intent);
			break;
		case 1:
			intent = new Intent(this, RecurrentEditActivity.class);
			intent.putExtra("art_type", 1);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registered in onStart but unregistered in onPause, so the pair is not symmetric across
		// lifecycle calls.
		registerCyclicReceiver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadList();
		updateListView();
	}

	private void registerCyclicReceiver() {
		IntentFilter scheduleIntentFilter = new IntentFilter();
		scheduleIntentFilter.addAction("com.example.tools.cyclictask.ACTION_SCHEDULE_FINISH");
		scheduleIntentFilter.addCategory("com.example.tools.cyclictask.CATEGORY");
		mIndeReceiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				// A finished schedule rebuilds the adapter so the list shows the new state.
				loadList();
			}
		};
		registerReceiver(mIndeReceiver, scheduleIntentFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The null check and reset stop a second unregister of the same receiver, which would
		// throw.
		if (mIndeReceiver != null) {
			unregisterReceiver(mIndeReceiver);
			mIndeReceiver = null;
		}
	}

	final void loadList() {
		// A new adapter is made each time rather than refreshing the old one.
		mAdapter = new RecurringAdapter(this);
		mListView.setAdapter(mAdapter);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The indices follow the order of the cyclic_task_menu_items array.
		switch (which) {
		case 0:
			Intent toAdd = new Intent(this, RecurrentEditActivity.class);
			startActivity(toAdd);
			break;
		case 1:
			edit();
			break;
		case 2:
			setEnabled();
			break;
		case 3:
			startInputActivity();
			break;
		case 4:
			delete();
			break;
		default:
			break;
		}
	}

	private void showMenu() {
		String[] items = getResources().getStringArray(R.array.cyclic_task_menu_items);
		// Slot 2 is replaced so the toggle reads as disable or enable to match the entry's current
		// state.
		items[2] = getString(mCurrent.isEnabled() ? R.string.inde_state_disable : R.string.inde_state_enable);
		new AlertDialog.Builder(this).setTitle(mCurrent.getCategoryName()).setItems(items, this).show();
	}

	final void updateListView() {
		// Only the shown adapter's count decides whether the empty text appears.
		if (mListView.getAdapter().getCount() > 0) {
			hideEmptyText();
		} else {
			showEmptyText(R.string.cyclic_empty_task_list_text);
		}
	}

	private void setEnabled() {
		try {
			boolean isEnabled = !mCurrent.isEnabled();
			// The local copy and the list change only when the logic reports success.
			if (mRecurringLogic.setEnabled(mCurrent.getId(), isEnabled)) {
				mCurrent.setEnabled(isEnabled);
				mAdapter.notifyDataSetChanged();
			}
		} catch (AccountBookNotExistException e) {
			// If the entry's account book is gone, the user may open the editor to pick another.
			new AlertDialog.Builder(this).setTitle(R.string.dialog_title_text).setMessage(R.string.inde_enabled_failure_account_book_not_exist)
					.setNeutralButton(R.string.button_yes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							edit();
						}
					}).setNegativeButton(R.string.button_no, null).show();
		}
	}

	private void startInputActivity() {
		Intent intent = new Intent(this, RecurrentAlarmActivity.class);
		ArrayList<Recurrent> list = new ArrayList<Recurrent>();
		// A one-item list, with pre_finish set so the alarm screen records ahead of schedule.
		list.add(mCurrent);
		intent.putExtra("extra_key_inde_list", list);
		intent.putExtra("extra_key_pre_finish", true);
		startActivity(intent);
	}

	final void edit() {
		Intent toEdit = new Intent(this, RecurrentEditActivity.class);
		toEdit.putExtra("extra_key_cyclic_task", mCurrent);
		startActivity(toEdit);
	}

	private void delete() {
		DialogUtils.showAlertDialog(this, R.string.dialog_title_text, getString(R.string.text_delete_confirm, mCurrent.getCategoryName()),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The entry is read again by position when the user confirms the delete.
						Recurrent cyclicTask = (Recurrent) mAdapter.getItem(mCurrentPosition);
						boolean isSuccess = mRecurringLogic.delete(cyclicTask.getId());
						if (isSuccess) {
							mAdapter.remove(mCurrentPosition);
							updateListView();
						} else {
							ToastUtils.show(RecurrentActivity.this, R.string.toast_msg_delete_repeat_task_failure);
						}
					}
				});
	}

	@SuppressWarnings("rawtypes")
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Both the entry and its position are stored before the menu opens, since every menu
		// action uses them.
		mCurrent = (Recurrent) parent.getItemAtPosition(position);
		this.mCurrentPosition = position;
		showMenu();
	}
}
