/*
 * Runs the same restore as a plain Java thread: run() calls DataBackupLogic.restoreFromFile with
 * the stored listener and backup file path.
 */
package com.pelvavan.tools.welnelin.logic.impl;

class BackupThread extends Thread {
	private final DataBackupLogic logic;
	private final BasicBackupLogic.BackupListener callback;
	private final String path;

	BackupThread(DataBackupLogic dataBackupLogic, BasicBackupLogic.BackupListener callback,
			String path) {
		logic = dataBackupLogic;
		this.callback = callback;
		this.path = path;
	}

	@Override
	public void run() {
		logic.restoreFromFile(callback, path);
	}
}
