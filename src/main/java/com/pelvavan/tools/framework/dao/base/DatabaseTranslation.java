/*
 * Runs a transaction on the writable database that BaseDAO.SQLiteManager.create returns for the
 * stored application and config, fetched anew on each call. Call begin, then setSuccessful once
 * the work succeeds, then end, which commits only if setSuccessful ran.
 */
package com.pelvavan.tools.framework.dao.base;

import android.app.Application;

public class DatabaseTranslation {
	
	protected Application mContext;
	
	private DatabaseConfig mConfig;

    public DatabaseTranslation(Application context, DatabaseConfig config){
        this.mContext = context;
        mConfig = config;
    }

    public void begin() {
        BaseDAO.SQLiteManager.create(mContext, mConfig).getWritableDatabase().beginTransaction();
    }

    public void end() {
        BaseDAO.SQLiteManager.create(mContext, mConfig).getWritableDatabase().endTransaction();
    }

    public void setSuccessful() {
        BaseDAO.SQLiteManager.create(mContext, mConfig).getWritableDatabase().setTransactionSuccessful();
    }
}
