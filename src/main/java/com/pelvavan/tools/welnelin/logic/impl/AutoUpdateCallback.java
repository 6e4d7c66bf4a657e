/*
 * Handles results of the automatic update check. When a Version arrives, it is shown through the
 * owner's configHelper and the check time is recorded in AppConfigManager.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.model.Version;

/**
 * 自动检查更新回调：发现新版本时展示更新并记录检查时间。
 */
class AutoUpdateCallback implements AppUpdateLogicImpl.UpdateCheckCallback {
    final AppUpdateLogicImpl owner;
    final AppConfigManager configManager;

    AutoUpdateCallback(AppUpdateLogicImpl owner, AppConfigManager configManager) {
        this.owner = owner;
        this.configManager = configManager;
    }

    @Override
    public void onCheckSuccess(Version version) {
        // UpdateResponseListener passes null for its status codes 1 to 4. In that case nothing is
        // shown and the check time is left unchanged.
        if (version != null) {
            owner.configHelper.showVersionUpdate(version);
            configManager.markVersionCheckTime();
        }
    }

    @Override
    public void onCheckFailure(Exception ex) {
    }
}
