/*
 * Runs a restore from the given backup file off the UI thread as an Android AsyncTask. It hands
 * the stored listener and path to DataBackupLogic.restoreFromFile and produces no result.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.os.AsyncTask;

class BackupTask extends AsyncTask<Void, Void, Void> {
	private final DataBackupLogic logic;
	private final BasicBackupLogic.BackupListener callback;
	private final String path;

	BackupTask(DataBackupLogic dataBackupLogic, BasicBackupLogic.BackupListener callback,
			String path) {
		logic = dataBackupLogic;
		this.callback = callback;
		this.path = path;
	}

	@Override
	protected Void doInBackground(Void... params) {
		logic.restoreFromFile(callback, path);
		return null;
	}

}
