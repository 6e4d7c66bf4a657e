/*
 * Receiver whose onReceive takes no action with the context or intent it is given.
 */
package com.pelvavan.tools.welnelin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkStateChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
