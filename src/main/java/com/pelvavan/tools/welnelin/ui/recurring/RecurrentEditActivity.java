/*
 * Lets the user create or edit a repeating bookkeeping entry (a Recurrent) and save it through
 * RecurrentLogic. onCreate either fills the views from a Recurrent passed in the intent or applies
 * defaults for a new one. The repeat-type spinner calls onItemSelected, which sets mType and shows
 * the picker for that schedule kind. save copies the view state back into the Recurrent and
 * encodes the schedule as a loop gap list whose meaning depends on mType. mType, mAccordingTime
 * and the month/day dialog mMMDDDlg are shared between these steps, so updateView must run before
 * initMMDDView.
 */
package com.pelvavan.tools.welnelin.ui.recurring;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.RecurrentLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.Recurrent;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.adapter.AutoCompleteAdapter;
import com.pelvavan.tools.welnelin.ui.base.BaseSwipeBackActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.CustomSpinner;
import com.pelvavan.tools.welnelin.ui.ctrls.WeekSpinner;
import com.pelvavan.tools.welnelin.ui.ctrls.CaculateDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.timedlg.CustomTimeDlg;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.time.HHMMCtrl;
import kankan.wheel.widget.time.MMDDCtrl;
import kankan.wheel.widget.time.TimeDlg;

