/*
 * Background service that, on creation, gets the logic objects, initializes app utilities and the
 * bill cache, schedules recurring work, starts UpdateOptimizeService and creates default data when
 * needed. A Timer runs ScheduledTask 5 minutes after creation and then every 4 hours. A receiver
 * listens for date changes, and an SMS content observer is added only when SMS permission is
 * granted. onDestroy cancels the timer and unregisters whichever listeners are non-null. The
 * reminder and partner methods are package-private and are not called from within this class.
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

import com.pelvavan.tools.appoptimize.UpdateOptimizeService;
import com.pelvavan.tools.welnelin.bank.BankManager;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.BackupLogic;
import com.pelvavan.tools.welnelin.logic.BillCacheManager;
import com.pelvavan.tools.welnelin.logic.FundLogic;
import com.pelvavan.tools.welnelin.logic.IBillLogic;
import com.pelvavan.tools.welnelin.logic.RecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.receiver.SmsBroadcastReceiver;
import com.pelvavan.tools.welnelin.ui.partner.licaifan.LicaifanApi;
import com.pelvavan.tools.welnelin.ui.partner.yjzb.YJZBUtils;
import com.pelvavan.tools.welnelin.utils.AppUtils2;
import com.pelvavan.tools.welnelin.utils.PermissionUtils;
import com.pelvavan.tools.welnelin.utils.stat.AppStat;
import com.pelvavan.tools.welnelin.utils.stat.AppStatFactory;

import java.util.Timer;

public class WelnelinService extends Service {

    /**
     * 1000 * 60 * 5 = 300,000 ms, five minutes after onCreate.
     */
    private static final long initialDelayMs = 1000 * 60 * 5;
    /**
     * 1000 * 60 * 60 * 4 = 14,400,000 ms, four hours. The int product fits before widening to
     * long.
     */
    private static final long periodMs = 1000 * 60 * 60 * 4;
    RecordLogic recordLogic;
    FundLogic fundLogic;
    BankManager bankManager;
    AppStat storageHelper;
    private BackupLogic accountLogic;
    private Timer timer = null;
    private BroadcastReceiver dateReceiver;
    private ContentObserver smsObserver;
    private SmsBroadcastReceiver smsReceiver;
    private AppConfigManager configManager;
    @SuppressLint("HandlerLeak")
    Handler handler = new MessageHandler(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        storageHelper = AppStatFactory.create(this);
        bankManager = BankManager.getInstance(this);
        accountLogic = LogicFactory.getBackupLogic(this);
        recordLogic = LogicFactory.getRecordLogic(this);
        configManager = AppConfigManager.getInstance(this);
        fundLogic = LogicFactory.getFundLogic(this);
        AppUtils2.init(this);
        doNothing();
        initBillCache();
        scheduleTasks();
        startUpdateService();
        ensureSetup();
    }

    private void doNothing() {
    }

    private void startUpdateService() {
        startService(new Intent(this, UpdateOptimizeService.class));
    }

    private void initBillCache() {
        BillCacheManager.init(getApplication());
    }

    private void scheduleTasks() {
        // Cancelling any earlier timer means a repeated call leaves only one ScheduledTask
        // schedule running.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        //每4小时执行一次定时任务
        timer = new Timer();
        timer.schedule(new ScheduledTask(this), initialDelayMs, periodMs);
        //监听日期变化的广播
        dateReceiver = new DateChangedReceiver(this);
        // Registered without any permission check, unlike the SMS observer below.
        registerReceiver(dateReceiver, new IntentFilter(Intent.ACTION_DATE_CHANGED));
        //监听短信广播
        if (PermissionUtils.hasSmsPermission(this)) {
            smsObserver = SmsBroadcastReceiver.registerBroadcastFixer(this);
        }
    }

    @Override
    public void onDestroy() {
        // Each null check matches a registration that may not have happened, so onDestroy is safe
        // after a partial setup.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (dateReceiver != null) {
            unregisterReceiver(dateReceiver);
        }
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
        super.onDestroy();
    }

    private void ensureSetup() {
        // Defaults are created only while the backup logic reports it is not ready.
        if (!accountLogic.isReady()) {
            LogicFactory.getFundLogic(this).initDefaults();
            AppUtils2.setup(this, 3);
        }
    }

    final void showReminders() {
        // The master reminder switch gates both reminders. Each reminder also needs its own switch
        // on and a matching bill to exist.
        if (configManager.isReminderEnabled()) {
            IBillLogic billLogic = LogicFactory.getBillLogic(this);
            if (configManager.isFirstReminderEnabled() && billLogic.hasBankBill()) {
                // Index 0 goes with the first switch and bank bills, and index 1 with the second
                // switch and credit bills.
                fundLogic.showReminder(0);
            }
            if (configManager.isSecondReminderEnabled() && billLogic.hasCreditBill()) {
                fundLogic.showReminder(1);
            }
        }
    }

    final void showYjzbReminder() {
    	new YJZBUtils(this).showRemindInstallYJZBNotifyIfNeed();
    }

    final void refreshLicaifan() {
    	LicaifanApi api = new LicaifanApi(this);
    	api.refreshProjectInfo();
    	api.showNotifyIfNeed(false);
    }

}
