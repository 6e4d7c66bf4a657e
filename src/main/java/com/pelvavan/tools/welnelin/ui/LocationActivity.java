/*
 * Manages the user's frequently used addresses in a grid whose first cell is always an empty
 * AddressInfo acting as an add button. loadUsuallyAddressList rebuilds the adapter from the
 * address logic at startup and after each successful save. Tapping cell 0 opens the editor for a
 * new address. Tapping any other cell stores its index in mPosition and opens a menu to add, edit
 * or delete, and the edit and delete paths read the address at that index. Saves and deletes go
 * through the address logic obtained from LogicFactory.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.adapter.AddressAdapter;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.brivino.location.AddressInfo;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends FrameActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    AddressAdapter mUsuallyAdapter;
    private Dialog mMenuDialog;
    /**
     * Index of the grid cell whose menu was opened, or -1 when none is selected; because cell 0 is
     * the add button, a real selection is 1 or greater.
     */
    int mPosition = -1;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The menu dialog is built once here and only shown later, so onItemClick can call show on
        // it without rebuilding it.
        createMenu();
        initTab();
    }

    // 设置TAB活动界面
    private void initTab() {
        setContentView(R.layout.address_layout);
        // The adapter starts with an empty list; its content, including the add cell, comes from
        // loadUsuallyAddressList a few lines below.
        mUsuallyAdapter = new AddressAdapter(this, true,
                new ArrayList<AddressInfo>());
        GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(mUsuallyAdapter);
        loadUsuallyAddressList();
        grid.setOnItemClickListener(this);
    }

    @Override
    protected void onBottomButtonClicked(int key) {
        if (key == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public void onClick(View arg0) {
        if (arg0.getId() == R.id.add) {
            showAddressEditDialog(null);
        }
    }

    private void createMenu() {
        mMenuDialog = new AlertDialog.Builder(LocationActivity.this)
                .setTitle(R.string.dialog_title_text)
                .setItems(getResources().getStringArray(R.array.address_menu),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                // Menu indexes follow the order of the address_menu string array:
                                // 0 adds a new address, 1 edits the selected one, 2 asks to delete
                                // it.
                                switch (which) {
                                case 0:
                                    showAddressEditDialog(null);
                                    break;
                                case 1:
                                    showAddressEditDialog(mUsuallyAdapter
                                            .getItem(mPosition));
                                    break;
                                case 2:
                                    showDeleteConfirmDialog();
                                    break;
                                }
                            }
                        }).create();
    }

    final void showDeleteConfirmDialog() {
        // The item is captured when the dialog opens, so the delete that is confirmed later
        // targets this address by its id.
        final AddressInfo item = mUsuallyAdapter.getItem(mPosition);
        DialogUtils.showAlertDialog(this, R.string.dialog_title_text,
                getString(R.string.text_delete_confirm, item.getName()),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        boolean deleted = LogicFactory
                                .getAddressLogic(getApplication()).deleteAddress(
                                        item.getId());
                        // The grid row is removed only when the logic reports success; otherwise
                        // the grid and mPosition are left unchanged.
                        if (deleted) {
                            mUsuallyAdapter.remove(mPosition);
                            mPosition = -1;
                        }
                    }
                });
    }

    /**
     * Passing null opens the editor for a new address; passing an existing address prefills its
     * name, and changes are saved onto that same object.
     */
    final void showAddressEditDialog(final AddressInfo addressInfo) {
        LayoutInflater factory = LayoutInflater.from(this);

        View textEntryView = factory.inflate(R.layout.address_editor, null);
        final EditText nameText = (EditText) textEntryView
                .findViewById(R.id.address_name);
        if (addressInfo != null) {
            nameText.setText(addressInfo.getName());
        }
        new AlertDialog.Builder(this)
                .setTitle(
                        addressInfo == null ? R.string.dialog_title_address_new
                                : R.string.dialog_title_address_update)
                .setView(textEntryView)
                .setNeutralButton(R.string.button_save,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int whichButton) {
                                AddressInfo currentAddress;
                                if (addressInfo == null) {
                                    currentAddress = new AddressInfo();
                                } else {
                                    currentAddress = addressInfo;
                                }
                                String name = nameText.getText().toString();
                                // An empty name saves nothing and only shows a toast; the dialog
                                // closes either way, because AlertDialog buttons dismiss the
                                // dialog by default.
                                if (name.equals("")) {
                                    ToastUtils
                                            .showToast(
                                                    LocationActivity.this,
                                                    R.string.toast_msg_address_empty_name);
                                } else {
                                    currentAddress.setName(name);
                                    // Each save stamps the current time in milliseconds as the
                                    // last use time.
                                    currentAddress.setLastUserAt(System
                                            .currentTimeMillis());
                                    boolean result = LogicFactory.getAddressLogic(getApplication())
                                            .saveAddress(currentAddress);
                                    if (result) {
                                        // Reloading from the logic, rather than editing the
                                        // adapter directly, picks up both new and edited
                                        // addresses.
                                        loadUsuallyAddressList();
                                    } else {
                                        ToastUtils
                                                .showToast(
                                                        LocationActivity.this,
                                                        R.string.toast_msg_save_address_failure);
                                    }
                                }
                            }
                        })
                .setNegativeButton(R.string.button_cancel, null).show();
    }

    /**
     * 载入常用的信息列表
     */
    final void loadUsuallyAddressList() {

        // Clearing first keeps repeated loads from duplicating entries. The placeholder is added
        // before the stored addresses so that it stays at index 0.
        mUsuallyAdapter.clear();
        List<AddressInfo> addressInfosFromDatabase = LogicFactory.getAddressLogic(getApplication())
                .getAddresses();
        mUsuallyAdapter.addItem(new AddressInfo());// 添加的按钮固定显示
        mUsuallyAdapter.addItems(addressInfosFromDatabase);
        mUsuallyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        // Position 0 is the placeholder add cell, so it skips the menu and goes straight to a
        // new-address editor.
        if (position == 0) {
            this.showAddressEditDialog(null);
        } else {
            mPosition = position;
            mMenuDialog.show();
        }
    }
}
