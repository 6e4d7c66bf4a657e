/*
 * Gathers the actions a screen can run on one account record: copying it, opening an editor or
 * detail view, deleting it after confirmation, moving it to another account book, and seeding a
 * new recurring task or category from it. Each instance is bound to one Activity, which it uses
 * for toasts, dialogs and starting activities, and it takes the account-book, account-record and
 * working-fund logic from LogicFactory at construction. Choices made in dialogs (delete
 * confirmation, account-book picker) arrive later through ActionCallback, so callers must act on
 * results inside the callback rather than after the method returns. Working-fund records take
 * separate paths: they are refused for modification and deleted through the working-fund logic.
 */
package com.pelvavan.tools.welnelin.ui.accountrecord;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyCurrencyException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.exception.UnSupportCopyException;
import com.pelvavan.tools.welnelin.logic.exception.AccountRecordAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.WorkingFundLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.Recurrent;
import com.pelvavan.tools.welnelin.ui.NoteEditActivity;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.CategoryEditActivity;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.ui.recurring.RecurrentEditActivity;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * InflateParams is suppressed because the delete-confirmation layout is inflated with a null
 * parent before it is handed to the dialog as its view.
 */
@SuppressLint("InflateParams")
public class AccountRecordAction {
    public static final int ACTION_TYPE_UPDATE = 1;
    public static final int ACTION_TYPE_DELETE = 2;
    public static final int ACTION_TYPE_COPY = 3;
    public static final int ACTION_CHANGE_ACCOUNT_BOOK = 4;
    public static final int ACTION_REFRESH = 5;
    Activity mActivity;
    IAccountRecordLogic mAccountRecordLogic;
    WorkingFundLogic mWorkingFundLogic;
    private AccountBookLogic mAccountBookLogic;

    /**
     * Builds a new instance on every call, so each caller gets logic references bound to its own
     * Activity.
     */
    public static AccountRecordAction getInstance(Activity mActivity) {
        return new AccountRecordAction(mActivity);
    }


    /**
     * The logic objects are fetched with the Application, while the Activity itself is kept for UI
     * work.
     */
    public AccountRecordAction(Activity mActivity) {
        this.mActivity = mActivity;
        mAccountBookLogic = LogicFactory.getAccountBookLogic(this.mActivity.getApplication());
        mAccountRecordLogic = LogicFactory.getAccountRecordLogic(this.mActivity.getApplication());
        mWorkingFundLogic = LogicFactory.getWorkingFundLogic(this.mActivity.getApplication());
    }

    /**
     * Only prefills a Category with the given name and type and opens the category editor with it;
     * nothing is saved here.
     */
    public void addAsCategory(String categoryName, int startType) {
        Category category = new Category();
        category.setName(categoryName);
        category.setType(startType);
        Intent intent = new Intent(this.mActivity, CategoryEditActivity.class);
        intent.putExtra("extra_key_category", category);
        this.mActivity.startActivity(intent);
    }

    /**
     * The copy is whatever saveRecord returns for the passed record. The method returns null when
     * saveRecord returns null or throws any of the listed exceptions. Only a null result and
     * UnSupportCopyException produce a toast; the other exceptions are just printed, so callers
     * must check for null themselves.
     */
    public AccountRecord copy(AccountRecord accountRecord) {
        AccountRecord newAccountRecord = null;
        try {
            newAccountRecord = mAccountRecordLogic.saveRecord(accountRecord);
            if (newAccountRecord != null) {
                ToastUtils.show(this.mActivity, R.string.toast_msg_copy_success);
            } else {
                ToastUtils.show(this.mActivity, R.string.toast_msg_copy_failure);
            }
        } catch (UnSupportCopyException e) {
            // An UnSupportCopyException is reported as this record not supporting copy rather than as a
            // generic failure.
            ToastUtils.show(this.mActivity, R.string.account_record_copy_unsupport);
        } catch (EmptyAccountRecordNameException e) {
            e.printStackTrace();
        } catch (AccountBookNotExistException e) {
            e.printStackTrace();
        } catch (EmptyCurrencyException e) {
            e.printStackTrace();
        } catch (AccountRecordAlreadyExistException e) {
            e.printStackTrace();
        }
        return newAccountRecord;
    }

    /**
     * A null record is ignored. The editor is started with request code 0, so any result comes
     * back through the Activity's onActivityResult.
     */
    public void modify(AccountRecord accountRecord) {
        if (accountRecord != null) {
            int recordType = accountRecord.getType();
            Class modifyActivity = AccountRecordEditActivity.class;
            Intent intent = new Intent();
            if (mWorkingFundLogic.isWorkingFundType(recordType)) {
                //周转金不支持修改
                ToastUtils.show(mActivity, R.string.unsupport_modify_account_record_type);
                return;
            }
            if (recordType == 11) {
                //备注的修改
                modifyActivity = NoteEditActivity.class;
            }

            intent.setClass(mActivity, modifyActivity);
            intent.putExtra("user_account_record_key", accountRecord);
            mActivity.startActivityForResult(intent, 0);
        }
    }


