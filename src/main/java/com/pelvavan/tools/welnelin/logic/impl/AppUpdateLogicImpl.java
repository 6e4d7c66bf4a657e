/*
 * Checks for app updates through the Xiaomi update agent, either on request via checkVersion or
 * automatically via autoCheckUpdate when AppConfigManager allows it. Both paths go through
 * startUpdateCheck, which registers an UpdateResponseListener. That listener turns the agent's
 * status code into an UpdateCheckCallback call. The auto path passes an AutoUpdateCallback, which
 * uses configHelper to show a found version. The class is a lazily created singleton that holds
 * the application context.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.AppLogic;
import com.pelvavan.tools.welnelin.logic.AppUpdateLogic;
import com.pelvavan.tools.welnelin.model.Version;
import com.xiaomi.market.sdk.XiaomiUpdateAgent;

/**
 * 小米应用内版本更新逻辑（手动检查 + 自动检查）。
 */
public class AppUpdateLogicImpl implements AppUpdateLogic {
    private static AppUpdateLogic instance;
    private Context appContext;
    AppLogic configHelper;

    /**
     * Lazy singleton with no synchronization. The first caller's context builds the instance, and
     * contexts passed later are ignored.
     */
    static AppUpdateLogic getInstance(Context context) {
        if (instance == null) {
            instance = new AppUpdateLogicImpl(context);
        }
        return instance;
    }

    private AppUpdateLogicImpl(Context context) {
        this.appContext = context.getApplicationContext();
        // configHelper is read by AutoUpdateCallback to show a found version.
        this.configHelper = NotificationLogicImpl.getInstance(context);
    }

    public interface UpdateCheckCallback {
        void onCheckSuccess(Version version);

        void onCheckFailure(Exception ex);
    }


    private void startUpdateCheck(final UpdateCheckCallback callback) {
        // The listener is set before update() is called, so the agent's response reaches this
        // check's callback.
        XiaomiUpdateAgent.setUpdateAutoPopup(false);
        XiaomiUpdateAgent.setUpdateListener(new UpdateResponseListener(this, callback));
        XiaomiUpdateAgent.update(appContext);
    }

    @Override
    public void checkVersion(UpdateCheckCallback callback) {
        startUpdateCheck(callback);
    }

    /**
     * Runs only when auto update is enabled and isVersionCheckDue() returns true. No check
     * runs while the check interval has not yet elapsed.
     */
    @Override
    public void autoCheckUpdate() {
        AppConfigManager configManager = AppConfigManager.getInstance(appContext);
        if (configManager.isAutoUpdate() && configManager.isVersionCheckDue()) {
            // The auto path both tests that a check is due and, through AutoUpdateCallback,
            // records the check time when a version is found.
            startUpdateCheck(new AutoUpdateCallback(this, configManager));
        }
    }
}
