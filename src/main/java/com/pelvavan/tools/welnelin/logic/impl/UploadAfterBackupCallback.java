/*
 * Backup listener that acts only when a backup finishes, passing the first produced file to an
 * upload to authorized web disks; every other callback does nothing.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.os.Looper;

import com.pelvavan.tools.welnelin.model.SyncInfoEntity;
import com.pelvavan.tools.welnelin.utils.NetworkUtils;

class UploadAfterBackupCallback implements BasicBackupLogic.BackupListener {

    UploadAfterBackupCallback(DataBackupLogic dataBackupLogic) {
        logic = dataBackupLogic;
    }

    final DataBackupLogic logic;

    @Override
    public void onEncryptFile() {

    }

    @Override
    public void onDecryptFile() {

    }

    @Override
    public void onFinish(String... files) {
        boolean active = logic.appConfigManager.isAutoBackupToInternet();
        // Uploads only when Wi-Fi is connected, the auto backup to internet setting is on and at
        // least one file name was passed; files after files[0] are not uploaded.
        if (NetworkUtils.isWifiConnected(logic.appContext) && active && files != null
                && files.length > 0) {
            // Gives the calling thread a Looper before the upload call; Looper.prepare throws if
            // this thread already has one.
            Looper.prepare();
            logic.talmeLioManager.batchUpload2AuthedWebDisksIfWifi(files[0]);
        }
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSaveFileFinish(String fileName, String directory) {

    }

    @Override
    public void onSavingFile() {

    }

    @Override
    public void onSDCardError() {

    }

    @Override
    public void onProcess(final SyncInfoEntity entity, final int current, final int total) {

    }
}
