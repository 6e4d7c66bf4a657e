/*
 * Base screen that lists backup files, where subclasses supply the files, icon, header text,
 * detail view and backup action. onCreate builds the list with its info header, binds views and
 * starts loading. loadFileList fetches files on a background thread and replaces the adapter's
 * contents on the UI thread. A click remembers the tapped file in mCurrFileInfo, which subclasses
 * can read or remove from the list later.
 */
package com.pelvavan.tools.welnelin.ui.datamgr;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.database.DataSetObserver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.BaseDiskUserActivity;
import com.pelvavan.tools.welnelin.ui.adapter.BackupFileInfoAdapter;
import com.talmelio.FileInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class FileInfoListActivity extends BaseDiskUserActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.backup_icon)
    ImageView mBackupIconView;

    private TextView mHeaderInfoView;

    BackupFileInfoAdapter mAdapter;

    private FileInfo mCurrFileInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is already finishing after super.onCreate, no layout is set and
        // nothing loads.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.backup_file_info_list);
        initListView();
        ButterKnife.bind(this);
        // loadFileList needs the adapter created by initListView, so the two calls keep this
        // order.
        loadFileList();
        mBackupIconView.setImageResource(getBackupIcon());
    }

    private void initListView() {
        View headerView = inflateView(R.layout.backup_file_list_header_layout);
        ListView listView = (ListView) findViewById(R.id.list);
        // The header is added before setAdapter, which older Android versions require. It also
        // shifts every row by one, so position 0 is the header.
        listView.addHeaderView(headerView);
        mHeaderInfoView = (TextView) headerView.findViewById(R.id.web_disk_info);
        mAdapter = new BackupFileInfoAdapter(this, new ArrayList<FileInfo>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        // Toggles the empty text on every data change, for example when removing the last file
        // drops the count to zero.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                if (mAdapter.getCount() == 0) {
                    showEmptyText(R.string.sync_none_file);
                } else {
                    hideEmptyText();
                }
            }
        });
        updateDiskInfo(mHeaderInfoView);
    }

    @Override
    protected final void onNeedFreshTalmeLioInfo() {
        updateDiskInfo(mHeaderInfoView);
    };

    @Override
    protected final void onNeeFreshFileList() {
        loadFileList();
    }

    protected void loadFileList() {
        showLoading();
        hideEmptyText();
        new AsyncTask<Void, Void, List<FileInfo>>() {
            @Override
            protected List<FileInfo> doInBackground(Void... params) {
                // Runs off the UI thread, so getFileList must not touch views.
                return getFileList();
            }

            @Override
            protected void onPostExecute(List<FileInfo> result) {
                mAdapter.clear();
                mAdapter.addItems(result);
                hideLoading();
                if (mAdapter.getCount() == 0) {
                    showEmptyText(R.string.sync_none_file);
                }
            }
        }.execute();
    }

    protected abstract List<FileInfo> getFileList();

    protected abstract int getBackupIcon();

    protected abstract void updateDiskInfo(TextView infoView);

    protected abstract void onShowFileInfoDetail(FileInfo fileInfo);

    /**
     * Clearing mCurrFileInfo makes a second call do nothing until another row is clicked.
     */
    protected void removeCurrentFileInfoFromListView() {
        if (mCurrFileInfo != null) {
            mAdapter.remove(mCurrFileInfo);
            mCurrFileInfo = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A header click gives position 0, for which getItemAtPosition returns the header's null
        // data, so no detail is shown and mCurrFileInfo becomes null.
        mCurrFileInfo = (FileInfo) parent.getItemAtPosition(position);
        if (mCurrFileInfo != null) {
            onShowFileInfoDetail(mCurrFileInfo);
        }
    }

    protected FileInfo getCurrentFileInfo() {
        return mCurrFileInfo;
    }

    @OnClick(value = { R.id.backup })
    void onClickBackup() {
        backup();
    }

    protected abstract void backup();

}
