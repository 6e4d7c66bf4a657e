package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;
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

    void backup(BasicBackupLogic.BackupListener backupListener);

    /**
     * True when records were added after the newest backup.
     */
    boolean isBackupOutdated();

    void restore(BasicBackupLogic.BackupListener backupListener, String backupFile, String password);

    /**
     * Starts the automatic backup (then the upload to the authorized web disks) unless one runs.
     */
    void startAutoBackup();

    boolean deleteBackup(String fileName);

    List<FileInfo> listBackupFiles();

    void backupWithPasswordPrompt(BasicBackupLogic.BackupListener backupListener);

    /**
     * Restores on an AsyncTask; the three-argument form uses a plain thread.
     */
    void restore(BasicBackupLogic.BackupListener backupListener, String backupFile);

    String getBackupUrl();

    int countBackupFiles();

    long getBackupTime();

    boolean hasBackup();

    /**
     * Throws when external storage cannot be read.
     */
    String getBackupDir() throws SDCardUtils.StorageException;

    void clearBackups();

    boolean isBackupAvailable();

    int countRecordsSinceBackup();

    String getBackupStatusText();

    String getBackupDateString();
}
