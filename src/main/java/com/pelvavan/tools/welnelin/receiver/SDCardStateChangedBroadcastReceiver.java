/*
 * Starts an automatic backup when the broadcast is the media-mounted action and the backup logic
 * reports its backup as outdated; any other action starts no backup.
 */
package com.pelvavan.tools.welnelin.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvavan.tools.welnelin.logic.BackupLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;

public class SDCardStateChangedBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Application application = (Application) context.getApplicationContext();
        boolean isSDCardListened = intent.getAction().equals(Intent.ACTION_MEDIA_MOUNTED);
        BackupLogic statisticsLogic = LogicFactory.getBackupLogic(application);
        // For example, an unmounted action gives false, so nothing starts, but isBackupOutdated is
        // still evaluated first.
        if (statisticsLogic.isBackupOutdated() && isSDCardListened) {
            statisticsLogic.startAutoBackup();
        }
    }

}
