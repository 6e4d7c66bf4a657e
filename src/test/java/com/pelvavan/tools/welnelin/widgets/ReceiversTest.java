package com.pelvavan.tools.welnelin.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.AccountDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.service.MainService;
import com.pelvavan.tools.welnelin.service.SummaryWidgetService;
import com.pelvavan.tools.welnelin.ui.software.game.DownloadFinishRemindActivity;
import com.pelvavan.tools.welnelin.widget.SummaryWidgetSmall;

/**
 * What the broadcasts that the system delivers to the app do: boot, date change, time tick, SD card,
 * account and backup state, a finished download.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
	}

	/** The app keeps its database open for the process: drop it so each test is a first start. */
	@After
	public void tearDown() {
		SQLiteDatabase db = DAOFactory.getAccountRecordDAO(app).getDatabase();
		db.close();
		SQLiteDatabase.deleteDatabase(new File(db.getPath()));
	}

	@Test
	public void bootStartsTheServicesAndADateChangeOrANewDayRefreshesTheWidgets() {
		Program.startHome();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		int id = widgets.createWidget(SummaryWidgetSmall.class, R.layout.widget_summary_layout_small);
		String sign = save("Lunch", 12.5).getCurrencySign();
		assertEquals(app.getString(R.string.text_widget_today, sign + "0.00"), today(widgets, id));

		while (shadowOf(app).getNextStartedService() != null) {
			// services the start launched
		}
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowLooper.idleMainLooper();
		Intent main = shadowOf(app).getNextStartedService();
		assertEquals(MainService.class.getName(), main.getComponent().getClassName());
		Robolectric.buildService(MainService.class, main).create();
		ShadowLooper.idleMainLooper();
		// the cyclic tasks (recurring records, reminders, bills) set their alarms
		assertFalse(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
		assertEquals(app.getString(R.string.text_widget_today, sign + "12.50"), today(widgets, id));

		save("Taxi", 20);
		app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
		ShadowLooper.idleMainLooper();
		assertEquals(app.getString(R.string.text_widget_today, sign + "32.50"), today(widgets, id));

		// the summary widget keeps its service, which checks the day on each minute's tick
		Robolectric.buildService(SummaryWidgetService.class).create();
		save("Bus", 2);
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		ShadowLooper.idleMainLooper();
		assertEquals(app.getString(R.string.text_widget_today, sign + "34.50"), today(widgets, id));
	}

	@Test
	public void sdCardMountedBacksUpTheRecordsSavedSinceTheLastBackup() throws InterruptedException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Program.startHome();
		save("Lunch", 12.5);
		File dir = new File(Environment.getExternalStorageDirectory(), "WelneLin/backup");
		deliver(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.parse("file:///sdcard")));
		Thread.sleep(500);
		assertNull(dir.listFiles());

		deliver(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///sdcard")));
		for (int i = 0; i < 50 && backup(dir) == null; i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(backup(dir).length() > 0);
	}

	/** The finished backup file in the folder (the backup writes a temporary file first, then renames it). */
	static File backup(File dir) {
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i].getName().endsWith(".sryx")) {
				return files[i];
			}
		}
		return null;
	}

	@Test
	public void accountsBelowTheirWarningBalanceAndBackupFailuresAreNotified() {
		Program.startHome();
		AccountDAO accounts = DAOFactory.getAccountDAO(app);
		Account cash = LogicFactory.getAccountLogic(app).getDefaultAccount();
		cash.setWarnEnabled(true);
		cash.setWarnBalance(100);
		cash.setBalance(20);
		assertTrue(accounts.save(cash));
		app.sendBroadcast(new Intent("com.pelvavan.tools.welnelin.ACTION_ACCOUNT_CHANGED")
				.addCategory("com.pelvavan.tools.welnelin.CATEGORY"));
		ShadowLooper.idleMainLooper();
		Notification low = shadowOf(notifications()).getNotification(109);
		assertEquals(app.getString(R.string.account_balance_warn_notify_summary, 1),
				low.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		Intent failed = new Intent("com.pelvavan.tools.welnelin.ACTION_BACKUP_STATE")
				.addCategory("com.pelvavan.tools.welnelin.CATEGORY").putExtra("extra_key_backup_state", 3);
		app.sendBroadcast(failed);
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(notifications()).getNotification(110));
		// with backup notices switched on in the settings
		AppConfigManager.getInstance(app).setBackupNotify(true);
		app.sendBroadcast(failed);
		ShadowLooper.idleMainLooper();
		assertEquals(app.getString(R.string.data_mgr_backup_failure_notify_title),
				shadowOf(notifications()).getNotification(110).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
	}

	/** A download that finishes while no screen of the program is open brings up the reminder. */
	@Test
	public void finishedDownloadWithNoScreenOpenShowsTheReminder() {
		deliver(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L));
		Intent remind = shadowOf(app).getNextStartedActivity();
		assertEquals(DownloadFinishRemindActivity.class.getName(), remind.getComponent().getClassName());
		// the download manager holds no finished file for it, so the reminder closes without offering the install
		assertTrue(Program.open(remind, DownloadFinishRemindActivity.class).isFinishing());
	}

	/**
	 * Delivers a broadcast to the manifest receiver that the package manager resolves for it, as the
	 * system does (Robolectric's own broadcast drops the data scheme of manifest filters).
	 */
	private void deliver(Intent intent) {
		List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
		assertEquals(1, receivers.size());
		try {
			BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance();
			receiver.onReceive(app, intent);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		ShadowLooper.idleMainLooper();
	}

	private NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private static String today(ShadowAppWidgetManager widgets, int id) {
		View widget = widgets.getViewFor(id);
		return ((TextView) widget.findViewById(R.id.today)).getText().toString();
	}

	/** A payout of today in the current book, saved through the record logic as the editor saves it. */
	private AccountRecord save(String name, double money) {
		AccountRecord record = new AccountRecord();
		record.setName(name);
		record.setMoney(money);
		record.setOccurAt(System.currentTimeMillis());
		record.setAccount(LogicFactory.getAccountLogic(app).getDefaultAccount());
		record.setAccountBookId(LogicFactory.getAccountBookLogic(app).getCurrentAccountBook().getId());
		try {
			assertTrue(LogicFactory.getAccountRecordLogic(app).updateRecord(record, true));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return record;
	}
}
