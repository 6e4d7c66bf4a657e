/*
 * Forwards a backup state broadcast to the notification logic so it opens a page for that state,
 * but only when backup notifications are enabled in the configuration.
 */
package com.pelvavan.tools.welnelin.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.AppLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;

/**
 * Receiver to receive data backup states...
 */
public class BackupStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null arguments are ignored before the configuration or extras are read.
        if (intent != null && context != null) {
            if (AppConfigManager.getInstance(context).isBackupNotify()) {
                Application application = (Application) context.getApplicationContext();
                // The state is -1 when the sender leaves out this extra; the whole extras bundle
                // is still passed along.
                int state = intent.getIntExtra("extra_key_backup_state", -1);
                AppLogic appLogic = LogicFactory.getNotificationLogic(application);
                appLogic.openPage(state, intent.getExtras());
            }
        }
    }

}
