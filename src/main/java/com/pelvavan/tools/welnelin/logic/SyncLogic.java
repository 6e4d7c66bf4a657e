package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.logic.sync.SyncProgressCallback;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.WorkingFund;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.SyncInfoCloudEntity;

import java.util.List;

/**
 * Cloud sync state and transfer; onSyncResult receives the server reply, and the addDeleted
 * methods note deleted entities (typed by DeletedCloudEntity.TYPE_*) for the next sync.
 */
public interface SyncLogic {

    void onSyncResult(ApiDataResult<SyncInfoCloudEntity> apiDataResult);

    /**
     * With force set, the sync runs even when a normal start would skip it.
     */
    boolean startForcedSync(boolean force, SyncProgressCallback syncCallback);

    void addDeletedEntity(int type, String uid);

    void addDeletedRecordUids(List<String> list);

    long getSyncVersion();

    boolean isSyncEnabled();

    String getSyncToken();

    boolean startSync(SyncProgressCallback syncCallback);

    long getLastSyncTime();

    boolean isSyncing();

    void stopSync();

    int getSyncState();

    void addDeletedRecords(List<AccountRecord> recordList);

    void addDeletedWorkingFunds(List<WorkingFund> fundList);

    void addDeletedAccounts(List<Account> accountList);
}
