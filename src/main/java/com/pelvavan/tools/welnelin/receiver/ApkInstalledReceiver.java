package com.pelvavan.tools.welnelin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver to notify apk has been installed
 */
public class ApkInstalledReceiver extends BroadcastReceiver {

    /**
     * Receipt has no effect; neither the intent nor the context is read.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
