/*
 * Keeps a time-tick receiver registered while the service is alive; that receiver sends a widget
 * update broadcast once lastDate no longer falls on today.
 */
package com.pelvavan.tools.welnelin.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class SummaryWidgetService extends Service {

    long lastDate;
    private static BroadcastReceiver timeTickReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ACTION_TIME_TICK only reaches receivers registered in code, which is why it is
        // registered here at runtime.
        timeTickReceiver = new WidgetTimeTickReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(timeTickReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timeTickReceiver != null) {
            unregisterReceiver(timeTickReceiver);
        }
    }
}
