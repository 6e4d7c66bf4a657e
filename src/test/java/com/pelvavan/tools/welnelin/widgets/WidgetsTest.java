package com.pelvavan.tools.welnelin.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViewsService.RemoteViewsFactory;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.activity.LoginActivity;
import com.pelvavan.tools.welnelin.bank.dao.BankDAOFactory;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.service.BackupService;
import com.pelvavan.tools.welnelin.sms.Pdu;
import com.pelvavan.tools.welnelin.ui.ctrls.PieChartView.Arc;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordEditActivity;
import com.pelvavan.tools.welnelin.ui.stat.chart.AccountRecordPieChartFilter;
import com.pelvavan.tools.welnelin.widget.AccountRecordListUpdateService;
import com.pelvavan.tools.welnelin.widget.AccountRecordListWidget;
import com.pelvavan.tools.welnelin.widget.AdderWidget;
import com.pelvavan.tools.welnelin.widget.BackupWidget;
import com.pelvavan.tools.welnelin.widget.PieChartWidget;
import com.pelvavan.tools.welnelin.widget.SmsBillWidget;
import com.pelvavan.tools.welnelin.widget.SmsBillWidgetConfigActivity;
import com.pelvavan.tools.welnelin.widget.SummaryWidgetLarge;
import com.pelvavan.tools.welnelin.widget.SummaryWidgetSmall;
import com.pelvavan.tools.welnelin.widget.WidgetConfigActivity;

