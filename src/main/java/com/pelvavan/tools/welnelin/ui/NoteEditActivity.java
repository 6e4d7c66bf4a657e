/*
 * Lets the user write or edit a note-type account record: a text body, a date and an account book.
 * onCreate sets up the views in an order the later steps depend on. initView reads the record
 * passed in the intent extra, picks the account book and builds the date dialog, and only then can
 * the top bar read that dialog's date and the book name. The date dialog is the single source of
 * the chosen date for both the title bar and the saved occurrence time. Saving writes the note
 * through the record logic, remembers the book for the next new note and closes the screen.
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

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyCurrencyException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.exception.UnSupportCopyException;
import com.pelvavan.tools.welnelin.logic.exception.AccountRecordAlreadyExistException;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.timedlg.CustomTimeDlg;
import com.pelvavan.tools.welnelin.utils.ChangeLocaleUtils;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.LunarCalendar;

import java.util.Calendar;

import kankan.wheel.widget.time.DateCtrl;
import kankan.wheel.widget.time.TimeDlg;

public class NoteEditActivity extends FrameActivity implements View.OnClickListener, TimeDlg.OnTimeSelectedListener<DateCtrl> {

    /**
     * Book the note is filed under. initAccountBook sets it, and it is replaced when the user
     * picks another book from the selection dialog.
     */
    AccountBook mAccountBook;
    /**
     * Record being edited, or null for a new note until saveNote creates one.
     */
    private AccountRecord mAccountRecord;
    /**
     * Holds the chosen date. Month values in its DateCtrl are 1-based.
     */
    CustomTimeDlg<DateCtrl> mDateDialog;
    private ChangeLocaleUtils mChangeLocaleUtils;
    private AppConfigManager mConfigManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note_edit_layout);
        // initView must run first, because initTopBarView reads mDateDialog and mAccountBook,
        // which initView sets.
        initView();
        initTopBarView();
        initBottomMenus();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_book:
                // The listener receives the picked item as a plain Object, which is cast to
                // AccountBook before the label is refreshed.
                DialogUtils.showAccountBookSelectDialog(this, 0L, false, new DialogUtils.OnSelectItemListener() {
                    @Override
                    public void onSelected(Object object) {
                        mAccountBook = (AccountBook) object;
                        setAccountBookView();
                    }
                });
                break;
        }
    }

    private void initView() {
        // Must be set before initAccountBook, which reads the last used note book from it.
        mConfigManager = AppConfigManager.getInstance(this);
        // Null when the screen is opened without a record, which starts a new note.
        mAccountRecord = (AccountRecord) getSerializIntentExtra("user_account_record_key");
        initAccountBook();
        String content = "";
        Calendar calendar;
        EditText textView = findViewById(R.id.content);
        TextView tvAccountBook = findViewById(R.id.account_book);
        tvAccountBook.setOnClickListener(NoteEditActivity.this);
        // An existing note's text is kept in the record's gain field, and its occurrence time
        // seeds the date dialog. A new note starts on today.
        if(mAccountRecord != null) {
            content = mAccountRecord.getGain();
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mAccountRecord.getOccurAt());
            textView.setText(mAccountRecord.getGain());
        } else {
            calendar = Calendar.getInstance();
        }
        textView.setText(content);

        // Calendar months are 0-based and the dialog takes 1-based months, so March (Calendar
        // month 2) is passed as 3.
        mDateDialog = CustomTimeDlg.createDateDlg(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        mDateDialog.setOnTimeSelectedListener(this);

        CommonUtils.showSoftInput2(this, textView);
    }

    /**
     * Picks the book by falling back in order: the edited record's book, then the book last used
     * for a note, then the current book. Each step runs only if the previous lookup left
     * mAccountBook null.
     */
    private void initAccountBook() {
        AccountBookLogic logic = LogicFactory.getAccountBookLogic(this);
        if (mAccountRecord != null) {
            mAccountBook = logic.getAccountBook(mAccountRecord.getAccountBookId());
        }
        if (mAccountBook == null) {
            mAccountBook = logic.getAccountBook(mConfigManager.getLastAddNoteAccountBookId());
        }
        if (mAccountBook == null) {
            mAccountBook = logic.getCurrentAccountBook();
        }
    }

    @Override
    public void onSelected(DateCtrl dateCtrl) {
        updateTitleBar();
    }

    /**
     * Shows the name of mAccountBook on the account book label. It is called at startup and after
     * each book selection.
     */
    final void setAccountBookView() {
        TextView tvAccountBook = findViewById(R.id.account_book);
        tvAccountBook.setText(mAccountBook.getName());
    }

    private void initBottomMenus() {
        setBottomMenu(new Button[] {
                createBottomButton(R.id.btn_save, R.string.button_save),
                createBottomButton(R.id.btn_cancel, R.string.button_cancel)
        });
    }

    @Override
    protected void onBottomButtonClick(int id) {
        switch (id) {
            case R.id.btn_save:
                saveNote();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With text in the editor, back asks for confirmation instead of closing. Returning false
        // without calling super keeps the activity open until Yes calls finish. An empty editor
        // falls through to the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EditText textView = findViewById(R.id.content);
            if (!TextUtils.isEmpty(textView.getText())) {
                CustomDialog dlg = CustomDialog.createSimpleMsgDialog(this);
                dlg.setContent(R.string.exit_note_remind);
                dlg.setButton(R.string.button_yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                dlg.setButton(R.string.button_no);
                dlg.show();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only year, month and day come from the dialog. Hour, minute, second and millisecond stay at
     * the current clock time from Calendar.getInstance. The dialog month is 1-based, so 3 becomes
     * Calendar month 2 (March).
     */
    private long getOccurTime() {
        DateCtrl dateCtrl = mDateDialog.getTimeCtrl();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, dateCtrl.getYear());
        c.set(Calendar.MONTH, dateCtrl.getMonth() - 1);
        c.set(Calendar.DATE, dateCtrl.getDayOfMonth());
        return c.getTimeInMillis();
    }

    private void saveNote() {
        IAccountRecordLogic recordLogic = LogicFactory.getAccountRecordLogic(getApplication());
        EditText textView = findViewById(R.id.content);
        long accountBookId = mAccountBook.getId();
        // These fields are set only for a new note: type 11, zero money, the default currency's
        // sign and a default name. An edited record keeps its own values for these.
        if (mAccountRecord == null) {
            String defaultSign = recordLogic.getDefaultCurrency().getSign();
            mAccountRecord = new AccountRecord();
            mAccountRecord.setType(11);

            mAccountRecord.setMoney(0.0);
            mAccountRecord.setCurrencySign(defaultSign);
            mAccountRecord.setName(getString(R.string.note_default_name));
        }
        // Book, date and text are written on every save, for new and edited notes alike.
        mAccountRecord.setAccountBookId(accountBookId);
        mAccountRecord.setOccurAt(getOccurTime());
        mAccountRecord.setGain(textView.getText().toString());

        try {
            // On success the book id is stored so the next new note defaults to it, and the screen
            // closes. Any of the listed exceptions is only printed, which leaves the screen open
            // with the user's text.
            recordLogic.updateRecord(mAccountRecord, true);

            Intent intent = new Intent();
            intent.putExtra("user_account_record_key", mAccountRecord);
            setResult(102, intent);

            mConfigManager.setLastAddNoteAccountBookId(accountBookId);
            setResult(RESULT_OK);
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

    /**
     * Tapping the date area opens the shared date dialog.
     */
    private void initTopBarView() {
        mChangeLocaleUtils = new ChangeLocaleUtils(this);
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
        // Converts the dialog's 1-based month back to Calendar's 0-based month before building the
        // date.
        int month = dateCtrl.getMonth() - 1;
        int day = dateCtrl.getDayOfMonth();
        int year = dateCtrl.getYear();
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);

        TextView monthText = findViewById(R.id.month);
        monthText.setText(formatDate(calendar));

        TextView dayText = findViewById(R.id.day);
        dayText.setText(CommonUtils.formatTwoDigits(day));
    }

    /**
     * Builds the month name and weekday text. Calendar.MONTH is 0-based and DAY_OF_WEEK runs from
     * 1 (Sunday) to 7. In a Chinese locale the lunar date is added on a second line, computed from
     * the same time in millis.
     */
    private String formatDate(Calendar c) {
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_WEEK);
        String result = getString(R.string.month, DateUtils.getMonthName(this, month)) + " " + DateUtils.getWeekName(this, day);
        if (mChangeLocaleUtils.isChinese()) {
            LunarCalendar lunarCalendar = new LunarCalendar();
            lunarCalendar.setTimeInMillis(c.getTimeInMillis());
            result += "\n" + lunarCalendar.getLunarDate();
        }
        return result;
    }
}
