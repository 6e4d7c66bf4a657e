/*
 * MainService registers this receiver for date-change broadcasts, and it answers each one by
 * sending the app's account-changed action.
 */
package com.pelvavan.tools.welnelin.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DateChangedReceiver extends BroadcastReceiver {

    /**
     * Holds the service that created it; onReceive uses the context it is passed instead.
     */
    final MainService service;

    DateChangedReceiver(MainService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        context.sendBroadcast(new Intent("com.pelvavan.tools.welnelin.ACTION_ACCOUNT_CHANGED"));
    }
}
