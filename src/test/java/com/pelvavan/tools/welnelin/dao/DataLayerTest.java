package com.pelvavan.tools.welnelin.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.db.Dao;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl.QueryCondition;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.CategoryRelation;

/**
 * The DAOs as the app gets them from DAOFactory, on user_accounts.db as the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

	private static final long DAY = 24L * 3600 * 1000;

	private Context ctx;
	private AccountRecordDAO records;
	private AccountDAO accounts;
	/** 2024-03-15 12:00 local time */
	private long t;

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
		records = DAOFactory.getAccountRecordDAO(ctx);
		accounts = DAOFactory.getAccountDAO(ctx);
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(2024, Calendar.MARCH, 15, 12, 0);
		t = c.getTimeInMillis();
	}

	/** The app keeps one open helper per database for the process: drop the file so each test is a first start. */
	@After
	public void tearDown() {
		SQLiteDatabase db = records.getDatabase();
		db.close();
		SQLiteDatabase.deleteDatabase(new File(db.getPath()));
	}

	@Test
	public void firstStartCreatesTablesAndDefaultCurrencies() {
		String[] items = ctx.getResources().getStringArray(R.array.currency_items);
		CurrencyDAO currencies = DAOFactory.getCurrencyDAO(ctx);
		assertEquals(items.length, currencies.count());
		assertEquals(items.length, currencies.getNames().length);
		assertEquals("US Dollar", currencies.findBySign("USD").getName());

		List<Dao<?>> daos = Arrays.<Dao<?>>asList(records, accounts, DAOFactory.getPlaceDAO(ctx),
				DAOFactory.getPasswordDAO(ctx), DAOFactory.getAccountBookDAO(ctx), DAOFactory.getBillDAO(ctx),
				DAOFactory.getBillLogDAO(ctx), DAOFactory.getCategoryDAO(ctx),
				DAOFactory.getCategoryRelationDAO(ctx), DAOFactory.getRecurrentDAO(ctx),
				DAOFactory.getWorkingFundDAO(ctx), DAOFactory.getTemplateDAO(ctx), DAOFactory.getBudgetDAO(ctx),
				DAOFactory.getDeletedEntityDAO(ctx));
		for (Dao<?> dao : daos) {
			assertEquals(dao.getClass().getSimpleName(), 0, dao.count());
		}
		assertTrue(DAOFactory.getTaobaoTradeDAO(ctx).findAll().isEmpty());
	}

	@Test
	public void recordReadsBackIsFoundByConditionsAndIsDeleted() {
		Account cash = account("Cash", 0, 0);
		long bookId = book("Home");
		Category food = category("Food", 0);
		AccountRecord r = record("Food", 0, 12.5, bookId, t, cash);
		r.setCategory(food);
		r.setGain("lunch");
		assertTrue(records.contains(r));

		AccountRecord back = records.findById(r.getId());
		assertEquals(12.5, back.getMoney(), 0);
		assertEquals(0, back.getType());
		assertEquals(food.getUid(), back.getCategory().getUid());
		assertEquals("Food", back.getCategory().getName());
		assertEquals(cash.getId(), back.getAccount().getId());
		assertEquals("Cash", back.getAccount().getAlias());
		assertEquals(bookId, back.getAccountBookId());
		assertEquals(t, back.getOccurAt());
		assertEquals("lunch", back.getGain());
		assertEquals("CNY", back.getCurrencySign());

		QueryCondition qc = new QueryCondition();
		qc.setRange(new long[] { t - DAY, t + DAY });
		qc.setAccountId(cash.getUid());
		qc.setCategories(Collections.singletonList("Food"));
		qc.setAccountBook(new AccountBook(bookId));
		assertEquals(r, records.queryPaged(qc, 0, 10).get(0));
		assertEquals(1, records.countByCondition(qc));
		qc.setStartTime(t + 1);
		assertEquals(0, records.countByCondition(qc));
		assertEquals(1, records.findByAccountAndRange(bookId, t, t, null).size());
		assertEquals(1, records.findByRefUuid(cash.getUid()).size());

		assertTrue(records.removeById(r.getId()));
		assertNull(records.findById(r.getId()));
		assertEquals(0, records.count());
	}

	@Test
	public void categoriesKeepTheirParentChildRelation() {
		CategoryDAO categories = DAOFactory.getCategoryDAO(ctx);
		CategoryRelationDAO relations = DAOFactory.getCategoryRelationDAO(ctx);
		Category parent = category("Food", 0);
		Category child = category("Lunch", 0);
		CategoryRelation link = new CategoryRelation();
		link.setParentUid(parent.getUid());
		link.setCategoryUid(child.getUid());
		assertTrue(relations.contains(link));

		List<Category> children = categories.findChildren(parent.getUid());
		assertEquals(1, children.size());
		assertEquals("Lunch", children.get(0).getName());
		assertEquals(child.getId(), children.get(0).getId());
		assertEquals(parent.getUid(), children.get(0).getCurrentParent().getUid());
		assertTrue(relations.isRelated(parent.getUid(), child.getUid()));
		assertEquals(Integer.valueOf(1), relations.countByParent().get(parent.getUid()));
		assertEquals(parent.getUid(), relations.listByUid(child.getUid()).get(0).getParentUid());
		// only top-level categories are listed by type
		List<Category> top = categories.findByAccountsType(0);
		assertEquals(1, top.size());
		assertEquals(parent.getUid(), top.get(0).getUid());

		// the pull task unlinks a pair through addRelation
		relations.addRelation(parent.getUid(), child.getUid());
		assertFalse(relations.isRelated(parent.getUid(), child.getUid()));
		assertTrue(categories.findChildren(parent.getUid()).isEmpty());
		assertEquals(2, categories.findByAccountsType(0).size());
	}

	@Test
	public void accountBalanceChangesThroughTheDao() {
		Account a = account("Cash", 0, 100);
		Account b = account("Card", 1, 0);
		accounts.adjustBalanceByUid(a.getUid(), -30.5);
		assertEquals(69.5, accounts.findById(a.getId()).getBalance(), 0.001);
		// a transfer moves the amount from one account to the other
		assertTrue(accounts.updateRate(a.getId(), b.getId(), 20f));
		assertEquals(49.5, accounts.findById(a.getId()).getBalance(), 0.001);
		assertEquals(20, accounts.findById(b.getId()).getBalance(), 0.001);
		assertFalse(accounts.updateRate(a.getId(), 999, 1f));
		// the bank SMS import sets the balance
		accounts.adjustBalanceById(b.getId(), 7);
		assertEquals(7, accounts.findById(b.getId()).getBalance(), 0.001);
		assertEquals(56.5, accounts.getBalances().get("CNY"), 0.001);
		// a balance in the millions keeps its cents
		Account savings = account("Savings", 0, 1234567.89);
		assertEquals(1234567.89, accounts.findById(savings.getId()).getBalance(), 0.001);
	}

	@Test
	public void queryConditionCombinesItsFilters() {
		long home = book("Home");
		long trip = book("Trip");
		Account cash = account("Cash", 0, 0);
		Account card = account("Card", 1, 0);
		AccountRecord a = record("Food", 0, 10, home, t, cash);
		a.setGain("lunch");
		records.contains(a);
		records.contains(record("Salary", 1, 100, home, t, cash));
		records.contains(record("Food", 0, 20, trip, t, card));
		AccountRecord d = record("Food", 0, 5, home, t + 3 * DAY, cash);
		records.contains(d);

		assertEquals(4, records.countByCondition(new QueryCondition()));
		QueryCondition qc = new QueryCondition();
		qc.setAccountBook(new AccountBook(home));
		qc.setTypes(0, 1);
		qc.setEndTime(t + 1);
		assertEquals(2, records.countByCondition(qc));
		assertEquals(15.0, sumOf(records.sumByCondition(condition(home, 0))), 0.001);

		qc = new QueryCondition();
		qc.setCategories(Arrays.asList("Salary", "Food"));
		qc.setAccountId(card.getUid());
		assertEquals(1, records.countByCondition(qc));
		qc = new QueryCondition();
		qc.setKeyword("unc");
		assertEquals(a, records.queryPaged(qc, 0, 0).get(0));
		qc = new QueryCondition();
		qc.setStartTime(t + 1);
		assertEquals(d, records.queryPaged(qc, 0, 0).get(0));
		// no filter set and an empty category list both select every row
		qc = new QueryCondition();
		qc.setCategories(new ArrayList<String>());
		assertEquals(4, records.countByCondition(qc));
		// the page skips the newest row
		assertEquals(2, records.queryPaged(new QueryCondition(), 1, 2).size());
		assertFalse(records.queryPaged(new QueryCondition(), 1, 2).contains(d));
		assertEquals(4, records.countByAccountBooks(new ArrayList<AccountBook>()));
		assertEquals(3, records.countByAccountBooks(Collections.singletonList(new AccountBook(home))));
	}

	@Test
	public void sumsAndCountsByTypeAndRange() {
		long home = book("Home");
		Account cash = account("Cash", 0, 0);
		Account card = account("Card", 1, 0);
		records.contains(record("Food", 0, 10, home, t, cash));
		records.contains(record("Salary", 1, 100, home, t, cash));
		records.contains(record("Food", 0, 20, book("Trip"), t, card));
		records.contains(record("Food", 0, 5.25, home, t + 30 * DAY, cash));

		assertEquals(35.25, records.sumAmount(0, 0, 0), 0.001);
		assertEquals(30, records.sumAmount(0, t, t + 1), 0.001);
		assertEquals(0, records.sumAmount(0, t - DAY, t), 0.001);
		assertEquals(20, records.sumAmountByTypes(0, 0, 0, 1), 0.001);
		assertEquals(30, records.sumAmountByTypes(0, t, t + 1, 0, 1), 0.001);
		assertEquals(35.25, records.sumAmountByTypes(0, 0, 0), 0.001);

		// the content provider's sum per type of one book in March (month from 0)
		Cursor c = records.querySum(home, 2024, Calendar.MARCH);
		try {
			assertEquals(2, c.getCount());
			c.moveToFirst();
			assertEquals(0, c.getInt(0));
			assertEquals(10, c.getDouble(1), 0.001);
			c.moveToNext();
			assertEquals(100, c.getDouble(1), 0.001);
		} finally {
			c.close();
		}

		assertEquals(3, records.countByTimeRange(t, t + 1, 0, 1));
		assertEquals(1, records.countByTimeRange(0, 0, 1));
		assertEquals(4, records.countByTimeRange(0, 0));
	}

	@Test
	public void missingPartsOfARecordAreFilledOrKept() {
		AccountRecord r = new AccountRecord();
		r.setName("Food");
		r.setMoney(3.456);
		r.setCategory(category("Food", 0));
		assertTrue(records.contains(r));
		AccountRecord back = records.findById(r.getId());
		assertNull(back.getAccount());
		assertNotNull(back.getUid());
		assertEquals(back.getCreateAt(), back.getOccurAt());
		assertEquals(3.46, back.getMoney(), 0);

		// a null category on update leaves the stored one
		String uid = r.getCategory().getUid();
		back.setCategory(null);
		back.setMoney(4);
		assertTrue(records.save(back));
		back = records.findById(r.getId());
		assertEquals(4, back.getMoney(), 0);
		assertEquals(uid, back.getCategory().getUid());
		assertNull(accounts.findByUid(null));
		assertNull(records.findByName(null));
	}

	private QueryCondition condition(long bookId, int... types) {
		QueryCondition qc = new QueryCondition();
		qc.setAccountBook(new AccountBook(bookId));
		qc.setTypes(types);
		return qc;
	}

	private static double sumOf(Map<String, Double> byCurrency) {
		assertEquals(1, byCurrency.size());
		return byCurrency.get("CNY");
	}

	private Account account(String name, int type, double balance) {
		Account account = new Account(name, type, 0, "CNY");
		account.setBalance(balance);
		assertTrue(accounts.contains(account));
		return account;
	}

	private long book(String name) {
		AccountBook book = new AccountBook(name, AccountBook.TYPE_NORMAL);
		assertTrue(DAOFactory.getAccountBookDAO(ctx).add(book));
		return book.getId();
	}

	private Category category(String name, int type) {
		Category category = new Category(name, type);
		assertTrue(DAOFactory.getCategoryDAO(ctx).contains(category));
		return category;
	}

	private static AccountRecord record(String name, int type, double money, long bookId, long occurAt,
			Account account) {
		AccountRecord r = new AccountRecord();
		r.setName(name);
		r.setType(type);
		r.setMoney(money);
		r.setAccountBookId(bookId);
		r.setOccurAt(occurAt);
		r.setAccount(account);
		r.setCurrencySign("CNY");
		return r;
	}
}
