/*
 * Runs the same backup sequence as XmlBackupAltThread, but writes to the name from
 * DataBackupLogic.getDataFileName rather than a newly created backup file name.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;

class XmlBackupThread extends Thread {

    XmlBackupThread(DataBackupLogic dataBackupLogic, BasicBackupLogic.BackupListener listener) {
        this.logic = dataBackupLogic;
        this.listener = listener;
    }

    final DataBackupLogic logic;
    final BasicBackupLogic.BackupListener listener;

    public void run() {
        try {
            String path = SDCardUtils.getExternalPath("/WelneLin/backup/");
            String filename = DataBackupLogic.getDataFileName();
            logic.doBackup(path, filename, listener);
            logic.clearBackups();
            LogUtils.log("Back as xml file finish");
        } catch (SDCardUtils.StorageException e) {
            if (listener != null) {
                listener.onError(e);
            }
        }
    }
}
