/*
 * Declares category operations: listing all categories, by type or under a parent, lookups by id,
 * uid, name and type, save, delete by uid, reload and clear, plus category relations tied to an
 * account type. getCategoryByTypeAndName and getCategoryByNameAndType take the same two values in
 * opposite order.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.logic.exception.CategoryTooDeepException;
import com.pelvavan.tools.welnelin.logic.exception.CategoryAlreadyExistException;
import com.pelvavan.tools.welnelin.dao.exception.CategoryRelationAlreadyExistException;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.CategoryNames;
import com.pelvavan.tools.welnelin.model.CategoryRelation;

import java.util.List;

public interface CategoryLogic {

    List<Category> listCategories();

    List<Category> listChildCategories(int parentType);

    int countCategories(int type);

    Category getCategoryById(long categoryId);

    boolean updateLastUse(Category category);

    CategoryNames getCategoryNames(int categoryType, long fromAccountId, long toAccountId);

    List<CategoryRelation> listCategoryRelations(String accountType);

    Category getCategoryByTypeAndName(int categoryType, String categoryName);

    List<Category> listSubCategories(String categoryName);

    Category getCategoryByNameAndType(String categoryName, int categoryType);

    void saveCategory(Category category);

    void reloadCategories();

    boolean hasCategoryName(String name);

    boolean deleteCategory(String uid);

    Category getCategoryByUid(String newName);

    void clearCategories();

    List<Category> listCategoriesByType(int type);

    /**
     * The only method here that declares checked exceptions, three of them, with the relation one
     * coming from the dao exception package.
     */
    boolean mergeCategories(Category sourceCategory, Category targetCategory)
            throws CategoryAlreadyExistException, CategoryTooDeepException, CategoryRelationAlreadyExistException;
}
