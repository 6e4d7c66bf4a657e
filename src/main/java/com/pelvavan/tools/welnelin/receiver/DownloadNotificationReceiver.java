/*
 * Logs a fixed message each time its broadcast arrives and does nothing else with the context or
 * intent.
 */
package com.pelvavan.tools.welnelin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvavan.tools.welnelin.utils.LogUtils;

public class DownloadNotificationReceiver extends BroadcastReceiver{
    
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.log("you click notify");
    }

}
