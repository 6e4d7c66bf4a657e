/*
 * Adds or edits one income, payout, borrow, loan or reimbursement record in an account book. The
 * record is either passed in serialized or built from intent extras. onCreate gets the logic
 * objects and builds or reads the record held in mAccountRecord, then fills each field view from
 * it. Pickers and dialogs write their choices back into that same record and refresh their own
 * views. On save, save() copies the typed name, place, category and calculator amount into the
 * record and sends it, by type, to the record logic or the working-fund logic. The bottom buttons
 * then either finish with a result code or reset the record for the next entry.
 */
package com.pelvavan.tools.welnelin.ui.accountrecord;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyCurrencyException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.exception.UnSupportCopyException;
import com.pelvavan.tools.welnelin.logic.exception.AccountRecordAlreadyExistException;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.WorkingFundLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.Place;
import com.pelvavan.tools.welnelin.ui.TransferActivity;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.adapter.AutoCompleteAdapter;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.AccountBookView;
import com.pelvavan.tools.welnelin.ui.dialog.AccountTypeDialog;
import com.pelvavan.tools.welnelin.ui.ctrls.CaculateDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.ui.timedlg.CustomTimeDlg;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;
import com.pelvavan.tools.welnelin.utils.DateFormatter;
import com.pelvavan.tools.welnelin.utils.StringUtils;
import com.pelvavan.tools.welnelin.utils.analytics.AnalyticsReporter;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.time.DateCtrl;
import kankan.wheel.widget.time.TimeDlg;

/**
 * 提供添加、编辑收入/支出账目的管理界面
 */
@SuppressLint("NewApi")
public class AccountRecordEditActivity extends FrameActivity implements View.OnClickListener {
    @Bind(R.id.account_book_view)
    AccountBookView mAccountBookView;
    /**
     * This one record is shared by every picker and by save(). It is created in
     * initAccountRecordData before any view is filled, so later methods use it without a null
     * check.
     */
    AccountRecord mAccountRecord;
    private AccountLogic mAccountLogic;
    private IAccountRecordLogic mAccountRecordLogic;
    private AccountBookLogic mAccountBookLogic;
    private WorkingFundLogic mDelayMoneyLogic;
    private AutoCompleteTextView mCategoryView;
    private TextView mGainEditView;
    private Place mAddressModel;
    /**
     * Set from the category-id extra, the category dialog or the auto-complete drop-down. save()
     * writes it into the record separately from the typed name text.
     */
    Category mCategory = null;
    TextView mAddressTextView;
    private CategoryLogic mCategoryLogic;
    private AccountTypeDialog mAccountTypeDialog;
    /**
     * Starts true. initAccountRecordData clears it when the record already has a positive id, and
     * saveContinue sets it again after resetting the id to 0. It chooses the result code and the
     * success toast when the record is saved.
     */
    private boolean isAddNew = true;
    @Bind(R.id.money)
    TextView mMoneyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below matters. ButterKnife must bind before mAccountBookView is used. The
        // logic objects must exist before initAccountRecordData calls them. The type dialog must
        // exist before initParameter asks it for a type name.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_record_edit_layout);
        ButterKnife.bind(this);
        mAccountBookLogic = LogicFactory.getAccountBookLogic(AccountRecordEditActivity.this);
        mCategoryLogic = LogicFactory.getCategoryLogic(AccountRecordEditActivity.this);
        mAccountLogic = LogicFactory.getAccountLogic(AccountRecordEditActivity.this);
        mAccountRecordLogic = LogicFactory.getAccountRecordLogic(AccountRecordEditActivity.this);
        mDelayMoneyLogic = LogicFactory.getWorkingFundLogic(AccountRecordEditActivity.this);
        mAccountTypeDialog = new AccountTypeDialog(this, new AccountTypeDialog.OnChangeAccountRecordTypeListener() {
            @Override
            public void onChanged(String name, int type) {
                // 2: transfer, handled by its own screen
                if (type == 2) {
                    Intent intent = new Intent(AccountRecordEditActivity.this, TransferActivity.class);
                    // The amount entered so far goes to the transfer screen. This screen then
                    // finishes, so returning from the transfer does not land back here.
                    intent.putExtra("money", getMoneyValueFromCaculate());
                    startActivity(intent);
                    finish();
                    return;
                }
                // Any other type is stored on the record, and the hint, category row and title are
                // relabelled to match.
                mAccountRecord.setType(type);
                changeAccountTypeView(name);
            }
        });

