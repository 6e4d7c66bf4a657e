/*
 * Posts and cancels the app's status-bar notifications: reminders to add records, recurring-item
 * alerts, bill summaries, bank SMS and balance notices, version updates and backup progress. One
 * lazily created instance holds the application context and the NotificationManager. Each kind of
 * notification uses a fixed integer id both as the notify id and as the PendingIntent request
 * code. A new post therefore replaces the older one with the same id, and cancel(id) removes it:
 * refreshMain cancels 102 and onPauseState cancels 109. Most taps open their target screen through
 * Navigator.getLoginAppIntent.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.activity.LoginActivity;
import com.pelvavan.tools.welnelin.bank.model.FinancialMessage;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.AppLogic;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.Recurrent;
import com.pelvavan.tools.welnelin.model.Version;
import com.pelvavan.tools.welnelin.ui.AccountActivity;
import com.pelvavan.tools.welnelin.ui.AccountDetailActivity;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.SmsActivity;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordActivity;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordEditActivity;
import com.pelvavan.tools.welnelin.ui.bill.BillActivity;
import com.pelvavan.tools.welnelin.ui.datamgr.DataMgrActivity;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.ui.recurring.RecurrentAlarmActivity;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.PackageInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The suppression covers the deprecated Notification constructor, its public fields and
 * setLatestEventInfo, which every method here uses.
 */
@SuppressWarnings("deprecation")
public class NotificationLogicImpl implements AppLogic {

    /**
     * Shared by every caller after the first getInstance call. Contexts passed to later calls are
     * ignored.
     */
    private static AppLogic instance;
    private Context context;
    private NotificationManager notificationManager;

