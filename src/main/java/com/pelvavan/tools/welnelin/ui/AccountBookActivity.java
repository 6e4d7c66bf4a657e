/*
 * Shows the user's account books in a grid and lets them open, create, edit, delete, set as
 * default or fill with demo data. The list is reloaded on a background AsyncTask on every resume
 * and on any activity result; the adapter is built on the first reload and reused afterwards. A
 * long press opens one item's action view, and showActionView(-1) closes it when the grid scrolls,
 * the screen is touched, back is pressed, the add dialog opens or an action finishes. New books go
 * through a dialog offering a normal book or a third-party one, the latter gated by a VIP check.
 */
package com.pelvavan.tools.welnelin.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.exception.DefaultAccountBookCannotDeleteException;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.impl.ThirdUserNeedLoginException;
import com.pelvavan.tools.welnelin.exception.VipExpiredException;
import com.pelvavan.tools.welnelin.exception.VipFeatureException;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.UserLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.ui.adapter.AccountBookAdapter;
import com.pelvavan.tools.welnelin.ui.base.BaseSwipeBackActivity;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import java.util.List;

public class AccountBookActivity extends BaseSwipeBackActivity implements AdapterView.OnItemClickListener {

	private AccountBookLogic mAccountBookLogic;
	private UserLogic mUserLogic;
	/**
	 * Stays null until the first refreshList call, which onResume makes after onCreate; the
	 * handlers below dereference it on that basis.
	 */
	AccountBookAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_book_list_layout);
		mUserLogic = LogicFactory.getUserLogic(this);
		mAccountBookLogic = LogicFactory.getAccountBookLogic(this);
		GridView gridView = (GridView) findViewById(R.id.list);
		gridView.setOnItemClickListener(this);
		gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (mAdapter != null) {
					// Any scroll-state change closes the open action view; -1 selects no item.
					mAdapter.showActionView(-1);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				((AccountBookAdapter) parent.getAdapter()).showActionView(position);
				// Returning true consumes the long press, so onItemClick does not also fire for
				// it.
				return true;
			}
		});
		// The order here fixes the positions handled in onMoreMenuItemClick: 0 opens the add
		// dialog, 1 imports demo data.
		setMoreMenu(new String[]{getString(R.string.menu_text_new_account_book),
				getString(R.string.menu_text_import_test_data)});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mAdapter.isActionViewShown()) {
			mAdapter.showActionView(-1);
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onMoreMenuItemClick(int position) {
		switch (position) {
			case 0: {
				showSelectDialog();
				break;
			}
			case 1: {
				importTestData();
				break;
			}
			default:{
				break;
			}
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume picks up books added or changed in screens started from here.
		refreshList();
	}

	final void showDeleteDialog(final int position) {
		DialogUtils.showAlertDialog(this, R.string.dialog_title_delete,
				getString(R.string.text_delete_account_book_confirm,
						CommonUtils.wrapInCornerBrackets(mAdapter.getItem(position).getName())),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						delete(position);
					}

				});
	}

	final void delete(int position) {
		AccountBook accountBook = mAdapter.getItem(position);
		try {
			// The grid item is removed only when the logic reports success, keeping the adapter in
			// step with stored data; each failure case shows its own toast instead.
			if (mAccountBookLogic.deleteAccountBook(accountBook.getId(), true, false)) {
				mAdapter.remove(position);
			}
		} catch (AccountBookNotExistException ex) {
			ToastUtils.show(this, R.string.toast_msg_account_book_not_exist);

		} catch (DefaultAccountBookCannotDeleteException e) {
			ToastUtils.show(this, R.string.toast_msg_default_account_book_cannot_delete);

		}
	}

	public void setDefaultAccountBook(int position) {
		AccountBook accountBook = mAdapter.getItem(position);
		if (mAccountBookLogic.setDefaultAccountBook(accountBook)) {
			// The book that was default until now, if any (position above -1), is reset to type 1,
			// the type the edit screen gives new books, before the adapter records the new default
			// position.
			int lastDefaultPosition = mAdapter.getDefaultAccountBookPosition();
			if (lastDefaultPosition > -1) {
				mAdapter.getItem(lastDefaultPosition).setType(1);
			}
			mAdapter.setDefaultAccountBookPosition(position);
			mAdapter.showActionView(-1);
			ToastUtils.show(this, getString(R.string.set_default_account_book_finish, accountBook.getName()));
		}
	}

	private void refreshList() {
		// The adapter and its action listener are created once; later calls only reload the data.
		if (mAdapter == null) {
			mAdapter = new AccountBookAdapter(this);
			mAdapter.setAccountBookActionListener(new AccountBookAdapter.AccountBookActionListener() {

				@Override
				public void onSetDefault(int position) {
					setDefaultAccountBook(position);
				}

				@Override
				public void onModify(int position) {
					AccountBook accountBook = mAdapter.getItem(position);
					Navigator.startAccountBookEdit(AccountBookActivity.this, accountBook);
					mAdapter.showActionView(-1);
				}

				@Override
				public void onShowThirdAuthInfo(int position) {
					AccountBook accountBook = mAdapter.getItem(position);
					Navigator.startThirdAuthDetail(AccountBookActivity.this, accountBook.getDataType());
					mAdapter.showActionView(-1);
				}

				@Override
				public void onDelete(int position) {
					showDeleteDialog(position);
				}
			});
			((GridView) findViewById(R.id.list)).setAdapter(mAdapter);
		}
		showLoading();
		// listAccountBooks runs off the UI thread; onPostExecute then hands the list to the
		// adapter and hides the loading indicator on the UI thread.
		new AsyncTask<Void, Void, List<AccountBook>>() {

			@Override
			protected List<AccountBook> doInBackground(Void... params) {
				return LogicFactory.getAccountBookLogic(AccountBookActivity.this.getApplication())
						.listAccountBooks();
			}

			@Override
			protected void onPostExecute(List<AccountBook> list) {
				mAdapter.refresh(list);
				hideLoading();
			}
		}.execute();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The last position is handled as the add-book cell and opens the type dialog; every other
		// position opens that book's records.
		if (position == parent.getCount() - 1) {
			showSelectDialog();
		} else {
			Navigator.startAccountRecord(this, mAdapter.getItem(position));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads for any request or result code, including a return from the login screen started
		// in startThirdData.
		refreshList();
	}


	// 导入测试Demo数据
	private void importTestData() {
		// The import runs synchronously on the UI thread, and the list is reloaded only when it
		// reports success.
		if (LogicFactory.getAccountRecordLogic(this).importTestData()) {
			ToastUtils.show(this, R.string.toast_msg_import_success);
			refreshList();
		} else {
			ToastUtils.show(this, R.string.toast_msg_import_test_failure);
		}
	}

    final void startThirdData() {
		try {
			// getVip is called for its exceptions only: a normal return opens the third-party data
			// screen, a login failure opens login for a result, and an expired or missing VIP
			// opens the purchase screen.
			mUserLogic.getVip();
			Navigator.startThirdData(this);
		} catch (ThirdUserNeedLoginException e) {
			Navigator.startLoginAccountForResult(this);
		} catch (VipExpiredException | VipFeatureException e) {
			Navigator.startVipProduct(this);
		}
	}

	private void showSelectDialog() {
		mAdapter.showActionView(-1);
		final CustomDialog dialog = new CustomDialog(this);
		final View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.add_normal_account_book: {
						Navigator.startAccountBookEdit(AccountBookActivity.this, null);
						break;
					}
					case R.id.add_third_account_book: {
						startThirdData();
						break;
					}
				}
				// The dialog closes after either button, whatever the chosen action did.
				dialog.dismiss();
			}
		};
		dialog.setView(R.layout.select_account_book_type_layout);
		dialog.setContentHeight(CustomDialog.getMinHeight(this));
		dialog.setTitle(R.string.select_account_book_type);
		// setView must already have run so these ids resolve inside the dialog's layout.
		dialog.findViewById(R.id.add_normal_account_book).setOnClickListener(listener);
		dialog.findViewById(R.id.add_third_account_book).setOnClickListener(listener);
		dialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK && mAdapter != null && mAdapter.isActionViewShown()) {
			mAdapter.showActionView(-1);
			// Back with an action view open only closes it; super.onKeyDown is skipped, so the
			// activity stays open.
			result = false;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
