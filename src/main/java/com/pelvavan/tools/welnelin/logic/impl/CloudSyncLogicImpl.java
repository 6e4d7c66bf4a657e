/*
 * Runs cloud sync around a stored first-sync flag that defaults to true. startSync refuses while
 * the flag is set, reporting -1003 to the callback, and otherwise delegates to startForcedSync.
 * That method may wipe local tables on a first sync, then starts the SyncTaskQueue and clears the
 * flag. stopSync sets the flag back and resets the queue, the deleted-entity log and every row's
 * sync state. Deletions are logged as DeletedEntity rows for a logged-in user, and getInstance
 * shares one lazily built instance.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.exception.VipExpiredException;
import com.pelvavan.tools.welnelin.exception.VipFeatureException;
import com.pelvavan.tools.welnelin.dao.AccountBookDAO;
import com.pelvavan.tools.welnelin.dao.AccountDAO;
import com.pelvavan.tools.welnelin.dao.AccountRecordDAO;
import com.pelvavan.tools.welnelin.dao.CategoryDAO;
import com.pelvavan.tools.welnelin.dao.CategoryRelationDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.DeletedEntityDAO;
import com.pelvavan.tools.welnelin.dao.RecurrentDAO;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.SyncLogic;
import com.pelvavan.tools.welnelin.logic.UserLogic;
import com.pelvavan.tools.welnelin.logic.sync.SyncProgressCallback;
import com.pelvavan.tools.welnelin.logic.sync.SyncTaskQueue;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.DeletedEntity;
import com.pelvavan.tools.welnelin.model.WorkingFund;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.WelneLinApiFactory;
import com.welnelin.api.SyncDataApi;
import com.welnelin.api.entity.DeletedCloudEntity;
import com.welnelin.api.entity.SyncInfoCloudEntity;

import java.util.Iterator;
import java.util.List;

public class CloudSyncLogicImpl implements SyncLogic {

    private static final String KEY_LAST_BACKUP_TIME = "last_cloud_backup_time";
    private static final String KEY_FIRST_SYNC = "first-sync";
    private Context context;
    private static SyncLogic instance;
    /**
     * Each DAO field does what its declared type says, not its name: recordDao is the category
     * DAO, categoryDao the account DAO, accountDao the account record DAO, budgetDao the account
     * book DAO, workingFundDao the recurrent DAO, recurrentDao the category relation DAO.
     */
    private CategoryDAO recordDao;
    private AccountDAO categoryDao;
    private AccountRecordDAO accountDao;
    private AccountBookDAO budgetDao;
    private RecurrentDAO workingFundDao;
    private CategoryRelationDAO recurrentDao;
    private DeletedEntityDAO deletedEntityDao;
    private SyncTaskQueue syncTaskQueue;
    private SyncDataApi syncDataApi;
    private UserLogic sessionManager;
    private AppConfigManager configManager;

    public CloudSyncLogicImpl(Context context) {
        this.context = context;
        sessionManager = LogicFactory.getUserLogic(context);
        workingFundDao = DAOFactory.getRecurrentDAO(context);
        recordDao = DAOFactory.getCategoryDAO(context);
        budgetDao = DAOFactory.getAccountBookDAO(context);
        categoryDao = DAOFactory.getAccountDAO(context);
        deletedEntityDao = DAOFactory.getDeletedEntityDAO(context);

        accountDao = DAOFactory.getAccountRecordDAO(context);
        recurrentDao = DAOFactory.getCategoryRelationDAO(context);
        configManager = AppConfigManager.getInstance(context);
        syncDataApi = WelneLinApiFactory.getSyncDataApi(context);
        syncTaskQueue = new SyncTaskQueue(context);
    }

    static SyncLogic getInstance(Context context) {
        // Built from the first context passed; later calls return that instance and ignore their
        // context.
        if (instance == null) {
            instance = new CloudSyncLogicImpl(context);
        }
        return instance;
    }

    /**
     * Sets sync state 0 on every row of eight tables, using fresh DAOs rather than the fields.
     */
    private void clearSyncData() {
        DAOFactory.getAccountBookDAO(context).updateAllSyncState(0);
        DAOFactory.getAccountDAO(context).updateAllSyncState(0);
        DAOFactory.getAccountRecordDAO(context).updateAllSyncState(0);
        DAOFactory.getCategoryDAO(context).updateAllSyncState(0);
        DAOFactory.getCategoryRelationDAO(context).updateAllSyncState(0);
        DAOFactory.getPlaceDAO(context).updateAllSyncState(0);
        DAOFactory.getRecurrentDAO(context).updateAllSyncState(0);
        DAOFactory.getWorkingFundDAO(context).updateAllSyncState(0);

    }


    @Override
    public boolean startForcedSync(boolean clean,
            SyncProgressCallback progressCallback) {

        // A null callback returns false before anything is cleared or started, so the first-sync
        // flag keeps its value.
        if (progressCallback == null) {
            return false;
        }

        // isSyncing actually reads the first-sync flag, so local data is wiped only on a first
        // sync.
        if (clean && isSyncing()) {
            // Clears seven tables: account books, accounts, recurrents, categories, category
            // relations, working funds and account records.
            budgetDao.clearAll();
            categoryDao.clearAll();
            workingFundDao.clearAll();
            recordDao.clearAll();
            recurrentDao.clearAll();
            DAOFactory.getWorkingFundDAO(context).clearAll();
            accountDao.clearAll();
        }
        syncTaskQueue.start(progressCallback);

        // Cleared as soon as the queue is started, so from here on startSync no longer reports a
        // first sync.
        configManager.putBoolean(KEY_FIRST_SYNC, false);
        return true;
    }

    @Override
    public boolean startSync(SyncProgressCallback progressCallback) {

        if (progressCallback == null) {
            return false;
        }

        if (isSyncing()) {
            // 第一次同步要由用户在同步界面选定方式（CloudSyncHelper），后台同步到此为止，不清本地数据
            progressCallback.onFailure(-1003, "First sync");
            return false;
        }
        // isSyncing is false on this path, so the clean flag passed on never wipes local data.
        return startForcedSync(true, progressCallback);

    }

    @Override
    public void onSyncResult(ApiDataResult<SyncInfoCloudEntity> result) {
        syncDataApi.getSyncInfo(result);

    }

    @Override
    public boolean isSyncing() {
        // Default true: with nothing stored, sync counts as a first sync.
        return configManager.getBoolean(KEY_FIRST_SYNC, true);
    }


    @Override
    public void stopSync() {
        // Returns to the first-sync state, so the next startSync fails with -1003 until
        // startForcedSync runs.
        deletedEntityDao.clearAll();
        configManager.putBoolean(KEY_FIRST_SYNC, true);
        syncTaskQueue.reset();
        clearSyncData();
    }

    @Override
    public long getLastSyncTime() {
        return syncTaskQueue.getLastSyncTime();
    }

    @Override
    public String getSyncToken() {
        long lastTime = getLastSyncTime();
        // A time of 0 means no sync has run and selects the not-started text; any other value is
        // formatted into the last-backup text.
        if (lastTime == 0) {
            return context.getString(R.string.cloud_sync_not_start);
        } else {
            return context.getString(R.string.text_last_backup,
                    DataBackupLogic.formatBackupTime(context, lastTime));
        }
    }
    @Override
    public void addDeletedEntity(int type, String uid) {

        // Nothing is recorded unless a user is logged in; an entry already found for the type and
        // uid is passed to save.
        if (sessionManager.isLoggedIn()) {
            DeletedEntity existEntity = deletedEntityDao.find(type, uid);
            if (existEntity == null) {
                DeletedEntity deletedEntity = new DeletedEntity();
                deletedEntity.setType(type);
                deletedEntity.setUid(uid);
                deletedEntityDao.contains(deletedEntity);
            } else {
                deletedEntityDao.save(existEntity);
            }
        }
    }

    @Override
    public void addDeletedAccounts(List<Account> accounts) {
        if (accounts != null) {
            // A null list is a no-op; each account is logged by its uid under the capital account
            // type, and the helpers below follow the same pattern.
            Iterator<Account> iter = accounts.iterator();
            while (iter.hasNext()) {
                Account account = iter.next();
                addDeletedEntity(DeletedCloudEntity.TYPE_CAPITAL_ACCOUNT, account.getUid());
            }
        }
    }

    @Override
    public void addDeletedRecords(List<AccountRecord> list) {
        if (list != null) {
            Iterator<AccountRecord> iter = list.iterator();
            while (iter.hasNext()) {
                AccountRecord record = iter.next();
                addDeletedEntity(DeletedCloudEntity.TYPE_ACCOUNT_RECORD, record.getUid());
            }
        }
    }

    @Override
    public void addDeletedRecordUids(List<String> list) {
        if (list != null) {
            // Takes uids directly, so no record objects are needed.
            Iterator<String> iter = list.iterator();
            while (iter.hasNext()) {
                String uid = iter.next();
                addDeletedEntity(DeletedCloudEntity.TYPE_ACCOUNT_RECORD, uid);
            }
        }
    }

    @Override
    public void addDeletedWorkingFunds(List<WorkingFund> list) {
        if (list != null) {
            Iterator<WorkingFund> iter = list.iterator();
            while (iter.hasNext()) {
                WorkingFund fund = iter.next();
                addDeletedEntity(DeletedCloudEntity.TYPE_WORKING_FUND, fund.getUid());
            }
        }
    }


    @Override
    public long getSyncVersion() {
        // Reads the long stored under last_cloud_backup_time, 0 when absent; getLastSyncTime asks
        // the queue instead.
        return configManager.getLong(KEY_LAST_BACKUP_TIME, 0L);
    }

    @Override
    public int getSyncState() {
        return accountDao.countByType(2);
    }

    @Override
    public boolean isSyncEnabled() {
        try {
            // True only when getVip returns non-null; each of the three exceptions is printed and
            // yields false.
            return sessionManager.getVip() != null;
        } catch (ThirdUserNeedLoginException e) {
            e.printStackTrace();
        } catch (VipExpiredException e) {
            e.printStackTrace();
        } catch (VipFeatureException e) {
            e.printStackTrace();
        }
        return false;
    }

}
