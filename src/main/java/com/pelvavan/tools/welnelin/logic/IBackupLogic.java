/*
 * Declares backup and restore: local-only backup, backup to local storage plus authorised web
 * disks, and listing, counting and deleting backup files. The long-running calls take a
 * BasicBackupLogic.BackupListener. restore takes a file name and a password, restoreByFile takes a
 * path, and isFileEncrypted checks a path. Default-data loading can be forced through a flag.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic;
import com.talmelio.FileInfo;

import java.util.List;

public abstract interface IBackupLogic {

	public abstract void backup2LocaleOnly(BasicBackupLogic.BackupListener listener,
			String uuid);

	public abstract void backup2LocaleAndAuthedWebDisks();

	public abstract boolean deleteBackupFile(String backupFilePath);

	public abstract List<FileInfo> getLocaleFileList();

	public abstract boolean isNeedBackup();

	public abstract void restore(BasicBackupLogic.BackupListener listener, String bakFileName,
			String pwd);

	public abstract void deleteExtraBackupFileList();

	public abstract int getBackupFileCount();

	public abstract String getBackupTransferFilePath();

	public abstract void backupTransferFile(BasicBackupLogic.BackupListener listener);

	public abstract void restoreByFile(BasicBackupLogic.BackupListener listener,
			String backupFilePath);

	public abstract boolean isFileEncrypted(String filePath);

	public abstract void loadDefaultData(boolean isForceImport);

	public abstract boolean isMustLoadDefaultData();

	public abstract boolean isLastBackupSuccess();

}
