package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.framework.db.TransactionManager;
import com.pelvavan.tools.welnelin.dao.impl.UserAccountsDatabaseConfig;

/**
 * Ties a transaction on the user accounts database to the caller's lifecycle: begun in onStart,
 * marked successful in onDestroy at the end of the caller's try, ended in onStop in its finally.
 */
public class BaseLogic {

    protected Context appContext;
    private TransactionManager cacheHelper;

    public BaseLogic(Context context) {
        appContext = context.getApplicationContext();
        cacheHelper = new TransactionManager(appContext,
                UserAccountsDatabaseConfig.getInstance());
    }

    public void onStart() {
        cacheHelper.beginTransaction2();
    }

    public void onStop() {
        cacheHelper.endTransaction2();
    }

    public void onDestroy() {
        cacheHelper.markSuccessful();
    }

}
