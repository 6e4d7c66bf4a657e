/*
 * Service that starts the app's cyclic tasks, registers a date-change receiver and, when
 * AndroidVersion.isMiui holds, a content observer, and schedules ServiceTimerTask on a Timer. That
 * task runs on the timer's thread, reads the fields set in onCreate and calls sendReminders, using
 * handler to run the update check on the main thread. If no backup exists at creation, it
 * dismisses the notification dialog and broadcasts a backup state. onDestroy cancels the timer and
 * releases the receiver and observer it registered.
 */
package com.pelvavan.tools.welnelin.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.IBinder;

import com.pelvavan.tools.welnelin.AppBroadcasts;
import com.pelvavan.tools.welnelin.bank.BankManager;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.AppLogic;
import com.pelvavan.tools.welnelin.logic.BackupLogic;
import com.pelvavan.tools.welnelin.logic.CyclicTaskRegistry;
import com.pelvavan.tools.welnelin.logic.IBillLogic;
import com.pelvavan.tools.welnelin.logic.AppUpdateLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.receiver.SmsBroadcastReceiver;
import com.pelvavan.tools.welnelin.utils.AndroidVersion;
import com.pelvavan.tools.welnelin.utils.analytics.AnalyticsReporter;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;

import java.util.Timer;

public class MainService extends Service {

    /**
     * The handler is created while the service is constructed on the main thread, so messages sent
     * from the timer thread are handled on the main thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new MainServiceHandler(this);
    AppUpdateLogic updateLogic;
    BankManager messageParser;
    AnalyticsReporter backupManager;
    private Timer timer = null;
    private SmsBroadcastReceiver smsReceiver;
    private BroadcastReceiver dateChangedReceiver;
    private AppConfigManager configManager;
    private BackupLogic notificationLogic;
    /**
     * 5 * 60 * 1000 = 300,000 ms, so the first timer run comes five minutes after scheduling.
     */
    private static final long SYNC_DELAY_MS = 5 * 60 * 1000;
    /**
     * 60 * 60 * 1000 * 4 = 14,400,000 ms, or four hours between runs; the product fits in an int
     * before it is widened to long.
     */
    private static final long SYNC_PERIOD_MS = 60 * 60 * 1000 * 4;
    private ContentObserver smsObserver;
    AppLogic appLogic;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        backupManager = AppStatFactory.getInstance(this);
        messageParser = BankManager.getInstance(this);
        notificationLogic = LogicFactory.getBackupLogic(this);
        updateLogic = LogicFactory.getAppUpdateLogic(this);
        configManager = AppConfigManager.getInstance(this);
        appLogic = LogicFactory.getNotificationLogic(this);
        // Announces an account change on every service creation, before any task, timer or
        // receiver is set up.
        AppBroadcasts.sendAccountChanged(this);
        onInit();
        initLogic();
        scheduleTimers();
        ensureDataReady();
    }

    private void onInit() {
    }

    private void initLogic() {
        CyclicTaskRegistry.startTasks(getApplication());
    }

    private void scheduleTimers() {
        // Cancelling any earlier timer keeps repeated calls from leaving two timers running.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new ServiceTimerTask(this), SYNC_DELAY_MS, SYNC_PERIOD_MS);
        dateChangedReceiver = new DateChangedReceiver(this);
        registerReceiver(dateChangedReceiver, new IntentFilter(Intent.ACTION_DATE_CHANGED));
        if (AndroidVersion.isMiui(this)) {
            smsObserver = SmsBroadcastReceiver.registerBroadcastFixer(this);
        }
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (dateChangedReceiver != null) {
            unregisterReceiver(dateChangedReceiver);
        }
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
        // smsObserver is only set when the isMiui check passed, so it may be null here.
        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
        super.onDestroy();
    }

    private void ensureDataReady() {
        if (!notificationLogic.hasBackup()) {
            LogicFactory.getNotificationLogic(this).dismissDialog();
            AppBroadcasts.sendBackupState(this, 3);
        }
    }
    
    /**
     * Called from the timer thread. With automatic bill creation on, it creates last week's and
     * last month's bills, each according to its own flag, and shows tab 0 or tab 1 when the
     * matching call reports bills.
     */
    final void sendReminders() {
        if (configManager.isAutoCreateBill()) {
            IBillLogic billLogic = LogicFactory.getBillLogic(this);
            if (configManager.isAutoCreateLastWeekBill()) {
                boolean hasWeekBills = billLogic.createLastWeekBills();
                if (hasWeekBills) {
                    appLogic.showTab(0);
                }
            }
            if (configManager.isAutoCreateLastMonthBill()) {
                boolean hasMonthBills = billLogic.createLastMonthBills();
                if (hasMonthBills) {
                    appLogic.showTab(1);
                }
            }
        }
    }
}
