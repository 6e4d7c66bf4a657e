/*
 * Shows the data management screen: the signed-in account with a VIP badge, the cloud sync status,
 * and entry points to local backup, cloud disk files, export, import and automatic backup
 * settings. onCreate binds the views, gets the config manager, user logic, sync logic and sync
 * helper, checks storage and fills the account header. onResume refreshes the account header and
 * the cloud status each time the screen returns. Taps on the bound rows and on the more-menu items
 * only start other activities or open the settings dialog, while the backup button runs a cloud
 * sync that refreshes the status when it succeeds.
 */
package com.pelvavan.tools.welnelin.ui.datamgr;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.ThirdUserNeedLoginException;
import com.pelvavan.tools.welnelin.exception.VipExpiredException;
import com.pelvavan.tools.welnelin.exception.VipFeatureException;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.pelvavan.tools.welnelin.logic.SyncLogic;
import com.pelvavan.tools.welnelin.logic.UserLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.BaseDiskUserActivity;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.ui.user.LoginAccountActivity;
import com.pelvavan.tools.welnelin.ui.user.UserCenterActivity;
import com.pelvavan.tools.welnelin.utils.AvatarLoader;
import com.pelvavan.tools.welnelin.utils.DrawableUtils;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;
import com.welnelin.api.AuthUtils;
import com.welnelin.api.entity.UserProfileCloudEntity;
import com.talmelio.TalmeLio;
import com.talmelio.TalmeLioFactory;

/**
 * Lint's newer-API warnings are silenced for the whole class.
 */
@SuppressLint("NewApi")
public class DataMgrActivity extends BaseDiskUserActivity implements View.OnClickListener {

    @Bind(R.id.local_status)
    TextView mLocalStatusView;

    @Bind(R.id.cloud_status)
    TextView mCloudStatusView;

    AppConfigManager mConfigManager;

    private CustomDialog mAutoSettingDialog;

    private CloudSyncHelper mCloudSyncHelper;

    private TalmeLio mBaiduTalmeLio;

    @Bind(R.id.account_user_profile_name)
    TextView mAccountUserNameView;

    private UserLogic mUserLogic;

    @Bind(R.id.vip_icon)
    ImageView mVipIconView;

    @Bind(R.id.avatar)
    ImageView mAvatarView;

