/*
 * Shows one year as a grid of twelve monthly summaries, and opens the record list for a month when
 * its cell is tapped. The year is first read from the YearDialog's selected value and is replaced
 * when that dialog reports a choice through onCallback. Each refresh builds a new adapter and sets
 * the title to the year. The bottom menu either switches to the list view or opens the year
 * dialog, and the middle bottom button opens the record editor.
 */
package com.pelvavan.tools.welnelin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.adapter.AccountRecordMonthAdapter;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl;
import com.pelvavan.tools.welnelin.global.ConfigManager;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.MonthMoneySummary;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordActivity;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.BaseDialog;
import com.pelvavan.tools.welnelin.ui.dialog.YearDialog;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 账目按月显示
 */
public class AccountRecordMonthActivity extends FrameActivity implements
        AdapterView.OnItemClickListener, BaseDialog.DialogCallback<CharSequence> {

    /**
     * Year shown in the grid and title; refreshGridView reads it, so it must be set before each
     * refresh.
     */
    private int mYear;

    private YearDialog mYearDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_record_month);
        // Passing this as the callback is what routes a chosen year back into onCallback.
        mYearDialog = new YearDialog(this, 0, 0L, this);
        CharSequence year = mYearDialog.getSelectedValue();
        // With no selected year, mYear keeps 0 and the grid is still filled and titled for year 0.
        if (year != null) {
            // Integer.valueOf throws NumberFormatException if the dialog's text is not a plain
            // integer.
            mYear = Integer.valueOf(year.toString());
        }
        GridView gv = (GridView) findViewById(R.id.month_grid);
        gv.setOnItemClickListener(this);
        refreshGridView();
        initBottomMenus();
    }

    // 初始化底部的菜单栏
    private void initBottomMenus() {
        setBottomLayoutVisible(true);
        String[] menus = new String[] {
                getString(R.string.menu_text_switch),
                getString(R.string.menu_text_change_year) };
        setBottomMenu(menus);
    }

    @Override
    protected void onBottomMenuItemSelected(int position) {
        // Positions follow the order of the menus array built in initBottomMenus: 0 is switch, 1
        // is change year.
        switch (position) {
            case 0:
                startActivity(new Intent(this, AccountRecordActivity.class));
                // finish only marks the activity to close, so the preference write below still
                // runs.
                this.finish();
                ConfigManager cm = ConfigManager.getInstance(this);
                cm.setAccountRecordViewType(cm.getAccountRecordListViewType());
                break;
            case 1:
                mYearDialog.show();
                break;
            default:
                break;
        }
    }

    // 加载GridView的相关数据
    private void refreshGridView() {
        GridView gv = (GridView) findViewById(R.id.month_grid);
        // A fresh adapter is made on every refresh instead of updating the old one's data.
        List<MonthMoneySummary> list = getMonthMoneySummaryList(mYear);
        AccountRecordMonthAdapter adapter = new AccountRecordMonthAdapter(this,
                list);
        gv.setAdapter(adapter);
        // 设置标题栏-年
        setTitle(String.valueOf(this.mYear));
    }

    /**
     * 某年每个月的记录数（月份从 0 开始），全部账本
     */
    private List<MonthMoneySummary> getMonthMoneySummaryList(int year) {
        IAccountRecordLogic logic = LogicFactory.getAccountRecordLogic(getApplication());
        List<MonthMoneySummary> list = new ArrayList<MonthMoneySummary>();
        // Months run 0 to 11, and each range pair gives the start and end times that a tap later
        // turns into the query bounds.
        for (int month = 0; month < 12; month++) {
            long[] range = DateUtils.getMonthRange(year, month);
            MonthMoneySummary summary = new MonthMoneySummary();
            summary.setYear(year);
            summary.setMonth(month);
            summary.setStartTime(range[0]);
            summary.setEndTime(range[1]);
            summary.setTotal(logic.countBetween(0, range[0]));
            list.add(summary);
        }
        return list;
    }

    /**
     * 点击某月的GridView item后，表示将跳转到账目列表中显示该月的明细数据
     */
    public void onItemClick(AdapterView<?> adapterView, View view,
            int position, long id) {
        // The item is the MonthMoneySummary the adapter holds at that position.
        MonthMoneySummary mms = (MonthMoneySummary) adapterView
                .getItemAtPosition(position);
        Intent intent = new Intent(this, AccountRecordActivity.class);
        AccountRecordDAOImpl.QueryCondition qc = new AccountRecordDAOImpl.QueryCondition();
        qc.setStartTime(mms.getStartTime());
        qc.setEndTime(mms.getEndTime());
        // putExtra needs QueryCondition to be Serializable or Parcelable for this call to compile.
        intent.putExtra("query_condition", qc);
        startActivity(intent);
    }

    @Override
    protected void onBottomButtonClicked(int id) {
        // Only the middle button is handled; other ids do nothing.
        if (id == R.id.bottom_btn_middle) {
            Navigator.startAccountRecordEdit(this, 0, 0L, null);
        }
    }

    @Override
    public void onCallback(CharSequence value, int which) {
        // Same parse as in onCreate, then the grid and title are rebuilt for the new year.
        this.mYear = Integer.valueOf(value.toString());
        refreshGridView();
    }

}
