/*
 * Lists indebtedness entries and lets the user add, edit, enable or disable, record or delete
 * them. onStart rebuilds the adapter, refreshes the empty text and the count, and registers a
 * receiver that rebuilds the adapter again when a schedule-finished broadcast arrives; onPause
 * unregisters it. Tapping an item stores it and its position in mCurrent and mCurrentPosition, and
 * every context-menu action then works on that pair. The dialog's item index decides the action,
 * so the menu string array must keep the order new, edit, toggle, record, delete.
 */
package com.pelvavan.tools.welnelin.ui.inde;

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
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.adapter.IndebtednessAdapter;
import com.pelvavan.tools.welnelin.logic.IIndebtednessLogic;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Indebtedness;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;

import java.util.ArrayList;

public class IndebtednessActivity extends FrameActivity implements
        DialogInterface.OnClickListener, AdapterView.OnItemClickListener {
    private IIndebtednessLogic mIndebtednessLogic;
    private ListView mListView;
    /**
     * Position of mCurrent in the list, set with it in onItemClick and used by delete to remove
     * the row.
     */
    private int mCurrentPosition;
    private IndebtednessAdapter mAdapter;
    private Indebtedness mCurrent;
    /**
     * Non-null only between registerCyclicReceiver and the next onPause.
     */
    private BroadcastReceiver mIndeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indebtedness_list);
        setBottomLayoutVisible(true);
        mIndebtednessLogic = LogicFactory
                .getIndebtednessLogic(getApplication());
        mListView = (ListView) findViewById(R.id.list);
        mListView.setOnItemClickListener(this);
        initBottomMenus();
    }

    private void initBottomMenus() {
        String[] menus = new String[] {
                getString(R.string.menu_text_cyclic_payout),
                getString(R.string.menu_text_cyclic_income) };
        setBottomMenu(menus);
    }

    @Override
    protected void onBottomMenuItemSelected(int position) {
        switch (position) {
        // Both menu entries open the editor and differ only in art_type: 0 for the payout entry, 1
        // for the income entry, matching the order built in initBottomMenus.
        case 0:
            Intent intent = new Intent(this, IndebtednessEditActivity.class);
            intent.putExtra("art_type", 0);
            startActivity(intent);
            break;
        case 1:
            intent = new Intent(this, IndebtednessEditActivity.class);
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
        // loadList must run first, because updateListView reads the count from the list view's
        // adapter.
        loadList();
        updateListView();
        setTitleRightText(getString(R.string.account_record_unit,
                mIndebtednessLogic.getCount()));
        registerCyclicReceiver();
    }

    private void registerCyclicReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.tools.cyclictask.ACTION_SCHEDULE_FINISH");
        filter.addCategory("com.example.tools.cyclictask.CATEGORY");
        mIndeReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Only rebuilds the adapter; the empty text and the title count are not refreshed
                // here.
                loadList();
            }
        };
        registerReceiver(mIndeReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check and reset keep a later onPause from unregistering the same receiver
        // twice.
        if (mIndeReceiver != null) {
            unregisterReceiver(mIndeReceiver);
            mIndeReceiver = null;
        }
    }

    private void loadList() {
        mAdapter = new IndebtednessAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void onBottomButtonClicked(int id) {
        if (id == R.id.bottom_btn_middle) {
            startActivity(new Intent(this, IndebtednessEditActivity.class));
        }
    }

    private void showMenu() {
        CharSequence[] items = getResources().getStringArray(
                R.array.cyclic_task_menu_items);
        // The third menu item is replaced by the enable or disable label to match the entry's
        // current state.
        items[2] = getString(mCurrent.isEnabled() ? R.string.inde_state_disable
                : R.string.inde_state_enable);
        new AlertDialog.Builder(this).setTitle(mCurrent.getCategoryName())
                .setItems(items, this).show();
    }

    private void updateListView() {
        if (mListView.getAdapter().getCount() > 0) {
            hideEmptyText();
        } else {
            showEmptyText(R.string.cyclic_empty_task_list_text);
        }
    }

    private void setEnabled() {
        try {
            // Asks the logic to apply the opposite state; the local entry and the list change only
            // if it returns true.
            boolean enable = !mCurrent.isEnabled();
            boolean result = mIndebtednessLogic.setEnabled(mCurrent.getId(),
                    enable);
            if (result) {
                mCurrent.setEnabled(enable);
                mAdapter.notifyDataSetChanged();
            }
        } catch (AccountBookNotExistException e) {
            // If the account book is missing, Yes opens the editor for this entry and No just
            // closes the dialog.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_title_text)
                    .setMessage(
                            R.string.inde_enabled_failure_account_book_not_exist)
                    .setNeutralButton(R.string.button_yes,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    edit();
                                }
                            }).setNegativeButton(R.string.button_no, null)
                    .show();
        }
    }

    private void startInputActivity() {
        Intent intent = new Intent(this, IndebtednessAlarmActivity.class);
        ArrayList<Indebtedness> list = new ArrayList<Indebtedness>();
        list.add(mCurrent);
        // A single-entry list is sent together with the pre-finish flag set to true.
        intent.putExtra("extra_key_inde_list", list);
        intent.putExtra("extra_key_pre_finish", true);
        startActivity(intent);
    }

    private void edit() {
        Intent intent = new Intent(this, IndebtednessEditActivity.class);
        intent.putExtra("extra_key_cyclic_task", mCurrent);
        startActivity(intent);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
        case 0:
            // No extra is passed, so this opens a blank editor, the same as the middle bottom
            // button.
            startActivity(new Intent(this, IndebtednessEditActivity.class));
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

    private void delete() {
        DialogUtils.showAlertDialog(this, R.string.dialog_title_text,
                getString(R.string.text_delete_confirm, mCurrent.getCategoryName()),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Removes by the stored position; on failure a toast is shown and the list
                        // is left as is, on success only the empty text is refreshed.
                        boolean result = mAdapter.remove(mCurrentPosition);
                        if (!result) {
                            ToastUtils
                                    .show(IndebtednessActivity.this,
                                            R.string.toast_msg_delete_repeat_task_failure);
                        } else {
                            updateListView();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        mCurrent = (Indebtedness) parent.getItemAtPosition(position);
        mCurrentPosition = position;
        showMenu();
    }
}
