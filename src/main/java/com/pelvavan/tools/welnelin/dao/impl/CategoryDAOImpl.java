/*
 * Stores categories in the category table and reads them back, with parent–child links kept in
 * category_relation and keyed by general_id. Every row read goes through cursorToCategory, which
 * fills only the columns the cursor actually holds, so the same mapper serves plain queries, joins
 * and partial projections. Inserts and full updates go through categoryToValues, which recomputes
 * the pinyin initials and full spelling from the name and stamps last_use_at. Top-level lists
 * leave out any category whose general_id appears as a child in category_relation, and most lists
 * sort by most recent use first. onUpgradeTable applies schema steps cumulatively by old version
 * and runs column additions before the data steps that read or write those columns.
 */
package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.welnelin.dao.CategoryDAO;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.CategoryNames;
import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.pelvavan.tools.welnelin.utils.PinyinUtils;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryDAOImpl extends BaseDao<Category> implements CategoryDAO {
	// Columns used when joining category (c) with category_relation (cr)
	private static final String columns[] = { "c.id as id", "NAME", "general_id", "accounts_type", "address_id",
			"last_use_at", "budget_money", "first_pinyin_letters", "all_pinyin_letters" };

	public CategoryDAOImpl(Context context) {
		// Binds this DAO to the category table of the database described by the shared
		// UserAccountsDatabaseConfig instance.
		super("category", UserAccountsDatabaseConfig.getInstance(), context);
	}

	@Override
	protected Category readRow(Cursor cursor, int position) {
		return cursorToCategory(cursor, position);
	}

	/**
	 * Each field is read only when getColumnIndex finds its column (index above -1), so a cursor
	 * missing a column yields a Category with that field at its default instead of failing. The
	 * position argument is not used; the cursor's current row is read.
	 */
	protected Category cursorToCategory(Cursor cursor, int position) {
		Category category = new Category();
		int id = cursor.getColumnIndex("id");
		if (id > -1) {
			category.setId(cursor.getLong(id));
		}
		int name = cursor.getColumnIndex("NAME");
		if (name > -1) {
			category.setName(cursor.getString(name));
		}
		int lastUse = cursor.getColumnIndex("last_use_at");
		if (lastUse > -1) {
			category.setLastUseAt(cursor.getLong(lastUse));
		}
		int uid = cursor.getColumnIndex("general_id");
		if (uid > -1) {
			category.setUid(cursor.getString(uid));
		}
		int type = cursor.getColumnIndex("accounts_type");
		if (type > -1) {
			category.setType(cursor.getInt(type));
		}
		int firstLetters = cursor.getColumnIndex("first_pinyin_letters");
		if (firstLetters > -1) {
			category.setFirstLetters(cursor.getString(firstLetters));
		}
		int allLetters = cursor.getColumnIndex("all_pinyin_letters");
		if (allLetters > -1) {
			category.setAllLetters(cursor.getString(allLetters));
		}
		int budgetMoney = cursor.getColumnIndex("budget_money");
		if (budgetMoney > -1) {
			category.setBudgetMoney(cursor.getDouble(budgetMoney));
		}

		int syncAction = cursor.getColumnIndex("sync_action");
		if (syncAction > -1) {
			category.setSyncAction(cursor.getInt(syncAction));
		}

		return category;
	}

	@Override
	public void onCreateTable(SQLiteDatabase db) {
		// The map holds the full current schema, including budget_money and sync_action that
		// upgrades add later, so a freshly created table needs no upgrade steps.
		Map<String, String> columnsMap = new HashMap<String, String>();
		columnsMap.put("id", "INTEGER PRIMARY KEY");
		columnsMap.put("NAME", "TEXT");
		columnsMap.put("address_id", "LONG");
		columnsMap.put("accounts_type", "INT");
		columnsMap.put("general_id", "TEXT");
		columnsMap.put("last_use_at", "LONG");
		columnsMap.put("first_pinyin_letters", "TEXT");
		columnsMap.put("all_pinyin_letters", "TEXT");
		columnsMap.put("budget_money", "FLOAT");
		columnsMap.put("sync_action", "INT");
		super.createTable(db, columnsMap);
	}

	@Override
	public void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
		List<String> sqls = new ArrayList<String>(0);
		Map<String, String> columnsMap = new HashMap<String, String>();
		// Versions up to 31 had no category table, so it is created with the full current schema
		// and no ALTER steps are needed.
		if (oldVersion <= 31) {
			onCreateTable(db);
			return;
		}
		// The checks are cumulative, not exclusive: a database at version 33 skips this block but
		// still runs the steps for 35, 38, 127, 141 and 143.
		if (oldVersion <= 32) {
			sqls.add("ALTER TABLE category ADD `accounts_type` INT;");
			sqls.add("ALTER TABLE category ADD `address_id` LONG DEFAULT 0;");
		}
		if (oldVersion <= 35) {
			sqls.add("ALTER TABLE category ADD `last_use_at` LONG DEFAULT 0;");
		}
		if (oldVersion <= 38) {
			sqls.add("ALTER TABLE category ADD `general_id` TEXT");
			// Existing rows get general_id copied from their numeric id and accounts_type reset to
			// 0, so every older category has a text key before migrateRelations links rows by it.
			sqls.add("UPDATE category SET general_id=id,accounts_type=0");
		}
		if (oldVersion <= 127) {
			sqls.add("ALTER TABLE category ADD `first_pinyin_letters` TEXT");
			sqls.add("ALTER TABLE category ADD `all_pinyin_letters` TEXT");
		}

		// These statements must run before migrateRelations and fillPinyinLetters, which read
		// general_id and write the pinyin columns; the list is then cleared so the final execAll
		// does not repeat them.
		execAll(db, sqls);
		sqls.clear();

		if (oldVersion <= 38) {
			migrateRelations(db);
		}

		if (oldVersion <= 127) {
			fillPinyinLetters(db);
		}

		if (oldVersion <= 141) {
			// These two columns go through addColumns; the sync_action reset is queued in sqls and
			// runs only after addColumns has created the column.
			columnsMap.put("budget_money", "FLOAT");
		}

		if (oldVersion <= 143) {
			columnsMap.put("sync_action", "INT");
			sqls.add("UPDATE category SET sync_action=0");
		}
		addColumns(db, columnsMap);
		execAll(db, sqls);
	}

	private void fillPinyinLetters(SQLiteDatabase db) {
		// Loads every row and writes back the initials and full pinyin computed from each name,
		// one UPDATE per row keyed by id; a null list from loadList skips the loop.
		List<Category> categories = loadList(db, null, DEFAULT_COLUMNS);
		if (categories != null) {
			for (Category category : categories) {
				String firstLetters = PinyinUtils.getPinyinInitials(category.getName());
				String allLetters = PinyinUtils.toPinyin(category.getName());
				updatePinyin(db, category.getId(), firstLetters, allLetters);
			}
		}

	}

	private void updatePinyin(SQLiteDatabase db, long id, String firstLetters, String allLetters) {
		ContentValues values = new ContentValues();
		values.put("first_pinyin_letters", firstLetters);
		values.put("all_pinyin_letters", allLetters);
		db.update("category", values, "id=?", new String[] { toText(id) });
	}

	public void migrateRelations(SQLiteDatabase db) {
		// Reads the legacy parent_id of rows that have a parent and, for each, inserts a
		// category_relation row pairing the child's general_id with the parent's general_id, found
		// by looking the parent up by numeric id. A parent_id that matches no row inserts nothing.
		Cursor cursor = db.query("category", new String[] { "general_id", "parent_id" }, "parent_id<>0", null, null,
				null, null);
		if (cursor.moveToFirst()) {
			do {
				LogUtils.log("start insert relation");
				Category parent = findById(db, cursor.getLong(1));
				if (parent != null) {
					ContentValues values = new ContentValues();
					values.put("general_child_id", cursor.getLong(0));
					values.put("general_parent_id", parent.getUid());
					db.insert("category_relation", null, values);
				}
				LogUtils.log("insert relation end");
			} while (cursor.moveToNext());
		}
	}

	@Override
	public Category findById(long id) {
		return findById(getDatabase(), id);
	}

	private Category findById(SQLiteDatabase db, long id) {
		// Maps the first matching row with cursorToCategory, or returns null when no row has this
		// id; the finally block closes the cursor on both paths.
		Cursor cursor = db.query("category", DEFAULT_COLUMNS, "id=?", new String[] { id + "" },
				null, null, null);
		try {
			if (cursor.moveToFirst()) {
				return cursorToCategory(cursor, 0);
			} else {
				return null;
			}
		} finally {
			cursor.close();
		}
	}

	@Override
	public List<Category> findByAccountsType(int accountsType) {
		// The subquery drops every category listed as a child in category_relation, so only
		// top-level categories come back. A negative accountsType, such as -1, leaves the type
		// filter off; 0 or more adds accounts_type=? with that value as text.
		String noRelated = "general_id not in (SELECT general_child_id FROM category_relation)  ";
		String selection = noRelated;
		String[] args = null;
		if (accountsType > -1) {
			selection += " AND accounts_type=?";
			args = new String[] { toText(accountsType) };
		}
		Cursor cursor = getDatabase().query("category", DEFAULT_COLUMNS, selection, args, null, null,
				"last_use_at DESC");
		return readList(cursor);
	}

	@Override
	public List<Category> findChildren(String general_id) {
		String parentId = general_id;
		String[] args = { parentId };
		// Joins category with category_relation to get the categories whose relation row names
		// general_id as parent, most recently used first.
		Cursor cursor = getDatabase().query(
				"category c,category_relation cr", columns,
				"cr.general_child_id=c.general_id AND cr.general_parent_id=?", args, null, null, "last_use_at DESC");
		// 每个子分类的上级是库里的整行（含 id），编辑子分类时才能预选它
		Category general_idCategory = findByUid(general_id);
		// The parent found by general_id, or null when none is stored, is passed to readList
		// through CategoryParentSetter along with the cursor.
		return readList(cursor, new CategoryParentSetter(this, general_idCategory));
	}

	public boolean insertCategory(Category category) {
		// Inserts only the category row; no category_relation row is written here.
		return insertCategoryRecord(getDatabase(), category.getCurrentParent(), category);
	}

	public boolean updateCategory(Category category) {
		boolean success = false;
		if (category != null) {
			// Rewrites name, type, budget, pinyin, last use and sync action of the row with this
			// id; general_id is not among the values, so the stored key stays the same. Returns
			// false for a null category or when no row has the id.
			ContentValues values = categoryToValues(category);
			int rows = getDatabase().update("category", values, "id=?",
					new String[] { category.getId() + "" });
			success = rows > 0;
		}
		return success;
	}

	@Override
	protected ContentValues toValues(Category obj) {
		Category category = (Category) obj;
		return categoryToValues(category);
	};

	protected ContentValues categoryToValues(Category category) {
		ContentValues values = new ContentValues();
		// The pinyin fields are also set on the passed-in Category, so the caller's object matches
		// what gets stored.
		category.setFirstLetters(PinyinUtils.getPinyinInitials(category.getName()));
		category.setAllLetters(PinyinUtils.toPinyin(category.getName()));
		values.put("budget_money", category.getBudgetMoney());
		values.put("NAME", category.getName());
		values.put("accounts_type", category.getType());
		values.put("last_use_at", System.currentTimeMillis());
		values.put("first_pinyin_letters", category.getFirstLetters());
		values.put("all_pinyin_letters", category.getAllLetters());
		values.put("sync_action", category.getSyncAction());
		// A positive last-use time is kept; 0 or a negative value becomes the current time in
		// milliseconds, replacing the earlier put of the same key.
		if (category.getLastUseAt() > 0) {
			values.put("last_use_at", category.getLastUseAt());
		} else {
			values.put("last_use_at", System.currentTimeMillis());
		}
		values.put("accounts_type", category.getType());
		return values;
	}

	private boolean insertCategoryRecord(SQLiteDatabase db, Category parent, Category category) {
		boolean success = false;
		if (category == null) {
			throw new IllegalArgumentException("argument is null");
		}
		ContentValues values = categoryToValues(category);
		// A missing uid is generated before the insert and stored on the category; on success the
		// row id from SQLite is written back, while insert's -1 on failure leaves success false.
		if (category.getUid() == null) {
			category.setUid(CommonUtils.generateUuid());
		}
		values.put("general_id", category.getUid());
		long id = db.insert("category", null, values);
		if (id > 0) {
			category.setId(id);
			success = true;
		}
		return success;
	}

	@Override
	public boolean updateLastUse(String oldGeneralId, String newGeneralId) {
		// Marks categories as just used: last_use_at becomes the current time and sync_action 0.
		// With oldGeneralId set, the old and the new row are both updated in one statement; a null
		// newGeneralId returns false without writing.
		boolean success = false;
		if (newGeneralId == null) {
			success = false;
		} else {
			ContentValues values = new ContentValues();
			values.put("sync_action", 0);
			values.put("last_use_at", System.currentTimeMillis() + "");
			int rows = 0;

			if (oldGeneralId != null) {
				rows = getDatabase().update("category", values,
						"general_id=? OR general_id=?",
						new String[] { oldGeneralId, newGeneralId });
			} else {
				rows = getDatabase().update("category", values, "general_id=?",
						new String[] { newGeneralId });
			}

			success = rows > 0;
		}
		return success;
	}

	public List<Category> findParents(long categoryId) {
		// Returns the categories named as parent of the given child key; the numeric categoryId is
		// turned into text and compared with general_child_id.
		Cursor cursor = getDatabase().query(
				"category c,category_relation cr", columns,
				"cr.general_child_id=? AND c.general_id=cr.general_parent_id", new String[] { toText(categoryId) },
				null, null, null);
		return readList(cursor);
	}

	@Override
	public boolean deleteByUid(String uid) {
		// Deletes only the category row; relation rows that name this general_id are not touched
		// here. A null uid returns false without querying.
		if (uid != null) {
			int result = getDatabase().delete("category", "general_id=?",
					new String[] { uid });
			return result > 0;

		} else {
			return false;
		}
	}

	@Override
	public Category findByNameAndType(String name, int accountsType, long nowId) {
		// Finds another category of the same type and exact name, skipping the row whose id is
		// nowId so a category being edited does not match itself.
		String whereClause = "accounts_type= ? AND NAME=? AND id<>?";
		String[] whereArgs = { toText(accountsType), name, toText(nowId) };
		return queryOne(DEFAULT_COLUMNS, whereClause, whereArgs);
	}

	@Override
	public int countByAccountsType(int accountsType) {
		// A negative type leaves selection null, so every row is counted.
		String selection = null;
		String[] args = null;
		if (accountsType > -1) {
			selection = "accounts_type=?";

			args = new String[] { toText(accountsType) };
		}
		return count(selection, args);
	}

	@Override
	public int countByGeneralId(int generalId) {
		// Counts rows whose sync_action differs from the argument; rows with a NULL sync_action
		// are not counted, because NULL<>? is never true in SQL.
		String selection = "sync_action<>?";
		String[] args = new String[] { toText(generalId) };
		return count(selection, args);
	}

	@Override
	public List<Category> findAll() {
		// Unlike findByAccountsType, this returns child categories too.
		Cursor query = getDatabase().query("category", DEFAULT_COLUMNS, null, null, null, null,
				"last_use_at DESC");
		return readList(query);
	}

	@Override
	public CategoryNames getCategoryNames(int accountsType, long foregoneItemId, long editingItemId) {
		// Lists names of top-level categories of one type, most recently used first, leaving out
		// the row being edited, and records where foregoneItemId falls. Rows with ids 7, 3, 9 and
		// foregoneItemId 3 give three names and position 1. If the id never appears the position
		// is never set, and with no rows setNames is never called.
		CategoryNames names = new CategoryNames();
		names.setForegoneItemId(foregoneItemId);
		List<String> nameList = new ArrayList<String>(0);
		int currentPosition = 0;
		Cursor cursor = getDatabase().query("category",
				new String[] { "NAME", "id" },
				"accounts_type=? AND id<>? AND general_id NOT IN (SELECT general_child_id FROM category_relation)",
				new String[] { toText(accountsType), toText(editingItemId) }, null, null, "last_use_at DESC");
		if (cursor.moveToFirst()) {
			do {
				if (cursor.getLong(1) == foregoneItemId) {
					names.setForegoneItemPosition(currentPosition);
				}
				nameList.add(cursor.getString(0));
				currentPosition++;
			} while (cursor.moveToNext());
			names.setNames(nameList);
		}
		cursor.close();
		return names;
	}

	@Override
	public boolean existsByName(String name) {
		boolean hasCategory = false;
		// Matches NAME exactly across every accounts type; only the row count is checked.
		Cursor cursor = queryCursor(null, "NAME=?", new String[] { name }, null);
		try {
			if (cursor.getCount() > 0) {
				hasCategory = true;
			}
		} finally {
			cursor.close();
		}
		return hasCategory;
	}

	@Override
	public Category findByUid(String categoryName) {
		if (categoryName == null) {
			return null;
		}
		// The value is matched against general_id; null input returns null without querying.
		return queryOne(DEFAULT_COLUMNS, "general_id=?", new String[] { categoryName });
	}

	@Override
	public List<Category> findByAddressId(int addressId) {
		// The argument is matched against accounts_type, and results are sorted by most recent
		// use.
		String selection = "accounts_type=?";
		String[] args = new String[] { toText(addressId) };
		return queryList(DEFAULT_COLUMNS, selection, args, "last_use_at DESC");
	}

	@Override
	public boolean updateBudget(String name, double budget) {
		ContentValues values = new ContentValues();
		values.put("budget_money", budget);
		values.put("sync_action", 0);
		// Sets the budget and resets sync_action to 0 on the row whose general_id equals name;
		// true only when exactly one row changed.
		return getDatabase().update(getTableName(), values, "general_id=?", new String[] { name }) == 1;
	}

	@Override
	public boolean hasAccountsType(int categoryId) {
		ContentValues values = new ContentValues();
		// With no where clause the argument is written into sync_action of every category row;
		// true whenever the table has any row.
		values.put("sync_action", categoryId);
		int rows = getDatabase().update("category", values, null, null);
		return rows > 0;
	}

	@Override
	public boolean save(Category obj) {
		// save delegates to updateCategory and contains to insertCategory, so contains inserts the
		// category.
		return updateCategory((Category) obj);
	}

	@Override
	public boolean contains(Category obj) {
		return insertCategory((Category) obj);
	}

	@Override
	public List<Category> findByGeneralId(int saveAction) {
		// Returns rows whose sync_action differs from the argument; NULL values are excluded as in
		// countByGeneralId.
		String selection = "sync_action<>?";
		String[] args = new String[] { toText(saveAction) };
		return queryList(DEFAULT_COLUMNS, selection, args, null);
	}
}
