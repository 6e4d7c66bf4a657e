/*
 * Shows the supported network disks in a list and offers actions for each disk that depend on
 * whether it is authorized. The list is rebuilt from mTalmeLioLogic's support list on create,
 * after a successful authorization callback and after a logout. Tapping an entry opens the action
 * dialog, and a network check runs on every start.
 */
package com.pelvavan.tools.welnelin.ui.datamgr;

import butterknife.Bind;
import butterknife.ButterKnife;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.BaseDiskUserActivity;
import com.pelvavan.tools.welnelin.ui.adapter.DiskAdapter;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.talmelio.Disk;
import com.talmelio.TalmeLio;

import java.util.ArrayList;
import java.util.List;

public class TalmeLioActivity extends BaseDiskUserActivity implements AdapterView.OnItemClickListener {

    /**
     * Injected by ButterKnife.bind in onCreate and null before that call.
     */
    @Bind(R.id.list)
    ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_disk_layout);
        // Must follow setContentView so that the list view exists in the inflated layout.
        ButterKnife.bind(this);
        mListView.setOnItemClickListener(this);
        updateListView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        checkNetwork();
    }

    @Override
    protected void onTalmeLioAuthSuccess() {
        updateListView();
    }

    final void updateListView() {
        // Copies the supported disks into a List<Disk> because the adapter takes that element
        // type; a new adapter is set each time, replacing the old one.
        List<Disk> diskList = new ArrayList<Disk>();
        List<TalmeLio> supportList = mTalmeLioLogic.getSupportList();
        diskList.addAll(supportList);
        DiskAdapter adapter = new DiskAdapter(TalmeLioActivity.this, diskList);
        mListView.setAdapter(adapter);
    }

    private void showActionDialog(final TalmeLio disk) {
        final boolean authed = disk.isAuthed();
        // Authorized disks get three entries (backup, restore, unbind), while others get a single
        // rebind entry, so for them which can only be 0.
        String menus[] = authed ? new String[]{getString(R.string.sync_action_backup_to_server, disk.getName()),
                getString(R.string.sync_action_restore_from_server, disk.getName()),
                getString(R.string.sync_action_unbind)}
                : new String[]{getString(R.string.sync_action_rebind)};
        new AlertDialog.Builder(this).setTitle(disk.getName())
                .setIcon(disk.getIcon())
                .setItems(menus, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the menu index: 0 uploads or re-authorizes, 1 opens the disk's
                        // remote file list, and 2 logs out and rebuilds the list so the entry
                        // shows its new state.
                        switch (which) {
                            case 0:
                                if (authed) {
                                    uploadFile(disk);
                                } else {
                                    auth(disk, 7);
                                }
                                break;
                            case 1:
                                Navigator.startTalmeLioFileList(TalmeLioActivity.this, disk);
                                break;
                            case 2:
                                if (authed) {
                                    disk.logout();
                                    updateListView();
                                } else {
                                    auth(disk, 7);
                                }
                                break;
                        }
                        // The dialog is dismissed after the action in every case, including an
                        // index that no case matches.
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter items are cast to TalmeLio; a null item takes the auth branch, with an action
        // code chosen by position that stays -1 for positions beyond 1.
        TalmeLio disk = (TalmeLio) parent.getItemAtPosition(position);
        if (disk == null) {
            int authAction = -1;
            switch (position) {
                case 0:
                    authAction = 3;
                    break;
                case 1:
                    authAction = 1;
                    break;
            }
            auth(disk, authAction);
        } else {
            showActionDialog(disk);
        }
    }
}
