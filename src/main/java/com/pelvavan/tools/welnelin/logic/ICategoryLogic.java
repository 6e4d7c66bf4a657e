/*
 * Declares handling of a category tree whose parent links are CategoryRelation records. It offers
 * lookups by id, UUID, name or parent UUID, root-category queries per record type, counts, text
 * filtering, and save, delete and reset. toggleSaveCategory takes the parent along with the
 * category. It declares exceptions for an existing category, for nesting that is too deep, and for
 * a relation that already exists.
 */
package com.pelvavan.tools.welnelin.logic;

import android.database.Cursor;

import com.pelvavan.tools.welnelin.dao.exception.CategoryRelationAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.exception.CategoryAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.exception.CategoryTooDeepException;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.CategoryNames;
import com.pelvavan.tools.welnelin.model.CategoryRelation;

import java.util.List;

public interface ICategoryLogic {

	public List<Category> getCategoryList(int type);

	public int getCount(int type);

	public void deleteAll();

	public List<CategoryRelation> getCategoryRelationByChildUuid(String uuid);

	public Category getCategoryByName(String categoryName, int categoryType);

	public void restoreCategory(Category category);

	public List<Category> getAllCategoryList();

	public List<Category> getListByParentUuid(String uuid);

	public boolean isExist(String categoryUuid);

	public Category getLastUsedRootCatetory();

	public void deleteCategory(String categoryUuid);

	public Category getRootCategoryByName(int accountRecordType, String name);

	public List<Category> getRootCategoryList(int type);

	public String[] getCategoryNameArrayList();

	public boolean toggleSaveCategory(Category category, Category parentCategory) throws CategoryAlreadyExistException, CategoryTooDeepException, CategoryRelationAlreadyExistException;

	public boolean updateLastUse(Category rootCategory);

	public void resetCategoryData();

	/**
	 * Returns an android.database.Cursor instead of a List, so the results stay tied to the
	 * database until the Cursor is closed.
	 */
	public Cursor filter(String filterText);

	public CategoryNames getRootCategoryNames(int accountRecordType, long accountId, long itemId);

	public Category getCategoryByUuid(String categoryUUID);

	public Category getCategoryById(long id);
}
