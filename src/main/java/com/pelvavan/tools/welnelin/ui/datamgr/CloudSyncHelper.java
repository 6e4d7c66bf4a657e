/*
 * Drives a user-triggered cloud sync from an Activity. It checks login, then either starts a
 * forced sync directly or, when the sync logic reports a sync in progress, fetches cloud-side
 * counts and lets the user choose a direction in a choice dialog. A single ProcessDialog is
 * created lazily and reused to show percentage progress. The caller's LogicCallback is kept in a
 * field so the asynchronous success and failure callbacks can report back. Error codes 137 and 138
 * go to the VIP product screen and the VIP-expiry dialog in both the sync path and the lookup
 * path.
 */
package com.pelvavan.tools.welnelin.ui.datamgr;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.SyncLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.PlaceLogic;
import com.pelvavan.tools.welnelin.logic.RecurrentLogic;
import com.pelvavan.tools.welnelin.logic.UserLogic;
import com.pelvavan.tools.welnelin.logic.WorkingFundLogic;
import com.pelvavan.tools.welnelin.logic.sync.SyncProgressCallback;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.dialog.ProcessDialog;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.SyncInfoCloudEntity;

public class CloudSyncHelper {
    UserLogic mUserLogic;
    Activity mActivity;
    ProcessDialog mProcessDialog;
    /**
     * Set on every syncCloud call and read only when an async result arrives, so results go to the
     * callback from the most recent syncCloud call; it may be null, which every callback checks
     * before use.
     */
    LogicCallback<Void> mLogicCallback;

    private AccountLogic mAccountLogic;
    private IAccountRecordLogic mAccountRecordLogic;
    private RecurrentLogic mRecurrentLogic;
    private CategoryLogic mCategoryLogic;
    private AccountBookLogic mAccountBookLogic;
    private SyncLogic mCloudSyncLogic;
    private WorkingFundLogic mWorkingFundLogic;
    private PlaceLogic mPlaceLogic;

    /**
     * Resolves every logic object from LogicFactory up front; the count-reporting ones are used
     * only to fill the local column of the choice dialog.
     */
    public CloudSyncHelper(Activity activity) {
        mActivity = activity;
        mUserLogic = LogicFactory.getUserLogic(mActivity);
        mCloudSyncLogic = LogicFactory.getCloudSyncLogic(mActivity);
        mPlaceLogic = LogicFactory.getPlaceLogic(mActivity);

        mAccountLogic = LogicFactory.getAccountLogic(mActivity);
        mRecurrentLogic = LogicFactory.getRecurrentLogic(mActivity);
        mCategoryLogic = LogicFactory.getCategoryLogic(mActivity);
        mWorkingFundLogic = LogicFactory.getWorkingFundLogic(mActivity);
        mAccountBookLogic = LogicFactory.getAccountBookLogic(mActivity);
        mAccountRecordLogic = LogicFactory.getAccountRecordLogic(mActivity);
        mCloudSyncLogic = LogicFactory.getCloudSyncLogic(mActivity);
    }

    /**
     * Creates the dialog on first use without showing it, and later calls show it as a side
     * effect. The title is picked once, from isSyncing at creation time, and is not updated on
     * later calls.
     */
    final ProcessDialog getProcessDialog() {
        if (mProcessDialog == null) {
            String title = mCloudSyncLogic.isSyncing() ? mActivity.getString(R.string.sync_dialog_title_first)
                    : mActivity.getString(R.string
                            .sync_dialog_title);
            mProcessDialog = new ProcessDialog(mActivity, title);
        } else {
            mProcessDialog.show();
        }
        return mProcessDialog;
    }

    /**
     * Login is checked first: with no user, only the login screen is started, and the stored
     * callback is not invoked on this path.
     */
    public void syncCloud(LogicCallback<Void> callback) {
        mLogicCallback = callback;
        if (!mUserLogic.isLoggedIn()) {
            Navigator.startLoginAccountForResult(mActivity);
        } else if (mCloudSyncLogic.isSyncing()) {
            createCloudSyncDialog();
        } else {

            doSyncCloud(false);
        }

    }

