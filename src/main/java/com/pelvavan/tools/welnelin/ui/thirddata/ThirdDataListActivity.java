/*
 * Shows a list of third-party data sources fetched from the remote API and lets the user pick one
 * to authorize. onCreate binds the views, attaches the click listener and starts the asynchronous
 * list request. DataListResult then either installs a ThirdDataAdapter or closes the screen.
 * Tapping a row starts authorization for a result; an OK result for request 22 runs a cloud sync,
 * and SyncFinishCallback closes the activity when it succeeds.
 */
package com.pelvavan.tools.welnelin.ui.thirddata;

import butterknife.Bind;
import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.datamgr.CloudSyncHelper;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.utils.AppIcons;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.WelneLinApiFactory;
import com.welnelin.api.entity.ThirdDataEntity;

import java.util.List;

public class ThirdDataListActivity extends FrameActivity {
    @Bind(R.id.list)
    ListView mListView;
    private CloudSyncHelper mCloudSyncHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_data_list_layout);
        // Must follow setContentView so R.id.list exists, and precede the listener setup that
        // dereferences mListView.
        ButterKnife.bind(this);
        mCloudSyncHelper = new CloudSyncHelper(this);
        mListView.setOnItemClickListener(new AuthItemClickListener(this));
        // load list
        WelneLinApiFactory.getThirdDataApi(this).getThirdDataList(new DataListResult(this));

    }

    /**
     * Renders each entity as a row showing its data type name and an icon that AppIcons picks from
     * the data type.
     */
    static class ThirdDataAdapter extends CustomerBaseAdapter<ThirdDataEntity, Holder> {

        public ThirdDataAdapter(Context context, List<ThirdDataEntity> datas) {
            super(context, R.layout.third_data_item_layout, datas);
        }

        @Override
        protected Holder onPrepareHolder(View v) {
            Holder holder = new Holder();
            holder.iconView = (ImageView) v.findViewById(R.id.icon);
            holder.nameView = (TextView) v.findViewById(R.id.name);
            return holder;
        }

        @Override
        protected void onRenderItem(View v, Holder vh, int pos) {
            ThirdDataEntity dataEntity = getItem(pos);
            vh.nameView.setText(dataEntity.getDataTypeName());
            vh.iconView.setImageResource(AppIcons.getAppIconRes(dataEntity.getDataType()));
        }
    }

    /**
     * Keeps the two child views found in onPrepareHolder so onRenderItem can fill them without
     * looking them up again.
     */
    private static class Holder {
        TextView nameView;
        ImageView iconView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled authorization, leaves the list open and
        // starts no sync.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only request code 22 triggers the sync; other codes fall through with no action.
                case 22:
                    mCloudSyncHelper.syncCloud(new SyncFinishCallback(this));
                    break;
            }
        }
    }

    private static class AuthItemClickListener implements AdapterView.OnItemClickListener {
        final ThirdDataListActivity activity;

        AuthItemClickListener(ThirdDataListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
            // Rows come from the adapter installed in DataListResult, so the item at any position
            // is a ThirdDataEntity.
            ThirdDataEntity thirddataentity = (ThirdDataEntity) adapterview.getItemAtPosition(i);
            Navigator.startThirdAuthForResult(activity, thirddataentity);
        }
    }

    private static class DataListResult
        implements ApiDataResult<List<ThirdDataEntity>> {

        final ThirdDataListActivity activity;

        DataListResult(ThirdDataListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccessResult(List<ThirdDataEntity> list) {
            // Until this runs the list view has no adapter and shows nothing; each successful
            // result wraps the returned list in a new adapter.
            activity.mListView.setAdapter(new ThirdDataListActivity.ThirdDataAdapter(activity, list));
        }

        @Override
        public void onFailureResult(int errCode, String errMsg) {
            // Error code 6 additionally opens the login screen; for every failure the message is
            // toasted and this screen finishes.
            if (errCode == 6) {
                Navigator.startLoginAccount(activity);
            }
            ToastUtils.show(activity, errMsg);
            activity.finish();
        }
    }

    private static class SyncFinishCallback
        implements LogicCallback<Void>
    {

        final ThirdDataListActivity activity;

        SyncFinishCallback(ThirdDataListActivity thirddatalistactivity)
        {
            activity = thirddatalistactivity;
        }

        @Override
        public void onFailure(int i, String s)
        {
        }

        @Override
        public void onSuccess(Void void1)
        {
            // Only a successful sync closes the list; onFailure leaves it open.
            activity.finish();
        }
    }
}