    private NotificationLogicImpl(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold on to an activity.
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager) this.context
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static AppLogic getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationLogicImpl(context);
        }
        return instance;
    }

    @Override
    public void onResumeState() {
        AppConfigManager configManager = AppConfigManager
                .getInstance(this.context);
        // Only runs when reminders are enabled (interval above 0) and no add time has been
        // recorded yet (0). It seeds both timestamps so the first reminder interval is counted
        // from now.
        if (configManager.getRemindIntervalMillis() > 0
                && configManager.getLastAddAccountTime() == 0) {
            configManager.markLastAddAccountTime();
            configManager.markLastRemindAddAccountTime();
        }
    }

    @Override
    public void showRemindAddNotify() {
        // Cancels any earlier reminder (id 102) first, so at most one reminder is visible.
        refreshMain();
        AppConfigManager configManager = AppConfigManager
                .getInstance(this.context);
        long lastRemindMillis = configManager.getLastRemindAddAccountTime();
        // With no earlier reminder recorded, this call only stores the current time and posts
        // nothing. The next call reports the time elapsed since then.
        if (lastRemindMillis == 0) {
            configManager.markLastRemindAddAccountTime();
        } else {
            // Example: a last reminder 3 days ago gives about 259,200,000 ms, which
            // DateUtils.formatDuration turns into the text placed in the content string.
            long durationMillis = System.currentTimeMillis()
                    - lastRemindMillis;
            String duration = DateUtils.formatDuration(this.context,
                    durationMillis);
            String notifyTitle = this.context
                    .getString(R.string.common_remind_notify_title);
            String notifyMsg = this.context.getString(
                    R.string.common_remind_notify_content, duration);
            // Opens the login screen directly and passes the class to show once login succeeds,
            // which is the record edit screen.
            Intent notifyIntent = new Intent(this.context, LoginActivity.class);
            notifyIntent.putExtra(
                    "extra_key_after_login_redirect_class",
                    AccountRecordEditActivity.class);
            Notification notify = buildNotification(R.drawable.app_icon,
                    notifyTitle, notifyMsg, notifyIntent, 102);
            this.notificationManager.notify(102, notify);
            // Stores this reminder's time so the next reminder measures its duration from here.
            configManager.markLastRemindAddAccountTime();
        }
    }

    @Override
    public void refreshMain() {
        notificationManager.cancel(102);
    }

    /**
     * Builds the notification shared by several methods. It uses the ticker text as the content
     * title and takes its sound, vibration and light defaults from getNotifyDefaults. The
     * notification id is reused as the PendingIntent request code so intents for different
     * notifications stay distinct. Callers set flags such as auto-cancel afterwards.
     */
    private Notification buildNotification(int icon, String tickerText,
            String contentText, Intent intent, int notificationId) {
        Notification notification = new Notification();
        notification.defaults = getNotifyDefaults();
        notification.icon = icon;
        notification.tickerText = tickerText;
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context,
                notificationId, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
        notification.setLatestEventInfo(this.context, notification.tickerText,
                contentText, pendingIntent);
        return notification;
    }

    @Override
    public void showRecurrents(List<Recurrent> recurrents, int n) {
        boolean hasRecurrent = recurrents != null && !recurrents.isEmpty();
        // Nothing is posted when there are neither recurring items nor a count n.
        if (!hasRecurrent && n == 0) {
            return;
        }
        String text = null;
        Intent intent = null;
        if (hasRecurrent) {
            // Picks one of three texts. With both a list and n > 0 it uses content_3 with n and
            // the list size; with only a list it uses content_2; with only n it uses content_1
            // below. Example: n=2 and 3 recurrents give content_3(2, 3).
            text = n > 0 ? context.getString(R.string.inde_notify_content_3,
                    n, recurrents.size()) : context.getString(
                    R.string.inde_notify_content_2, recurrents.size());
            intent = Navigator.getLoginAppIntent(this.context,
                    RecurrentAlarmActivity.class);
            // The list is copied into an ArrayList so it can travel as a serializable extra,
            // whatever List type the caller passed.
            intent.putExtra("extra_key_inde_list",
                    new ArrayList<Recurrent>(recurrents));
        } else {
            text = context.getString(R.string.inde_notify_content_1, n);
            intent = Navigator.getLoginAppIntent(this.context,
                    AccountRecordActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        String title = this.context.getString(R.string.inde_notify_title);
        Notification notification = buildNotification(R.drawable.app_icon,
                title, text, intent, 106);
        // Assigning replaces any earlier flags; auto-cancel removes the notification once it is
        // tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        this.notificationManager.notify(106, notification);
    }

    @Override
    public void showTab(int type) {
        // Built inline rather than through buildNotification, with its own id 103. A type of 1
        // selects the last-month text, and any other value selects the last-week text.
        Notification notification = new Notification();
        notification.icon = R.drawable.app_icon;
        notification.tickerText = this.context
                .getString(type == 1 ? R.string.bill_last_month
                        : R.string.bill_last_week);
        notification.defaults = getNotifyDefaults();
        Intent intent = Navigator.getLoginAppIntent(this.context,
                BillActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context,
                103, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
        String content = this.context.getString(R.string.bill_to_see_bill);
        notification.setLatestEventInfo(this.context, notification.tickerText,
                content, pendingIntent);
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        this.notificationManager.notify(103, notification);
    }

    public static int getNotifyDefaults() {
        // During night time all defaults are switched off (no sound, vibration or lights);
        // otherwise every default is used.
        return DateUtils.isNightTime() ? 0 : Notification.DEFAULT_ALL;
    }

    @Override
    public void showBankMessage(FinancialMessage message) {
        // A null message posts nothing.
        if (message != null) {
            Notification notification = new Notification();
            notification.icon = R.drawable.app_icon;
            notification.tickerText = this.context
                    .getString(R.string.sms_account_record_notify_title);
            notification.defaults = getNotifyDefaults();
            AppConfigManager configManager = AppConfigManager
                    .getInstance(this.context);
            Intent intent;
            // When the money-SMS password setting is on, SmsActivity is opened directly; otherwise
            // it is opened through the login intent.
            if (configManager.isMoneySmsPassword()) {
                intent = new Intent(this.context, SmsActivity.class);
            } else {
                intent = Navigator.getLoginAppIntent(this.context,
                        SmsActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            // The message id lets SmsActivity load the message that triggered the notice.
            intent.putExtra("extra_key_id", message.getId());
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this.context, 100, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
            // Unlike the other notices, the content title here is the app name, and the text
            // includes the sender address.
            notification.setLatestEventInfo(
                    this.context,
                    this.context.getString(R.string.app_name),
                    this.context.getString(R.string.sms_account_record_notify_msg,
                            message.getAddress()), pendingIntent);
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            this.notificationManager.notify(100, notification);
        }
    }

    @Override
    public void handleBankMessage(FinancialMessage message) {
        Notification notification = new Notification();
        notification.icon = R.drawable.notify_ico;
        notification.tickerText = this.context
                .getString(R.string.sync_mobile_success_notify_title);
        notification.defaults = getNotifyDefaults();
        // The content comes from the first account of type 6 found by the account DAO, not from
        // the message argument. The text joins its currency and balance by string concatenation.
        Account defaultAccount = DAOFactory.getAccountDAO(this.context)
                .findFirstByType(6);
        Intent intent = Navigator.getLoginAppIntent(this.context,
                AccountDetailActivity.class);
        intent.putExtra("extra_key_account_id",
                defaultAccount.getId());
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context,
                107, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
        String contentText = this.context.getString(
                R.string.sync_mobile_success,
                defaultAccount.getCurrency() + defaultAccount.getBalance());
        notification.setLatestEventInfo(this.context, notification.tickerText,
                contentText, pendingIntent);
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        this.notificationManager.notify(107, notification);
    }

    @Override
    public void dismissDialog() {
        AppConfigManager configManager = AppConfigManager
                .getInstance(this.context);
        boolean isBackupNotify = configManager.isBackupNotify();
        // Posts only while the backup-notify setting is on. Id 110 is shared with openPage, so a
        // backup progress notice and this one replace each other. No auto-cancel flag is set here.
        if (isBackupNotify) {
            Notification notification = new Notification();
            notification.icon = R.drawable.notify_ico;
            notification.tickerText = this.context
                    .getString(R.string.notify_last_backup_failure_title);
            notification.defaults = getNotifyDefaults();
            Intent intent = Navigator.getLoginAppIntent(this.context,
                    DataMgrActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this.context, 110, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
            String contentText = this.context
                    .getString(R.string.notify_last_backup_failure_summary);
            notification.setLatestEventInfo(this.context,
                    notification.tickerText, contentText, pendingIntent);
            this.notificationManager.notify(110, notification);
        }
    }

    @Override
    public void showVersionUpdate(Version version) {
        Notification notification = new Notification();
        notification.icon = R.drawable.app_icon;
        notification.tickerText = this.context.getString(
                R.string.upgrade_new_version_notify_title,
                version.getVersionName());
        // Always plays only the default sound, regardless of getNotifyDefaults and night time.
        notification.defaults = Notification.DEFAULT_SOUND;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        Intent intent = Navigator.getLoginAppIntent(this.context,
                HomeActivity.class);
        // The Version object goes to HomeActivity as an extra. The text below shows the installed
        // version name next to the new one.
        intent.putExtra("extra_key_version", version);
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context,
                104, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
        String contentTitle = this.context.getString(
                R.string.upgrade_new_version_notify_msg,
                PackageInfoUtils.getVersionName(this.context),
                version.getVersionName());
        notification.setLatestEventInfo(this.context, notification.tickerText,
                contentTitle, pendingIntent);
        this.notificationManager.notify(104, notification);
    }

    @Override
    public void showAccounts(List<Account> accounts) {
        if (accounts != null && !accounts.isEmpty()) {
            Intent intent = Navigator.getLoginAppIntent(this.context,
                    AccountActivity.class);
            StringBuilder msg = new StringBuilder();
            boolean started = false;
            // The started flag puts a comma only between entries. Example: two accounts give
            // "alias1 ¥10,alias2 ¥20" (alias, space, currency and balance joined by
            // concatenation).
            for (Account account : accounts) {
                if (!started) {
                    started = true;
                } else {
                    msg.append(",");
                }
                msg.append(AccountDisplayUtils.getAccountAlias(this.context,
                        account)
                        + " " + account.getCurrency() + account.getBalance());
            }
            // The joined account list goes into the title and the account count into the summary.
            String notifyTitle = this.context.getString(
                    R.string.account_balance_warn_notify_title, msg.toString());
            String notifyMsg = this.context.getString(
                    R.string.account_balance_warn_notify_summary,
                    accounts.size());
            Notification notification = buildNotification(R.drawable.app_icon,
                    notifyTitle, notifyMsg, intent, 109);
            // Id 109 has no auto-cancel flag and is removed by onPauseState.
            this.notificationManager.notify(109, notification);
        }
    }

    @Override
    public void openPage(int type, Bundle bundle) {
        String title = null;
        String contentText = null;
        Intent intent = Navigator.getLoginAppIntent(this.context,
                DataMgrActivity.class);
        // 1: backup started, 2: backup succeeded, 3: backup failed
        switch (type) {
        case 1:
            title = context.getString(R.string.data_mgr_backup_start_notify_title);
            contentText = context.getString(R.string.data_mgr_backup_start_notify_summary);
            break;
        case 2:
            // Type 2 needs a non-null bundle carrying the backup duration in milliseconds; for
            // example, 90,000 ms is passed to DateUtils.formatDuration for the title.
            long backupMillis = bundle
                    .getLong("extra_key_backup_millis_seconds");
            String duration = DateUtils.formatDuration(this.context,
                    backupMillis);
            title = this.context.getString(
                    R.string.data_mgr_backup_success_notify_title, duration);
            contentText = this.context.getString(
                    R.string.data_mgr_backup_success_notify_summary,
                    DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()));
            break;
        case 3:
            title = this.context.getString(R.string.data_mgr_backup_failure_notify_title);
            contentText = this.context.getString(R.string.data_mgr_backup_failure_notify_summary);
            break;
        }
        // Any type other than 1, 2 or 3 leaves the title null, so nothing is posted.
        if (title != null) {
            Notification notification = buildNotification(R.drawable.app_icon, title, contentText, intent, 110);
            // Overrides the defaults from buildNotification, so backup progress notices are always
            // silent.
            notification.defaults = 0;
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            this.notificationManager.notify(110, notification);
        }
    }

    @Override
    public void onPauseState() {
        this.notificationManager.cancel(109);
    }

}
