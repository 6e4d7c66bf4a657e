package com.pelvavan.tools.welnelin.datamgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelvavan.tools.cyclictask.CyclicTaskEngine;
import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.activity.LoginActivity;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.service.MainService;
import com.pelvavan.tools.welnelin.tools.fileconvertor.CsvExporter;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.datamgr.DataExportMgrActivity;
import com.pelvavan.tools.welnelin.ui.datamgr.DataImportMgrActivity;
import com.pelvavan.tools.welnelin.ui.datamgr.DataMgrActivity;
import com.pelvavan.tools.welnelin.ui.datamgr.LocalFileListActivity;
import com.pelvavan.tools.welnelin.utils.CryptoUtils;

/**
 * Data centre from the home module: local backup and restore, the backup-file list, export,
 * CSV import and the automatic backup.
 */
@RunWith(RobolectricTestRunner.class)
public class DataMgrTest {

	private Application app;
	private IAccountRecordLogic records;
	private HomeActivity home;

	@Before
	public void setUp() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		app = RuntimeEnvironment.getApplication();
		home = Program.startHome();
		records = LogicFactory.getAccountRecordLogic(app);
	}

	/** The app keeps its database open in a static map: drop it so the next test is a first start. */
	@After
	public void tearDown() {
		SQLiteDatabase db = DAOFactory.getAccountRecordDAO(app).getDatabase();
		db.close();
		SQLiteDatabase.deleteDatabase(new File(db.getPath()));
	}

	@Test
	public void backupThenRestoreBringsTheRecordBack() throws Exception {
		AccountRecord lunch = addRecord("lunch", 12.5);
		LocalFileListActivity list = openLocalBackups();
		backUp(list);

		records.setRecordEnabled(lunch.getId(), true);
		assertNull(find("lunch"));

		restoreFirstFile(list);
		assertEquals(12.5, find("lunch").getMoney(), 0.001);

		// the book name's encoded flag is kept beside another attribute of its element
		String path = LogicFactory.getBackupLogic(app).listBackupFiles().get(0).getUrl();
		File plain = new File(app.getCacheDir(), "plain.xml");
		CryptoUtils.create().decryptFile(path, plain.getPath());
		String xml = new String(Files.readAllBytes(plain.toPath()), StandardCharsets.UTF_8);
		assertTrue(xml.contains("encoded=\"1\""));
		Files.write(new File(path).toPath(), xml.replace("encoded=\"1\"", "encoded=\"1\" lang=\"en\"")
				.getBytes(StandardCharsets.UTF_8));
		String book = LogicFactory.getAccountBookLogic(app).getCurrentAccountBook().getName();
		restoreFirstFile(list);
		assertEquals(book, LogicFactory.getAccountBookLogic(app).getCurrentAccountBook().getName());

		// a backup file that breaks off in the middle fails before anything is cleared
		Files.write(new File(path).toPath(), "<?xml version='1.0' ?>\n<Data total=\"1\"><AccountBook>"
				.getBytes(StandardCharsets.UTF_8));
		clickFile(list, 0);
		clickDialogButton(list.getString(R.string.button_restore));
		clickDialogButton(list.getString(R.string.button_yes));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Program.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
						list.getString(R.string.button_retry)) != null;
			}
		});
		assertEquals(12.5, find("lunch").getMoney(), 0.001);
	}

	@Test
	public void backupFileListDeletesTheChosenFile() throws Exception {
		LocalFileListActivity list = openLocalBackups();
		backUp(list);
		String path = LogicFactory.getBackupLogic(app).listBackupFiles().get(0).getUrl();

		// a backup picked through the file dialog is the one deleted; the listed one stays
		File picked = new File(new File(path).getParentFile(), "picked.sryx");
		assertTrue(picked.createNewFile());
		list.findViewById(R.id.btn_menu_more).performClick();
		Program.clickItem(list.getWindow().getDecorView(), "从备份文件恢复");
		Dialog files = ShadowDialog.getLatestDialog();
		for (String part : picked.getPath().substring(1).split("/")) {
			Program.clickItem(files.getWindow().getDecorView(), part);
		}
		clickDialogButton(list.getString(R.string.button_delete));
		clickDialogButton(list.getString(R.string.button_yes));
		assertFalse(picked.exists());
		assertTrue(new File(path).exists());

		clickFile(list, 0);
		clickDialogButton(list.getString(R.string.button_delete));
		clickDialogButton(list.getString(R.string.button_yes));

		assertFalse(new File(path).exists());
		assertEquals(0, ((ListView) list.findViewById(R.id.list)).getAdapter().getCount() - 1);
	}

	@Test
	public void exportWritesTheRecordsAsCsvHtmlAndTxt() throws Exception {
		addRecord("coffee", 3.25);
		DataMgrActivity mgr = openDataMgr();
		mgr.findViewById(R.id.field_export).performClick();
		DataExportMgrActivity export = Program.open(Program.next(mgr), DataExportMgrActivity.class);
		String book = LogicFactory.getAccountBookLogic(app).getCurrentAccountBook().getName();
		String[] rows = { export.getString(R.string.data_mgr_export_csv), export.getString(R.string.data_mgr_export_html),
				export.getString(R.string.data_mgr_export_txt) };
		String[] extensions = { "csv", "html", "txt" };
		final String done = export.getString(R.string.toast_msg_export_success);
		for (int i = 0; i < rows.length; i++) {
			Program.clickItem(export.getWindow().getDecorView(), rows[i]);
			Dialog books = ShadowDialog.getLatestDialog();
			Program.clickItem(books.getWindow().getDecorView(), book);
			clickDialogButton(export.getString(R.string.button_ok));
			final File file = new File(Environment.getExternalStorageDirectory(), "WelneLin/export/" + book + "." + extensions[i]);
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return Program.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), done) != null;
				}
			});
			String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			assertTrue(extensions[i] + ": " + content, content.contains("coffee"));
			assertTrue(extensions[i] + ": " + content, content.contains("3.25"));
		}
	}

	@Test
	public void htmlExportOfTwoBooksTotalsEachBookAlone() throws Exception {
		addRecord("coffee", 3.25);
		AccountBook trip = new AccountBook("Trip", 1);
		LogicFactory.getAccountBookLogic(app).saveAccountBook(trip);
		addRecord(trip, "taxi", 40);
		DataMgrActivity mgr = openDataMgr();
		mgr.findViewById(R.id.field_export).performClick();
		DataExportMgrActivity export = Program.open(Program.next(mgr), DataExportMgrActivity.class);
		Program.clickItem(export.getWindow().getDecorView(), export.getString(R.string.data_mgr_export_html));
		View books = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		Program.clickItem(books, LogicFactory.getAccountBookLogic(app).getCurrentAccountBook().getName());
		Program.clickItem(books, "Trip");
		clickDialogButton(export.getString(R.string.button_ok));
		final String done = export.getString(R.string.toast_msg_export_success);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Program.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), done) != null;
			}
		});
		File file = new File(Environment.getExternalStorageDirectory(), "WelneLin/export/Trip.html");
		String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// the second book's page totals its own payout only, not the first book's as well
		assertTrue(content, content.contains(app.getString(R.string.data_mgr_payout_total,
				records.getDefaultCurrency().getSign() + "40.00")));
	}

	@Test
	public void importReadsTheExportedCsvAndRejectsARowWithoutName() throws Exception {
		addRecord("coffee", 15.5);
		Account bank = new Account("Bank card", 1, 0, LogicFactory.getAccountLogic(app).getDefaultAccount().getCurrency());
		LogicFactory.getAccountLogic(app).saveAccount(bank);
		AccountRecord salary = addRecord("salary", 1234567.89);
		salary.setType(1);
		salary.setAccount(bank);
		records.updateRecord(salary, true);
		AccountBook book = LogicFactory.getAccountBookLogic(app).getCurrentAccountBook();
		// the CSV as the export writes it, plus a row the importer must refuse: no name
		new CsvExporter(app).exportRecords(records.listRecordsByAccount(book.getId()), book.getName(), 1, 0, null);
		File csv = new File(Environment.getExternalStorageDirectory(), "WelneLin/export/" + book.getName() + ".csv");
		Files.write(csv.toPath(), "2024-01-02,USD,7.0,x,,,,,,\r\n".getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);

		DataMgrActivity mgr = openDataMgr();
		mgr.findViewById(R.id.btn_menu_more).performClick();
		Program.clickItem(mgr.getWindow().getDecorView(), "导入数据");
		final DataImportMgrActivity importer = Program.open(Program.next(mgr), DataImportMgrActivity.class);
		importer.findViewById(R.id.field_file_path).performClick();
		Dialog files = ShadowDialog.getLatestDialog();
		Program.clickItem(files.getWindow().getDecorView(), importer.getString(R.string.file_back_root));
		for (String part : csv.getPath().substring(1).split("/")) {
			Program.clickItem(files.getWindow().getDecorView(), part);
		}
		// the column dialog reads the file in the background, then "next", then "finish"
		final Dialog columns = ShadowDialog.getLatestDialog();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return columns.findViewById(R.id.list).getVisibility() == View.VISIBLE;
			}
		});
		((AlertDialog) columns).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
		// payouts and incomes both, told apart by the type labels the export wrote
		AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
		((RadioButton) types.findViewById(R.id.csv_type_all)).setChecked(true);
		((TextView) types.findViewById(R.id.payout_value)).setText(importer.getString(R.string.text_payout));
		((TextView) types.findViewById(R.id.income_value)).setText(importer.getString(R.string.text_income));
		types.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(csv.getPath(), ((TextView) importer.findViewById(R.id.file_path)).getText().toString());
		double cashBalance = LogicFactory.getAccountLogic(app).getDefaultAccount().getBalance();
		double bankBalance = LogicFactory.getAccountLogic(app).getAccountById(bank.getId()).getBalance();

		importer.findViewById(R.id.btn_start).performClick();
		clickDialogButton(importer.getString(R.string.button_yes));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return importer.isFinishing();
			}
		});
		assertEquals(importer.getString(R.string.toast_msg_import_finish), toast());
		String cash = LogicFactory.getAccountLogic(app).getDefaultAccount().getUid();
		int coffee = 0;
		int salaries = 0;
		for (AccountRecord r : records.listRecordsByAccount(book.getId())) {
			assertFalse("row without name imported", r.getName() == null || r.getName().length() == 0);
			if ("coffee".equals(r.getName())) {
				coffee++;
				assertEquals(15.5, r.getMoney(), 0.001);
				assertEquals(cash, r.getAccount().getUid());
			} else if ("salary".equals(r.getName())) {
				salaries++;
				// read as a double, not a float, so the cents stay
				assertEquals(1234567.89, r.getMoney(), 0.001);
				assertEquals(1, r.getType());
				assertEquals(bank.getUid(), r.getAccount().getUid());
			}
		}
		assertEquals(2, coffee);
		assertEquals(2, salaries);
		// each imported record moves its account's balance once, as the hand-booked ones did
		assertEquals(cashBalance - 15.5, LogicFactory.getAccountLogic(app).getDefaultAccount().getBalance(), 0.001);
		assertEquals(bankBalance + 1234567.89, LogicFactory.getAccountLogic(app).getAccountById(bank.getId()).getBalance(), 0.001);
	}

	@Test
	public void automaticBackupRunsWhenItsAlarmComes() throws Exception {
		addRecord("rent", 800);
		DataMgrActivity mgr = openDataMgr();
		mgr.findViewById(R.id.btn_menu_more).performClick();
		Program.clickItem(mgr.getWindow().getDecorView(), "自动备份设置");
		Dialog setting = ShadowDialog.getLatestDialog();
		assertTrue(((CheckBox) setting.findViewById(R.id.setting_locally)).isChecked()); // on by default
		setting.findViewById(R.id.field_network).performClick(); // no web disk here
		clickDialogButton(mgr.getString(R.string.button_ok));
		assertTrue(AppConfigManager.getInstance(app).isAutoBackup());

		// the next start runs the background service, which arms the engines' alarms
		Robolectric.buildActivity(LoginActivity.class).setup();
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(MainService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(MainService.class, service).create();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = null;
		for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
			// the backup engine is cyclic engine 4 (AutoBackupTaskEngine)
			if (shadowOf(a.operation).getSavedIntent().getIntExtra(CyclicTaskEngine.EXTRA_KEY_ENGINE_ID, 0) == 4) {
				alarm = a;
			}
		}
		assertNotNull(alarm);
		assertTrue(LogicFactory.getBackupLogic(app).listBackupFiles().isEmpty());
		alarm.operation.send();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !LogicFactory.getBackupLogic(app).listBackupFiles().isEmpty();
			}
		});
		assertNotNull("the alarm's background sync must keep local data", find("rent"));
	}

	@Test
	public void importWithoutAnExistingFileFailsAndStays() throws Exception {
		DataMgrActivity mgr = openDataMgr();
		mgr.findViewById(R.id.btn_menu_more).performClick();
		Program.clickItem(mgr.getWindow().getDecorView(), "导入数据");
		final DataImportMgrActivity importer = Program.open(Program.next(mgr), DataImportMgrActivity.class);
		importer.findViewById(R.id.btn_start).performClick(); // the default path names no file here
		clickDialogButton(importer.getString(R.string.button_yes));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return importer.getString(R.string.toast_msg_import_failure).equals(toast());
			}
		});
		assertFalse(importer.isFinishing());
		assertTrue(importer.findViewById(R.id.btn_start).isEnabled());
	}

	// ---- helpers ----

	AccountRecord addRecord(String name, double money) throws Exception {
		return addRecord(LogicFactory.getAccountBookLogic(app).getCurrentAccountBook(), name, money);
	}

	AccountRecord addRecord(AccountBook book, String name, double money) throws Exception {
		AccountRecord r = new AccountRecord();
		r.setName(name);
		r.setMoney(money);
		r.setType(0);
		r.setAccountBookId(book.getId());
		r.setAccount(LogicFactory.getAccountLogic(app).getDefaultAccount());
		r.setOccurAt(System.currentTimeMillis());
		records.updateRecord(r, true);
		return r;
	}

	/** The record of that name in the current account book, or null. */
	AccountRecord find(String name) {
		long book = LogicFactory.getAccountBookLogic(app).getCurrentAccountBook().getId();
		for (AccountRecord r : records.listRecordsByAccount(book)) {
			if (name.equals(r.getName())) {
				return r;
			}
		}
		return null;
	}

	DataMgrActivity openDataMgr() {
		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.activity_title_admin));
		return Program.open(Program.next(home), DataMgrActivity.class);
	}

	LocalFileListActivity openLocalBackups() {
		DataMgrActivity mgr = openDataMgr();
		mgr.findViewById(R.id.field_local).performClick();
		return Program.open(Program.next(mgr), LocalFileListActivity.class);
	}

	/** Presses the backup button and waits until the list shows the new file. */
	static void backUp(LocalFileListActivity list) throws Exception {
		final ListView listView = (ListView) list.findViewById(R.id.list);
		list.findViewById(R.id.backup).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return listView.getAdapter().getCount() > 1; // header + file
			}
		});
	}

	/** Restores the first listed backup and waits for the finish toast. */
	static void restoreFirstFile(final LocalFileListActivity list) throws Exception {
		ShadowToast.reset();
		clickFile(list, 0);
		clickDialogButton(list.getString(R.string.button_restore));
		clickDialogButton(list.getString(R.string.button_yes));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getString(R.string.toast_msg_restore_finish).equals(toast());
			}
		});
	}

	static void clickFile(LocalFileListActivity list, int index) {
		ListView listView = (ListView) list.findViewById(R.id.list);
		listView.performItemClick(null, index + 1, 0); // row 0 is the disk header
		ShadowLooper.idleMainLooper();
	}

	static void clickDialogButton(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView button = Program.findText(dialog.getWindow().getDecorView(), text);
		assertNotNull("no button " + text, button);
		button.performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Text of the app's shared toast (ToastUtils puts it into its own view). */
	static String toast() {
		if (ShadowToast.getLatestToast() == null) {
			return null;
		}
		View view = ShadowToast.getLatestToast().getView();
		return ((TextView) view.findViewById(R.id.text)).getText().toString();
	}

	static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 200 && !done.call(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertTrue("timed out", done.call());
	}
}