    /**
     * Deletion happens only after the user presses yes in the dialog. The callback then receives
     * true on success; on failure a toast is shown and the callback is never called.
     */
    public void delete(AccountRecord accountRecord, final ActionCallback<Boolean> callback) {
        if (accountRecord != null) {

            View view = LayoutInflater.from(this.mActivity).inflate(R.layout.account_record_delete_confirm, null);
            TextView msg = view.findViewById(R.id.msg);

            // The record's ref uid is looked up as a keyword. When a record is found, the message
            // names both records, the referenced one in corner brackets, so the link is visible
            // before deleting.
            final AccountRecord accountRecordById = mAccountRecordLogic.findByKeyword(accountRecord.getRefUid());
            String confirmMsg = accountRecord.getName();
            if (accountRecordById == null) {
                msg.setText(this.mActivity.getString(R.string.text_delete_confirm, confirmMsg));
            } else {
                confirmMsg = CommonUtils.wrapInCornerBrackets(accountRecordById.getName());
                msg.setText(this.mActivity.getString(R.string.text_delete_confirm_has_ref, confirmMsg,
                        accountRecord.getName()));
            }

            // The checked state of this view is passed to setRecordEnabled; for type 11 records it
            // is hidden and so keeps its initial state.
            final CheckedTextView checkedTextView = view.findViewById(R.id.recover_checkbox);

            if (accountRecord.getType() == 11) {//备注
                checkedTextView.setVisibility(View.GONE);
            }
            // CheckedTextView does not change its checked state on click by itself, so the
            // listener toggles it.
            checkedTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkedTextView.toggle();
                }
            });

            CustomDialog dialog = CustomDialog.createSimpleMsgDialog(this.mActivity);
            dialog.setView(view);
            dialog.setButton(R.string.button_yes, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean result = false;
                    // Working-fund records go to deleteWorkingFund; all others go to
                    // setRecordEnabled with the record id and the checkbox state. A false result
                    // from either ends the handler after a failure toast.
                    if (mWorkingFundLogic.isWorkingFundType(accountRecord.getType())) {
                        //周转金的删除
                        result = mWorkingFundLogic.deleteWorkingFund(accountRecord);
                    } else {
                        result = mAccountRecordLogic.setRecordEnabled(accountRecord.getId(),
                                checkedTextView.isChecked());
                    }
                    if (!result) {
                        ToastUtils.show(mActivity, R.string.toast_msg_delete_accounts_failure);
                        return;
                    }
                    // The success toast is tied to the callback check, so a successful delete with
                    // a null callback shows no message.
                    if (callback != null) {
                        ToastUtils.show(mActivity, mActivity.getString(R.string.common_delete_success, accountRecord.getName()));
                        callback.onCallback(true);
                    }
                }
            });

            // The no button is added without a listener.
            dialog.setButton(R.string.button_no);
            dialog.show();
        }
    }

    /**
     * Builds a Recurrent from the record, attaches the record's account book looked up by id, and
     * opens the recurrence editor prefilled. The recurring day comes from the record's time: a
     * record occurring on the 15th gives the loop gap list [15] with loop type 1.
     */
    public void addAsCyclic(AccountRecord accountRecord) {
        Intent intent = new Intent(mActivity, RecurrentEditActivity.class);
        Recurrent recurrentTask = new Recurrent();
        recurrentTask.copyFrom(accountRecord);
        AccountBook accountBook = mAccountBookLogic.getAccountBook(accountRecord.getAccountBookId());
        recurrentTask.setAccountBook(accountBook);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(accountRecord.getOccurAt());
        List<Long> loopGapList = new ArrayList<Long>();
        // Calendar.getInstance uses the device's default time zone, so the day of month is taken
        // in that zone.
        loopGapList.add((long) c.get(Calendar.DAY_OF_MONTH));
        recurrentTask.setLoopGapList(loopGapList);
        recurrentTask.setLoopType(1);// 默认情况下为每月
        intent.putExtra("extra_key_cyclic_task", recurrentTask);
        mActivity.startActivity(intent);
    }

    /**
     * Opens the account-book picker with the record's current book. When a book is chosen,
     * isSameAccount is called with the record id and the new book id. On true, the in-memory
     * record gets the new book id and the Activity result is set to 106 for whichever screen
     * opened it. The callback receives the boolean either way, but if the selection is null
     * nothing happens and the callback is not called.
     */
    public void changeAccountBook(final AccountRecord accountRecord,
                                  final ActionCallback<Boolean> callback) {
        long recordAccountBookId = accountRecord.getAccountBookId();
        showAccountBookDialog(recordAccountBookId, false, new ActionCallback<AccountBook>() {
            @Override
            public void onCallback(AccountBook accountBook) {
                if (accountBook != null) {
                    boolean result = mAccountRecordLogic.isSameAccount(accountRecord.getId(), accountBook.getId());
                    if (result) {
                        accountRecord.setAccountBookId(accountBook.getId());
                        mActivity.setResult(106);
                        ToastUtils.show(mActivity, mActivity.getString(R.string.toast_msg_move_to_success,
                                CommonUtils.wrapInCornerBrackets(accountBook.getName())));
                    } else {
                        ToastUtils.show(mActivity, R.string.toast_msg_move_to_failure);
                    }
                    if (callback != null) {
                        callback.onCallback(result);
                    }
                }
            }
        });
    }

    /**
     * Forwards the dialog's selection to the callback after casting it to AccountBook;
     * includeSupportedAll is passed straight to the picker.
     */
    public void showAccountBookDialog(long currentAccountBookId, boolean includeSupportedAll,
                                      final ActionCallback<AccountBook> callback) {
        DialogUtils.showAccountBookSelectDialog(mActivity, currentAccountBookId, includeSupportedAll,
                new DialogUtils.OnSelectItemListener() {
                    @Override
                    public void onSelected(Object item) {
                        AccountBook accountBook = (AccountBook) item;
                        if (callback != null) {
                            callback.onCallback(accountBook);
                        }
                    }
                });
    }

    /**
     * Delegates to Navigator, which starts the detail screen for a result from this Activity.
     */
    public void detail(AccountRecord accountRecord) {
        Navigator.startAccountRecordDetailForResult(mActivity, accountRecord);
    }

    /**
     * Carries a result from a dialog or other user step back to the caller once the user has
     * acted, not when the calling method returns.
     */
    public interface ActionCallback<T> {
        void onCallback(T t);
    }

}
