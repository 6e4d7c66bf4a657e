package com.pelvavan.tools.welnelin.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.activity.LoginActivity;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.ITaobaoTradeDAO;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.Place;
import com.pelvavan.tools.welnelin.model.TaobaoTrade;
import com.pelvavan.tools.welnelin.ui.BatchAddAccountRecordActivity;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.NoteEditActivity;
import com.pelvavan.tools.welnelin.ui.SearchActivity;
import com.pelvavan.tools.welnelin.ui.ShortcutActivity;
import com.pelvavan.tools.welnelin.ui.TaobaoTradeActivity;
import com.pelvavan.tools.welnelin.ui.TemplateEditorActivity;
import com.pelvavan.tools.welnelin.ui.TemplateView;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordActivity;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordDetailActivity;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordEditActivity;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordRemarkActivity;
import com.pelvavan.tools.welnelin.ui.localpassword.PasswordAuthActivity;
import com.pelvavan.tools.welnelin.ui.stat.CombineReportActivity;
import com.pelvavan.tools.welnelin.ui.stat.CombineView;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.PicUtils;

import kankan.wheel.widget.time.DateCtrl;

/**
 * Book-keeping from the home screen: the add bar, the calculator, the record list, detail, search,
 * templates, notes, batch add and shortcuts, each through the program's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	/** The screens' AsyncTasks run their background part at once; results come with the main looper. */
	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void tearDown() {
		SQLiteDatabase db = DAOFactory.getAccountRecordDAO(ctx).getDatabase();
		db.close();
		SQLiteDatabase.deleteDatabase(new File(db.getPath()));
	}

	/** Presses the calculator keys as a user does, then OK. */
	private static void calculate(Dialog calculator, int... keys) {
		for (int key : keys) {
			calculator.findViewById(key).performClick();
		}
		calculator.findViewById(R.id.ok).performClick();
	}

	private static List<AccountRecord> records(Context ctx) {
		return DAOFactory.getAccountRecordDAO(ctx).findAll();
	}

	@Test
	public void addExpenseFromHomeThenSeeItsDetail() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HomeActivity home = Program.startHome();
		LogicFactory.getPlaceLogic(ctx).savePlace(new Place("Market"));
		home.findViewById(R.id.payout).performClick();
		AccountRecordEditActivity edit = Program.open(Program.next(home), AccountRecordEditActivity.class);

		// a new record opens the calculator at once: 12.5+7.5
		calculate(ShadowDialog.getLatestDialog(), R.id.one, R.id.two, R.id.dot, R.id.five, R.id.add,
				R.id.seven, R.id.dot, R.id.five);
		assertEquals("20.0", ((TextView) edit.findViewById(R.id.money)).getText().toString());

		edit.findViewById(R.id.category).performClick();
		Program.clickItem(dialogView(), "Food");
		Program.clickItem(dialogView(), "Lunch");
		edit.findViewById(R.id.field_select_account).performClick();
		Program.clickItem(dialogView(), "Default data account bank");

		// the date wheels turned to the 1st of this month, then Select
		Calendar first = Calendar.getInstance();
		first.set(Calendar.DAY_OF_MONTH, 1);
		edit.findViewById(R.id.field_select_occur_date).performClick();
		((DateCtrl) find(dialogView(), DateCtrl.class)).setDate(first);
		Program.findText(dialogView(), "Select").performClick();

		edit.findViewById(R.id.select_address).performClick();
		Program.clickItem(dialogView(), "Market");

		// remark screen: text and a photo from the camera
		edit.findViewById(R.id.field_remark).performClick();
		Intent remarkIntent = Program.next(edit);
		AccountRecordRemarkActivity remark = Program.open(remarkIntent, AccountRecordRemarkActivity.class);
		((EditText) remark.findViewById(R.id.remark)).setText("with Tom");
		remark.findViewById(R.id.select_pic).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent camera = Program.next(remark);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		shadowOf(remark).receiveResult(camera, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		// back finishes a screen that is not the task's first (here each screen is built alone)
		remark.finish();
		returnResult(remark, remarkIntent, edit);

		edit.findViewById(R.id.btn_save).performClick();
		assertTrue(edit.isFinishing());

		List<AccountRecord> saved = records(ctx);
		assertEquals(1, saved.size());
		AccountRecord record = saved.get(0);
		assertEquals(0, record.getType());
		assertEquals(20.0, record.getMoney(), 0.001);
		assertEquals("Lunch", record.getName());
		assertEquals("with Tom", record.getGain());
		assertEquals(1, record.getPicList().size());
		assertTrue(new File(PicUtils.getAccountRecordPicPath(), record.getPicList().get(0)).length() > 0);
		Calendar occur = Calendar.getInstance();
		occur.setTimeInMillis(record.getOccurAt());
		assertEquals(1, occur.get(Calendar.DAY_OF_MONTH));
		Account bank = LogicFactory.getAccountLogic(ctx).getAccountByUid(record.getAccount().getUid());
		assertEquals("Default data account bank", bank.getAlias());
		assertEquals(-20.0, bank.getBalance(), 0.001);

		// back on home, this month's payout shows the 20
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		String summary = ((TextView) home.findViewById(R.id.payout_summary)).getText().toString();
		assertTrue(summary, summary.contains("This month: expense USD20.00"));

		// the record list opens its detail with what was saved
		AccountRecordActivity list = openRecordList(home);
		Program.clickItem(list.findViewById(R.id.list), "Lunch");
		AccountRecordDetailActivity detail = Program.open(Program.next(list), AccountRecordDetailActivity.class);
		settle();
		assertEquals("Lunch", textOf(detail, R.id.name));
		assertEquals("-20.00", textOf(detail, R.id.money));
		assertEquals("with Tom", textOf(detail, R.id.gain));
		assertEquals("Market", textOf(detail, R.id.address));
		assertEquals("Default data account bank", textOf(detail, R.id.account_name));
		assertTrue(((ImageView) detail.findViewById(R.id.pic)).getDrawable() instanceof BitmapDrawable);
		detail.findViewById(R.id.pic).performClick();
		assertEquals("image/*", Program.next(detail).getType());
	}

	private static String textOf(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void addIncomeFromHome() {
		HomeActivity home = Program.startHome();
		home.findViewById(R.id.income).performClick();
		AccountRecordEditActivity edit = Program.open(Program.next(home), AccountRecordEditActivity.class);
		calculate(ShadowDialog.getLatestDialog(), R.id.five, R.id.zero);
		edit.findViewById(R.id.category).performClick();
		Program.clickItem(dialogView(), "Salary");
		edit.findViewById(R.id.btn_save).performClick();

		List<AccountRecord> saved = records(ctx);
		assertEquals(1, saved.size());
		assertEquals(1, saved.get(0).getType());
		assertEquals("Salary", saved.get(0).getName());
		assertEquals(50.0, LogicFactory.getAccountLogic(ctx).getDefaultAccount().getBalance(), 0.001);
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertTrue(textOf(home, R.id.payout_summary).contains("income USD50.00"));
	}

	/** A device whose locale writes decimals with a comma books the amount keyed in, not 0. */
	@Test
	public void incomeOnACommaDecimalDevice() {
		HomeActivity home = Program.startHome();
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			home.findViewById(R.id.income).performClick();
			AccountRecordEditActivity edit = Program.open(Program.next(home), AccountRecordEditActivity.class);
			calculate(ShadowDialog.getLatestDialog(), R.id.five, R.id.zero);
			edit.findViewById(R.id.category).performClick();
			Program.clickItem(dialogView(), "Salary");
			edit.findViewById(R.id.btn_save).performClick();
			assertEquals(50.0, records(ctx).get(0).getMoney(), 0.001);
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void categoryTappedAmongTheNameSuggestionsIsSaved() throws Exception {
		HomeActivity home = Program.startHome();
		home.findViewById(R.id.income).performClick();
		AccountRecordEditActivity edit = Program.open(Program.next(home), AccountRecordEditActivity.class);
		calculate(ShadowDialog.getLatestDialog(), R.id.five, R.id.zero);
		AutoCompleteTextView name = (AutoCompleteTextView) edit.findViewById(R.id.name);
		name.setText("Sala");
		for (int i = 0; i < 50 && name.getAdapter().getCount() != 1; i++) {
			Thread.sleep(50);
			settle();
		}
		name.showDropDown(); // the list of suggestions, as it shows when the screen has the focus
		String salary = ((Category) name.getAdapter().getItem(0)).getUid();
		Program.clickItem(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Salary");
		edit.findViewById(R.id.btn_save).performClick();
		assertEquals(salary, records(ctx).get(0).getCategory().getUid());
	}

	@Test
	public void noteFromHome() {
		HomeActivity home = Program.startHome();
		home.findViewById(R.id.note).performClick();
		NoteEditActivity note = Program.open(Program.next(home), NoteEditActivity.class);
		((EditText) note.findViewById(R.id.content)).setText("Pay the rent on Friday");
		note.findViewById(R.id.btn_save).performClick();
		assertTrue(note.isFinishing());

		List<AccountRecord> saved = records(ctx);
		assertEquals(1, saved.size());
		assertEquals(11, saved.get(0).getType());
		assertEquals("Pay the rent on Friday", saved.get(0).getGain());
		assertEquals(note.getString(R.string.note_default_name), saved.get(0).getName());
		assertEquals(0.0, LogicFactory.getAccountLogic(ctx).getDefaultAccount().getBalance(), 0.001);

		AccountRecordActivity list = openRecordList(home);
		AccountRecordDetailActivity detail = Program.open(clickRow(list, saved.get(0).getName()),
				AccountRecordDetailActivity.class);
		assertEquals("Pay the rent on Friday", textOf(detail, R.id.content));
	}

	/**
	 * The Taobao trade list hands its stored trades to the batch screen; nothing is booked until a
	 * category gives the records their name.
	 */
	@Test
	public void batchAddTaobaoTrades() {
		Program.startHome();
		ITaobaoTradeDAO trades = DAOFactory.getTaobaoTradeDAO(ctx);
		trades.save(trade("1", "Shoes", 45));
		trades.save(trade("2", "Book", 12));
		TaobaoTradeActivity taobao = Robolectric.buildActivity(TaobaoTradeActivity.class).setup().get();
		taobao.findViewById(R.id.bottom_btn_middle).performClick();
		BatchAddAccountRecordActivity batch = Program.open(Program.next(taobao), BatchAddAccountRecordActivity.class);
		assertEquals("2 records", textOf(batch, R.id.total));

		batch.findViewById(R.id.bottom_btn_save).performClick();
		settle();
		assertEquals(0, records(ctx).size());
		assertFalse(batch.isFinishing());

		batch.findViewById(R.id.category).performClick();
		Program.clickItem(dialogView(), "Shopping");
		Program.clickItem(dialogView(), "Clothes");
		assertEquals("Clothes", textOf(batch, R.id.name));
		batch.findViewById(R.id.bottom_btn_save).performClick();
		settle();
		assertEquals(2, records(ctx).size());
		assertEquals(-57.0, LogicFactory.getAccountLogic(ctx).getDefaultAccount().getBalance(), 0.001);
		assertEquals(AccountRecordActivity.class.getName(), Program.next(batch).getComponent().getClassName());
	}

	private static TaobaoTrade trade(String tid, String title, double price) {
		TaobaoTrade trade = new TaobaoTrade();
		trade.setTid(tid);
		trade.setTitle(title);
		trade.setPrice(price);
		trade.setDate(System.currentTimeMillis());
		return trade;
	}

	/** Search from the record list: a remark word and a start date; the list then shows only the match. */
	@Test
	public void searchRecords() throws Exception {
		HomeActivity home = Program.startHome();
		Calendar lastMonth = Calendar.getInstance();
		lastMonth.add(Calendar.MONTH, -1);
		book(0, "Lunch", 12.5, System.currentTimeMillis(), "with Tom");
		book(0, "Dinner", 30, lastMonth.getTimeInMillis(), "with Tom");
		book(0, "Taxi", 8, System.currentTimeMillis());
		AccountRecordActivity list = openRecordList(home);

		menu(list, list.getString(R.string.menu_text_search));
		SearchActivity search = Program.open(Program.next(list), SearchActivity.class);
		((EditText) search.findViewById(R.id.keyword)).setText("Tom");
		search.findViewById(R.id.field_start_date).performClick();
		((DateCtrl) find(dialogView(), DateCtrl.class)).setDate(Calendar.getInstance());
		Program.findText(dialogView(), "Select").performClick();
		search.findViewById(R.id.search).performClick();

		AccountRecordActivity found = Program.open(Program.next(search), AccountRecordActivity.class);
		settle();
		ListView rows = (ListView) found.findViewById(R.id.list);
		assertEquals("1 records", text(rows, 0, R.id.total_count));
		assertEquals("Lunch", text(rows, 1, R.id.category_name));
	}

	/** The launcher asks for a shortcut; the one picked opens the add screen with its record type. */
	@Test
	public void homeScreenShortcutOpensTheAddScreen() {
		Program.startHome();
		Intent create = new Intent(Intent.ACTION_CREATE_SHORTCUT);
		boolean offered = false;
		for (ResolveInfo info : ctx.getPackageManager().queryIntentActivities(create, 0)) {
			offered |= ShortcutActivity.class.getName().equals(info.activityInfo.name);
		}
		assertTrue(offered);
		ShortcutActivity shortcuts = Robolectric.buildActivity(ShortcutActivity.class,
				create.setClassName(ctx, ShortcutActivity.class.getName())).setup().get();
		Program.clickItem(shortcuts.getWindow().getDecorView(), shortcuts.getString(R.string.text_income_one));

		Intent result = shadowOf(shortcuts).getResultIntent();
		assertEquals(shortcuts.getString(R.string.text_income_one), result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		AccountRecordEditActivity edit = Program.open((Intent) result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT),
				AccountRecordEditActivity.class);
		calculate(ShadowDialog.getLatestDialog(), R.id.eight);
		edit.findViewById(R.id.category).performClick();
		Program.clickItem(dialogView(), "Salary");
		edit.findViewById(R.id.btn_save).performClick();
		assertEquals(1, records(ctx).get(0).getType());
	}

	/**
	 * What the code refuses: a division by zero on the calculator, a record without a name, and a
	 * copy of a record that is no payout or income.
	 */
	@Test
	public void mistakesAreRefused() throws Exception {
		HomeActivity home = Program.startHome();
		home.findViewById(R.id.payout).performClick();
		AccountRecordEditActivity edit = Program.open(Program.next(home), AccountRecordEditActivity.class);
		Dialog calculator = ShadowDialog.getLatestDialog();
		calculate(calculator, R.id.one, R.id.durch, R.id.zero);
		assertTrue(calculator.isShowing());
		assertEquals("0.0", textOf(edit, R.id.money));
		calculate(calculator, R.id.change);
		assertFalse(calculator.isShowing());

		// nothing typed as the name: the amount alone is not stored
		edit.findViewById(R.id.btn_save).performClick();
		assertEquals(edit.getString(R.string.toast_msg_input_accounts_name), toastText());
		assertFalse(edit.isFinishing());
		assertEquals(0, records(ctx).size());

		AccountRecord borrow = new AccountRecord();
		borrow.setMoney(100);
		borrow.setOccurAt(System.currentTimeMillis());
		borrow.setAccountBookId(LogicFactory.getAccountBookLogic(ctx).getCurrentAccountBook().getId());
		borrow.setAccount(LogicFactory.getAccountLogic(ctx).getDefaultAccount());
		assertTrue(LogicFactory.getWorkingFundLogic(ctx).addBorrow(borrow));
		int stored = records(ctx).size();
		AccountRecordActivity list = openRecordList(home);
		AccountRecordDetailActivity detail = Program.open(clickRow(list, borrow.getName()),
				AccountRecordDetailActivity.class);
		menu(detail, "Copy");
		assertEquals(detail.getString(R.string.account_record_copy_unsupport), toastText());
		assertEquals(stored, records(ctx).size());
	}

	private static String toastText() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
	}

	/** Stores a record through the records logic, as the edit screen does. */
	private AccountRecord book(int type, String name, double money, long occurAt) throws Exception {
		return book(type, name, money, occurAt, null);
	}

	private AccountRecord book(int type, String name, double money, long occurAt, String remark) throws Exception {
		AccountRecord record = new AccountRecord();
		record.setGain(remark);
		record.setType(type);
		record.setName(name);
		record.setMoney(money);
		record.setOccurAt(occurAt);
		record.setAccountBookId(LogicFactory.getAccountBookLogic(ctx).getCurrentAccountBook().getId());
		record.setAccount(LogicFactory.getAccountLogic(ctx).getDefaultAccount());
		assertTrue(LogicFactory.getAccountRecordLogic(ctx).updateRecord(record, true));
		return record;
	}

	/** Lets the screen's AsyncTasks finish and deliver their results. */
	private static void settle() {
		ShadowLooper.idleMainLooper();
	}

	private static AccountRecordActivity openRecordList(HomeActivity home) {
		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.menu_home_account_record_list));
		AccountRecordActivity list = Program.open(Program.next(home), AccountRecordActivity.class);
		settle();
		return list;
	}

	@Test
	public void listByDayAndByMonth() throws Exception {
		HomeActivity home = Program.startHome();
		Calendar day = Calendar.getInstance();
		day.set(Calendar.HOUR_OF_DAY, 12);
		book(0, "Lunch", 12.5, day.getTimeInMillis());
		book(1, "Salary", 100, day.getTimeInMillis() - 3600000);
		day.add(Calendar.MONTH, -1);
		book(0, "Rent", 30, day.getTimeInMillis());

		AccountRecordActivity list = openRecordList(home);
		// whole list, then each day under its header with the day's count and net sum
		ListView records = (ListView) list.findViewById(R.id.list);
		assertEquals("3 records", text(records, 0, R.id.total_count));
		assertEquals("57.50", text(records, 0, R.id.total_balance));
		assertEquals("2 records USD87.50", text(records, 1, R.id.total_text));
		assertEquals("Salary", text(records, 2, R.id.category_name));
		assertEquals("1 records USD-30.00", text(records, 3, R.id.total_text));
		// the month of the first record, with its income and payout
		assertEquals("100.00", ((TextView) list.findViewById(R.id.month_income)).getText().toString());
		assertEquals("12.50", ((TextView) list.findViewById(R.id.month_payout)).getText().toString());

		// the Combine tab lists the months with their counts after the custom-range row
		View decor = list.getWindow().getDecorView();
		Program.findText(decor, list.getString(R.string.account_record_tab_name_combine)).performClick();
		settle();
		ListView months = (ListView) find(decor, CombineView.class).findViewById(R.id.list);
		assertEquals(list.getString(R.string.combine_date), text(months, 0, R.id.name));
		assertEquals("This month", text(months, 1, R.id.name));
		assertEquals("2 records", text(months, 1, R.id.count));
		assertEquals("1 records", text(months, 2, R.id.count));
		Program.clickItem(months, "This month");
		Intent report = Program.next(list);
		assertEquals(CombineReportActivity.class.getName(), report.getComponent().getClassName());
		assertEquals(DateUtils.getCurrentMonthRange()[0], report.getLongExtra("extra_key_start_time", 0));
	}

	@Test
	public void editAmountFromDetail() throws Exception {
		HomeActivity home = Program.startHome();
		book(0, "Lunch", 12.5, System.currentTimeMillis());
		AccountRecordActivity list = openRecordList(home);
		Intent toDetail = clickRow(list, "Lunch");
		AccountRecordDetailActivity detail = Program.open(toDetail, AccountRecordDetailActivity.class);

		menu(detail, "Modify");
		Intent toEdit = Program.next(detail);
		AccountRecordEditActivity edit = Program.open(toEdit, AccountRecordEditActivity.class);
		// OK alone keeps the amount; a digit typed first replaces it
		edit.findViewById(R.id.field_money).performClick();
		calculate(ShadowDialog.getLatestDialog());
		assertEquals("12.5", textOf(edit, R.id.money));
		edit.findViewById(R.id.field_money).performClick();
		calculate(ShadowDialog.getLatestDialog(), R.id.nine);
		assertEquals("9.0", textOf(edit, R.id.money));
		edit.findViewById(R.id.field_money).performClick();
		calculate(ShadowDialog.getLatestDialog(), R.id.change, R.id.one, R.id.five);
		edit.findViewById(R.id.btn_save).performClick();
		returnResult(edit, toEdit, detail);
		assertEquals("-15.00", textOf(detail, R.id.money));
		detail.finish();
		returnResult(detail, toDetail, list);

		List<AccountRecord> saved = records(ctx);
		assertEquals(1, saved.size());
		assertEquals(15.0, saved.get(0).getMoney(), 0.001);
		assertEquals(-15.0, LogicFactory.getAccountLogic(ctx).getDefaultAccount().getBalance(), 0.001);
		assertEquals("15.00", text((ListView) list.findViewById(R.id.list), 1, R.id.money));
	}

	/** The capital numerals a Chinese detail shows: hundred-million on the third group, no stray zero. */
	@Test
	public void amountInCapitals() {
		assertEquals("壹亿零壹万圆整", MoneyUtils.toChineseCapital(100010000));
	}

	@Test
	public void copyFromDetail() throws Exception {
		HomeActivity home = Program.startHome();
		Calendar lastWeek = Calendar.getInstance();
		lastWeek.add(Calendar.DAY_OF_MONTH, -7);
		book(0, "Lunch", 12.5, lastWeek.getTimeInMillis());
		AccountRecordActivity list = openRecordList(home);
		AccountRecordDetailActivity detail = Program.open(clickRow(list, "Lunch"), AccountRecordDetailActivity.class);
		menu(detail, "Copy");
		assertTrue(detail.isFinishing());

		List<AccountRecord> saved = records(ctx);
		assertEquals(2, saved.size());
		AccountRecord copy = saved.get(0).getOccurAt() > saved.get(1).getOccurAt() ? saved.get(0) : saved.get(1);
		assertEquals("Lunch", copy.getName());
		assertEquals(12.5, copy.getMoney(), 0.001);
		assertTrue(DateUtils.isToday(copy.getOccurAt()));
		assertEquals(-25.0, LogicFactory.getAccountLogic(ctx).getDefaultAccount().getBalance(), 0.001);
	}

	@Test
	public void deleteFromDetailGivesTheMoneyBack() throws Exception {
		HomeActivity home = Program.startHome();
		book(0, "Lunch", 12.5, System.currentTimeMillis());
		AccountRecordActivity list = openRecordList(home);
		Intent toDetail = clickRow(list, "Lunch");
		AccountRecordDetailActivity detail = Program.open(toDetail, AccountRecordDetailActivity.class);
		menu(detail, "Delete");
		View confirm = dialogView();
		confirm.findViewById(R.id.recover_checkbox).performClick();
		Program.findText(confirm, detail.getString(R.string.button_yes)).performClick();
		returnResult(detail, toDetail, list);

		assertEquals(0, records(ctx).size());
		assertEquals(0.0, LogicFactory.getAccountLogic(ctx).getDefaultAccount().getBalance(), 0.001);
		ListView rows = (ListView) list.findViewById(R.id.list);
		assertEquals(0, ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount());
	}

	/**
	 * With a pattern password set, the start-up lock screen offers the templates: the first cell makes
	 * one, a template cell books a record from it with the amount typed on the calculator.
	 */
	@Test
	public void saveTemplateThenBookFromIt() throws Exception {
		Program.startHome();
		LogicFactory.getPasswordLogic(ctx).setLocalPatternPwd("1235", null);
		Activity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Intent toLock = Program.next(launcher);
		PasswordAuthActivity lock = Program.open(toLock, PasswordAuthActivity.class);
		TemplateView templates = (TemplateView) lock.findViewById(R.id.template_view);

		templates.performItemClick(null, 0, 0);
		Intent toEditor = Program.next(lock);
		TemplateEditorActivity editor = Program.open(toEditor, TemplateEditorActivity.class);
		editor.findViewById(R.id.select_category).performClick();
		Program.clickItem(dialogView(), "Food");
		Program.clickItem(dialogView(), "Lunch");
		editor.findViewById(R.id.btn_save).performClick();
		returnResult(editor, toEditor, lock);
		assertEquals(2, templates.getAdapter().getCount());

		Program.clickItem(templates, "Lunch");
		calculate(ShadowDialog.getLatestDialog(), R.id.one, R.id.five);
		List<AccountRecord> saved = records(ctx);
		assertEquals(1, saved.size());
		assertEquals("Lunch", saved.get(0).getName());
		assertEquals(15.0, saved.get(0).getMoney(), 0.001);
		assertEquals(-15.0, LogicFactory.getAccountLogic(ctx).getDefaultAccount().getBalance(), 0.001);
	}

	/** Clicks the record's row in the list; gives the detail screen it starts. */
	private static Intent clickRow(AccountRecordActivity list, String name) {
		Program.clickItem(list.findViewById(R.id.list), name);
		return Program.next(list);
	}

	/** Picks an item of the screen's more-menu as a user does. */
	private static void menu(Activity activity, String item) {
		activity.findViewById(R.id.btn_menu_more).performClick();
		Program.clickItem(activity.getWindow().getDecorView(), item);
	}

	/** Hands the finished screen's result back to the screen that started it for a result. */
	private static void returnResult(Activity finished, Intent started, Activity caller) {
		assertTrue(finished.isFinishing());
		shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
		settle();
	}

	private static String text(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	private static View dialogView() {
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	private static View find(View root, Class<?> type) {
		if (type.isInstance(root)) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
