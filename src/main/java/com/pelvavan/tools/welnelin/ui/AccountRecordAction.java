/*
 * Groups the actions a screen can take on one account record: copy, edit, delete, move to another
 * account book, turn into a recurring entry or a category, and open its details. Each instance is
 * tied to one Activity and takes the record, account-book and working-fund logic from LogicFactory
 * using the Application context. Results come back as toasts, activity results or an
 * ActionCallback. Records whose type the working-fund logic claims are routed apart: modify
 * refuses them, and delete removes them through the working-fund logic and ignores the recover
 * checkbox.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.WorkingFundLogic;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.exception.AccountRecordAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.exception.UnSupportCopyException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyCurrencyException;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.Recurring;
import com.pelvavan.tools.welnelin.ui.base.BasicActivity;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.recurring.RecurringEditActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AccountRecordAction {

    public static final int ACTION_TYPE_UPDATE = 0x01;
    public static final int ACTION_TYPE_DELETE = 0x02;
    public static final int ACTION_TYPE_COPY = 0x03;
    public static final int ACTION_CHANGE_ACCOUNT_BOOK = 0x04;
    public static final int ACTION_REFRESH = 0x05;

    Activity mActivity;
    IAccountRecordLogic mAccountRecordLogic;
    WorkingFundLogic mWorkingFundLogic;
    private AccountBookLogic mAccountBookLogic;

    /**
     * Builds a new action object on every call; nothing is cached or shared between callers.
     */
    public static AccountRecordAction getInstance(Activity activity) {
        AccountRecordAction action = new AccountRecordAction(activity);
        return action;
    }

    public AccountRecordAction(Activity activity) {
        this.mActivity = activity;
        this.mAccountBookLogic = LogicFactory.getAccountBookLogic(mActivity.getApplication());
        this.mAccountRecordLogic = LogicFactory.getAccountRecordLogic(mActivity.getApplication());
        this.mWorkingFundLogic = LogicFactory.getWorkingFundLogic(mActivity.getApplication());
    }

    /**
     * Only pre-fills a new Category with the name and type and opens the category editor; nothing
     * is saved here.
     */
    public void addAsCategory(String name, int type) {
        Category category = new Category();
        category.setName(name);
        category.setType(type);
        Intent intent = new Intent(mActivity, CategoryEditActivity.class).putExtra("extra_key_category", category);
        mActivity.startActivity(intent);
    }

    /**
     * Returns the copy, or null on any failure. Only a null result and UnSupportCopyException
     * show a toast; the other exceptions just print a stack trace.
     */
    public AccountRecord copy(AccountRecord accountRecord) {
        try {
            // Every failure path, whether a null result or any caught exception, falls through to
            // the final return null.
            AccountRecord result = mAccountRecordLogic.copyRecord(accountRecord);
            if (result != null) {
                ToastUtils.show(mActivity, R.string.toast_msg_copy_success);
                return result;
            } else {
                ToastUtils.show(mActivity, R.string.toast_msg_copy_failure);
            }
        } catch (UnSupportCopyException e) {
            ToastUtils.show(mActivity, R.string.account_record_copy_unsupport);
        } catch (EmptyAccountRecordNameException e) {
            e.printStackTrace();
        } catch (AccountBookNotExistException e) {
            e.printStackTrace();
        } catch (EmptyCurrencyException e) {
            e.printStackTrace();
        } catch (AccountRecordAlreadyExistException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void modify(AccountRecord record) {
        // A null record is ignored without any toast.
        if (record != null) {
            int type = record.getType();
            Intent intent = new Intent();
            // The default editor, replaced only for type 11.
            Class<?> editClass = AccountRecordEditorActivity.class;
            // Working-fund records get a toast and no editor is opened.
            if (mWorkingFundLogic.isWorkingFundType(type)) {
                ToastUtils.show(mActivity, R.string.unsupport_modify_account_record_type);
            } else {
                // type 11 is a note record
                if (type == 11) {
                    editClass = NoteActivity.class;
                }
                intent.setClass(mActivity, editClass);
                intent.putExtra("user_account_record_key", record);
                // Request code 0 lets the calling activity tell an edit result from a detail
                // result (code 2).
                mActivity.startActivityForResult(intent, 0);
            }
        }
    }

    public void delete(final AccountRecord accountRecord, final ActionCallback<Boolean> callback) {
        if (accountRecord != null) {
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            View view = inflater.inflate(R.layout.account_record_delete_confirm, null);
            TextView textView = (TextView) view.findViewById(R.id.msg);
            // Looks up a record linked through refUid. When one exists, the confirmation names
            // both records so the user sees the linked one too.
            AccountRecord refRecord = mAccountRecordLogic.getByRefUid(accountRecord.getRefUid());
            if (refRecord == null) {
                textView.setText(mActivity.getString(R.string.text_delete_confirm, accountRecord.getName()));
            } else {
                textView.setText(mActivity.getString(R.string.text_delete_confirm_has_ref, refRecord.getName(), accountRecord.getName()));
            }
            // The checked state is passed as the second argument of delete for ordinary records.
            // It is hidden for type 11, so those records use the layout's initial state.
            final CheckBox checkBox = (CheckBox) view.findViewById(R.id.recover_checkbox);
            if (accountRecord.getType() == 11) {
                checkBox.setVisibility(View.GONE);
            }

            final CustomDialog dialog = CustomDialog.createSimpleMsgDialog(mActivity);
            dialog.setTitle(R.string.dialog_title_delete);
            dialog.setView(view);
            dialog.setButton(R.string.button_no);
            dialog.setButton(R.string.button_yes, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean success = false;

                    // Working-fund records are deleted through their own logic, and the recover
                    // checkbox has no effect.
                    if (mWorkingFundLogic.isWorkingFundType(accountRecord.getType())) {
                        success = mWorkingFundLogic.deleteRecord(accountRecord);
                    } else {
                        success = mAccountRecordLogic.delete(accountRecord.getId(), checkBox.isChecked());
                    }
                    // Failure always shows a toast. A success toast is shown only when a callback
                    // was given, so without one a success is silent.
                    if (!success) {
                        ToastUtils.show(mActivity, R.string.toast_msg_delete_accounts_failure);
                    } else if (callback != null) {
                        ToastUtils.show(mActivity, mActivity.getString(R.string.common_delete_success, accountRecord.getName()));
                    }
                    // The callback gets the result on both success and failure.
                    if (callback != null) {
                        callback.onCallback(success);
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Pre-fills a monthly-style recurrence from the record and opens the recurrence editor without
     * saving. For example, a record dated on the 17th gives a loop gap list of [17] with loop type
     * 1.
     */
    public void addAsCyclic(AccountRecord accountRecord) {
        Intent intent = new Intent(mActivity, RecurringEditActivity.class);
        Recurring recurring = new Recurring();
        recurring.copyFrom(accountRecord);
        // The account book is looked up by id so the recurrence holds the full object, not just
        // the id.
        recurring.setAccountBook(mAccountBookLogic.getById(accountRecord.getAccountBookId()));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(accountRecord.getOccurAt());
        List<Long> loopGapList = new ArrayList<Long>();
        loopGapList.add((long) calendar.get(Calendar.DAY_OF_MONTH));
        recurring.setLoopGapList(loopGapList);
        recurring.setLoopType(1);
        intent.putExtra("extra_key_cyclic_task", recurring);
        mActivity.startActivity(intent);
    }

    public void changeAccountBook(final AccountRecord record, final ActionCallback<Boolean> callback) {
        // Opens the book picker with the record's current book selected and without a select-all
        // entry.
        showAccountBookDialog(record.getAccountBookId(), false, new ActionCallback<AccountBook>() {
            @Override
            public void onCallback(AccountBook object) {
                // A null selection does nothing, and the callback is not called.
                if (object != null) {
                    boolean success = mAccountRecordLogic.moveToAccountBook(record.getId(), object.getId());
                    if (success) {
                        // The in-memory record is updated only after the move succeeds, so it
                        // stays in line with storage.
                        record.setAccountBookId(object.getId());
                        // Result code 106 tells the calling screen that a record changed books.
                        mActivity.setResult(106);
                        ToastUtils.show(mActivity, mActivity.getString(R.string.toast_msg_move_to_success, object.getName()));
                    } else {
                        ToastUtils.show(mActivity, R.string.toast_msg_move_to_failure);
                    }
                    if (callback != null) {
                        callback.onCallback(success);
                    }
                }
            }
        });
    }

    public void showAccountBookDialog(long selectedId, boolean showSelectAll, final ActionCallback<AccountBook> callback) {
        DialogUtils.showAccountBookSelectDialog(mActivity, selectedId, showSelectAll, new BasicActivity.OnSelectItemListener() {
            @Override
            public void onSelected(Object object) {
                // The selected item is cast to AccountBook, so the dialog must deliver AccountBook
                // objects or null.
                AccountBook accountBook = (AccountBook) object;
                if (callback != null) {
                    callback.onCallback(accountBook);
                }
            }
        });
    }

    /**
     * Uses the same extra key as modify, with request code 2 so results can be told apart.
     */
    public void detail(AccountRecord record) {
        Intent intent = new Intent(mActivity, AccountRecordDetailActivity.class);
        intent.putExtra("user_account_record_key", record);
        mActivity.startActivityForResult(intent, 2);
    }

    /**
     * Single-method callback that gives an action's result, such as a success flag or a chosen
     * account book, back to the caller.
     */
    public interface ActionCallback<T> {
        public void onCallback(T object);
    }
}
