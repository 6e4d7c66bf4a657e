package com.pelvavan.tools.welnelin.ui.thirddata;

import com.pelvavan.tools.welnelin.logic.LogicCallback;

/**
 * Sync callback: finishes the activity on success only; on failure the screen stays open.
 */
class ThirdDataListActivity$3
    implements LogicCallback<Void>
{

    final ThirdDataListActivity activity;

    ThirdDataListActivity$3(ThirdDataListActivity thirddatalistactivity)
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
        activity.finish();
    }
}
