package com.pelvavan.tools.welnelin.ui.thirddata;

import butterknife.Bind;
import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.datamgr.CloudSyncHelper;
import com.pelvavan.tools.welnelin.utils.AppIcons;
import com.welnelin.api.WelneLinApiFactory;
import com.welnelin.api.entity.ThirdDataEntity;

import java.util.List;

/**
 * Lists third-party data sources; tapping one starts its auth flow for a result, and a successful
 * return triggers a cloud sync before closing.
 */
public class ThirdDataListActivity extends FrameActivity {
    @Bind(R.id.list)
    ListView mListView;
    private CloudSyncHelper mCloudSyncHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_data_list_layout);
        // Must run after setContentView, since binding looks up R.id.list in the inflated layout.
        ButterKnife.bind(this);
        mCloudSyncHelper = new CloudSyncHelper(this);
        // Rows hold ThirdDataEntity items, so the listener reads the tapped entity straight from
        // the adapter.
        mListView.setOnItemClickListener(new ThirdDataListActivity$1(this));
        // load list
        WelneLinApiFactory.getThirdDataApi(this).getThirdDataList(new ThirdDataListActivity$2(this));

    }

    /**
     * Renders each entity as its type name plus an app icon chosen by data type.
     */
    static class ThirdDataAdapter extends CustomerBaseAdapter<ThirdDataEntity, Holder> {

        public ThirdDataAdapter(Context context, List<ThirdDataEntity> datas) {
            // Each row inflates third_data_item_layout; the holder lookups below depend on its
            // icon and name ids.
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

    private static class Holder {
        TextView nameView;
        ImageView iconView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only request code 22 triggers a sync; other results are ignored here.
                case 22:
                    // The activity closes only once the sync succeeds.
                    mCloudSyncHelper.syncCloud(new ThirdDataListActivity$3(this));
                    break;
            }
        }
    }
}
