package com.pelvavan.tools.welnelin.logic.impl;

import com.pelvavan.tools.welnelin.logic.backup.xml.BackupXmlParser;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Budget;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.Recurrent;
import com.pelvavan.tools.welnelin.model.SyncInfoEntity;
import com.pelvavan.tools.welnelin.model.WorkingFund;

/**
 * Links the XML parser to DataBackupLogic during a restore: each parsed entity is routed by its
 * runtime type to the matching save method, then reported to the listener. An entity of none of
 * the listed types is not stored but is still reported. The listener receives (entity, index,
 * total), reordered from the parser's (total, index, entity).
 */
class ImportProgressListener implements BackupXmlParser.ParseListener {
	final DataBackupLogic logic;
	final BasicBackupLogic.BackupListener callback;

	ImportProgressListener(DataBackupLogic dataBackupLogic, BasicBackupLogic.BackupListener callback) {
		logic = dataBackupLogic;
		this.callback = callback;
	}

	@Override
	public void onEntityParsed(int total, int index, SyncInfoEntity entity) {
		if (entity instanceof Account) {
			logic.saveAccount((Account) entity);
		} else if (entity instanceof AccountRecord) {// 账目记录
			logic.saveRecord((AccountRecord) entity);
		} else if (entity instanceof Category) {
			logic.saveCategory((Category) entity);
		} else if (entity instanceof Recurrent) {
			logic.saveRecurrent((Recurrent) entity);
		} else if (entity instanceof AccountBook) {
			logic.saveAccountBook((AccountBook) entity);
		} else if (entity instanceof WorkingFund) {
			logic.saveWorkingFund((WorkingFund) entity);
		} else if (entity instanceof Budget) {
			logic.saveBudget((Budget) entity);
		}
		// Progress is sent after the save call, so onProcess follows any attempt to store that
		// entity.
		if (callback != null) {
			callback.onProcess(entity, index, total);
		}
	}
}
