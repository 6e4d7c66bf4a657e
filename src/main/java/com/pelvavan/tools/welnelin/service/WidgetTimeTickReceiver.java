/*
 * On each time tick, unless the service's lastDate is today, broadcasts the summary widget update
 * action and stores the current time in lastDate.
 */
package com.pelvavan.tools.welnelin.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.LogUtils;

class WidgetTimeTickReceiver extends BroadcastReceiver {

    final SummaryWidgetService service;

    WidgetTimeTickReceiver(SummaryWidgetService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.log("widget:check is date changed");
        // lastDate stays 0 until the first send; after that, ticks send nothing while
        // DateUtils.isToday holds for it.
        if (!DateUtils.isToday(service.lastDate)) {
            Intent updateIntent = new Intent("com.pelvavan.tools.welnelin.ACTION_SUMMARY_WIDGET_UPDATE");
            updateIntent.addCategory("com.pelvavan.tools.welnelin.CATEGORY");
            service.sendBroadcast(updateIntent);
            service.lastDate = System.currentTimeMillis();
        }
    }
}
