package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic;
import com.pelvavan.tools.welnelin.utils.StorageUtils2;
import com.talmelio.FileInfo;

import java.util.List;

/**
 * File names are built from these parts, so changing them hides existing backups from the listing.
 */
public interface BackupLogic {
    String XML_EXT = "xml";
    String SRYX_NAME = "sryx";
    String SRY_PREFIX = "sry";
    /**
     * Evaluates to ".sryx".
     */
    String SRYX_SUFFIX = "." + SRYX_NAME;

    void startBackup(BasicBackupLogic.BackupListener backupListener);

    boolean isBackupRunning();

    void startBackupWithName(BasicBackupLogic.BackupListener backupListener, String backupPath, String backupName);

    void cancelBackup();

    boolean deleteBackup(String fileName);

    List<FileInfo> listBackupFiles();

    void startRestore(BasicBackupLogic.BackupListener backupListener);

    boolean restoreFromFile(String fileName);

    void startBackupTo(BasicBackupLogic.BackupListener backupListener, String fileName);

    String getBackupUrl();

    int getBackupState();

    long getBackupTime();

    boolean hasBackup();

    /**
     * Throws when external storage cannot be read.
     */
    String readBackupContent() throws StorageUtils2.StorageException;

    void clearBackups();

    boolean isBackupAvailable();

    int getBackupCount();

    String getBackupPath();

    String getBackupName();
}
