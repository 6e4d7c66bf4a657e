package com.pelvavan.tools.welnelin.ui.thirddata;

import android.view.View;
import android.widget.AdapterView;

import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.welnelin.api.entity.ThirdDataEntity;

/**
 * Opens the third-party auth screen for the tapped row, expecting a result back in the activity.
 */
class ThirdDataListActivity$1 implements AdapterView.OnItemClickListener {
    final ThirdDataListActivity activity;

    ThirdDataListActivity$1(ThirdDataListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The adapter item is a ThirdDataEntity, so the cast holds for this list.
        ThirdDataEntity thirddataentity = (ThirdDataEntity) adapterview.getItemAtPosition(i);
        Navigator.startThirdAuthForResult(activity, thirddataentity);
    }
}
