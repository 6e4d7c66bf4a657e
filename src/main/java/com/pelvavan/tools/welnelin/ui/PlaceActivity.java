/*
 * Manages a grid of saved places. The first cell is a blank Place that opens an add dialog, and
 * tapping any other cell opens a menu to add, edit or delete. The tapped position is kept in
 * mPosition and shared by the menu, the edit dialog and the delete confirmation. Every successful
 * save reloads the whole list from the place logic, while a delete removes only the one item from
 * the adapter.
 */
package com.pelvavan.tools.welnelin.ui;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Place;
import com.pelvavan.tools.welnelin.ui.adapter.PlaceAdapter;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class PlaceActivity extends FrameActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.grid)
    GridView mGridView;

    /**
     * Position 0 holds the blank placeholder added by loadUsuallyAddressList, so stored places
     * start at position 1.
     */
    PlaceAdapter mUsuallyAdapter;
    private Dialog mMenuDialog;
    /**
     * Grid position of the place picked for the menu. It is -1 when none is picked and is reset to
     * -1 after a delete.
     */
    int mPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The menu dialog needs no layout, so it can be built before the content view is set in
        // initTab.
        createMenu();
        initTab();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release the bound views
        ButterKnife.unbind(this);
    }

    /**
     * setContentView must run before binding so the grid view exists when ButterKnife.bind(this) looks it up.
     */
    private void initTab() {
        setContentView(R.layout.shop_name_layout);
        // bind the annotated views
        ButterKnife.bind(this);
        mUsuallyAdapter = new PlaceAdapter(this, true, new ArrayList<Place>());
        mGridView.setAdapter(mUsuallyAdapter);
        loadUsuallyAddressList();
    }

    private void createMenu() {
        mMenuDialog = new AlertDialog.Builder(this).setTitle(R.string.dialog_title_text).setItems(
                getResources().getStringArray(R.array.address_menu), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Menu indices follow the order of the address_menu string array: 0 adds a
                        // place, while 1 edits and 2 deletes the place at mPosition.
                        switch (which) {
                            case 0:
                                showAddressEditDialog(null);
                                break;
                            case 1:
                                Place place = mUsuallyAdapter.getItem(mPosition);
                                showAddressEditDialog(place);
                                break;
                            case 2:
                                showDeleteConfirmDialog();
                                break;
                        }
                    }
                }).create();
    }

    final void showDeleteConfirmDialog() {
        // The place is captured when the dialog opens, and the confirmation deletes that object.
        // The adapter row is removed only when the logic reports success.
        final Place place = mUsuallyAdapter.getItem(mPosition);
        DialogUtils.showAlertDialog(this, R.string.dialog_title_text, getString(R.string.text_delete_confirm, place.getName()), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LogicFactory.getPlaceLogic(getApplication()).deletePlace(place.getId())) {
                    mUsuallyAdapter.remove(mPosition);
                    mPosition = -1;
                }
            }
        });
    }

    /**
     * A null place opens the dialog in create mode with an empty field. A non-null place prefills
     * its name and is updated in place.
     */
    final void showAddressEditDialog(final Place place) {
        View view = inflateView(R.layout.address_editor);
        final EditText editText = view.findViewById(R.id.address_name);
        if (place != null) {
            editText.setText(place.getName());
        }
        new AlertDialog.Builder(this)
                .setTitle(place == null ? R.string.dialog_title_address_new : R.string.dialog_title_address_update)
                .setView(view)
                .setNeutralButton(R.string.button_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Place address;
                        if (place == null) {
                            address = new Place();
                        } else {
                            address = place;
                        }
                        String name = editText.getText().toString();
                        // An empty name only shows a toast, and nothing is saved.
                        if (name.equals("")) {
                            ToastUtils.show(PlaceActivity.this, R.string.toast_msg_address_empty_name);
                        } else {
                            // Setting the last use time to now marks the place as just used when
                            // it is saved.
                            address.setName(name);
                            address.setLastUseTime(DateUtils.now());
                            if (LogicFactory.getPlaceLogic(getApplication()).savePlace(address)) {
                                loadUsuallyAddressList();
                            } else {
                                ToastUtils.show(PlaceActivity.this, R.string.toast_msg_save_address_failure);
                            }
                        }
                    }

                }).setNegativeButton(R.string.button_cancel, null).show();
    }

    /**
     * Rebuilds the grid from scratch: it clears the adapter, adds the blank placeholder at
     * position 0, appends the stored places, then notifies the grid. With no stored places the
     * grid shows only the placeholder.
     */
    final void loadUsuallyAddressList() {
        mUsuallyAdapter.clear();
        List<Place> addresses = LogicFactory.getPlaceLogic(this).listPlaces();
        mUsuallyAdapter.addItem(new Place());
        mUsuallyAdapter.addItems(addresses);
        mUsuallyAdapter.notifyDataSetChanged();
    }

    @Override
    @OnItemClick(R.id.grid)
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The placeholder at position 0 opens the add dialog directly. Other positions remember
        // the position and show the menu.
        if (position == 0) {
            showAddressEditDialog(null);
        } else {
            mPosition = position;
            mMenuDialog.show();
        }
    }
}
