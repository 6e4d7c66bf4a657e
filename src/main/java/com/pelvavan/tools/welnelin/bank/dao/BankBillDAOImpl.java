/*
 * Stores bank bills in the "bank_bill" table, flattening each bill's card, bank and owner into
 * columns and keeping only the id of its financial message. Reading a row rebuilds the bill and
 * loads that message through a separate financial message DAO, so every row read makes one more
 * lookup. Writing builds column values in toContentValues and hands them to the base class save,
 * which returns the new row id that is then copied onto the bill.
 */
package com.pelvavan.tools.welnelin.bank.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.dao.base.BaseDAO;
import com.pelvavan.tools.welnelin.bank.AppDatabaseConfig;
import com.pelvavan.tools.welnelin.bank.Bank;
import com.pelvavan.tools.welnelin.bank.BankBill;
import com.pelvavan.tools.welnelin.bank.BankCard;
import com.pelvavan.tools.welnelin.bank.FinancialMessage;
import com.pelvavan.tools.welnelin.bank.Owner;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankBillDAOImpl extends BaseDAO<BankBill> implements
		IBankBillDAO {

	/**
	 * Used only by findByCursor to load the financial message each row points to; this instance is
	 * created in the constructor, not taken from DAOFactory.
	 */
	private IFinacialMessageDAO mFinacialMessageDAO;
	
	public BankBillDAOImpl(Context context) {
		// The table name goes to the base class; the columns themselves are declared in onCreate.
		super("bank_bill", AppDatabaseConfig.getInstance(context),
				context);
		mFinacialMessageDAO = new FinancialMessageDAOImpl(context);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		// "end_date" holds epoch milliseconds from Calendar.getTimeInMillis, and
		// "finacial_message_id" holds the id of a row read through the financial message DAO.
		Map<String, String> columns = new HashMap<String, String>();
		columns.put("_id", "INTEGER PRIMARY KEY");
		columns.put("end_date", "LONG");
		columns.put("end_number", "INT");
		columns.put("type", "INT");
		columns.put("bank_name", "TEXT");
		columns.put("owner_name", "TEXT");
		columns.put("owner_sex", "INT");
		columns.put("finacial_message_id", "LONG");
		createTable(db, columns);
	}
	@Override
	protected BankBill findByCursor(Cursor cursor, int position) {
		BankBill bb = new BankBill();
		// Columns are looked up by name, so these reads do not depend on the column order of the
		// created table.
		int index = cursor.getColumnIndex("_id");
		bb.setId(cursor.getLong(index));
		index = cursor.getColumnIndex("end_date");
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(cursor.getLong(index));
		bb.setEndDate(c);
		index = cursor.getColumnIndex("finacial_message_id");
		long fmId = cursor.getLong(index);
		// A message must exist for every stored id, because the next block calls getBank on it
		// without a null check.
		bb.setFinancialMessage(mFinacialMessageDAO.find(fmId));
		
		BankCard bc = new BankCard();
		FinancialMessage fm = bb.getFinancialMessage();
		// The bank stored in "bank_name" is used only when the message has no bank of its own. It
		// is set on the message, so the card and the message then share one Bank object.
		if (fm.getBank() == null) {
			Bank bank = new Bank();
			index = cursor.getColumnIndex("bank_name");
			bank.setName(cursor.getString(index));
			fm.setBank(bank);
		}
		bc.setBank(fm.getBank());
		index = cursor.getColumnIndex("end_number");
		bc.setEndNumber(cursor.getString(index));
		index = cursor.getColumnIndex("type");
		bc.setType(cursor.getInt(index));
		index = cursor.getColumnIndex("owner_name");
		String name = cursor.getString(index);
		index = cursor.getColumnIndex("owner_sex");
		int sex = cursor.getInt(index);
		// An Owner is always built, so a card saved without an owner, whose owner columns
		// toContentValues left unset, still reads back with an Owner object.
		Owner owner = new Owner();
		owner.setName(name);
		owner.setSex(sex);
		bc.setOwner(owner);
		
		bb.setBankCard(bc);
		return bb;
	}

	/**
	 * This is the inverse of findByCursor, without "_id": the id comes back from save. The end
	 * date, card, card bank and financial message must be non-null; a null owner just leaves its
	 * two columns out.
	 */
	public ContentValues toContentValues(BankBill bankBill) {
		ContentValues cv = new ContentValues();
		cv.put("end_date", bankBill.getEndDate().getTimeInMillis());
		BankCard bc = bankBill.getBankCard();
		cv.put("finacial_message_id", bankBill.getFinancialMessage().getId());
		cv.put("bank_name", bc.getBank().getName());
		cv.put("end_number", bc.getEndNumber());
		cv.put("type", bc.getType());
		Owner owner = bc.getOwner();
		if (owner != null) {
			cv.put("owner_name", owner.getName());
			cv.put("owner_sex", owner.getSex());
		}
		return cv;
	}
	
	@Override
	public List<BankBill> findAll() {
		// Lists the newest bills first by end date, with no row limit.
		return super.findAll("end_date DESC", ALL_ROWS);
	}
	@Override
	public boolean save(BankBill bankBill) {
		// Only an id above 0 counts as success, and only then is the bill's id replaced; otherwise
		// the bill keeps its previous id.
		long id = save(toContentValues(bankBill));
		if (id > 0) {
			bankBill.setId(id);
		}
		return id > 0;
	}
}
