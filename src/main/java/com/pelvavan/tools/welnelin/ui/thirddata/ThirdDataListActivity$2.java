package com.pelvavan.tools.welnelin.ui.thirddata;

import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.ThirdDataEntity;

import java.util.List;

/**
 * Handles the data-list load: fills the list on success, leaves the screen on failure.
 */
class ThirdDataListActivity$2
    implements ApiDataResult<List<ThirdDataEntity>> {

    final ThirdDataListActivity activity;

    ThirdDataListActivity$2(ThirdDataListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(List<ThirdDataEntity> list) {
        // A new adapter replaces any earlier one on each successful load.
        activity.mListView.setAdapter(new ThirdDataListActivity.ThirdDataAdapter(activity, list));
    }

    @Override
    public void onFailureResult(int errCode, String errMsg) {
        // Error code 6 also opens the login screen; every failure still shows the message and
        // finishes.
        if (errCode == 6) {
            Navigator.startLoginAccount(activity);
        }
        ToastUtils.show(activity, errMsg);
        activity.finish();
    }
}
