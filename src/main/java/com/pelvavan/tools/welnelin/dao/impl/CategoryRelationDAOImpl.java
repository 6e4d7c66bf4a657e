/*
 * Keeps parent–child links between categories in category_relation, each row pairing a parent
 * general_id with a child general_id and carrying its own uid and sync_action. Rows are read
 * through cursorToRelation, which fills only the columns present, and written through
 * relationToValues. Lookups, deletes and counts are single-table queries filtered by parent key,
 * child key, uid or sync_action, while countByParent groups rows to give the number of links per
 * parent. onUpgradeTable either creates the table or adds the uid and sync_action columns and
 * gives every existing link a new uid.
 */
package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.welnelin.dao.CategoryRelationDAO;
import com.pelvavan.tools.welnelin.model.CategoryRelation;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryRelationDAOImpl extends BaseDao<CategoryRelation> implements CategoryRelationDAO {

	public CategoryRelationDAOImpl(Context context) {
		super("category_relation", UserAccountsDatabaseConfig.getInstance(), context);
	}

	/**
	 * Rewrites all four value columns of the row with this _id; true only when exactly one row
	 * changed, false for a null relation or database.
	 */
	private boolean updateRelation(SQLiteDatabase db, CategoryRelation relation) {
		if (relation != null && db != null) {
			int rows = db.update("category_relation", relationToValues(relation), "_id=?",
					new String[] { toText(relation.getId()) });
			if (1 == rows) {
				return true;
			}
		}
		return false;
	}

	protected CategoryRelation cursorToRelation(Cursor cursor, int position) {
		CategoryRelation relation = new CategoryRelation();
		// Child and parent keys are read as strings, matching the TEXT columns holding general_id
		// values.
		int general_childId = cursor.getColumnIndex("general_child_id");
		if (general_childId > -1) {
			relation.setCategoryUid(cursor.getString(general_childId));
		}
		int general_parent_id = cursor.getColumnIndex("general_parent_id");
		if (general_parent_id > -1) {
			relation.setParentUid(cursor.getString(general_parent_id));
		}
		int id = cursor.getColumnIndex("_id");
		if (id > -1) {
			relation.setId(cursor.getLong(id));
		}
		int syncAction = cursor.getColumnIndex("sync_action");
		if (syncAction > -1) {
			relation.setSyncAction(cursor.getInt(syncAction));
		}
		int uid = cursor.getColumnIndex("uid");
		if (uid > -1) {
			relation.setUid(cursor.getString(uid));
		}
		return relation;
	}

	@Override
	public void onCreateTable(SQLiteDatabase db) {
		Map<String, String> columnsMap = new HashMap<String, String>();
		columnsMap.put("_id", "INTEGER PRIMARY KEY");
		columnsMap.put("general_parent_id", "TEXT");
		columnsMap.put("general_child_id", "TEXT");
		columnsMap.put("uid", "TEXT");
		columnsMap.put("sync_action", "TEXT");
		super.createTable(db, columnsMap);
	}

	@Override
	public void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
		List<String> sqls = new ArrayList<String>();
		// Version 38 or older gets the whole current table and skips the other branch. Version 39
		// to 143, say 100, adds the two columns, writes a new uid into each existing row through
		// updateRelation, and only after that loop does the queued UPDATE set sync_action to 0 on
		// every row.
		if (oldVersion <= 38) {
			onCreateTable(db);
		} else if (oldVersion <= 143) {
			Map<String, String> columnsMap = new HashMap<String, String>();
			columnsMap.put("uid", "TEXT");
			columnsMap.put("sync_action", "INT");
			addColumns(db, columnsMap);
			sqls.add("UPDATE category_relation SET sync_action=0");
			List<CategoryRelation> relations = loadList(db, null, DEFAULT_COLUMNS);
			for (CategoryRelation categoryRelation : relations) {
				categoryRelation.setUid(CommonUtils.generateUuid());
				updateRelation(db, categoryRelation);
			}
		}
		execAll(db, sqls);
	}

	@Override
	public List<CategoryRelation> listByUid(String uid) {
		// Returns the rows where uid is the child, which are the links to its parents.
		String selection = "general_child_id=?";
		String[] args = new String[] { uid };
		return queryList(DEFAULT_COLUMNS, selection, args, null);
	}

	@Override
	protected CategoryRelation readRow(Cursor cursor, int position) {
		return cursorToRelation(cursor, position);
	}

	@Override
	protected ContentValues toValues(CategoryRelation obj) {
		CategoryRelation relation = (CategoryRelation) obj;
		return relationToValues(relation);
	};

	protected ContentValues relationToValues(CategoryRelation relation) {
		ContentValues values = new ContentValues();
		values.put("general_parent_id", relation.getParentUid());
		values.put("general_child_id", relation.getCategoryUid());
		values.put("sync_action", relation.getSyncAction());
		values.put("uid", relation.getUid());
		return values;
	}

	@Override
	public void addRelation(String parentGeneralId, String generalId) {
		// Deletes any row pairing this parent with this child; no row is inserted.
		getDatabase().delete("category_relation",
				"general_parent_id=? AND general_child_id=?", new String[] { parentGeneralId,
						generalId });
	}

	@Override
	public void deleteByUid(String uid) {
		String whereClause = "general_child_id=?";
		String args[] = { uid };
		getDatabase().delete("category_relation", whereClause, args);
	}

	@Override
	public void deleteChildren(String uid) {
		String whereClause = "general_parent_id=?";
		String args[] = { uid };
		getDatabase().delete("category_relation", whereClause, args);
	}

	@Override
	public boolean isRelated(String parentGeneralId, String child_general_id) {
		String selection = "general_parent_id=? AND general_child_id=?";
		String[] args = new String[] { parentGeneralId, child_general_id };

		// True when at least one row pairs this parent with this child; the cursor is closed in
		// finally.
		Cursor cursor = getDatabase().query("category_relation", DEFAULT_COLUMNS, selection, args,
				null, null, null);
		try {
			return cursor.getCount() > 0;
		} finally {
			cursor.close();
		}
	}

	@Override
	public List<CategoryRelation> listParents(String parentGeneralId) {
		String selection = "general_parent_id=?";
		String[] args = { parentGeneralId };
		Cursor cursor = getDatabase().query("category_relation", DEFAULT_COLUMNS, selection, args,
				null, null, null);
		try {
			return readList(cursor);
		} finally {
			cursor.close();
		}
	}

	@Override
	public CategoryRelation findByUid(String uid) {
		// Matches the relation's own uid column, not the parent or child key.
		return queryOne(DEFAULT_COLUMNS, "uid=?",
				new String[] { uid });
	}

	public boolean canUpdate(CategoryRelation relation) {
		// Always false, and save delegates here, so save writes nothing and reports false.
		return false;
	}

	@Override
	public boolean save(CategoryRelation obj) {
		return canUpdate((CategoryRelation) obj);
	}

	@Override
	public boolean existsById(int syncAction) {
		// With no where clause the value is written into sync_action of every row; true whenever
		// the table has any row.
		ContentValues values = new ContentValues();
		values.put("sync_action", syncAction);
		return getDatabase().update("category_relation", values, null, null) > 0;
	}

	@Override
	public List<CategoryRelation> listByParentId(int parentId) {
		// Filters on sync_action differing from the argument; countChildren applies the same
		// filter but returns only the count.
		String selection = "sync_action<>?";
		String[] args = { toText(parentId) };
		return queryList(DEFAULT_COLUMNS, selection, args, null);
	}

	@Override
	public int countChildren(int parentId) {
		String selection = "sync_action<>?";
		String[] args = { toText(parentId) };
		return count(selection, args);
	}

	@Override
	public Map<String, Integer> countByParent() {
		// Groups by parent key and maps each parent general_id to its number of link rows: rows
		// (A,x), (A,y), (B,z) give {A=2, B=1}. With an empty table isAfterLast is true at once and
		// an empty map is returned.
		Cursor cursor = getDatabase().query(getTableName(),
				new String[] { "general_parent_id", "count(*)" }, null, new String[0], "general_parent_id",
				null, null);
		Map<String, Integer> parentMap = new HashMap<String, Integer>();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			parentMap.put(cursor.getString(0), cursor.getInt(1));
			cursor.moveToNext();
		}
		cursor.close();
		return parentMap;
	}

}
