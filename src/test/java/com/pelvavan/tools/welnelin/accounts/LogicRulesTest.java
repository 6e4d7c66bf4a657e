package com.pelvavan.tools.welnelin.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.cyclictask.CyclicEngine;
import com.pelvavan.tools.cyclictask.CyclicTaskEngine;
import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.exception.AccountDisableException;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.StateLogic;
import com.pelvavan.tools.welnelin.logic.exception.CategoryAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.exception.DefaultAccountBookCannotDeleteException;
import com.pelvavan.tools.welnelin.logic.exception.DefaultAccountCannotDeleteException;
import com.pelvavan.tools.welnelin.logic.exception.DisabledAccountNotAllowedException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Budget;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.Recurrent;
import com.pelvavan.tools.welnelin.model.Transfer;

/**
 * The rules the account, record, category, budget and recurring jobs rest on, through LogicFactory
 * as the screens get their logic, on the data the launcher creates at first start.
 */
@RunWith(RobolectricTestRunner.class)
public class LogicRulesTest {

	private Context ctx;
	private AccountLogic accounts;
	private IAccountRecordLogic records;
	private AccountBook book;
	private Account cash;

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
		// 与启动界面一样：首次启动时建好默认账本、账户、分类和币种
		StateLogic firstStart = LogicFactory.getDataResetLogic(ctx);
		if (firstStart.isActive()) {
			firstStart.resetState();
		}
		accounts = LogicFactory.getAccountLogic(ctx);
		records = LogicFactory.getAccountRecordLogic(ctx);
		book = LogicFactory.getAccountBookLogic(ctx).getCurrentAccountBook();
		cash = accounts.getDefaultAccount();
	}

	@After
	public void tearDown() {
		SQLiteDatabase db = ((BaseDao<?>) DAOFactory.getAccountRecordDAO(ctx)).getDatabase();
		db.close();
		SQLiteDatabase.deleteDatabase(new File(db.getPath()));
	}

	@Test
	public void recordsAndTransfersMoveAccountBalances() throws Exception {
		AccountRecord record = record("Lunch", 0, 30, System.currentTimeMillis());
		assertTrue(records.updateRecord(record, true));
		assertEquals(-30, balance(cash), 0.001);
		record.setMoney(50);
		assertTrue(records.updateRecord(record, true));
		assertEquals(-50, balance(cash), 0.001);
		record.setType(1);
		assertTrue(records.updateRecord(record, true));
		assertEquals(50, balance(cash), 0.001);
		assertTrue(records.setRecordEnabled(record.getId(), true));
		assertEquals(0, balance(cash), 0.001);
		try {
			records.updateRecord(record("", 0, 10, System.currentTimeMillis()), true);
			fail("a record without a name is saved");
		} catch (EmptyAccountRecordNameException e) {
			assertEquals(0, balance(cash), 0.001);
		}

		Account wallet = new Account("Wallet", 4, 0, cash.getCurrency());
		accounts.saveAccount(wallet);
		Transfer transfer = new Transfer();
		transfer.setFromAccountId(cash.getId());
		transfer.setToAccountId(wallet.getId());
		transfer.setAccountBookId(book.getId());
		transfer.setMoney(25f);
		transfer.setOccurAt(System.currentTimeMillis());
		assertTrue(accounts.applyTransfer(transfer));
		assertEquals(-25, balance(cash), 0.001);
		assertEquals(25, balance(wallet), 0.001);
		// 删去转账的一半，另一半随之删去，两边余额复原
		List<AccountRecord> out = records.listRecordsByName(cash.getUid());
		assertTrue(records.setRecordEnabled(out.get(0).getId(), true));
		assertTrue(records.listRecordsByName(wallet.getUid()).isEmpty());
		assertEquals(0, balance(cash), 0.001);
		assertEquals(0, balance(wallet), 0.001);
	}

	@Test
	public void defaultBookAndAccountStayAndDisabledAccountIsRefused() throws Exception {
		AccountBookLogic books = LogicFactory.getAccountBookLogic(ctx);
		try {
			books.deleteAccountBook(book.getId(), true, false);
			fail("the default account book is deleted");
		} catch (DefaultAccountBookCannotDeleteException e) {
			assertNotNull(books.getAccountBook(book.getId()));
		}
		try {
			accounts.deleteAccount(cash.getId());
			fail("the default account is deleted");
		} catch (DefaultAccountCannotDeleteException e) {
			assertNotNull(accounts.getAccountById(cash.getId()));
		}
		try {
			accounts.setAccountEnabled(cash.getId(), false);
			fail("the default account is disabled");
		} catch (AccountDisableException e) {
			assertTrue(accounts.getAccountById(cash.getId()).isEnabled());
		}

		Account card = new Account("Old card", 2, 0, cash.getCurrency());
		accounts.saveAccount(card);
		accounts.setAccountEnabled(card.getId(), false);
		Account disabled = accounts.getAccountById(card.getId());
		try {
			accounts.updateAccount(disabled);
			fail("a disabled account becomes the default");
		} catch (DisabledAccountNotAllowedException e) {
			assertEquals(cash.getId(), accounts.getDefaultAccount().getId());
		}
		// 选择账户的对话框只列出启用的账户
		for (Account account : accounts.listAccounts(false, 0L)) {
			assertFalse(account.getAlias(), account.getId() == card.getId());
		}
	}

	/** The parent picker offers top-level categories only, and the logic has no depth check: no depth case. */
	@Test
	public void categoryWithADuplicateNameIsRefused() throws Exception {
		CategoryLogic categories = LogicFactory.getCategoryLogic(ctx);
		assertTrue(categories.mergeCategories(null, new Category("Pet care", 0)));
		try {
			categories.mergeCategories(null, new Category("Pet care", 0));
			fail("a second expense category Pet care is saved");
		} catch (CategoryAlreadyExistException e) {
			// refused
		}
		// 名称只在同一收支类型里不能重复
		assertTrue(categories.mergeCategories(null, new Category("Pet care", 1)));
	}

	@Test
	public void budgetSpentIsTheMonthsExpensesInItsCategories() throws Exception {
		CategoryLogic categories = LogicFactory.getCategoryLogic(ctx);
		categories.mergeCategories(null, new Category("Pets", 0));
		Category vet = new Category("Vet visits", 0);
		vet.setCurrentParent(categories.getCategoryByTypeAndName(0, "Pets"));
		categories.mergeCategories(null, vet);

		long now = System.currentTimeMillis();
		Calendar lastMonth = Calendar.getInstance();
		lastMonth.add(Calendar.MONTH, -1);
		records.updateRecord(record("Pets", 0, 20, now), true);
		records.updateRecord(record("Vet visits", 0, 15, now), true);
		records.updateRecord(record("Bus", 0, 7, now), true);
		records.updateRecord(record("Pets", 0, 100, lastMonth.getTimeInMillis()), true);
		records.updateRecord(record("Salary", 1, 500, now), true);

		Budget budget = LogicFactory.getBudgetLogic(ctx).getBudget();
		assertEquals(42, budget.getPayout(), 0.001);
		assertEquals(500, budget.getIncome(), 0.001);
		Category pets = categories.getCategoryByTypeAndName(0, "Pets");
		pets.setBudgetMoney(100);
		LogicFactory.getBudgetLogic(ctx).setBudgetCategory(budget, pets);
		assertEquals(100 - 35, pets.getBalanceMoney(), 0.001);
	}

	@Test
	public void recurringItemIsRecordedWhenTheEnginesAlarmComes() throws Exception {
		Recurrent rent = new Recurrent("Rent", 0, 40, Arrays.asList(9 * 3600 * 1000L));
		rent.setLoopSize(1);
		rent.setAccordingTime(System.currentTimeMillis());
		rent.setAccountBook(book);
		rent.setAccount(cash);
		rent.setAccountRecordType(0);
		rent.setMethod(1);
		rent.setEnabled(true);
		assertTrue(LogicFactory.getRecurrentLogic(ctx).saveRecurrent(rent));
		assertTrue(records.listRecordsByName(cash.getUid()).isEmpty());
		assertTrue(rent.getAlarmTime() > System.currentTimeMillis());

		// 到时闹钟发出的广播（引擎设闹钟时放进 PendingIntent 的那个）交给清单里的 CyclicReceiver
		Intent alarm = new Intent("com.example.tools.cyclictask.ACTION_CYCLIC_TIME_CHANGED");
		alarm.setPackage(ctx.getPackageName());
		alarm.addCategory(CyclicEngine.CATEGORY);
		alarm.putExtra(CyclicTaskEngine.EXTRA_KEY_TIME, rent.getAlarmTime());
		alarm.putExtra(CyclicTaskEngine.EXTRA_KEY_ENGINE_ID, LogicFactory.getRecurrentLogic(ctx).getEngineId());
		ctx.sendBroadcast(alarm);
		ShadowLooper.idleMainLooper();

		List<AccountRecord> made = records.listRecordsByName(cash.getUid());
		assertEquals(1, made.size());
		assertEquals("Rent", made.get(0).getName());
		assertEquals(-40, balance(cash), 0.001);

		// once a year in April, set on 31 January: it comes on 30 April
		Recurrent insurance = new Recurrent("Insurance", 7, 90, Arrays.asList((long) Calendar.APRIL));
		Calendar according = Calendar.getInstance();
		according.set(Calendar.MONTH, Calendar.JANUARY);
		according.set(Calendar.DAY_OF_MONTH, 31);
		insurance.setAccordingTime(according.getTimeInMillis());
		insurance.setAccountBook(book);
		insurance.setAccount(cash);
		assertTrue(LogicFactory.getRecurrentLogic(ctx).saveRecurrent(insurance));
		Calendar next = Calendar.getInstance();
		next.setTimeInMillis(insurance.getAlarmTime());
		assertEquals(Calendar.APRIL, next.get(Calendar.MONTH));
		assertEquals(30, next.get(Calendar.DAY_OF_MONTH));
	}

	private AccountRecord record(String name, int type, double money, long occurAt) {
		AccountRecord record = new AccountRecord();
		record.setName(name);
		record.setType(type);
		record.setMoney(money);
		record.setAccount(cash);
		record.setAccountBookId(book.getId());
		record.setOccurAt(occurAt);
		return record;
	}

	private double balance(Account account) {
		return accounts.getAccountById(account.getId()).getBalance();
	}
}
