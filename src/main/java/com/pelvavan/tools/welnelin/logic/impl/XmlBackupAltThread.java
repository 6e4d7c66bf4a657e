/*
 * Background thread that writes a backup under the external "/WelneLin/backup/" path, using a
 * freshly created backup file name, and then calls clearBackups.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;

class XmlBackupAltThread extends Thread {

    XmlBackupAltThread(DataBackupLogic dataBackupLogic,
                       BasicBackupLogic.BackupListener listener) {
        this.logic = dataBackupLogic;
        this.listener = listener;
    }

    final DataBackupLogic logic;
    final BasicBackupLogic.BackupListener listener;

    public void run() {
        try {
            String path = SDCardUtils.getExternalPath("/WelneLin/backup/");
            String filename = DataBackupLogic.createBackupFileName();
            logic.doBackup(path, filename, listener);
            // Runs only after doBackup returns. A StorageException from the path lookup skips both
            // calls and goes to the listener's onError, and nothing is reported when the listener
            // is null.
            logic.clearBackups();

            LogUtils.log("Back as xml file finish");
        } catch (SDCardUtils.StorageException e) {
            if (listener != null) {
                listener.onError(e);
            }
        }
    }
}