@SuppressLint("NewApi")
public class RecurrentEditActivity extends BaseSwipeBackActivity implements View.OnClickListener,
        CustomSpinner.OnItemSelectedListener, CaculateDialog.OnGetNumberListener {
    /**
     * The task being edited; null for a new task until save creates one, after which repeated save
     * attempts reuse the same object.
     */
    private Recurrent mRecurrent;
    /**
     * Loop type code chosen by the repeat-type spinner: position 0 gives 7, and positions 1, 2 and
     * 3 give the same numbers.
     */
    private int mType;

    private AccountLogic mAccountLogic;
    private AccountBookLogic mAccountBookLogic;
    private Account mAccount;
    private AccountBook mAccountBook;
    private Category mCategory;
    private RecurrentLogic mRecurrentLogic;
    CustomTimeDlg<MMDDCtrl> mMMDDDlg;
    /**
     * Holds the hour and minute of the task; for loop type 7, save also writes the chosen day of
     * month into it.
     */
    Calendar mAccordingTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.recurring_edit_layout);
        mRecurrentLogic = LogicFactory.getRecurrentLogic(getApplication());
        mAccountBookLogic = LogicFactory.getAccountBookLogic(getApplication());
        mAccountLogic = LogicFactory.getAccountLogic(getApplication());
        CustomSpinner selectTypeSpinner = (CustomSpinner) findViewById(R.id.select_repeat_type);
        findViewById(R.id.select_category).setOnClickListener(this);
        findViewById(R.id.field_account).setOnClickListener(this);
        findViewById(R.id.field_time).setOnClickListener(this);
        findViewById(R.id.field_account_book).setOnClickListener(this);
        CustomSpinner method = (CustomSpinner) findViewById(R.id.method);
        // A null extra means a new task is being created, which selects the else branch below.
        mRecurrent = (Recurrent) getIntent().getSerializableExtra("extra_key_cyclic_task");
        double money = 0;
        AccountBook accountBook = null;
        if (mRecurrent != null) {
            money = mRecurrent.getMoney();
            method.setSelection(mRecurrent.getMethod());
            accountBook = mRecurrent.getAccountBook();
            setAccount(mRecurrent.getAccount());
            mType = mRecurrent.getLoopType();
            // The category is rebuilt from the stored name and uid instead of being looked up, so
            // only those two fields are set.
            mCategory = new Category();
            mCategory.setName(mRecurrent.getCategoryName());
            mCategory.setUid(mRecurrent.getCategoryUUID());
            setCategory(mCategory);
            setGain(mRecurrent.getGain());
            setAccountRecordTypeView(mRecurrent.getAccountRecordType());
            // loop type -> position in the repeat type spinner
            switch (mRecurrent.getLoopType()) {
                case 1:
                    selectTypeSpinner.setSelection(1);
                    break;
                case 2:
                    selectTypeSpinner.setSelection(2);
                    break;
                case 3:
                    selectTypeSpinner.setSelection(3);
                    break;
                // Loop type 7 and any unrecognised loop type both land on spinner position 0.
                case 7:
                    selectTypeSpinner.setSelection(0);
                    break;
                default:
                    selectTypeSpinner.setSelection(0);
            }
        } else {
            // New task defaults: the record type comes from the "art_type" extra (0 if absent),
            // the repeat type is position 0 (loop type 7), the method is position 2, and the
            // account is the default account.
            setAccountRecordTypeView(getIntent().getIntExtra("art_type", 0));
            selectTypeSpinner.setSelection(0);
            method.setSelection(2);
            setCategoryName(getIntent().getStringExtra("extra_key_category_name"));
            setAccount(mAccountLogic.getDefaultAccount());
        }
        bindShowCaculateAction(R.id.money, R.id.money, money);
        refreshMoneyView(money);
        selectTypeSpinner.setOnItemSelectedListener(this);
        // Falls back to the current account book when this is a new task or the stored task has no
        // book.
        if (accountBook == null) {
            accountBook = mAccountBookLogic.getCurrentAccountBook();
        }
        AutoCompleteTextView categoryNameAuto = (AutoCompleteTextView) findViewById(R.id.category_name);
        categoryNameAuto.setDropDownBackgroundResource(R.drawable.toast_bg);
        AutoCompleteAdapter adapter = new AutoCompleteAdapter(this, LogicFactory.getCategoryLogic(getApplication())
                .listCategories());
        categoryNameAuto.setAdapter(adapter);
        categoryNameAuto.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setCategory((Category) parent.getItemAtPosition(position));
            }
        });
        updateView();
        initMMDDView();
        initBottomMenus();
        refreshAccountBookView(accountBook);
    }

    private void initBottomMenus() {
        // Two bottom buttons whose ids are routed back to onBottomButtonClick.
        Button[] bottomButtons = new Button[2];
        bottomButtons[0] = createBottomButton(R.id.btn_save, R.string.button_save);
        bottomButtons[1] = createBottomButton(R.id.btn_cancel, R.string.button_cancel);
        setBottomMenu(bottomButtons);
    }

    @Override
    protected void onBottomButtonClick(int whichBottomButton) {
        switch (whichBottomButton) {
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    private void initMMDDView() {
        int initMonth;
        int initDay;
        // Today's month and day are used unless an existing task is yearly and has at least one
        // loop gap.
        if (mRecurrent != null && mRecurrent.getLoopType() == 7 && !mRecurrent.getLoopGapList().isEmpty()) {
            // Month numbers are kept zero-based in the first loop gap of a yearly task, so one is
            // added for the dialog. This assumes that updateView has already set mAccordingTime.
            initMonth = (int) (mRecurrent.getLoopGapList().get(0) + 1);
            initDay = mAccordingTime.get(Calendar.DAY_OF_MONTH);
        } else {
            Calendar c = Calendar.getInstance();
            initMonth = c.get(Calendar.MONTH) + 1;
            initDay = c.get(Calendar.DAY_OF_MONTH);
        }
        mMMDDDlg = CustomTimeDlg.createMMDDDlg(this, initMonth, initDay);
        mMMDDDlg.setOnTimeSelectedListener(new TimeDlg.OnTimeSelectedListener<MMDDCtrl>() {

            @Override
            public void onSelected(MMDDCtrl timeCtrl) {
                refreshMonthDayView();
            }
        });
        refreshMonthDayView();
    }

    /**
     * Reads the dialog's control, so it needs mMMDDDlg to be created first, as initMMDDView does.
     */
    final void refreshMonthDayView() {
        TextView monthDayView = (TextView) findViewById(R.id.month_day);
        MMDDCtrl mmddCtrl = mMMDDDlg.getTimeCtrl();
        monthDayView.setText(getString(R.string.wheel_month_day, mmddCtrl.getMonth(), mmddCtrl.getDayOfMonth()));
    }

    private void updateView() {
        // Starts at the current time; an existing task overwrites it with its stored time, which
        // also supplies the day read in initMMDDView.
        mAccordingTime = Calendar.getInstance();
        if (mRecurrent != null) {
            mAccordingTime.setTimeInMillis(mRecurrent.getAccordingTime());
        }
        updateTimeView();
    }

    final void updateTimeView() {
        TextView timeView = (TextView) findViewById(R.id.time);
        timeView.setText(DateFormat.format("kk:mm", mAccordingTime.getTimeInMillis()));
    }

    @Override
    public void onItemSelected(CustomSpinner adapterView, Object objs, int position) {
        CustomSpinner selectTimeSpinner = (CustomSpinner) findViewById(R.id.select_time);
        WeekSpinner weekDaySpinner = (WeekSpinner) findViewById(R.id.select_week_days);
        View monthDayView = findViewById(R.id.month_day);
        // Hidden by default; only position 0 (loop type 7) makes the month/day label visible
        // again.
        monthDayView.setVisibility(View.GONE);
        View selectTimeField = findViewById(R.id.field_select_time);
        // Stays null for a new task, so the pickers below keep their own defaults.
        List<Long> loopGapList = null;
        if (mRecurrent != null) {
            loopGapList = mRecurrent.getLoopGapList();
        }
        switch (position) {
            case 0:
                mType = 7;
                selectTimeField.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mMMDDDlg.show();
                    }
                });
                monthDayView.setVisibility(View.VISIBLE);
                selectTimeSpinner.setVisibility(View.GONE);
                weekDaySpinner.setVisibility(View.GONE);
                break;
            case 1:
                String[] daysOfMonth = getDaysOfMonthAdapter();
                mType = 1;
                weekDaySpinner.setVisibility(View.GONE);
                selectTimeSpinner.setVisibility(View.VISIBLE);
                selectTimeSpinner.setActionView(selectTimeField);
                Long position2 = 0L;
                if (loopGapList != null && !loopGapList.isEmpty()) {
                    Long gap = loopGapList.get(0);
                    // Only days 1 to 30 fit the 30-entry list; for example a gap of 15 selects
                    // position 14, while 31 or 0 selects position 0.
                    if (gap >= 1 && gap <= 30) {
                        position2 = gap - 1;
                    } else {
                        position2 = 0L;
                    }
                }
                selectTimeSpinner.setList(daysOfMonth, position2.intValue());
                // On the first call the tag is still null, so the popup opens only when the user
                // changes the type later.
                if (adapterView.getTag() != null) {
                    selectTimeSpinner.showPop();
                }
                break;
            case 2:
                mType = 2;
                selectTimeSpinner.setVisibility(View.GONE);
                weekDaySpinner.setVisibility(View.VISIBLE);
                weekDaySpinner.setActionView(selectTimeField);
                if (loopGapList != null && !loopGapList.isEmpty()) {
                    long firstDay = loopGapList.get(0);
                    long lastDay = loopGapList.get(loopGapList.size() - 1);
                    // Only the first and last entries are checked; if either is outside 1 to 7,
                    // every day in DateUtils.WEEKDAYS is checked instead.
                    if (firstDay < 1 || lastDay > 7) {
                        weekDaySpinner.setCheckedDayOfWeeks(DateUtils.WEEKDAYS);
                    } else {
                        weekDaySpinner.setCheckedDayOfWeeks(loopGapList.toArray(new Long[0]));
                    }
                }
                if (adapterView.getTag() != null) {
                    weekDaySpinner.show();
                }
                break;
            case 3:
                String[] days = getDayAdapter();
                mType = 3;
                weekDaySpinner.setVisibility(View.GONE);
                selectTimeSpinner.setVisibility(View.VISIBLE);
                selectTimeSpinner.setActionView(selectTimeField);
                break;
            default:
                break;
        }
        // For loop type 3 the select-time field is hidden; every other type shows it.
        if (mType == 3) {
            selectTimeField.setVisibility(View.GONE);
        } else {
            selectTimeField.setVisibility(View.VISIBLE);
        }
        // the tag marks that the initial selection has already happened
        if (adapterView.getTag() == null) {
            adapterView.setTag(true);
        }
    }

    private String[] getDaysOfMonthAdapter() {
        // Thirty labels for days 1 to 30; list position equals day minus one.
        String[] daysOfMonth = new String[30];
        for (int i = 1; i <= daysOfMonth.length; i++) {
            daysOfMonth[i - 1] = getString(R.string.cyclic_text_day, i);
        }
        return daysOfMonth;
    }

    private String[] getDayAdapter() {
        // Twenty-four labels for hours 0 to 23; here position equals the hour.
        String[] daysOfMonth = new String[24];
        for (int i = 0; i < daysOfMonth.length; i++) {
            daysOfMonth[i] = getString(R.string.cyclic_text_hour, i);
        }
        return daysOfMonth;
    }

    /**
     * Replaces the stored category and its shown name; save still takes the name from the text
     * field, so later typing overrides it.
     */
    final void setCategory(Category category) {
        mCategory = category;
        setCategoryName(mCategory.getName());
    }

    private void setCategoryName(String name) {
        EditText categoryName = (EditText) findViewById(R.id.category_name);
        categoryName.setText(name);
    }

    /**
     * A null book is ignored, which leaves the previous mAccountBook and label in place.
     */
    final void refreshAccountBookView(AccountBook accountBook) {
        if (accountBook != null) {
            this.mAccountBook = accountBook;
            TextView accountBookView = (TextView) findViewById(R.id.account_book_name);
            accountBookView.setText(mAccountBook.getName());
        }
    }

    /**
     * A null account is stored but leaves the label text unchanged.
     */
    final void setAccount(Account account) {
        mAccount = account;
        if (mAccount != null) {
            TextView accountName = (TextView) findViewById(R.id.account_name);
            accountName.setText(AccountDisplayUtils.getAccountAlias(this, mAccount));
        }
    }

    public void refreshMoneyView(double money) {
        TextView moneyView = (TextView) findViewById(R.id.money);
        // Uses string concatenation of a double, so 12.5 shows as "12.5" and 0 as "0.0".
        moneyView.setText(money + "");
    }

    public void setGain(String gain) {
        TextView gainView = (TextView) findViewById(R.id.gain);
        gainView.setText(gain);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.field_account_book:
                // The selected book replaces mAccountBook through refreshAccountBookView.
                DialogUtils.showAccountBookSelectDialog(this, 0L, false, new DialogUtils.OnSelectItemListener() {

                    @Override
                    public void onSelected(Object obj) {
                        refreshAccountBookView((AccountBook) obj);
                    }
                });
                break;
            case R.id.select_category:
                // The category list is filtered by the record type currently chosen in the
                // spinner.
                DialogUtils.showCategoryDialog(this, new DialogUtils.OnSelectItemListener() {

                    @Override
                    public void onSelected(Object obj) {
                        setCategory((Category) obj);
                    }
                }, getAccountRecordType());
                break;
            case R.id.field_account:
                DialogUtils.showAccountDialog(this, new DialogUtils.OnSelectItemListener() {

                    @Override
                    public void onSelected(Object obj) {
                        setAccount((Account) obj);
                    }
                });
                break;
            case R.id.field_time:
                // The dialog opens at the stored hour and minute; its result is written back into
                // mAccordingTime, which save later reads.
                CustomTimeDlg<HHMMCtrl> timeDlg = CustomTimeDlg.createHHMMDlg(this,
                        mAccordingTime.get(Calendar.HOUR_OF_DAY), mAccordingTime.get(Calendar.MINUTE));
                timeDlg.setOnTimeSelectedListener(new TimeDlg.OnTimeSelectedListener<HHMMCtrl>() {

                    @Override
                    public void onSelected(HHMMCtrl timeCtrl) {
                        mAccordingTime.set(Calendar.HOUR_OF_DAY, timeCtrl.getHour());
                        mAccordingTime.set(Calendar.MINUTE, timeCtrl.getMinute());
                        updateTimeView();
                    }
                });
                timeDlg.show();
                break;
        }
    }

    private void save() {
        if (mRecurrent == null) {
            mRecurrent = new Recurrent();
        }
        // The uid is kept only when a category object exists; the name always comes from the text
        // field.
        if (mCategory != null) {
            mRecurrent.setCategoryUUID(mCategory.getUid());
        }
        AutoCompleteTextView categoryNameView = (AutoCompleteTextView) findViewById(R.id.category_name);
        mRecurrent.setCategoryName(categoryNameView.getText().toString());
        // For yearly tasks the month is forced to January and only the chosen day is kept here;
        // the month itself goes into the loop gap list. This runs before the name check, so a
        // rejected save still changes mAccordingTime.
        if (mType == 7) {
            mAccordingTime.set(Calendar.MONTH, Calendar.JANUARY);
            mAccordingTime.set(Calendar.DAY_OF_MONTH, mMMDDDlg.getTimeCtrl().getDayOfMonth());
        }
        // An empty category name stops the save with a toast; the fields already set on mRecurrent
        // stay set.
        if (mRecurrent.getCategoryName().equals("")) {
            ToastUtils.show(this, R.string.toast_msg_repeat_category_name);
            return;
        }
        CustomSpinner autoSpinner = (CustomSpinner) findViewById(R.id.method);
        mRecurrent.setMethod(autoSpinner.getSelectedItemPosition());
        mRecurrent.setAccordingTime(mAccordingTime.getTimeInMillis());
        mRecurrent.setLoopType(mType);
        mRecurrent.setAccount(mAccount);
        mRecurrent.setAccountBook(mAccountBook);
        CustomSpinner typeSpinner = (CustomSpinner) findViewById(R.id.select_time);
        // This position is read for every type but used only for loop type 1.
        int position = typeSpinner.getSelectedItemPosition();
        mRecurrent.setEnabled(true);
        List<Long> loopGapList = new ArrayList<Long>();
        if (mType == 1) {
            // Converts the zero-based list position to a day number, e.g. position 14 becomes day
            // 15.
            position++;
            loopGapList.add((long) position);
        } else if (mType == 3) {
            // time of day in milliseconds
            int hour = mAccordingTime.get(Calendar.HOUR_OF_DAY);
            int minute = mAccordingTime.get(Calendar.MINUTE);
            // Example: 08:30 gives 8 * 3600000 + 30 * 60000 = 30,600,000.
            long time = hour * 3600000L + minute * 60000L;
            loopGapList.add(time);
        } else if (mType == 2) {
            WeekSpinner weekDaysSpinner = (WeekSpinner) findViewById(R.id.select_week_days);
            // For weekly tasks the list comes straight from the checked days instead of the empty
            // list made above.
            loopGapList = weekDaysSpinner.getCheckedDaysOfWeek();
        } else if (mType == 7) {
            // Stored zero-based, e.g. March (3 in the dialog) is saved as 2; initMMDDView adds one
            // back.
            loopGapList.add((long) mMMDDDlg.getTimeCtrl().getMonth() - 1);
        }
        mRecurrent.setLoopGapList(loopGapList);
        mRecurrent.setMoney(getMoneyValueFromCaculate());
        EditText gain = (EditText) findViewById(R.id.gain);
        mRecurrent.setGain(gain.getText().toString());
        mRecurrent.setAccountRecordType(getAccountRecordType());
        try {
            // A false result keeps the screen open with a failure toast; only success closes it.
            if (mRecurrentLogic.saveRecurrent(mRecurrent)) {
                ToastUtils.show(this, R.string.inde_save_success);
                finish();
            } else {
                ToastUtils.show(this, R.string.inde_save_failure);
            }
        } catch (AccountBookNotExistException e) {
            ToastUtils.show(this, R.string.toast_msg_account_book_not_exist);
            LogUtils.logException(e);
        }
    }

    public void setAccountRecordTypeView(int type) {
        CustomSpinner typeSpinner = (CustomSpinner) findViewById(R.id.account_record_type);
        // Values other than 0 and 1 leave the spinner on its current selection.
        switch (type) {
            case 0:
                typeSpinner.setSelection(0);
                break;
            case 1:
                typeSpinner.setSelection(1);
                break;
            default:
                break;
        }
    }

    private int getAccountRecordType() {
        int type;
        // Spinner positions 0 and 1 map to the same type numbers; any other position gives -1.
        switch (((CustomSpinner) findViewById(R.id.account_record_type)).getSelectedItemPosition()) {
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
            default:
                type = -1;
                break;
        }
        return type;
    }

    @Override
    public void setNumberFinish(CaculateDialog dialog, double number) {
        refreshMoneyView(number);
    }
}
