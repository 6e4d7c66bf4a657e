/*
 * Base for backup logic, adding a progress callback interface and storage paths on top of
 * BaseLogic's transaction handling.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.welnelin.model.SyncInfoEntity;

public abstract class BasicBackupLogic extends BaseLogic {

    public BasicBackupLogic(Context context) {
        super(context);
    }

    public interface BackupListener {
        void onPrepare();

        void onProcess(SyncInfoEntity entity, int index, int total);

        void onSavingFile();

        void onEncryptFile();

        void onDecryptFile();

        void onSaveFileFinish(String folder, String backUpFile);

        void onSDCardError();

        void onError(Exception e);

        void onFinish(String... params);

    }


    /**
     * Absolute path, while BACKUP_DIR is a folder path that starts and ends with a slash.
     */
    public static final String BACKUP_ROOT_DIR = "/sdcard/WelneLin/";

    public static final String BACKUP_DIR = "/WelneLin/backup/";

}