    /**
     * override is passed straight to startForcedSync; the choice dialog's cloud button passes true
     * and every other path passes false. Progress is reset to 0 and the dialog is shown before the
     * sync starts, so mProcessDialog is non-null when the callbacks below dismiss it.
     */
    final void doSyncCloud(boolean override) {
        setPercent(0);
        getProcessDialog().show();
        mCloudSyncLogic.startForcedSync(override, new SyncProgressCallback() {
            @Override
            public void onSuccess(Void data) {
                mProcessDialog.dismiss();
                ToastUtils.show(mActivity, R.string.sync_finish);
                if (mLogicCallback != null) {
                    mLogicCallback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mProcessDialog.dismiss();
                // 137 opens the VIP product screen and 138 opens the VIP-expiry dialog; any other
                // code is shown in a toast with both the code and the message, and the caller's
                // onFailure runs after each of these.
                switch (errorCode) {
                    case 137:
                        Navigator.startVipProduct(mActivity);
                        break;
                    case 138:
                        DialogUtils.showVipExpireDailog(
                                mActivity, mUserLogic.getAuthEntity().getVip());
                        break;
                    default:
                        ToastUtils.show(mActivity, "同步失败(错误码:" + errorCode
                                + ",错误信息:" + errorMsg + ")");
                        break;
                }
                if (mLogicCallback != null) {
                    mLogicCallback.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onProgress(long total, long value) {
                // Example: total 200 and value 50 give 50*100/200 = 25. A total of zero or less
                // leaves 0, which avoids dividing by zero; multiplying in long before the cast
                // keeps value*100 from overflowing int.
                int percent = 0;
                if (total > 0) {
                    percent = (int) (value * 100 / total);
                }
                setPercent(percent);
            }
        });
    }

    /**
     * Each getProcessDialog call after the first also shows the dialog, so this reopens it if it
     * was dismissed. The max is fixed at 100, so the progress value is the percentage itself.
     */
    final void setPercent(int percent) {
        getProcessDialog().setContent("正在同步：" + percent + "%");
        getProcessDialog().setMax(100);
        getProcessDialog().setProgress(percent);
    }

    /**
     * Shows the progress dialog while the cloud sync info is fetched; it is dismissed on either
     * result before the next step.
     */
    private void createCloudSyncDialog() {
        getProcessDialog().show();
        mCloudSyncLogic.onSyncResult(new ApiDataResult<SyncInfoCloudEntity>() {

            @Override
            public void onSuccessResult(SyncInfoCloudEntity entity) {
                getProcessDialog().dismiss();
                // With no cloud data there is nothing to choose between, so a sync with override
                // false starts at once.
                if (entity.isNoData()) {
                    doSyncCloud(false);
                } else {
                    initCloudSyncDialog(entity);
                }
            }

            @Override
            public void onFailureResult(int errorCode, String errorMsg) {
                getProcessDialog().dismiss();
                // Uses the same 137/138 routing as doSyncCloud, but any other failure shows only
                // errorMsg, without the code.
                if (errorCode == 138) {
                    DialogUtils.showVipExpireDailog(mActivity,
                            mUserLogic.getAuthEntity().getVip());
                } else if (errorCode == 137) {
                    Navigator.startVipProduct(mActivity);
                } else {
                    ToastUtils.show(mActivity, errorMsg);
                }
                if (mLogicCallback != null) {
                    mLogicCallback.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Fills the choice layout with cloud counts from syncInfo beside the matching local counts
     * from each logic object, then wires both sync buttons to one listener.
     */
    final void initCloudSyncDialog(SyncInfoCloudEntity syncInfo) {
        final CustomDialog dialog = CustomDialog.createMoreInfoDialog(mActivity);
        dialog.setView(R.layout.cloud_sync_choice_layout);

        // 云记录
        TextView mCloudAccountBookCount = (TextView) dialog
                .findViewById(R.id.cloud_account_book_count);
        mCloudAccountBookCount.setText(String.valueOf(syncInfo
                .getAccountBookCount()));

        TextView mCloudAccountRecordCount = (TextView) dialog
                .findViewById(R.id.cloud_account_record_count);
        mCloudAccountRecordCount.setText(String.valueOf(syncInfo
                .getAccountRecordCount()));

        TextView mCloudCategoryCount = (TextView) dialog
                .findViewById(R.id.cloud_category_count);
        mCloudCategoryCount.setText(String.valueOf(syncInfo
                .getCategoryCount()));

        TextView mCloudRecurrentCount = (TextView) dialog
                .findViewById(R.id.cloud_recurrent_count);
        mCloudRecurrentCount.setText(String.valueOf(syncInfo
                .getRecurrentCount()));

        mCloudAccountRecordCount.setText(String.valueOf(syncInfo
                .getAccountRecordCount()));

        TextView mCloudCapitalAccountCount = (TextView) dialog
                .findViewById(R.id.cloud_capital_account_count);
        mCloudCapitalAccountCount.setText(String.valueOf(syncInfo
                .getCapitalAccountCount()));

        TextView mCloudWorkingFundCount = (TextView) dialog
                .findViewById(R.id.cloud_working_fund_count);
        mCloudWorkingFundCount.setText(String.valueOf(syncInfo
                .getWorkingFundCount()));

        TextView mCloudPlaceCount = (TextView) dialog
                .findViewById(R.id.cloud_place_count);
        mCloudPlaceCount.setText(String.valueOf(syncInfo.getPlaceCount()));

        // 本地记录
        TextView mLocalCapitalAccountCount = (TextView) dialog
                .findViewById(R.id.local_capital_account_count);
        mLocalCapitalAccountCount.setText(String.valueOf(mAccountLogic
                .getAccountCount()));

        TextView mLocalAccountRecordCount = (TextView) dialog
                .findViewById(R.id.local_account_record_count);
        mLocalAccountRecordCount.setText(String.valueOf(mAccountRecordLogic
                .getRecordCount()));

        TextView mLocalRecurrentCount = (TextView) dialog
                .findViewById(R.id.local_recurrent_count);
        mLocalRecurrentCount.setText(String.valueOf(mRecurrentLogic
                .getRecurrentCount()));

        TextView mLocalCategoryCount = (TextView) dialog
                .findViewById(R.id.local_category_count);
        // -1 is passed as the argument to countCategories for the local category total.
        mLocalCategoryCount.setText(String.valueOf(mCategoryLogic
                .countCategories(-1)));

        TextView mLocalAccountBookCount = (TextView) dialog
                .findViewById(R.id.local_account_book_count);
        mLocalAccountBookCount.setText(String.valueOf(mAccountBookLogic
                .getAccountBookCount()));

        TextView mLocalWorkingFundCount = (TextView) dialog
                .findViewById(R.id.local_working_fund_count);
        mLocalWorkingFundCount.setText(String.valueOf(mWorkingFundLogic
                .getWorkingFundCount()));

        TextView mLocalPlaceCount = (TextView) dialog
                .findViewById(R.id.local_place_count);
        mLocalPlaceCount.setText(String.valueOf(mPlaceLogic.getPlaceCount()));

        // Both buttons share this listener, and the dialog is dismissed after any click, including
        // ids that match neither case.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // sync_cloud runs the sync with override true, and sync_local_cloud runs it
                    // with false.
                    case R.id.sync_cloud:
                        // 同步云端
                        doSyncCloud(true);
                        break;
                    case R.id.sync_local_cloud:
                        // 同步本地到云端
                        doSyncCloud(false);
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        };

        dialog.findViewById(R.id.sync_cloud).setOnClickListener(
                onClickListener);
        dialog.findViewById(R.id.sync_local_cloud).setOnClickListener(
                onClickListener);

        dialog.show();
    }

}
