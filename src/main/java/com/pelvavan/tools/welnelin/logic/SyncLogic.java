package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.logic.sync.SyncProgressCallback;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.WorkingFund;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.SyncInfoCloudEntity;

import java.util.List;

/**
 * Cloud sync state and transfer; onSyncResult and onSyncError receive the server reply.
 */
public interface SyncLogic {

    void onSyncResult(ApiDataResult<SyncInfoCloudEntity> apiDataResult);

    /**
     * With force set, the sync runs even when a normal start would skip it.
     */
    boolean startForcedSync(boolean force, SyncProgressCallback syncCallback);

    void onSyncError(int errorCode, String errorMessage);

    void deleteSyncedIds(List<String> list);

    long getSyncVersion();

    boolean isSyncEnabled();

    String getSyncToken();

    boolean startSync(SyncProgressCallback syncCallback);

    long getLastSyncTime();

    boolean isSyncing();

    void stopSync();

    int getSyncState();

    void uploadRecords(List<AccountRecord> recordList);

    void uploadFunds(List<WorkingFund> fundList);

    void applyAccounts(List<Account> accountList);
}