    private SyncLogic mCloudSyncLogic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_mgr_layout);
        // Binding follows setContentView because it looks the views up in the inflated layout. It
        // must also come before updateAccountUserView, which writes into the bound fields.
        ButterKnife.bind(this);
        mConfigManager = AppConfigManager.getInstance(this);
        mUserLogic = LogicFactory.getUserLogic(this);
        mCloudSyncLogic = LogicFactory.getCloudSyncLogic(this);
        mCloudSyncHelper = new CloudSyncHelper(this);
        // The backup button goes through this class's onClick rather than a bound handler.
        findViewById(R.id.backup).setOnClickListener(this);
        // 更多菜单的顺序即 onMoreMenuItemClick 的 position
        setMoreMenu(new String[]{"本地备份", "网盘备份", "导出数据", "导入数据", "自动备份设置"});
        checkSDCard();
        updateAccountUserView();
        mBaiduTalmeLio = TalmeLioFactory.getTalmeLio(6, this);
    }

    @OnClick(value = {R.id.avatar})
    void onClickUserIcon() {
        onClickUserInfo();
    }

    @OnClick(value = {R.id.account_user_profile_name})
    void onClickUserName() {
        onClickUserInfo();
    }

    /**
     * Both the avatar and the name lead here, and AuthUtils.isAuthed decides between the user
     * center and the login screen. Nothing else on this screen changes until onResume runs on
     * return.
     */
    private void onClickUserInfo() {
        if (AuthUtils.isAuthed(this)) {
            // 如果已登录，直接显示个人信息
            startActivity(new Intent(this, UserCenterActivity.class));
        } else {
            // 如果未登录，先进入登录界面
            startActivity(new Intent(this, LoginAccountActivity.class));
        }
    }

    /**
     * A null profile leaves the name and avatar as they were, while the badge is always set: the
     * full icon for an active VIP, the same icon turned grey for an expired one, and hidden
     * otherwise. isVip is checked first, so an active VIP never shows grey.
     */
    private void updateAccountUserView() {
        UserProfileCloudEntity userProfile = mUserLogic.getUserProfile();
        if (userProfile != null) {
            mAccountUserNameView.setText(userProfile.getName());
            AvatarLoader.displayImage(userProfile.getAvatar(), mAvatarView);
        }
        if (mUserLogic.isVip()) {
            mVipIconView.setVisibility(View.VISIBLE);
            mVipIconView.setImageResource(R.drawable.icon_vip);
        } else if (mUserLogic.isVipExpired()) { // vip过期了
            mVipIconView.setVisibility(View.VISIBLE);
            mVipIconView
                    .setImageDrawable(DrawableUtils.getGrayscaleDrawable(this, R.drawable.icon_vip));
        } else {
            mVipIconView.setVisibility(View.GONE);
        }
    }

    @OnClick(value = { R.id.field_local })
    void onClickLocalBackup() {
        startActivity(new Intent(this, LocalFileListActivity.class));
    }

    @Override
    protected void onMoreMenuItemClick(int position) {
        // Positions outside 0 to 4 fall through the switch and do nothing; for example, position 3
        // opens the import screen.
        switch (position) {
        case 0:
            startActivity(new Intent(this, LocalFileListActivity.class));
            break;
        case 1:
            startActivity(new Intent(this, TalmeLioActivity.class));
            break;
        case 2:
            startActivity(new Intent(this, DataExportMgrActivity.class));
            break;
        case 3:
            startActivity(new Intent(this, DataImportMgrActivity.class));
            break;
        case 4:
            showAutobackupSettingDialog();
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.backup:
            sync();
            break;
        }
    }

    /**
     * Failures are ignored here, so the cloud status keeps its old text; only a success rewrites
     * it through updateBackupTimeView.
     */
    private void sync() {
        mCloudSyncHelper.syncCloud(new LogicCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                updateBackupTimeView();
            }

            @Override
            public void onFailure(int errorCode, String message) {
            }

        });
    }

    @OnClick(value = R.id.field_web_disk)
    void onClickTalmeLioView() {
        // The second branch starts authorization with request value 7; on success,
        // onTalmeLioAuthSuccess opens the file list.
        if (mBaiduTalmeLio.isAuthed()) {
            Navigator.startTalmeLioFileList(this, mBaiduTalmeLio);
        } else {
            auth(mBaiduTalmeLio, 7);
        }
    }

    @Override
    protected void onTalmeLioAuthSuccess() {
        Navigator.startTalmeLioFileList(this, mBaiduTalmeLio);
    }

    @OnClick(value = R.id.field_export)
    void onClickDataExportView() {
        startActivity(new Intent(this, DataExportMgrActivity.class));
    }

    /**
     * Builds the dialog once and keeps it in mAutoSettingDialog; later calls only show it again,
     * so the checkboxes are loaded from the config only on the first call.
     */
    private void showAutobackupSettingDialog() {
        if (mAutoSettingDialog != null) {
            mAutoSettingDialog.show();
        } else {
            mAutoSettingDialog = CustomDialog.create(this);
            mAutoSettingDialog.setTitle(R.string.auto_backup_setting);
            mAutoSettingDialog.setView(R.layout.data_autobackup_setting);
            final CheckBox localBox = (CheckBox) mAutoSettingDialog
                    .findViewById(R.id.setting_locally);
            final CheckBox networkBox = (CheckBox) mAutoSettingDialog
                    .findViewById(R.id.setting_network);

            // Tapping anywhere on a row flips its checkbox, so the whole row works as the toggle.
            mAutoSettingDialog.findViewById(R.id.field_locally).setOnClickListener(
                    new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    localBox.setChecked(!localBox.isChecked());
                }
            });

            mAutoSettingDialog.findViewById(R.id.field_network).setOnClickListener(
                    new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    networkBox.setChecked(!networkBox.isChecked());
                }
            });

            localBox.setChecked(mConfigManager.isAutoBackup());
            networkBox.setChecked(mConfigManager.isAutoBackupToInternet());
            mAutoSettingDialog.setButton(R.string.button_cancel);
            // Only OK writes both checkbox states back to the config; cancel has no listener and
            // saves nothing.
            mAutoSettingDialog.setButton(R.string.button_ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mConfigManager.setAutoBackup(localBox.isChecked());
                    mConfigManager.setAutoBackupToInternet(networkBox.isChecked());
                }
            });
            mAutoSettingDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both refreshes run on every resume, so changes made on screens started from here show up
        // when the user comes back.
        updateBackupTimeView();
        updateAccountUserView();
    }

    /**
     * 检查sd卡是否存在
     */
    final void checkSDCard() {
        // While external storage stays unmounted, Retry calls this method again and shows the
        // dialog once more; Cancel closes it and leaves the screen as it is.
        if (!SDCardUtils.isExternalStorageMounted()) {
            showSDCardErrorDialog(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkSDCard();
                }
            });
        }
    }

    /**
     * 展示SD卡错误对话框
     * 
     * @param onBackup 点击重试时的回调
     */
    protected void showSDCardErrorDialog(DialogInterface.OnClickListener onBackup) {
        // Cancel passes a null listener, so it only closes the dialog.
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.error)
                .setTitle(R.string.dialog_title_error)
                .setMessage(R.string.text_backup_sdcard_error)
                .setNegativeButton(R.string.button_cancel, null)
                .setNeutralButton(R.string.button_retry, onBackup)
                .show();
    }

    /**
     * 更新同步状态的UI
     */
    final void updateBackupTimeView() {
        // getVip is called only for its exceptions, and its result is dropped. When it returns,
        // the status shows the sync token; otherwise each exception picks a message for a user who
        // is not logged in, an expired VIP, or no VIP bought.
        try {
            mUserLogic.getVip();
            mCloudStatusView.setText(mCloudSyncLogic.getSyncToken());
        } catch (ThirdUserNeedLoginException e) {
            mCloudStatusView.setText(R.string.cloud_sync_user_not_login);
        } catch (VipExpiredException e) {
            mCloudStatusView.setText(R.string.cloud_sync_vip_expired);
        } catch (VipFeatureException e) {
            mCloudStatusView.setText(R.string.cloud_sync_vip_not_buy);
        }
    }
}
