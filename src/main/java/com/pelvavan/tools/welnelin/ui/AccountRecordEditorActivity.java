/*
 * Screen for creating or editing one account record, either from a serialized record passed in the
 * intent or from a new record filled from intent extras and defaults. onCreate first builds the
 * record with initAccountRecordData, then wires the views in initParameter and refreshes each
 * field display; the shared mAccountRecord and mCategory are then changed by the dialogs launched
 * from onClick. The bottom buttons lead to save, which reads the text views and the calculator
 * amount into the record and sends it to a different logic call for each type code. saveFinish and
 * checkLeave end the screen with distinct result codes, and saveContinue resets the record so
 * another can be entered.
 */
package com.pelvavan.tools.welnelin.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.adapter.AutoCompleteAdapter;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.WorkingFundLogic;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.exception.AccountRecordAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.exception.UnSupportCopyException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyCurrencyException;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.ui.base.BasicActivity;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.SelectPutureView;
import com.pelvavan.tools.welnelin.ui.dialog.AccountTypeDialog;
import com.pelvavan.tools.welnelin.ui.ctrls.CaculateDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.partner.InvestTitleAdView;
import com.pelvavan.tools.welnelin.ui.timedlg.CustomTimeDlg;
import com.pelvavan.tools.welnelin.utils.PictureUtils;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;
import com.pelvavan.tools.welnelin.utils.DateFormatter;
import com.pelvavan.tools.welnelin.utils.StringUtils;
import com.pelvavan.tools.welnelin.utils.analytics.AnalyticsReporter;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;
import com.brivino.location.AddressInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.time.TimeCtrl;
import kankan.wheel.widget.time.TimeDlg;

@SuppressLint("NewApi")
public class AccountRecordEditorActivity extends FrameActivity implements View.OnClickListener {

	/**
	 * Assigned in onCreate but not read anywhere in this class.
	 */
	private AccountRecordAction	mAction;

	/**
	 * The record being edited; each dialog callback and save write into this one object, so it
	 * must exist before any view update runs.
	 */
	AccountRecord				mAccountRecord;
	/**
	 * Category chosen from the dialog, the auto-complete list or the intent extra; save copies it
	 * onto the record, and saveContinue does not clear it.
	 */
	Category					mCategory		= null;
	/**
	 * True unless the incoming record has an id above zero; it decides the toast text, the result
	 * code and whether the calculator opens at start.
	 */
	private boolean				isAddNew		= true;
	private AutoCompleteTextView mCategoryView;
	private EditText			mGainEditView;
	TextView					mAddressTextView;
	private SelectPutureView	mSelectPutureView;
	private AddressInfo			mAddressModel;

	private AccountTypeDialog	mAccountTypeDialog;

