/*
 * Screen for writing or editing a dated note, which is stored as an account record with a body
 * text, a date and a target account book. onCreate runs initView first, which loads any record
 * passed in the intent, resolves the account book and builds the date dialog. It then runs
 * initTopBarView, which shows the date and book, and finally builds the Save/Cancel bottom menu.
 * The date dialog's current DateCtrl is the only source of the date; both the title bar and the
 * saved time read it. Saving fills in or updates the record, stores it, returns it as the activity
 * result and remembers the book as the last one used.
 */
package com.pelvavan.tools.welnelin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.utils.ChangeLocaleUtils;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.AccountRecordAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyCurrencyException;
import com.pelvavan.tools.welnelin.logic.exception.UnSupportCopyException;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.ui.base.BasicActivity;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.timedlg.CustomTimeDlg;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.LunarCalendar;

import java.util.Calendar;

import kankan.wheel.widget.time.DateCtrl;
import kankan.wheel.widget.time.TimeDlg;

public class NoteActivity extends FrameActivity implements View.OnClickListener,
        TimeDlg.OnTimeSelectedListener<DateCtrl> {

    /**
     * Holds the chosen date; getOccurTime and updateTitleBar both read its current DateCtrl
     * instead of keeping a separate date field.
     */
    CustomTimeDlg<DateCtrl> mDateDialog;
    /**
     * Book the note is saved into; initAccountBook sets it, and it is replaced when the user picks
     * another book in the selection dialog.
     */
    AccountBook mAccountBook;
    /**
     * Record being edited, or null for a new note until saveNote creates one; after a save it
     * holds the stored record.
     */
    private AccountRecord mAccountRecord;
    private AppConfigManager mConfigManager;
    private ChangeLocaleUtils mChangeLocaleUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note_layout);
        // initView must run first, because initTopBarView reads mDateDialog and mAccountBook,
        // which initView sets up.
        initView();
        initTopBarView();
        initBottomMenus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_book:
                // The picked book only updates mAccountBook and the label here; it is written into
                // the record when the note is saved.
                DialogUtils.showAccountBookSelectDialog(this, 0l, false, new BasicActivity.OnSelectItemListener() {
                    @Override
                    public void onSelected(Object o) {
                        mAccountBook = (AccountBook) o;
                        setAccountBookView();
                    }
                });
                break;

            default:
                break;
        }
    }

    private void initView() {
        mConfigManager = AppConfigManager.getInstance(this);
        mAccountRecord = (AccountRecord) getSerializIntentExtra("user_account_record_key");
        // mConfigManager and mAccountRecord must be set before this call, since initAccountBook
        // reads the record's book id and falls back to the last used book id from the config.
        initAccountBook();
        EditText contentView = (EditText) findViewById(R.id.content);
        TextView accountBook = (TextView) findViewById(R.id.account_book);
        accountBook.setOnClickListener(this);
        String content = "";
        Calendar mCalendar;
        if (mAccountRecord != null) {
            content = mAccountRecord.getGain();
            mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(mAccountRecord.getOccurAt());
            contentView.setText(mAccountRecord.getGain());
        } else {
            mCalendar = Calendar.getInstance();
        }
        contentView.setText(content);
        // The dialog takes a 1-based month, so Calendar.MONTH is shifted by one: a record dated in
        // March has MONTH 2, and the dialog is created with 3. Without a record, the dialog starts
        // at today.
        mDateDialog = CustomTimeDlg.createDateDlg(this, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1,
                mCalendar.get(Calendar.DAY_OF_MONTH));
        mDateDialog.setOnTimeSelectedListener(this);
    }

    /**
     * Resolves the book in a fixed order: the record's own book, then the last used book id from
     * the config, then the default book. Each step runs only if the one before gave null.
     */
    private void initAccountBook() {
        AccountBookLogic accountBookLogic = LogicFactory.getAccountBookLogic(this);
        if (mAccountRecord != null) {
            mAccountBook = accountBookLogic.getAccountBook(mAccountRecord.getAccountBookId());
        }
        if (mAccountBook == null) {
            mAccountBook = accountBookLogic.getAccountBook(mConfigManager.getLastAccountBookId());
            if (mAccountBook == null) {
                mAccountBook = accountBookLogic.getDefaultAccountBook();
            }
        }
    }

    @Override
    public void onSelected(DateCtrl header) {
        // Refreshes the month, weekday and day labels after a date is picked; saveNote reads the
        // date from the dialog again when saving.
        updateTitleBar();
    }

    /**
     * Shows the current book's name, so mAccountBook must already be set when this is called.
     */
    final void setAccountBookView() {
        TextView accountBook = (TextView) findViewById(R.id.account_book);
        accountBook.setText(mAccountBook.getName());
    }

    private void initBottomMenus() {
        // The ids given here are the ones matched in onBottomButtonClicked.
        Button[] buttons = new Button[] {
                createBottomButton(R.id.btn_save, R.string.button_save),
                createBottomButton(R.id.btn_cancel, R.string.button_cancel), };
        setBottomMenu(buttons);
    }

    @Override
    protected void onBottomButtonClicked(int id) {
        switch (id) {
            case R.id.btn_save:
                saveNote();
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // With text in the editor, Back asks for confirmation and returns false without calling
        // super, so the activity stays open unless the user taps yes. With an empty editor, Back
        // is handled normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EditText contentView = (EditText) findViewById(R.id.content);
            if (!TextUtils.isEmpty(contentView.getText())) {
                CustomDialog dialog = CustomDialog.createSimpleMsgDialog(this);
                dialog.setContent(R.string.exit_note_remind);
                dialog.setButton(R.string.button_yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                dialog.setButton(R.string.button_no);
                dialog.show();
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Builds the save time from the dialog's date on a calendar that starts at now, so the time of
     * day is the current one, not midnight. The month goes back from 1-based, so 3 becomes
     * Calendar.MONTH 2.
     */
    private long getOccurTime() {
        DateCtrl dateCtrl = mDateDialog.getTimeCtrl();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, dateCtrl.getYear());
        calendar.set(Calendar.MONTH, dateCtrl.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dateCtrl.getDayOfMonth());
        return calendar.getTimeInMillis();
    }

    private void saveNote() {
        IAccountRecordLogic accountRecordLogic = LogicFactory.getAccountRecordLogic(getApplication());
        EditText contentView = (EditText) findViewById(R.id.content);
        long accountBookId = mAccountBook.getId();
        // A new note gets a zero amount, the current currency sign, type 11 and the default note
        // name; an edited record keeps its existing values for these.
        if (mAccountRecord == null) {
            String currencySign = accountRecordLogic.getCurrentCurrency().getSign();
            mAccountRecord = new AccountRecord();
            mAccountRecord.setType(11);
            mAccountRecord.setMoney(0.0);
            mAccountRecord.setCurrencySign(currencySign);
            mAccountRecord.setName(getString(R.string.note_default_name));
        }
        // Book, date and text are written for new and edited notes alike; the text goes into the
        // gain field, which initView also reads back.
        mAccountRecord.setAccountBookId(accountBookId);
        mAccountRecord.setOccurAt(getOccurTime());
        mAccountRecord.setGain(contentView.getText().toString());
        try {
            accountRecordLogic.saveAccountRecord(mAccountRecord, true);
            Intent intent = new Intent();
            // The saved record is returned under the same key initView reads, with result code
            // 102. The book becomes the last used one, so the next new note defaults to it.
            intent.putExtra("user_account_record_key", mAccountRecord);
            setResult(102, intent);
            mConfigManager.setLastAccountBookId(accountBookId);
            finish();
            ToastUtils.show(this, R.string.note_save_success);
        } catch (EmptyAccountRecordNameException e) {
            e.printStackTrace();
        } catch (AccountBookNotExistException e) {
            e.printStackTrace();
        } catch (EmptyCurrencyException e) {
            e.printStackTrace();
        } catch (UnSupportCopyException e) {
            e.printStackTrace();
        } catch (AccountRecordAlreadyExistException e) {
            e.printStackTrace();
        }
    }

    private void initTopBarView() {
        // Must be created before updateTitleBar below, because formatDate asks it whether the
        // locale is Chinese.
        mChangeLocaleUtils = new ChangeLocaleUtils(this);
        // Tapping the date label opens the date dialog; picking a date comes back through
        // onSelected.
        findViewById(R.id.date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDateDialog.show();
            }
        });
        updateTitleBar();
        setTitleVisible(false);
        setAccountBookView();
    }

    private void updateTitleBar() {
        DateCtrl dateCtrl = mDateDialog.getTimeCtrl();
        // DateCtrl months are 1-based and Calendar.set expects 0-based, so 1 is subtracted;
        // formatDate then uses the calendar to find the weekday.
        int month = dateCtrl.getMonth() - 1;
        int day = dateCtrl.getDayOfMonth();
        int year = dateCtrl.getYear();
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        ((TextView) findViewById(R.id.month)).setText(formatDate(calendar));
        ((TextView) findViewById(R.id.day)).setText(CommonUtils.formatTwoDigits(day));
    }

    /**
     * Joins the month name and the weekday name with a space; for a Chinese locale it adds a
     * second line holding the lunar date from LunarCalendar.
     */
    private String formatDate(Calendar calendar) {
        int month = calendar.get(Calendar.MONTH);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String result = getString(R.string.month, DateUtils.getMonthName(this, month)) + " "
                + DateUtils.getWeekName(this, dayOfWeek);
        if (mChangeLocaleUtils.isChinese()) {
            LunarCalendar mLunarCalendar = new LunarCalendar();
            mLunarCalendar.setTimeInMillis(calendar.getTimeInMillis());
            result += "\n" + mLunarCalendar.getLunarDate();
        }
        return result;
    }
}
