package com.pelvavan.tools.welnelin.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.welnelin.App;
import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.bank.BankInfoProvider;
import com.pelvavan.tools.welnelin.bank.BankManager;
import com.pelvavan.tools.welnelin.bank.BankUtils;
import com.pelvavan.tools.welnelin.bank.dao.BankDAOFactory;
import com.pelvavan.tools.welnelin.bank.model.BankInfo;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.ui.AccountActivity;
import com.pelvavan.tools.welnelin.ui.AccountBalaneActivity;
import com.pelvavan.tools.welnelin.ui.AccountDetailActivity;
import com.pelvavan.tools.welnelin.ui.AccountEditActivity;
import com.pelvavan.tools.welnelin.ui.AppModelManager;
import com.pelvavan.tools.welnelin.ui.CurrencyActivity;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.TransferActivity;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordEditActivity;
import com.pelvavan.tools.welnelin.ui.common.ExchangeActivity;
import com.pelvavan.tools.welnelin.ui.common.SettingsActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * The capital-account jobs, from the home screen through the real screens: accounts of each kind,
 * edit with a balance-change record, disable and delete, list totals and detail records, transfer,
 * bank-card balances, default currency, and the exchange-rate screen against a local rate server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

	private Context ctx;
	private AccountLogic accounts;
	private IAccountRecordLogic records;

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
		accounts = LogicFactory.getAccountLogic(ctx);
		records = LogicFactory.getAccountRecordLogic(ctx);
	}

	/** The app keeps its databases open for the process: drop them so each test is a first start. */
	@After
	public void tearDown() {
		drop(((BaseDao<?>) DAOFactory.getAccountRecordDAO(ctx)).getDatabase());
		drop(((BaseDao<?>) BankDAOFactory.getFinancialMessageDAO(ctx)).getDatabase());
		System.clearProperty("welnelin.exchange.url");
	}

	private static void drop(SQLiteDatabase db) {
		db.close();
		SQLiteDatabase.deleteDatabase(new File(db.getPath()));
	}

	@Test
	public void createsAnAccountOfEachKindWithBalanceAndCurrency() {
		AccountActivity list = openAccounts(Program.startHome());
		int[] typeCodes = { 0, 1, 2, 3, 4, 6, 7, 8 };
		String[] kinds = ctx.getResources().getStringArray(R.array.account_types);
		assertEquals(typeCodes.length, kinds.length);
		int[] bankIds = new int[kinds.length];
		for (int i = 0; i < kinds.length; i++) {
			menu(list, R.string.menu_text_add_account);
			AccountEditActivity edit = Program.open(Program.next(list), AccountEditActivity.class);
			type(edit, R.id.account_name, "Kind " + i);
			edit.findViewById(R.id.account_type).performClick();
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
			boolean bank = typeCodes[i] == 1 || typeCodes[i] == 2;
			assertEquals(kinds[i], bank, edit.findViewById(R.id.bank_field).isShown());
			if (bank) {
				edit.findViewById(R.id.bank_field).performClick();
				BankInfo chosen = BankInfoProvider.getBankInfo(ctx, BankUtils.getBanks(ctx).get(i).getId());
				Program.clickItem(dialog(), chosen.getName());
				bankIds[i] = chosen.getId();
			}
			type(edit, R.id.account_balance, (100 + i) + ".5");
			edit.findViewById(R.id.currency).performClick();
			Program.clickItem(dialog(), "Euro (EUR)");
			edit.findViewById(R.id.btn_save).performClick();
			assertTrue(edit.isFinishing());
		}
		for (int i = 0; i < kinds.length; i++) {
			Account account = byName("Kind " + i);
			assertEquals(typeCodes[i], account.getType());
			assertEquals(100.5 + i, account.getBalance(), 0.001);
			assertEquals("EUR", account.getCurrency());
			assertEquals(bankIds[i], account.getBankId());
		}
	}

	@Test
	public void listShowsBalancesAndTotalsAndDetailListsTheAccountsRecords() throws Exception {
		HomeActivity home = Program.startHome();
		Account savings = save("Savings", "USD", 200);
		save("Euro card", "EUR", 80.25);
		AccountRecord lunch = new AccountRecord();
		lunch.setName("Lunch");
		lunch.setType(0);
		lunch.setMoney(30);
		lunch.setAccount(savings);
		lunch.setAccountBookId(LogicFactory.getAccountBookLogic(ctx).getCurrentAccountBook().getId());
		lunch.setOccurAt(System.currentTimeMillis());
		assertTrue(records.updateRecord(lunch, true));

		AccountActivity list = openAccounts(home);
		View row = Program.findText(decor(list), "Savings");
		assertNotNull(row);
		assertEquals("170.00", text((View) row.getParent().getParent(), R.id.balance));
		View header = list.findViewById(R.id.all_balance);
		assertEquals("170.00", balanceAfter(header, list.getString(R.string.account_name_balance, "USD")));
		assertEquals("80.25", balanceAfter(header, list.getString(R.string.account_name_balance, "EUR")));

		Program.clickItem(decor(list), "Savings");
		AccountDetailActivity detail = Program.open(Program.next(list), AccountDetailActivity.class);
		ListView recordList = (ListView) detail.findViewById(R.id.list);
		waitFor(recordList);
		assertEquals(1, recordList.getAdapter().getCount());
		assertNotNull(Program.findText(recordList.getAdapter().getView(0, null, recordList), "Lunch"));
	}

	@Test
	public void editSavesNameAndRecordsTheBalanceChange() {
		HomeActivity home = Program.startHome();
		Account savings = save("Savings", "USD", 100);
		AccountDetailActivity detail = openDetail(home, "Savings");
		menu(detail, R.string.account_edit);
		Intent editIntent = Program.next(detail);
		AccountEditActivity edit = Program.open(editIntent, AccountEditActivity.class);
		type(edit, R.id.account_name, "Savings 2");
		type(edit, R.id.account_balance, "80");
		edit.findViewById(R.id.btn_save).performClick();
		// 余额由 100 改为 80：选“存为记录”，在记账界面保存这笔 20 的支出
		click(dialog(), edit.getString(R.string.button_text_save_as_record));
		Intent recordIntent = Program.next(edit);
		AccountRecordEditActivity recordEdit = Program.open(recordIntent, AccountRecordEditActivity.class);
		recordEdit.findViewById(R.id.btn_save).performClick();
		assertTrue(recordEdit.isFinishing());
		returnResult(edit, recordIntent, recordEdit);
		assertTrue(edit.isFinishing());
		returnResult(detail, editIntent, edit);

		Account saved = accounts.getAccountById(savings.getId());
		assertEquals("Savings 2", saved.getAlias());
		assertEquals(80, saved.getBalance(), 0.001);
		List<AccountRecord> list = records.listRecordsByName(savings.getUid());
		assertEquals(1, list.size());
		assertEquals(ctx.getString(R.string.text_account_imbalance), list.get(0).getName());
		assertEquals(0, list.get(0).getType());
		assertEquals(20, list.get(0).getMoney(), 0.001);
		assertEquals("80.0", text(decor(detail), R.id.balance));
	}

	@Test
	public void disablesAndDeletesAnAccountButNotTheDefaultOne() {
		HomeActivity home = Program.startHome();
		Account card = save("Old card", "USD", 0);
		Account cash = accounts.getDefaultAccount();
		String cashName = cash.getAlias();

		AccountActivity list = openAccounts(home);
		Program.clickItem(decor(list), "Old card");
		Intent detailIntent = Program.next(list);
		AccountDetailActivity detail = Program.open(detailIntent, AccountDetailActivity.class);
		menu(detail, R.string.inde_state_disable);
		assertTrue(detail.isFinishing());
		assertFalse(accounts.getAccountById(card.getId()).isEnabled());
		returnResult(list, detailIntent, detail);

		detail = openDetailFrom(list, cashName);
		menu(detail, R.string.inde_state_disable);
		assertEquals(ctx.getString(R.string.account_not_allow_disable), toast());
		assertTrue(accounts.getAccountById(cash.getId()).isEnabled());
		menu(detail, R.string.menu_text_delete);
		click(dialog(), ctx.getString(R.string.button_yes));
		assertEquals(ctx.getString(R.string.toast_msg_account_cannot_delete_default), toast());
		assertNotNull(accounts.getAccountById(cash.getId()));

		// 停用的账户：列表先问一句，选“查看”进入详情后删除
		Program.clickItem(decor(list), "Old card");
		click(dialog(), ctx.getString(R.string.view_disabled_account_see));
		detail = Program.open(Program.next(list), AccountDetailActivity.class);
		menu(detail, R.string.menu_text_delete);
		click(dialog(), ctx.getString(R.string.button_yes));
		assertTrue(detail.isFinishing());
		assertNull(accounts.getAccountById(card.getId()));
	}

	@Test
	public void transferMovesTheAmountAndShowsInBothAccounts() {
		HomeActivity home = Program.startHome();
		Account savings = save("Savings", "USD", 100);
		Account wallet = save("Wallet", "USD", 0);
		AccountActivity list = openAccounts(home);
		menu(list, R.string.menu_text_transfer);
		TransferActivity transfer = Program.open(Program.next(list), TransferActivity.class);
		transfer.findViewById(R.id.field_from_account).performClick();
		Program.clickItem(dialog(), "Savings");
		transfer.findViewById(R.id.field_to_account).performClick();
		Program.clickItem(dialog(), "Wallet");

		// 金额为 0 时不转账
		type(transfer, R.id.money, "0");
		transfer.findViewById(R.id.btn_save).performClick();
		assertEquals(ctx.getString(R.string.account_transfer_invalid_money_value), toast());
		assertFalse(transfer.isFinishing());

		type(transfer, R.id.money, "30");
		transfer.findViewById(R.id.btn_save).performClick();
		assertTrue(transfer.isFinishing());
		assertEquals(70, accounts.getAccountById(savings.getId()).getBalance(), 0.001);
		assertEquals(30, accounts.getAccountById(wallet.getId()).getBalance(), 0.001);
		List<AccountRecord> out = records.listRecordsByName(savings.getUid());
		List<AccountRecord> in = records.listRecordsByName(wallet.getUid());
		assertEquals(1, out.size());
		assertEquals(1, in.size());
		assertEquals(9, out.get(0).getType());
		assertEquals(10, in.get(0).getType());
		assertEquals(30, in.get(0).getMoney(), 0.001);
		assertEquals(in.get(0).getUid(), out.get(0).getRefUid());
	}

	@Test
	public void balanceCorrectionListsBankCardBalancesFromBankMessages() {
		HomeActivity home = Program.startHome();
		// 银行短信如短信扫描时一样交给 BankManager 解析保存
		BankManager.getInstance(ctx).parse(ctx, "【招商银行】您尾号4321的储蓄卡消费支出100.00元，余额2345.67元", "95555", new Date());
		AccountDetailActivity detail = openDetail(home, accounts.getDefaultAccount().getAlias());
		detail.findViewById(R.id.correct_balance).performClick();
		AccountBalaneActivity cards = Program.open(Program.next(detail), AccountBalaneActivity.class);
		ListView list = (ListView) cards.findViewById(R.id.list);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("4321", text(row, R.id.tail_number));
		assertEquals("2,345.67", text(row, R.id.balance));
	}

	@Test
	public void defaultCurrencyIsSetFromSettingsAndUsedForNewAccounts() {
		HomeActivity home = Program.startHome();
		menu(home, R.string.menu_text_settings);
		SettingsActivity settings = Program.open(Program.next(home), SettingsActivity.class);
		Program.clickItem(decor(settings), "Default currency");
		CurrencyActivity currencies = Program.open(Program.next(settings), CurrencyActivity.class);
		// 点已是默认的币种：什么也不做
		Currency current = records.getDefaultCurrency();
		Dialog before = ShadowDialog.getLatestDialog();
		Program.clickItem(decor(currencies), current.getName() + " (" + current.getSign() + ")");
		assertSame(before, ShadowDialog.getLatestDialog());
		Program.clickItem(decor(currencies), "Euro (EUR)");
		// the default changes on either answer; the buttons decide whether every account follows
		assertNotNull(Program.findText(dialog(), "The default currency becomes Euro. Change every account to Euro too?"));
		click(dialog(), ctx.getString(R.string.button_yes));
		assertTrue(currencies.isFinishing());
		assertEquals("EUR", records.getDefaultCurrency().getSign());
		for (Account account : accounts.listAccounts(true, 0L)) {
			assertEquals(account.getAlias(), "EUR", account.getCurrency());
		}

		AccountActivity list = openAccounts(home);
		menu(list, R.string.menu_text_add_account);
		AccountEditActivity edit = Program.open(Program.next(list), AccountEditActivity.class);
		assertEquals("EUR", text(decor(edit), R.id.currency));
	}

	@Test
	public void exchangeConvertsAnAmountWithTheFetchedRate() throws Exception {
		// 每美元可兑的数目；某一对的汇率由此算出
		final Map<String, Double> perDollar = new HashMap<String, Double>();
		perDollar.put("USD", 1.0);
		perDollar.put("CNY", 6.25);
		perDollar.put("EUR", 0.8);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/q", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// s=USDCNY=X
				String pair = exchange.getRequestURI().getQuery().substring(2, 8);
				Double base = perDollar.get(pair.substring(0, 3));
				Double quote = perDollar.get(pair.substring(3));
				byte[] body = (base == null || quote == null) ? new byte[0]
						: String.format(Locale.US, "<html><span id=\"yfs_l10_%s=x\">%.4f</span></html>",
								pair.toLowerCase(Locale.US), quote / base).getBytes("UTF-8");
				exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		try {
			System.setProperty("welnelin.exchange.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/q");
			// 汇率模块只在访客模式的首页上：输入第二个手势密码后 PasswordAuthActivity 这样标记
			((App) ctx).setStatus(1);
			forgetModels();
			HomeActivity home = Program.startHome();
			Program.clickItem(decor(home), home.getString(R.string.exchange_title));
			ExchangeActivity exchange = Program.open(Program.next(home), ExchangeActivity.class);
			waitForText(exchange, R.id.result1, "1.0");

			exchange.findViewById(R.id.target).performClick();
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(indexOfCurrency("CNY"));
			exchange.findViewById(R.id.value_field).performClick();
			Dialog calculator = ShadowDialog.getLatestDialog();
			calculator.findViewById(R.id.change).performClick();
			calculator.findViewById(R.id.two).performClick();
			calculator.findViewById(R.id.ok).performClick();
			exchange.findViewById(R.id.btn_search).performClick();
			waitForText(exchange, R.id.result1, "12.5");
			assertEquals("USD->CNY", text(decor(exchange), R.id.result_title1));
			assertEquals("0.32", text(decor(exchange), R.id.result2));
		} finally {
			server.stop(0);
			forgetModels();
		}
	}

	// ---------------- helpers ----------------

	/** The module list is a process-wide singleton that keeps the App of the test that made it. */
	private static void forgetModels() throws Exception {
		Field instance = AppModelManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	private static AccountActivity openAccounts(HomeActivity home) {
		Program.clickItem(decor(home), home.getString(R.string.menu_home_account_mgr));
		return Program.open(Program.next(home), AccountActivity.class);
	}

	private static AccountDetailActivity openDetail(HomeActivity home, String accountName) {
		return openDetailFrom(openAccounts(home), accountName);
	}

	private static AccountDetailActivity openDetailFrom(AccountActivity list, String accountName) {
		Program.clickItem(decor(list), accountName);
		return Program.open(Program.next(list), AccountDetailActivity.class);
	}

	private Account save(String name, String currency, double balance) {
		Account account = new Account(name, 1, 0, currency);
		account.setBalance(balance);
		try {
			assertTrue(accounts.saveAccount(account));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return account;
	}

	private Account byName(String name) {
		for (Account account : accounts.listAccounts(true, 0L)) {
			if (name.equals(account.getAlias())) {
				return account;
			}
		}
		throw new AssertionError("no account " + name);
	}

	private int indexOfCurrency(String sign) {
		int i = 0;
		for (Currency currency : accounts.getCurrencies()) {
			if (sign.equals(currency.getSign())) {
				return i;
			}
			i++;
		}
		throw new AssertionError("no currency " + sign);
	}

	/** Opens the screen's more menu and picks the item with the given label. */
	private static void menu(Activity activity, int labelId) {
		activity.findViewById(R.id.btn_menu_more).performClick();
		Program.clickItem(decor(activity), activity.getString(labelId));
	}

	/** Delivers the finished screen's result to the screen that started it, as Android does. */
	private static void returnResult(Activity caller, Intent started, Activity finished) {
		shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	/** The text of the last toast; ToastUtils shows it in its own view. */
	private static String toast() {
		return text(ShadowToast.getLatestToast().getView(), R.id.text);
	}

	private static View decor(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	private static View dialog() {
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	private static void click(View root, String text) {
		TextView view = Program.findText(root, text);
		assertNotNull("nothing shows " + text, view);
		view.performClick();
		ShadowLooper.idleMainLooper();
	}

	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The balance shown beside the given title in the list header. */
	private static String balanceAfter(View header, String title) {
		View titleView = Program.findText(header, title);
		assertNotNull("no total " + title, titleView);
		return text((View) titleView.getParent(), R.id.balance);
	}

	/** Waits for the screen's background load to give the list its adapter. */
	private static void waitFor(ListView list) throws InterruptedException {
		for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertNotNull("list never filled", list.getAdapter());
	}

	private static void waitForText(Activity activity, int id, String expected) throws InterruptedException {
		for (int i = 0; i < 100 && !expected.equals(text(decor(activity), id)); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		}
		assertEquals(expected, text(decor(activity), id));
	}
}