        // This builds mAccountRecord. Every line after it reads that record.
        initAccountRecordData();
        LogicFactory.getNotificationLogic(getApplication()).onResumeState();

        TextView nameEdit = (TextView) findViewById(R.id.name);
        nameEdit.setText(mAccountRecord.getName());

        String gain = mAccountRecord.getGain();
        // A null remark leaves the text the layout already has.
        if (gain != null) {
            TextView gainEdit = (TextView) findViewById(R.id.gain);
            gainEdit.setText(gain);
        }

        CheckBox shareView = (CheckBox) findViewById(R.id.is_share);
        // The share box starts from the app setting, not from the record.
        shareView.setChecked(AppConfigManager.getInstance(this).isShareChecked());

        findViewById(R.id.category).setOnClickListener(this);
        findViewById(R.id.select_address).setOnClickListener(this);
        findViewById(R.id.field_select_account).setOnClickListener(this);
        findViewById(R.id.field_select_occur_date).setOnClickListener(this);
        findViewById(R.id.field_select_account_book).setOnClickListener(this);
        findViewById(R.id.field_account_record_type).setOnClickListener(this);

        // initParameter assigns mCategoryView, mGainEditView and mAddressTextView.
        // updateCategoryView and initAutoCompleteView use those fields, so initParameter has to
        // run before them.
        initParameter();
        updateOccurDateView();
        initAccountBookView();
        updateAccountEditView();
        updateCategoryView();
        initAutoCompleteView();
        initBottomMenus();
    }

    private void initBottomMenus() {
        // Each button id is handled in onBottomButtonClick.
        Button saveBtn = createBottomButton(R.id.btn_save, R.string.button_save);
        Button saveContinueBtn = createBottomButton(R.id.btn_continue, R.string.button_continue);
        Button cancelBtn = createBottomButton(R.id.btn_cancel, R.string.button_cancel);
        setBottomMenu(new Button[]{saveBtn, saveContinueBtn, cancelBtn});
    }

    @Override
    protected void onBottomButtonClick(int itemId) {
        switch (itemId) {
            case R.id.btn_save:
                saveFinish();
                break;
            case R.id.btn_cancel:
                checkLeave();
                break;
            case R.id.btn_continue:
                saveContinue();
                break;
            default:
                break;
        }
    }

    /**
     * With an account, the text is its currency in brackets followed by its display name. Without
     * one, it is only the record's currency sign in brackets, such as "[$]".
     */
    final void updateAccountEditView() {
        Account account = mAccountRecord.getAccount();
        TextView accountText = (TextView) findViewById(R.id.account);
        StringBuilder str = new StringBuilder();
        if (account != null) {
            str.append("[" + account.getCurrency() + "]" + AccountDisplayUtils.getAccountDisplayName(this, account));
        } else {
            str.append("[").append(mAccountRecord.getCurrencySign()).append("]");
        }
        accountText.setText(str);
    }

    final void updateAccountBookView(AccountBook accountBook) {
        // A null book leaves every view unchanged. Otherwise the book's colour also tints the
        // title bar and the selector row.
        if (accountBook != null) {
            TextView bookNameText = (TextView) findViewById(R.id.account_book);
            View colorView = findViewById(R.id.book_color);
            bookNameText.setText(accountBook.getName());
            colorView.setBackgroundColor(accountBook.getRgbColor());
            setTitleViewColor(accountBook.getRgbColor());
            findViewById(R.id.field_select_account_book).setBackgroundColor(accountBook.getRgbColor());
        }
    }

    private void initAccountBookView() {
        long lastAccountBooId = mAccountRecord.getAccountBookId();
        AccountBook book;
        // A book id of 0 means none is set, so the logic's current book is shown instead.
        if (lastAccountBooId == 0) {
            book = mAccountBookLogic.getCurrentAccountBook();
        } else {
            book = mAccountBookLogic.getAccountBook(lastAccountBooId);
        }
        updateAccountBookView(book);
        mAccountBookView.setAccountBookListener(new AccountBookView.AccountBookListener() {
            @Override
            public void onVisibleChanged(boolean visible) {
                // The bottom buttons are hidden while the book picker is open, and shown again
                // when it closes.
                setBottomLayoutVisible(!visible);
            }

            @Override
            public void onSelectAccountBook(AccountBook book) {
                mAccountRecord.setAccountBookId(book.getId());
                updateAccountBookView(book);
            }
        });

    }

    private void initAccountRecordData() {
        // The value of this extra is looked up as a category uid.
        String categoryName = getIntent().getStringExtra("extra_key_category_id");
        if (categoryName != null) {
            mCategory = mCategoryLogic.getCategoryByUid(categoryName);
        }
        mAccountRecord = (AccountRecord) getIntent().getSerializableExtra("user_account_record_key");
        // With no record passed in, a new one is built from the extras. Missing numbers default to
        // 0 and missing strings to null, and the time is set to now.
        if (mAccountRecord == null) {
            mAccountRecord = new AccountRecord();
            long id = getIntent().getLongExtra("account_book_id", 0);
            int type = getIntent().getIntExtra("art_type", 0);
            String name = getIntent().getStringExtra("extra_key_category_name");
            double money = getIntent().getDoubleExtra("money", 0);
            String gain = getIntent().getStringExtra("gain");
            Account account = (Account) getIntent().getSerializableExtra("extra_key_account");
            mAccountRecord.setType(type);
            mAccountRecord.setName(name);
            mAccountRecord.setMoney(money);
            mAccountRecord.setGain(gain);
            mAccountRecord.setAccountBookId(id);
            mAccountRecord.setOccurAt(System.currentTimeMillis());
            // The account is chosen in order: the one from the intent, then the default account.
            // If neither exists, only the default currency's sign is kept.
            if (account == null) {
                account = mAccountLogic.getDefaultAccount();
            }
            if (account == null) {
                mAccountRecord.setCurrencySign(mAccountRecordLogic.getDefaultCurrency().getSign());
            } else {
                mAccountRecord.setAccount(account);
            }
        }
        // This runs for passed-in records too. When no current book exists, the id stays 0 and
        // save() will refuse the record.
        if (mAccountRecord.getAccountBookId() == 0) {
            AccountBook accountBook = mAccountBookLogic.getCurrentAccountBook();
            if (accountBook != null) {
                mAccountRecord.setAccountBookId(accountBook.getId());
            }
        }
        // A positive id means the record is already stored, so the screen works in edit mode.
        if (mAccountRecord.getId() > 0) {
            isAddNew = false;
        }
    }

    private void initParameter() {
        mCategoryView = (AutoCompleteTextView) findViewById(R.id.name);
        mGainEditView = (TextView) findViewById(R.id.gain);
        mAddressTextView = (TextView) findViewById(R.id.address);
        changeAccountTypeView(mAccountTypeDialog.getTypeName(mAccountRecord.getType()));
        mGainEditView.setText(mAccountRecord.getGain());
        mCategoryView.setText(mAccountRecord.getName());
        Place place = mAccountRecord.getPlace();
        if (place != null) {
            mAddressTextView.setText(place.getName());
        }
        // The calculator is tied to the money field and seeded with the record's amount. It opens
        // at once only for a new record whose amount is still 0.
        CaculateDialog dlg = bindShowCaculateAction(R.id.field_money, R.id.money, mAccountRecord.getMoney());
        if (isAddNew && mAccountRecord.getMoney() == 0) {
            dlg.show();
        }
    }

    final void changeAccountTypeView(String name) {
        TextView tipText = (TextView) findViewById(R.id.gain);
        int type = mAccountRecord.getType();
        // Types 1, 0, 4, 5 and 3 each get their own remark hint. Any other type keeps the current
        // hint.
        switch (type) {
            case 1:
                tipText.setHint(R.string.text_income_gain);
                break;
            case 0:
                tipText.setHint(R.string.text_payout_gain);
                break;
            case 4:
                tipText.setHint(R.string.text_borrow_gain);
                break;
            case 5:
                tipText.setHint(R.string.text_loan_gain);
                break;
            case 3:
                tipText.setHint(R.string.text_reimburs_gain);
                break;
            default:
                break;
        }

        View categoryView = findViewById(R.id.category_layout);
        // The category row is shown only for types 0 and 1, the same two types save() sends to
        // updateRecord.
        if (type == 1 || type == 0) {
            categoryView.setVisibility(View.VISIBLE);
        } else {
            categoryView.setVisibility(View.GONE);
        }

        setTitle(name);
        TextView typeText = ((TextView) findViewById(R.id.account_record_type));
        typeText.setText(name);
    }

    @Override
    public void onClick(View v) {
        // Every row registered in onCreate shares this listener and is told apart by view id.
        switch (v.getId()) {
            case R.id.field_select_account_book:
                // The picker is given the record's book id so that it can mark the current
                // selection.
                mAccountBookView.toggleShow(mAccountRecord.getAccountBookId());
                break;
            case R.id.category:
                DialogUtils.showCategoryDialog(AccountRecordEditActivity.this, new DialogUtils.OnSelectItemListener() {
                    @Override
                    public void onSelected(Object item) {
                        mCategory = (Category) item;
                        updateCategoryView();
                    }
                }, mAccountRecord.getType());
                break;
            case R.id.field_account_record_type:
                mAccountTypeDialog.show();
                break;
            case R.id.field_select_occur_date:
                showOccurDateDialog();
                break;
            case R.id.field_select_account:
                DialogUtils.showAccountDialog(AccountRecordEditActivity.this, new DialogUtils.OnSelectItemListener() {
                    @Override
                    public void onSelected(Object item) {
                        Account account = (Account) item;
                        mAccountRecord.setAccount(account);
                        updateAccountEditView();
                    }
                });
                break;
            case R.id.select_address:
                DialogUtils.showAddressDialog(AccountRecordEditActivity.this, new DialogUtils.OnSelectItemListener() {
                    @Override
                    public void onSelected(Object item) {
                        Place place = (Place) item;
                        // Only the address text changes here. save() builds the Place from this
                        // text.
                        mAddressTextView.setText(place.getName());
                    }
                });
                break;
            default:
                break;
        }
    }

    final void updateCategoryView() {
        // 选择类型
        if (mCategory != null) {
            mCategoryView.setText(mCategory.getName());
            // After a category is picked, focus moves to the remark field.
            mGainEditView.requestFocus();
        }
    }

    private void initAutoCompleteView() {
        List<Category> typeModelList = LogicFactory.getCategoryLogic(this).listCategories();
        AutoCompleteAdapter autoCompleteAdapter = new AutoCompleteAdapter(this, typeModelList);
        mCategoryView.setAdapter(autoCompleteAdapter);
        mCategoryView.setDropDownBackgroundResource(R.drawable.toast_bg);
        mCategoryView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only choosing an item from the drop-down sets mCategory. Typing text alone
                // leaves the previous value in place.
                mCategory = (Category) parent.getItemAtPosition(position);
            }
        });
    }

    private void saveContinue() {
        if (save()) {
            // After a successful save, the record is reused for the next entry. Type, account,
            // book and mCategory are kept. Id and uid are cleared so the next save creates a new
            // record instead of updating this one. The time moves forward by 1 ms, so a record
            // saved at t becomes t+1.
            mAccountRecord.setCreateAt(System.currentTimeMillis());
            mAccountRecord.setPicList(null);
            mAccountRecord.setOccurAt(mAccountRecord.getOccurAt() + 1);
            mAccountRecord.setUid(null);
            mAccountRecord.setName("");
            mAccountRecord.setGain("");
            mAccountRecord.setId(0);
            mAccountRecord.setPlace(null);
            mAccountRecord.setMoney(0);
            mCategoryView.getText().clear();
            mGainEditView.setText("");
            mAddressTextView.setText("");
            isAddNew = true;
            // 重置金额
            getCaculateDialog().setMoneyValue(0);
        }
    }

    private void saveFinish() {
        if (save()) {
            // A new record returns RESULT_OK. An edited one returns code 102 with the updated
            // record attached, which replaces the 102 without data that save() set.
            if (isAddNew) {
                setResult(Activity.RESULT_OK);
            } else {
                Intent data = new Intent();
                data.putExtra("user_account_record_key", mAccountRecord);
                setResult(102, data);
            }
            finish();
        }
    }

    /**
     * 更新记账日期
     */
    final void updateOccurDateView() {
        String format = getString(R.string.text_date_format_yyyy_MM_dd);
        TextView dateView = (TextView) findViewById(R.id.occur_date);
        // occurAt is in epoch milliseconds and is formatted with the pattern string from
        // resources.
        dateView.setText(DateFormatter.getFormatter(format).format(mAccountRecord.getOccurAt()));
    }

    /**
     * 设置记账日期
     */
    private void showOccurDateDialog() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mAccountRecord.getOccurAt());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Calendar months start at 0 and the dialog's months start at 1, so March is 2 here and
        // becomes 3. The reverse step happens in the listener.
        month++;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        CustomTimeDlg<DateCtrl> dlg = CustomTimeDlg.createDateDlg(this, year, month, day);
        dlg.show();
        dlg.setOnTimeSelectedListener(new TimeDlg.OnTimeSelectedListener<DateCtrl>() {
            @Override
            public void onSelected(DateCtrl ctrl) {
                Calendar calendar2 = Calendar.getInstance();
                int year = ctrl.getYear();
                int month = ctrl.getMonth() - 1;
                int day = ctrl.getDayOfMonth();
                // set(year, month, day) keeps the time of day from getInstance(), so the new
                // occurAt is the picked date at the moment it was picked.
                calendar2.set(year, month, day);
                mAccountRecord.setOccurAt(calendar2.getTimeInMillis());
                updateOccurDateView();
            }
        });
    }

    private void checkLeave() {
        String category = mCategoryView.getText().toString();
        double money = getMoneyValueFromCaculate();
        // With an empty name and an amount of 0 or less, the screen closes at once with code 103.
        // Otherwise the user is asked to confirm first, and the same code is returned.
        if (category.equals("") && !(money > 0)) {
            setResult(103);
            finish();
        } else {
            DialogUtils.showAlertDialog(AccountRecordEditActivity.this, R.string.dialog_title_text, getString(R.string.text_exit_add), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(103);
                    finish();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            case android.view.KeyEvent.KEYCODE_BACK:
                // Back closes an open book picker first, and only otherwise leaves through
                // checkLeave. super.onKeyDown is not called for the back key.
                if (mAccountBookView.getVisibility() == View.VISIBLE) {
                    mAccountBookView.setVisibility(View.GONE);
                    result = false;
                } else {
                    checkLeave();
                    result = false;
                }
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * 保存账目记录
     */
    private boolean save() {
        // A record without a book is refused before any field is copied.
        if (mAccountRecord.getAccountBookId() == 0) {
            ToastUtils.show(AccountRecordEditActivity.this, R.string.toast_msg_select_account_book);
            return false;
        }

        String category = mCategoryView.getText().toString();
        String address = mAddressTextView.getText().toString();
        // Non-empty address text becomes a new Place on each save. Empty text clears the record's
        // place.
        if (StringUtils.isNotEmpty((CharSequence) address)) {
            mAddressModel = new Place(address);
        } else {
            mAddressModel = null;
        }
        mAccountRecord.setName(category);
        mAccountRecord.setPlace(mAddressModel);
        mAccountRecord.setCategory(mCategory);
        mAccountRecord.setMoney(getMoneyValueFromCaculate());
        boolean result = false;
        try {
            // Types 0 and 1 are saved through the record logic, and 4, 5 and 3 through the
            // working-fund logic. Any other type leaves result false, which shows the failure
            // toast.
            switch (mAccountRecord.getType()) {
                case 1:
                case 0:
                    result = mAccountRecordLogic.updateRecord(mAccountRecord, true);
                    break;
                case 4: // 借入的处理
                    result = mDelayMoneyLogic.addBorrow(mAccountRecord);
                    break;
                case 5: // 借出的处理
                    result = mDelayMoneyLogic.addLoan(mAccountRecord);
                    break;
                case 3:
                    result = mDelayMoneyLogic.addReimbursement(mAccountRecord);
                    break;
            }
            if (!result) {
                ToastUtils.show(AccountRecordEditActivity.this, R.string.toast_msg_save_user_accounts_failure);
                return false;
            }

            if (!isAddNew) {
                // In edit mode, code 102 is set even when the screen stays open.
                setResult(102);
            }
            // A new record's toast shows its name and the currency sign joined to the amount, such
            // as "$" and 12.5 giving "$12.5".
            String message = isAddNew ? getString(R.string.toast_msg_save_accounts_success, mAccountRecord.getName(), mAccountRecord.getCurrencySign() + mAccountRecord.getMoney()) : getString(R.string.toast_msg_edit_accounts_success);
            ToastUtils.show(AccountRecordEditActivity.this, message);

            // 事件统计
            AnalyticsReporter reporter = AppStatFactory.getInstance((Context) this);
            // Every successful save reports a bill. Saves with an address also report the address
            // choice.
            if (StringUtils.isNotEmpty((CharSequence) address)) {
                reporter.reportAddOrEditBill();
                reporter.reportAddressSelected();
            } else {
                reporter.reportAddOrEditBill();
            }
        } catch (EmptyAccountRecordNameException e) {
            ToastUtils.show(AccountRecordEditActivity.this, R.string.toast_msg_input_accounts_name);
        } catch (AccountBookNotExistException e) {
            ToastUtils.show(AccountRecordEditActivity.this, R.string.toast_msg_account_book_not_exist);
        } catch (EmptyCurrencyException e) {
            ToastUtils.show(AccountRecordEditActivity.this, R.string.toast_msg_set_currency);
        } catch (UnSupportCopyException e) {
            ToastUtils.show(AccountRecordEditActivity.this, R.string.toast_msg_tranfer_cannot_udpate);
        } catch (AccountRecordAlreadyExistException e) {
            ToastUtils.show(AccountRecordEditActivity.this, R.string.account_record_exist);
        }
        return result;
    }

    @OnClick(R.id.field_remark)
    protected void onClickRemarkView() {
        // The remark screen receives the current remark and picture list. Its reply comes back to
        // onActivityResult with request code 14.
        Navigator.startAccountRecordRemarkForResult(this, mAccountRecord.getGain(), ((ArrayList<String>) mAccountRecord.getPicList()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and replies without data, leave the record unchanged.
        if (requestCode == 14 && data != null) {
            String gain = data.getStringExtra("remark");
            List<String> picList = data.getStringArrayListExtra("image_list");
            mAccountRecord.setGain(gain);
            mAccountRecord.setPicList(picList);
            // The field shows a picture marker before the remark. For example, pictures plus
            // "lunch" show "[图片]lunch".
            String remarkText = "";
            if (picList != null && !picList.isEmpty()) {
                remarkText += "[图片]";
            }
            if (gain != null) {
                remarkText += gain;
            }
            mGainEditView.setText(remarkText);
        }
    }
}
