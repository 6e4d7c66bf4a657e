/*
 * Opens the restore screen, copying every extra from the received broadcast onto the launching
 * intent.
 */
package com.pelvavan.tools.welnelin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvavan.tools.welnelin.ui.common.RestoreActivity;

/**
 * Receiver to restore data
 */
public class DataRestoreReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent startIntent = new Intent(context, RestoreActivity.class);
        startIntent.putExtras(intent.getExtras());
        // A receiver's context is not an activity, so starting an activity from it needs a new
        // task.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startIntent);
    }

}
