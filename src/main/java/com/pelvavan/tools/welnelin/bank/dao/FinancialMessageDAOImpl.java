/*
 * Persists parsed bank SMS records in the financial_message table and derives card and bill
 * summaries from them. toValues and readRow form the one mapping between FinancialMessage beans
 * and columns, and every query returns beans through readRow, which also resolves the bank through
 * BankInfoProvider. Card views group rows by tail number and take each card's balance from the
 * newest message with the same bank id and tail number. Bill views use rows with a positive
 * credit_card_bill_end_date. Rows with a bank_id above 0 are listed as bill messages and rows with
 * bank_id 0 as transfer messages.
 */
package com.pelvavan.tools.welnelin.bank.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.framework.db.SqlCondition;
import com.pelvavan.tools.welnelin.bank.AccountOwner;
import com.pelvavan.tools.welnelin.bank.BankInfoProvider;
import com.pelvavan.tools.welnelin.bank.model.BankBill;
import com.pelvavan.tools.welnelin.bank.model.BankCard;
import com.pelvavan.tools.welnelin.bank.model.BankInfo;
import com.pelvavan.tools.welnelin.bank.model.FinancialMessage;
import com.pelvavan.tools.welnelin.utils.SmsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinancialMessageDAOImpl extends BaseDao<FinancialMessage> implements
		FinancialMessageDAO {

	public FinancialMessageDAOImpl(Context context) {
		super("financial_message",
				BankDatabase.getInstance(context), context);
	}

	@Override
	public void onCreateTable(SQLiteDatabase db) {
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("_id", "INTEGER PRIMARY KEY");
		fields.put("money", "FLOAT");// 本条信息中有效金额
		fields.put("money_type", "INT");// 本条记录的类型
		// The column name is spelled messsage here, in readRow and in toValues; all three must
		// agree.
		fields.put("messsage", "TEXT");// 短信
		fields.put("from_address", "TEXT");
		fields.put("bank_name", "TEXT");
		fields.put("bank_id", "INT");
		fields.put("type", "INT");
		fields.put("receive_at", "LONG");// 短信到达的时间
		fields.put("tail_number", "TEXT");
		fields.put("payment_day", "TEXT");
		fields.put("account_balance", "FLOAT");
		fields.put("owner_name", "TEXT");
		fields.put("owner_sex", "INT");
		fields.put("bank_card_type", "INT");
		fields.put("credit_card_bill_end_date", "LONG");
		fields.put("currency", "TEXT");
		fields.put("sms_id", "TEXT");
		createTable(db, fields);
	}

	@Override
	public void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
		Map<String, String> fields = new HashMap<String, String>();
		// These columns arrived with schema version 2; a database below 2 also passes the next
		// check and gains sms_id.
		if (oldVersion < 2) {
			fields.put("tail_number", "TEXT");
			fields.put("payment_day", "TEXT");
			fields.put("account_balance", "FLOAT");
			fields.put("owner_name", "TEXT");
			fields.put("owner_sex", "INT");
			fields.put("credit_card_bill_end_date", "LONG");
			fields.put("bank_card_type", "INT");
			fields.put("currency", "TEXT");
		}
		// 增加短信ID字段
		if (oldVersion <= 3) {
			fields.put("sms_id", "TEXT");
		}
		// The columns must exist before the backfill below writes sms_id.
		addColumns(db, fields);
		// 为原有的短信按地址和接收时间计算SMS_ID
		if (oldVersion <= 3) {
			List<FinancialMessage> list = loadList(db, null, DEFAULT_COLUMNS);
			if (list != null) {
				for (FinancialMessage message : list) {
					ContentValues values = new ContentValues();
					// Each old row gets a digest of its stored address and receive time, with one
					// update per row keyed by _id.
					values.put("sms_id", SmsUtils.buildDigest(message.getAddress(), message.getReceiveTime()));
					db.update(getTableName(), values,
							"_id=?",
							new String[] { toText(message.getId()) });
				}
			}
		}
	}

	/**
	 * Which column maps to which property must stay in step with toValues, or fields shift
	 * on a read-after-write.
	 */
	@Override
	protected FinancialMessage readRow(Cursor cursor, int position) {
		FinancialMessage bean = new FinancialMessage();
		bean.setBody(cursor.getString(cursor.getColumnIndex("from_address")));
		bean.setId(cursor.getLong(cursor.getColumnIndex("_id")));
		bean.setType(cursor.getInt(cursor.getColumnIndex("money_type")));
		bean.setReceiveTime(cursor.getLong(cursor.getColumnIndex("receive_at")));
		bean.setAddress(cursor.getString(cursor.getColumnIndex("messsage")));
		bean.setBalance(cursor.getDouble(cursor.getColumnIndex("money")));
		bean.setMoney(cursor.getDouble(cursor.getColumnIndex("account_balance")));
		bean.setTailNumber(cursor.getString(cursor.getColumnIndex("tail_number")));
		bean.setSourceType(cursor.getInt(cursor.getColumnIndex("payment_day")));
		bean.setStatusCode(cursor.getInt(cursor
				.getColumnIndex("bank_card_type")));
		bean.setCreateTime(cursor.getLong(cursor
				.getColumnIndex("credit_card_bill_end_date")));
		bean.setCurrency(cursor
				.getString(cursor.getColumnIndex("currency")));
		String ownerName = cursor.getString(cursor
				.getColumnIndex("owner_name"));
		int ownerSex = cursor.getInt(cursor.getColumnIndex("owner_sex"));
		// An owner object is attached to every row read, even when the name column is null.
		AccountOwner user = new AccountOwner();
		user.setName(ownerName);
		user.setSex(ownerSex);
		bean.setAccount(user);
		int bankId = cursor.getInt(cursor.getColumnIndex("bank_id"));
		BankInfo bankInfo = null;
		// A bank id of 0 or less has no provider entry, so the bank is rebuilt from the stored
		// bank_name with that same id.
		if (bankId <= 0) {
			bankInfo = new BankInfo(bankId);
			String name = cursor.getString(cursor.getColumnIndex("bank_name"));
			bankInfo.setName(name);
		} else {
			bankInfo = BankInfoProvider.getBankInfo(getContext(), bankId);
		}
		bean.setBank(bankInfo);
		bean.setCreateTime(cursor.getLong(cursor.getColumnIndex("credit_card_bill_end_date")));
		// The memo field carries the sms_id digest.
		bean.setMemo(cursor.getString(cursor.getColumnIndex("sms_id")));
		return bean;
	}

	@Override
	protected ContentValues toValues(FinancialMessage bean) {
		ContentValues values = new ContentValues();
		if (bean.getBank() != null) values.put("bank_name", bean.getBank().getName());
		values.put("money_type", bean.getType());
		values.put("from_address", bean.getBody());
		values.put("messsage", bean.getAddress());
		values.put("receive_at", bean.getReceiveTime());
		values.put("money", bean.getBalance());
		values.put("account_balance", bean.getMoney());
		values.put("tail_number", bean.getTailNumber());
		values.put("payment_day", bean.getSourceType());
		values.put("currency", bean.getCurrency());
		values.put("sms_id", bean.getMemo());
		values.put("bank_card_type", bean.getStatusCode());
		values.put("credit_card_bill_end_date", bean.getCreateTime());
		AccountOwner user = bean.getAccount();
		// owner_sex is written whenever an owner exists, but owner_name only when it is non-null.
		if (user != null) {
			values.put("owner_sex", user.getSex());
			String name = user.getName();
			if (name != null) {
				values.put("owner_name", name);
			}
		}
		BankInfo bankInfo = bean.getBank();
		// bank_id is written only when a bank is set; a message without one leaves that column
		// unset.
		if (bankInfo != null) {
			values.put("bank_id", bankInfo.getId());
			values.put("bank_name", bankInfo.getName());
		}
		return values;
	}

	@Override
	public FinancialMessage findById(long id) {
		return queryOne(DEFAULT_COLUMNS,
				"_id=?", new String[] { toText(id)});
	}

	/**
	 * Sets the new row id on the bean only when the insert returns a positive id.
	 */
	@Override
	public boolean insertMessage(FinancialMessage object) {
		long insert = insertValues(toValues(object));
		if (insert > 0) {
			object.setId(insert);
			return true;
		}
		return false;
	}

	public boolean save(FinancialMessage bean) {
		return false;
	}

	@Override
	public boolean deleteById(long id) {
		int delete = getDatabase().delete(getTableName(),
				"_id=?", new String[] {toText(id)});
		return delete > 0;
	}

	/**
	 * The type argument is matched against bank_id, with the newest receive time first.
	 */
	@Override
	public List<FinancialMessage> findByTypeList(int type) {
		return queryList(DEFAULT_COLUMNS,
				"bank_id=?", new String[] {toText(type) },
				"receive_at DESC");
	}

	@Override
	public List<FinancialMessage> findAll() {
		return queryList(DEFAULT_COLUMNS,
				null, null, "receive_at desc");
	}

	/**
	 * A null address drops the tail_number filter, so the newest message for that bank id alone is
	 * returned.
	 */
	@Override
	public FinancialMessage findByTypeAndAddress(int type, String address) {
		String selection = "bank_id=?";
		String[] selectionArgs;
		if (address != null) {
			selection += " AND "
					+ "tail_number=?";
			selectionArgs = new String[] { toText(type), address };
		} else {
			selectionArgs = new String[] { toText(type) };
		}
		return queryFirst(DEFAULT_COLUMNS, selection,
				selectionArgs, "receive_at DESC");
	}

	@Override
	public List<BankBill> getBankBills() {
		List<BankBill> bills = new ArrayList<BankBill>();
		// One query lists billed rows with the newest end date first. buildCardSummary then issues
		// one more query per row to fetch the balance.
		List<FinancialMessage> latestBills = queryList(DEFAULT_COLUMNS, "bank_name is not null AND credit_card_bill_end_date>0", null,  "credit_card_bill_end_date DESC");
		if (latestBills != null) {
			for (FinancialMessage message : latestBills) {
				BankBill bill = buildCreditBill(message);
				BankCard card = buildCardSummary(message);
				if (bill != null) {
					bill.setCard(card);
				}
				bills.add(bill);
			}
		}
		return bills;
	}

	/**
	 * The balance comes from the newest message with this bank id and tail number, which may be
	 * this message itself. If that yields 0, this message's own money is used, so a newest message
	 * reporting 0 defers to this one's value. A null message gives null.
	 */
	private BankCard buildCardSummary(FinancialMessage message) {
		BankCard card;
		if (message != null) {
			BankInfo bankInfo = message.getBank();
			card = new BankCard();
			card.setBank(bankInfo);
			card.setAccount(message.getAccount());
			card.setEndNumber(message.getTailNumber());
			card.setType(message.getStatusCode());
			if (bankInfo != null) {
				FinancialMessage latestBill = findByTypeAndAddress(bankInfo.getId(), card.getEndNumber());
				if (latestBill != null) {
					card.setBalance(latestBill.getMoney());
				}
			}
			//如果余额为 0，使用本地信息中的余额
			if (card.getBalance() == 0) {
				card.setBalance(message.getMoney());
			}
		} else {
			card = null;
		}
		return card;
	}

	/**
	 * Returns null for a null message, so a query that finds nothing yields no bill.
	 */
	private BankBill buildCreditBill(FinancialMessage message) {
		BankBill bill;
		if (message != null) {
			bill = new BankBill();
			bill.setEndDateMillis(message.getCreateTime());
			bill.setMessage(message);
		} else {
			bill = null;
		}
		return bill;
	}

	/**
	 * Requires card.getBank() to be non-null. Returns the bill with the latest end date for the
	 * card's bank, or null when no row has one.
	 */
	@Override
	public BankBill findBankBill(BankCard card) {
		if (card == null) {
			return null;
		}
		BankBill bill = buildCreditBill(queryFirst(DEFAULT_COLUMNS,  "credit_card_bill_end_date> 0 AND bank_id=?",
				new String[] { toText(card.getBank().getId())}, "credit_card_bill_end_date DESC"));
		if (bill != null) {
			bill.setCard(card);
		}
		return bill;
	}

	/**
	 * Returns null without querying when type is 0 or address is null; no sort order is passed to
	 * queryOne.
	 */
	@Override
	public FinancialMessage findLatestByTypeAndAddress(int type, String address) {
		if (type == 0 || address == null) {
			return null;
		}
		return queryOne(DEFAULT_COLUMNS,  "bank_id=? AND tail_number=?",
				new String[] { toText(type), address });
	}

	/**
	 * Changes bank_card_type on every row with this bank id and tail number.
	 */
	@Override
	public void updateBankCard(int bankId, String endNumber, int cardType) {
		ContentValues values = new ContentValues();
		values.put("bank_card_type", cardType);
		getDatabase().update(getTableName(), values,
				"bank_id=? AND tail_number=?",
				new String[] { toText(bankId), endNumber });
	}

	/**
	 * Selects rows that belong to an identified card, meaning a tail number and a bank id above 0.
	 */
	private SqlCondition buildCardQuery() {
		return new SqlCondition("tail_number is not null AND bank_id>0",
				(List<String>) null);
	}

	@Override
	public int getUnreadCount() {
		// Counts rows whose money_type is 2.
		return count("money_type=?",
				new String[] { toText(2) });
	}

	@Override
	public int getTotalCount() {
		SqlCondition cond = buildCardQuery();
		// Grouping by tail_number makes the row count equal the number of distinct tail numbers
		// among card rows; the cursor is closed even if getCount throws.
		Cursor c = getDatabase().query(getTableName(), DEFAULT_COLUMNS,
				cond.getSelection(), cond.toArray(), "tail_number", null,
				null);
		try {
			return c.getCount();
		} finally {
			c.close();
		}
	}

	@Override
	public List<BankCard> getBankCards() {
		SqlCondition cond = buildCardQuery();
		// Returns one row per tail number; SQLite picks which row of each group supplies the other
		// columns.
		Cursor cursor = getDatabase().query(getTableName(), DEFAULT_COLUMNS,
				cond.getSelection(), cond.toArray(),
				"tail_number", null,
				"bank_id DESC");
		List<BankCard> cards = new ArrayList<BankCard>();
		try {
			if (cursor.moveToFirst()) {
				do {
					// readRow ignores the position argument, so 0 is passed.
					FinancialMessage message = readRow(cursor,
							0);
					cards.add(buildCardSummary(message));
				} while (cursor.moveToNext());
			}
		} finally {
			cursor.close();
		}
		return cards;
	}

	/**
	 * Matches money_type 1 or 0 with a bank id above 0, the codes parseMoneyType gives for income
	 * and expense.
	 */
	private SqlCondition buildBillQuery() {
		List<String> vals = new ArrayList<String>();
		vals.add(toText(1));
		vals.add(toText(0));
		SqlCondition cond = new SqlCondition(
				"(money_type=? OR money_type=?) AND bank_id>0", vals);
		return cond;
	}

	@Override
	public int getBankCardCount() {
		SqlCondition cond = buildBillQuery();
		return count(cond.getSelection(),
				cond.toArray());
	}

	@Override
	public List<FinancialMessage> getPendingMessages() {
		SqlCondition cond = buildBillQuery();
		return queryList(DEFAULT_COLUMNS,
				cond.getSelection(), cond.toArray(), "receive_at DESC");
	}

	@Override
	public BankCard findBankCard(String bankName) {
		// buildCardSummary returns null when no row has this bank name.
		return buildCardSummary(queryOne(DEFAULT_COLUMNS,
				"bank_name=?",
				new String[] { toText(bankName)}));
	}

	@Override
	public List<FinancialMessage> getBillMessages() {
		return queryList(DEFAULT_COLUMNS,
				"bank_id>0", null, "receive_at DESC");
	}

	@Override
	public List<FinancialMessage> getTransferMessages() {
		// Lists rows with bank_id 0; rows with a negative bank id appear in neither this list nor
		// getBillMessages.
		return queryList(DEFAULT_COLUMNS,
				"bank_id=0", null, "receive_at DESC");
	}

}
