/*
 * Extends the cyclic task library's receiver so that on each broadcast the app's registered cyclic
 * tasks are stopped before the library's own handling runs.
 */
package com.pelvavan.tools.welnelin.receiver;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.pelvavan.tools.welnelin.logic.CyclicTaskRegistry;

public class CyclicReceiver extends com.pelvavan.tools.cyclictask.CyclicReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Application application = (Application) context.getApplicationContext();
        CyclicTaskRegistry.stopTasks(application);
        super.onReceive(context, intent);
    }

}