	private AccountBookLogic	mAccountBookLogic;
	private CategoryLogic		mCategoryLogic;
	private AccountLogic		mAccountLogic;
	private IAccountRecordLogic	mAccountRecordLogic;
	private WorkingFundLogic	mDelayMoneyLogic;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_record_editor);
		mAccountBookLogic = LogicFactory.getAccountBookLogic(this);
		mCategoryLogic = LogicFactory.getCategoryLogic(this);
		mAccountLogic = LogicFactory.getAccountLogic(this);
		mAccountRecordLogic = LogicFactory.getAccountRecordLogic(this);
		mDelayMoneyLogic = LogicFactory.getWorkingFundLogic(this);
		mAction = AccountRecordAction.getInstance(this);
		mAccountTypeDialog = new AccountTypeDialog(this, new AccountTypeDialog.OnChangeAccountRecordTypeListener() {
			@Override
			public void onChanged(String typeName, int type) {
				// Code 2 does not change this record: it opens TransferActivity with the current
				// calculator amount as "money" and closes this screen.
				if (type == 2) {// 转账
					Intent intent = new Intent(AccountRecordEditorActivity.this, TransferActivity.class);
					intent.putExtra("money", getMoneyValueFromCaculate());
					startActivity(intent);
					finish();
				} else {
					// Any other code is stored on the record, and changeAccountTypeView then
					// updates the hint, category row and title.
					mAccountRecord.setType(type);
					changeAccountTypeView(typeName);
				}
			}
		});
		setTitleRightView(new InvestTitleAdView(this));
		initAccountRecordData();

		mSelectPutureView = new SelectPutureView(this);
		mSelectPutureView.setImageSelctListener(new SelectPutureView.OnImageSelectListener() {
			@Override
			public void onSelect(String newFilepath) {

			}

			@Override
			public void onDelete(String fileName) {
				// Deleting only edits the record's list; a picture not yet on the list is left to
				// the picture view.
				if (mAccountRecord.getPicList() != null) {
					deletePicFromList(fileName);
				}
			}
		});
		LogicFactory.getApplicationLogic(getApplication()).init();

		((TextView) findViewById(R.id.name)).setText(mAccountRecord.getName());

		String gain = mAccountRecord.getGain();

		if (gain != null) {
			((TextView) findViewById(R.id.gain)).setText(gain);
		}

		CheckBox is_share = (CheckBox) findViewById(R.id.is_share);
		boolean isShared = AppConfigManager.getInstance(this).isShareEnabled();
		is_share.setChecked(isShared);

		findViewById(R.id.money).setOnClickListener(this);
		findViewById(R.id.category).setOnClickListener(this);
		findViewById(R.id.select_pic).setOnClickListener(this);
		findViewById(R.id.select_address).setOnClickListener(this);
		findViewById(R.id.field_select_account).setOnClickListener(this);
		findViewById(R.id.field_select_occur_date).setOnClickListener(this);
		findViewById(R.id.field_select_account_book).setOnClickListener(this);
		findViewById(R.id.field_account_record_type).setOnClickListener(this);

		initParameter();

		updateOccurDateView();

		updateAccountBookView();

		updateAccountEditView();
		updateCategoryView();

		AutoCompleteAdapter categoryAutoCompleteAdapter = new AutoCompleteAdapter(this,
				LogicFactory.getCategoryLogic(this).getCategoryList());
		mCategoryView.setAdapter(categoryAutoCompleteAdapter);
		mCategoryView.setDropDownBackgroundResource(R.drawable.toast_bg);

		mCategoryView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// The adapter item is cast straight to Category, so the adapter must hold Category
				// objects.
				mCategory = (Category) adapterView.getItemAtPosition(position);

			}
		});
		initBottomMenus();
		// The "open_camera" extra starts the camera right away, after every view has been set up.
		if (getIntent().getBooleanExtra("open_camera", false)) {
			mSelectPutureView.startCamera();
		}
	}

	private void initBottomMenus() {

		// The button ids here are the ones onBottomButtonClicked switches on.
		Button buttons[] = new Button[] { createBottomButton(R.id.btn_save, R.string.button_save),
				createBottomButton(R.id.btn_continue, R.string.button_continue),
				createBottomButton(R.id.btn_cancel, R.string.button_cancel) };

		setBottomMenu(buttons);
	}

	@Override
	protected void onBottomButtonClicked(int id) {
		switch (id) {
			case R.id.btn_save:
				saveFinish();
				break;

			case R.id.btn_continue:
				saveContinue();
				break;
			case R.id.btn_cancel:
				checkLeave();
				break;
		}

	}

	/**
	 * Builds a new list without fileName and deletes the file for every matching entry, so
	 * duplicates are all removed; if the only picture is removed the record keeps an empty list,
	 * not null.
	 */
	final void deletePicFromList(String fileName) {
		List<String> checkPicList = mAccountRecord.getPicList();
		List<String> dstPicList = null;
		if (checkPicList == null) {
			return;
		}
		if (fileName == null) {
			return;
		}
		dstPicList = new ArrayList<String>();
		for (String filePath : checkPicList) {

			if (fileName.equals(filePath)) {
				// 删除文件
				PictureUtils.deletePicture(fileName);
			} else {
				dstPicList.add(filePath);
			}
		}
		mAccountRecord.setPicList(dstPicList);
	}

	/**
	 * Shows "[currency]alias" when an account is set, otherwise "[sign]" from the record's own
	 * currency sign, which initAccountRecordData sets when no account exists.
	 */
	final void updateAccountEditView() {

		Account account = mAccountRecord.getAccount();
		TextView accountView = (TextView) findViewById(R.id.account);
		StringBuilder info = new StringBuilder();

		if (account != null) {
			info.append("[" + account.getCurrency() + "]" + AccountDisplayUtils.getAccountAlias(this, account));
		} else {
			String suffix = mAccountRecord.getCurrencySign();
			info.append("[").append(suffix).append("]");
		}
		accountView.setText(info);
	}

	/**
	 * A null book leaves the name and color views as they were.
	 */
	final void updateAccountBookView(AccountBook newBook) {
		if (newBook != null) {
			TextView accountBook = (TextView) findViewById(R.id.account_book);
			View accountBookColorView = findViewById(R.id.book_color);
			accountBook.setText(newBook.getName());
			accountBookColorView.setBackgroundColor(newBook.getRgbColor());
		}
	}

	private void updateAccountBookView() {
		final long accountBookId = mAccountRecord.getAccountBookId();
		AccountBook accountBook;
		// An id of 0 means no book was chosen, so the default book is shown instead.
		if (accountBookId == 0) {
			accountBook = mAccountBookLogic.getDefaultAccountBook();
		} else {
			accountBook = mAccountBookLogic.getAccountBook(accountBookId);
		}
		updateAccountBookView(accountBook);
	}

	/**
	 * An incoming record takes priority; the individual extras are read only when none was passed.
	 */
	private void initAccountRecordData() {
		final String categoryId = getIntent().getStringExtra("extra_key_category_id");
		if (categoryId != null) {
			mCategory = mCategoryLogic.getCategory(categoryId);
		}

		mAccountRecord = (AccountRecord) getIntent().getSerializableExtra("user_account_record_key");
		if (mAccountRecord == null) {
			// 新建一个,则初始化相关字段
			mAccountRecord = new AccountRecord();

			long accountBookId;
			int artType;
			String name;
			double money;
			String gain;
			Account account;

			accountBookId = getIntent().getLongExtra("account_book_id", 0);

			artType = getIntent().getIntExtra("art_type", 0);

			name = getIntent().getStringExtra("extra_key_category_name");
			money = getIntent().getDoubleExtra("money", 0);
			gain = getIntent().getStringExtra("gain");
			account = (Account) getIntent().getSerializableExtra("extra_key_account");

			// With no "art_type" extra the type is 0, and the occur time is set to now.
			mAccountRecord.setType(artType);
			mAccountRecord.setName(name);
			mAccountRecord.setMoney(money);
			mAccountRecord.setGain(gain);
			mAccountRecord.setAccountBookId(accountBookId);
			mAccountRecord.setOccurAt(System.currentTimeMillis());

			// 使用界面选择的账户
			if (account == null) {
				// 若已经设置好了默认账户,则选择默认账户
				account = mAccountLogic.getDefaultAccount();
			}
			if (account == null) {
				// 若没有账户信息,则选择默认的货币
				mAccountRecord.setCurrencySign(mAccountRecordLogic.getDefaultCurrency().getSign());
			} else {
				mAccountRecord.setAccount(account);
			}

		}

		// 未指定账本时使用默认账本
		if (mAccountRecord.getAccountBookId() == 0) {
			// Runs for both new and passed-in records, so later code sees a nonzero book id
			// whenever a default book exists.
			mAccountRecord.setAccountBookId(mAccountBookLogic.getDefaultAccountBook().getId());
		}
		// 是否新建判断
		if (mAccountRecord.getId() > 0) {
			isAddNew = false;
		}
	}

	private void initParameter() {
		mCategoryView = (AutoCompleteTextView) findViewById(R.id.name);
		mGainEditView = (EditText) findViewById(R.id.gain);
		mAddressTextView = (TextView) findViewById(R.id.address);
		// Applies the hint, category visibility and title for the record's starting type.
		changeAccountTypeView(mAccountTypeDialog.getTypeName(mAccountRecord.getType()));

		mGainEditView.setText(mAccountRecord.getGain());
		mCategoryView.setText(mAccountRecord.getName());

		AddressInfo address = mAccountRecord.getAddress();
		if (address != null) {
			mAddressTextView.setText(address.getName());
		}

		ImageView previewImageView = (ImageView) findViewById(R.id.select_pic);
		mSelectPutureView.bindSimplePreview(previewImageView);
		List<String> picList = mAccountRecord.getPicList();
		// Only the first stored picture is shown in the preview.
		if (picList != null && !picList.isEmpty()) {
			mSelectPutureView.setFileName(picList.get(0));
		}

		// The calculator dialog attached to the money view holds the amount; save and checkLeave
		// read it back from there, not from the record.
		CaculateDialog dialog = bindShowCaculateAction(R.id.money, R.id.money,
				Double.valueOf(mAccountRecord.getMoney()));

		// A new record with an amount of 0 opens the calculator at once so the amount is entered
		// first.
		if (isAddNew && (mAccountRecord.getMoney() == 0)) {
			dialog.show();
		}

	}

	final void changeAccountTypeView(String typeName) {

		final TextView gain = (TextView) findViewById(R.id.gain);

		int accountType = mAccountRecord.getType();

		// Codes 0, 1, 3, 4 and 5 each get their own hint; any other code keeps the previous hint.
		switch (accountType) {
			case 1:
				gain.setHint(R.string.text_income_gain);
				break;
			case 0:
				gain.setHint(R.string.text_payout_gain);
				break;
			case 3:
				gain.setHint(R.string.text_reimburs_gain);
				break;
			case 4:
				gain.setHint(R.string.text_borrow_gain);
				break;
			case 5:
				gain.setHint(R.string.text_loan_gain);
				break;
		}

		View categoryView = findViewById(R.id.category_layout);
		// The category row is shown only for codes 0 and 1, the two types that save passes to
		// saveAccountRecord.
		if (accountType == 1 || accountType == 0) {
			categoryView.setVisibility(View.VISIBLE);
		} else {
			categoryView.setVisibility(View.GONE);
		}

		setTitle(typeName);
		// 显示类型名称
		((TextView) findViewById(R.id.account_record_type)).setText(typeName);
	}

	/** Called when a view has been clicked. */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.select_pic:
				// 选择图片的按钮被点击
				mSelectPutureView.showSelectDialog();
				break;

			case R.id.field_account_record_type:
				mAccountTypeDialog.show();
				break;

			case R.id.category:
				showCategoryDialog(new BasicActivity.OnSelectItemListener() {
					@Override
					public void onSelected(Object object) {
						// 重设分类
						mCategory = (Category) object;
						updateCategoryView();
					}
				}, mAccountRecord.getType());
				break;

			case R.id.field_select_account_book:
				// 选择账本
				DialogUtils.showAccountBookSelectDialog(this, 0, false, new BasicActivity.OnSelectItemListener() {
					@Override
					public void onSelected(Object object) {
						final AccountBook newBook = (AccountBook) object;
						// The book id is stored at once so a later save uses the new book.
						mAccountRecord.setAccountBookId(newBook.getId());
						updateAccountBookView(newBook);
					}
				});
				break;

			case R.id.field_select_occur_date:
				showOccurDateDialog();
				break;

			case R.id.field_select_account:
				// 选择账户
				DialogUtils.showAccountDialog(this, new BasicActivity.OnSelectItemListener() {
					@Override
					public void onSelected(Object object) {
						// 重设帐户
						mAccountRecord.setAccount((Account) object);
						updateAccountEditView();
					}
				});
				break;

			case R.id.select_address:
				DialogUtils.showAddressDialog(this, new BasicActivity.OnSelectItemListener() {
					@Override
					public void onSelected(Object object) {
						// Only the address name is shown; save builds a new AddressInfo from this
						// text, so the picked object itself is not kept.
						AddressInfo address = (AddressInfo) object;
						mAddressTextView.setText(address.getName());
					}
				});
				break;

		}
	}

	final void updateCategoryView() {
		// With no category chosen the name field is left untouched.
		if (mCategory != null) {
			mCategoryView.setText(mCategory.getName());
			mGainEditView.requestFocus();
		}
	}

	private void saveContinue() {
		// After a good save the record object is reused: id 0 and a null uid make the next save a
		// new record, while account, book, type and category carry over.
		if (save()) {
			// 保存成功后继续新建
			isAddNew = true;
			mAccountRecord.setCreateAt(System.currentTimeMillis());
			mAccountRecord.setPicList(null);
			// One millisecond is added, so the next record's occur time is just after the saved
			// one.
			mAccountRecord.setOccurAt(mAccountRecord.getOccurAt() + 1);
			mAccountRecord.setUid(null);
			mAccountRecord.setName("");
			mAccountRecord.setGain("");
			mAccountRecord.setId(0);
			mAccountRecord.setAddress(null);
			mAccountRecord.setMoney(0);
			mCategoryView.getText().clear();
			mGainEditView.getText().clear();
			mAddressTextView.setText("");
			// The calculator is cleared too, since save reads the amount from it.
			getCaculateDialog().setMoneyValue(0);
		}
	}

	private void saveFinish() {
		if (save()) {
			// A new record returns RESULT_OK with no data; an edited one returns code 102 with the
			// updated record under "user_account_record_key", replacing the bare 102 that save
			// set.
			if (isAddNew) {
				setResult(RESULT_OK);
			} else {
				Intent resultIntent = new Intent();
				resultIntent.putExtra("user_account_record_key", mAccountRecord);
				setResult(102, resultIntent);
			}
			finish();
		}
	}

	final void updateOccurDateView() {
		String format = getString(R.string.text_date_format_yyyy_MM_dd);

		String occurAtText = DateFormatter.getFormatter(format).format(mAccountRecord.getOccurAt());

		((TextView) findViewById(R.id.occur_date)).setText(occurAtText);
	}

	private void showOccurDateDialog() {
		Calendar calendar = Calendar.getInstance();
		// Calendar months start at 0 while the dialog uses 1 to 12, so month 0 is shown as 1 and
		// the chosen month has 1 taken off again below.
		calendar.setTimeInMillis(mAccountRecord.getOccurAt());
		CustomTimeDlg timeDialog = CustomTimeDlg.createDateDlg(this, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
		timeDialog.show();
		timeDialog.setOnTimeSelectedListener(new TimeDlg.OnTimeSelectedListener<TimeCtrl>() {
			@Override
			public void onSelected(TimeCtrl time) {
				// A fresh Calendar keeps the current time of day, and only year, month and day are
				// set from the picker.
				Calendar calendar = Calendar.getInstance();
				calendar.set(time.getYear(), time.getMonth() - 1, time.getDayOfMonth());
				mAccountRecord.setOccurAt(calendar.getTimeInMillis());
				updateOccurDateView();
			}
		});
	}

	private void checkLeave() {
		String category = mCategoryView.getText().toString();
		double moneyValue = getMoneyValueFromCaculate();
		// With an empty name and an amount not above 0 (0 or negative) the screen closes at once;
		// otherwise the user must confirm in the dialog. Both ways return code 103.
		if (category.equals("") && !(moneyValue > 0)) {
			setResult(103);
			finish();
		} else {
			DialogUtils.showAlertDialog(this, R.string.dialog_title_text, getString(R.string.text_exit_add),
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							setResult(103);
							finish();
						}
					});
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through checkLeave and super is not called for it, so the same confirmation
		// applies to the back key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			checkLeave();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private boolean save() {
		// 保存到数据库
		boolean result = false;
		final long accountBookId = mAccountRecord.getAccountBookId();
		// With book id 0 nothing is saved and false is returned after a toast.
		if (accountBookId == 0) {
			ToastUtils.show(this, R.string.toast_msg_select_account_book);
		} else {
			String name = mCategoryView.getText().toString();
			String gain = mGainEditView.getText().toString();
			String address = mAddressTextView.getText().toString();
			// An empty address text clears the record's address rather than keeping an older one.
			if (StringUtils.isNotEmpty((CharSequence) address)) {
				mAddressModel = new AddressInfo(address);
			} else {
				mAddressModel = null;
			}
			mAccountRecord.setName(name);
			mAccountRecord.setGain(gain);
			mAccountRecord.setAddress(mAddressModel);
			mAccountRecord.setCategory(mCategory);
			// 使用计算器获取数字
			mAccountRecord.setMoney(getMoneyValueFromCaculate());
			String newFile = mSelectPutureView.getSavedFileName();
			// A new picture replaces the whole list with that one file; with no new picture the
			// existing list is kept.
			if (newFile != null) {
				List<String> picList = new ArrayList<String>();
				picList.add(newFile);
				mAccountRecord.setPicList(picList);
			}
			try {
				boolean isSuccess = false;
				// Code 2 or any unknown code leaves isSuccess false, which shows the failure
				// toast.
				switch (mAccountRecord.getType()) {
					// 支出、收入
					case 0:
					case 1:
						isSuccess = mAccountRecordLogic.saveAccountRecord(mAccountRecord, true);
						break;
					// 报销
					case 3:
						isSuccess = mDelayMoneyLogic.saveReimburse(mAccountRecord);
						break;
					// 借入
					case 4:
						isSuccess = mDelayMoneyLogic.saveBorrow(mAccountRecord);
						break;
					// 借出
					case 5:
						isSuccess = mDelayMoneyLogic.saveLoan(mAccountRecord);
						break;
				}

				if (isSuccess) {
					// 成功，则清空图片
					mSelectPutureView.reset();
					if (!isAddNew) {
						setResult(102);
					}
					// New records show the name and the currency sign joined to the amount, while
					// edits show a fixed message.
					ToastUtils
							.show(this,
									isAddNew ? getString(R.string.toast_msg_save_accounts_success,
											mAccountRecord.getName(), mAccountRecord.getCurrencySign()
													+ mAccountRecord.getMoney()) : getString(R.string.toast_msg_edit_accounts_success));
					result = true;
					AnalyticsReporter stats = AppStatFactory.getInstance((Context) this);
					stats.reportAddOrEditBill();
					// The address counter is sent only when address text was present.
					if (StringUtils.isNotEmpty((CharSequence) address)) {
						stats.reportAddressSelected();
					}
				} else {
					ToastUtils.show(this, R.string.toast_msg_save_user_accounts_failure);
				}
			} catch (EmptyAccountRecordNameException e) {
				ToastUtils.show(this, R.string.toast_msg_input_accounts_name);
			} catch (AccountBookNotExistException e1) {
				ToastUtils.show(this, R.string.toast_msg_account_book_not_exist);
			} catch (EmptyCurrencyException e2) {
				ToastUtils.show(this, R.string.toast_msg_set_currency);
			} catch (UnSupportCopyException e3) {
				ToastUtils.show(this, R.string.toast_msg_tranfer_cannot_udpate);
			} catch (AccountRecordAlreadyExistException e) {
				ToastUtils.show(this, R.string.account_record_exist);
			}
		}
		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Every result is handed to the picture view, which deals with camera and gallery returns;
		// super is not called.
		mSelectPutureView.dealActivityResult(requestCode, resultCode, intent);
	}
}