/**
 * Home-screen widgets placed and updated as the launcher does, showing what the saved records hold.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

	private Application app;
	private ShadowAppWidgetManager widgets;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		widgets = shadowOf(AppWidgetManager.getInstance(app));
	}

	/** The app keeps its databases open for the process: drop them so each test is a first start. */
	@After
	public void tearDown() {
		for (SQLiteDatabase db : new SQLiteDatabase[] { DAOFactory.getAccountRecordDAO(app).getDatabase(),
				BankDAOFactory.getFinancialMessageDAO(app).getDatabase() }) {
			db.close();
			SQLiteDatabase.deleteDatabase(new File(db.getPath()));
		}
	}

	@Test
	public void summaryWidgetsShowTheTotalsOfTheSavedRecords() {
		Program.startHome();
		String sign = save("Lunch", 12.5, 0).getCurrencySign();
		save("Salary", 100, 1);
		int small = widgets.createWidget(SummaryWidgetSmall.class, R.layout.widget_summary_layout_small);
		int large = widgets.createWidget(SummaryWidgetLarge.class, R.layout.widget_summary_layout_large);
		for (int id : new int[] { small, large }) {
			View widget = widgets.getViewFor(id);
			assertEquals(app.getString(R.string.text_widget_today, sign + "12.50"), text(widget, R.id.today));
			assertEquals(app.getString(R.string.text_widget_this_month, sign + "12.50"), text(widget, R.id.this_month));
			assertEquals(app.getString(R.string.text_widget_last_week, sign + "0.00"), text(widget, R.id.last_week));
		}
		// the large widget's add button opens the payout editor (widgets skip the password by default)
		widgets.getViewFor(large).findViewById(R.id.add).performClick();
		Intent add = shadowOf(app).getNextStartedActivity();
		assertEquals(AccountRecordEditActivity.class.getName(), add.getComponent().getClassName());
		assertEquals(0, add.getIntExtra("art_type", -1));
		// the small one's goes through the password check
		widgets.getViewFor(small).findViewById(R.id.add).performClick();
		Intent login = shadowOf(app).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(AccountRecordEditActivity.class, login.getSerializableExtra("extra_key_after_login_redirect_class"));
	}

	@Test
	public void adderWidgetOpensTheAddScreenForIncome() {
		Program.startHome();
		int id = widgets.createWidget(AdderWidget.class, R.layout.widget_adder_layout);
		widgets.getViewFor(id).findViewById(R.id.income).performClick();
		AccountRecordEditActivity editor = Program.open(shadowOf(app).getNextStartedActivity(), AccountRecordEditActivity.class);
		assertEquals(app.getResources().getStringArray(R.array.account_record_type_ones)[1],
				text(editor.getWindow().getDecorView(), R.id.account_record_type));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pieChartWidgetDrawsTheShareOfEachCategory() {
		Program.startHome();
		save("Rent", 75, 0);
		save("Food", 25, 0);
		int id = widgets.createWidget(PieChartWidget.class, R.layout.widget_pie_chart);
		ImageView pie = (ImageView) widgets.getViewFor(id).findViewById(R.id.pie);
		Bitmap chart = ((BitmapDrawable) pie.getDrawable()).getBitmap();
		List<Arc> arcs = new AccountRecordPieChartFilter(app).getResult().getArcList();
		assertEquals(2, arcs.size());
		assertEquals(270, arcs.get(0).angle, 0.5);
		// slices start at 3 o'clock and go clockwise: Rent below the centre line, Food above right
		float radius = app.getResources().getDisplayMetrics().widthPixels / 2f - 40 * app.getResources().getDisplayMetrics().density;
		float centre = radius + 40 * app.getResources().getDisplayMetrics().density;
		int d = (int) (radius / 2);
		assertEquals(arcs.get(0).color, chart.getPixel((int) centre + d / 2, (int) centre + d));
		assertEquals(arcs.get(1).color, chart.getPixel((int) centre + d, (int) centre - d / 2));
	}

	@Test
	public void backupWidgetStartsABackupThatWritesAFile() throws InterruptedException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Program.startHome();
		while (shadowOf(app).getNextStartedService() != null) {
			// services the start launched
		}
		int id = widgets.createWidget(BackupWidget.class, R.layout.widget_backup_layout);
		widgets.getViewFor(id).findViewById(R.id.widget_layout).performClick();
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(BackupService.class.getName(), start.getComponent().getClassName());
		Robolectric.buildService(BackupService.class, start).create().startCommand(0, 1);
		File dir = new File(Environment.getExternalStorageDirectory(), "WelneLin/backup");
		for (int i = 0; i < 50 && ReceiversTest.backup(dir) == null; i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(ReceiversTest.backup(dir).length() > 0);
	}

	@Test
	public void recordListWidgetListsTheSavedRecords() {
		Program.startHome();
		String sign = save("Lunch", 12.5, 0).getCurrencySign();
		int id = widgets.createWidget(AccountRecordListWidget.class, R.layout.widget_account_record_list_layout);
		assertNotNull(widgets.getViewFor(id).findViewById(R.id.widget_list));
		// the launcher binds the list's service and asks its factory for the rows
		Intent bind = new Intent(app, AccountRecordListUpdateService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
		RemoteViewsFactory rows = Robolectric.buildService(AccountRecordListUpdateService.class, bind).create().get()
				.onGetViewFactory(bind);
		rows.onCreate();
		assertEquals(1, rows.getCount());
		View row = rows.getViewAt(0).apply(app, new FrameLayout(app));
		assertEquals("Lunch", text(row, R.id.name));
		assertEquals(sign + " 12.5", text(row, R.id.money));
	}

	@Test
	public void smsBillWidgetShowsTheBillOfTheCardChosenOnItsConfigScreen() throws InterruptedException {
		Program.startHome();
		Calendar sent = Calendar.getInstance();
		sent.set(sent.get(Calendar.YEAR) + 1, Calendar.JANUARY, 10, 9, 30, 0);
		Pdu.receive(app, "95555", "您尾号8888的信用卡本期账单金额人民币2,345.60元，到期还款日3月5日。", sent);
		int id = widgets.createWidget(SmsBillWidget.class, R.layout.widget_sms_bill);
		assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.msg).getVisibility());

		Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
				.setClassName(app, SmsBillWidgetConfigActivity.class.getName())
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
		SmsBillWidgetConfigActivity config = Robolectric.buildActivity(SmsBillWidgetConfigActivity.class, configure).setup().get();
		ListView cards = (ListView) config.findViewById(R.id.list);
		for (int i = 0; i < 50 && cards.getAdapter() == null; i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
		}
		String bank = app.getString(R.string.bk_zhaoshang);
		Program.clickItem(config.getWindow().getDecorView(), bank);
		assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
		assertEquals(id, shadowOf(config).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

		View widget = widgets.getViewFor(id);
		assertEquals(View.VISIBLE, widget.findViewById(R.id.main_box).getVisibility());
		assertEquals(bank, text(widget, R.id.bank_name));
		assertEquals("2,345.6", text(widget, R.id.money));
		assertTrue(text(widget, R.id.date).startsWith("03-05"));
	}

	@Test
	public void widgetConfigurationAsksForTheAppPassword() {
		// a password set in the settings, and the app locked
		LogicFactory.getPasswordLogic(app).setDataMgrPwd("1234");
		LogicFactory.getPasswordLogic(app).logout();
		Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
				.setClassName(app, WidgetConfigActivity.class.getName())
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
		WidgetConfigActivity config = Robolectric.buildActivity(WidgetConfigActivity.class, configure).setup().get();
		press(config, R.id.nine, R.id.nine, R.id.nine, R.id.nine, R.id.password_ok);
		assertFalse(config.isFinishing());
		assertEquals(app.getString(R.string.text_password_error), text(config.getWindow().getDecorView(), R.id.password_title));
		press(config, R.id.one, R.id.two, R.id.three, R.id.four, R.id.password_ok);
		assertTrue(config.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
		assertEquals(7, shadowOf(config).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
	}

	private static void press(Activity screen, int... keys) {
		for (int key : keys) {
			screen.findViewById(key).performClick();
		}
	}

	/** A record of today in the current book, saved through the record logic as the editor saves it. */
	private AccountRecord save(String name, double money, int type) {
		AccountRecord record = new AccountRecord();
		record.setName(name);
		record.setMoney(money);
		record.setType(type);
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

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
