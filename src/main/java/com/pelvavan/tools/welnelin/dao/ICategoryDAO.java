/*
 * Declares the category table columns and the category operations. These cover lookups by accounts
 * type, parent uuid, name, uuid and id; last-use tracking; children counts; saving payout and
 * income name arrays; and root category lists, maps and name summaries.
 */
package com.pelvavan.tools.welnelin.dao;

import android.database.Cursor;

import com.pelvavan.tools.framework.dao.base.IBaseDAO;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.CategoryNames;

import java.util.LinkedHashMap;
import java.util.List;

public interface ICategoryDAO extends IBaseDAO<Category> {
	String TAG = "ICategoryDAO";
	String TABLE_NAME = "category";
	String ID = "id";
	String GENERAL_ID = "general_id";
	/**
	 * This constant is the only upper-case column name. SQLite matches column names without regard
	 * to case, so "name" reaches the same column.
	 */
	String NAME = "NAME";
	String ACCOUNTS_TYPE = "accounts_type";
	String LAST_USE_AT = "last_use_at";
	String COLOR = "color";
	String CHILDREN_COUNT = "children_count";
	String ADDRESS_ID = "address_id";
	/**
	 * This column is deprecated, and lookups by parent go through findListByParentUuid with a
	 * parent uuid instead.
	 */
	@Deprecated
	String PARENT_ID = "parent_id";

	List<Category> findList(int accountsType);

	List<Category> findRootList(int accountsType);

	List<Category> findListByParentUuid(String parentUuid);

	Cursor findListByName(String name);

	Category findByUuid(String uuid);

	Category findById(long id);

	boolean updateLastUse(String uuid, String currentTime);

	boolean save(Category category);

	boolean update(Category category);

	boolean deleteByUuid(String uuid);

	void savePayout(String[] payout);

	void saveIncome(String[] income);

	boolean exist(String name);

	int count(int accountsType);

	void batchUpdateChildrenCountByUuid(String categoryUuid, int count);

	void updateChildrenCountByUuid(String categoryUuid, int count);

	String[] findNameArray();

	Category findLastUsedRootCategory();

	CategoryNames findRootNames(int inout, long startTime, long endTime);

	Category find(String name, int accountsType, long defaultId);

	LinkedHashMap<Long, Category> findRootMap();
}
