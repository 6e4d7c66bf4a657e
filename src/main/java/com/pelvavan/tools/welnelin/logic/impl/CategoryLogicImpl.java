/*
 * Business logic for categories arranged as parents and children, stored as category rows plus
 * parent–child relation rows keyed by UUID, with each parent's children count moved by ±1 whenever
 * one of its relations is added or removed. toggleSaveCategory is the single save entry: it
 * updates a stored category, adds a new one, or links an already existing category under a new
 * parent. Deletion removes the relations on both sides of a category, adjusts counts, and deletes
 * children left with no parent at all. Multi-step writes run inside BaseLogic transactions, and
 * the shared instance is created lazily by getInstance and dropped by destory.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Application;
import android.database.Cursor;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.IAccountRecordDAO;
import com.pelvavan.tools.welnelin.dao.ICategoryDAO;
import com.pelvavan.tools.welnelin.dao.ICategoryRelationDAO;
import com.pelvavan.tools.welnelin.dao.exception.CategoryRelationAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.ICategoryLogic;
import com.pelvavan.tools.welnelin.logic.exception.CategoryAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.exception.CategoryTooDeepException;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.CategoryNames;
import com.pelvavan.tools.welnelin.model.CategoryRelation;

import java.util.List;

public class CategoryLogicImpl extends BaseLogic implements ICategoryLogic {

    private ICategoryDAO mCategoryDAO;
    private ICategoryRelationDAO mCategoryRelationDAO;
    private IAccountRecordDAO mAccounRecordDAO;

    private CategoryLogicImpl(Application context) {
        super(context);
        mCategoryDAO = DAOFactory.getCategoryDAO(context);
        mCategoryRelationDAO = DAOFactory.getCategoryRelationDAO(context);
        mAccounRecordDAO = DAOFactory.getAccountRecordDAO(context);
    }

    private static ICategoryLogic instance;

    /**
     * Lazy singleton: only the first caller's Application is used to build the DAOs; later
     * arguments are ignored until destory clears the instance.
     */
    static ICategoryLogic getInstance(Application context) {
        if (instance == null) {
            instance = new CategoryLogicImpl(context);
        }
        return instance;
    }

    @Override
    public List<Category> getRootCategoryList(int accountsType) {
        return mCategoryDAO.findRootList(accountsType);
    }

    @Override
    public List<Category> getAllCategoryList() {
        return mCategoryDAO.findAll();
    }

    /**
     * save or update
     *
     * @param category
     * @throws CategoryAlreadyExistException 分类已经存在
     * @throws CategoryTooDeepException      二类分类，不允许出现再下一级分类
     */
    @Override
    public boolean toggleSaveCategory(Category oldParent, Category category) throws
            CategoryAlreadyExistException, CategoryTooDeepException, CategoryRelationAlreadyExistException {
        if (category == null) throw new IllegalArgumentException("Argument is null");
        // The category's own id is passed along with name and type; a null result sends control to
        // the save/update branch, a match to the linking branch below.
        Category exist = mCategoryDAO.find(category.getName(), category.getType(), category.getId());
        if (exist == null) {
            // An id above zero marks a row that is already stored; zero or below means a new
            // category.
            if (category.getId() > 0) {
                updateCategory(category, oldParent);
            } else {
                addCategory(category);
                // Runs only for newly added categories, passing the new name and UUID to the
                // account record DAO.
                mAccounRecordDAO.updateNoneCategory(category.getName(), category.getUUID());
            }
        } else {
            Category newParent = category.getCurrentParent();
            // With no current parent to link under, a name that already exists is rejected as a
            // duplicate.
            if (newParent == null) throw new CategoryAlreadyExistException();

            // insert category relation
            CategoryRelation cr = new CategoryRelation();
            // The existing row is reused as the child instead of saving a second category with the
            // same name; these writes run outside a transaction.
            cr.setChildUuid(exist.getUUID());
            cr.setParentUuid(newParent.getUUID());
            mCategoryRelationDAO.save(cr);

            // update count
            mCategoryDAO.updateChildrenCountByUuid(newParent.getUUID(), 1);
        }
        // Every path that does not throw returns true.
        return true;
    }

    /**
     * delete old relation
     *
     * @param category
     * @param oldParent
     * @throws CategoryRelationAlreadyExistException
     */
    private void updateCategory(Category category, Category oldParent) throws CategoryRelationAlreadyExistException {
        if (category == null) return;
        // Relation changes, count changes and the row and record updates share one transaction; if
        // any step throws, setTransactionSuccessful is skipped before endTranscation runs in
        // finally.
        beginTranscation();
        try { // remove prev relation from lib
            if (oldParent != null) {
                // Moving a child from parent A (count 3) to parent B (count 1) leaves A at 2 here
                // and B at 2 after the insert below.
                mCategoryRelationDAO.delete(oldParent.getUUID(), category.getUUID());
                mCategoryDAO.updateChildrenCountByUuid(oldParent.getUUID(), -1);
            }

            // insert new relation
            Category newParent = category.getCurrentParent();
            if (newParent != null) {
                CategoryRelation cr = new CategoryRelation();
                cr.setChildUuid(category.getUUID());
                cr.setParentUuid(newParent.getUUID());
                mCategoryRelationDAO.save(cr);

                // update new parent children count
                mCategoryDAO.updateChildrenCountByUuid(newParent.getUUID(), 1);
            }
            // Account records are updated only when the category row update reports success.
            if (mCategoryDAO.update(category)) {
                mAccounRecordDAO.updateByCategory(category);
            }
            setTransactionSuccessful();
        } finally {
            endTranscation();
        }
    }

    private void addCategory(Category category) throws CategoryRelationAlreadyExistException {
        beginTranscation();
        try {
            // The relation and count change happen only if the save succeeded and a parent is set;
            // root categories get no relation row.
            boolean result = mCategoryDAO.save(category);
            Category parent = category.getCurrentParent();
            if (result && parent != null) {
                // insert category relation
                CategoryRelation cr = new CategoryRelation();
                cr.setChildUuid(category.getUUID());
                cr.setParentUuid(parent.getUUID());
                mCategoryRelationDAO.save(cr);

                // update new parent children count
                mCategoryDAO.updateChildrenCountByUuid(category.getCurrentParent().getUUID(), 1);
            }
            setTransactionSuccessful();
        } finally {
            endTranscation();
        }
    }

    @Override
    public void restoreCategory(Category category) {
        // Relations are recreated from the category's stored parent UUID list; a link that already
        // exists is printed and skipped so the loop continues with the remaining parents.
        if (mCategoryDAO.save(category)) {
            List<String> parentUuidList = category.getParentUuidList();
            if (parentUuidList != null) {
                for (String parentUuid : parentUuidList) {
                    try {
                        CategoryRelation cr = new CategoryRelation();
                        cr.setChildUuid(category.getUUID());
                        cr.setParentUuid(parentUuid);
                        mCategoryRelationDAO.save(cr);
                    } catch (CategoryRelationAlreadyExistException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void deleteAll() {
        mCategoryDAO.deleteAll();
        mCategoryRelationDAO.deleteAll();
    }

    @Override
    public void deleteCategory(String uuid) {
        // Child-side links go first, then parent-side links and orphaned children, and the
        // category row last, all in one transaction.
        beginTranscation();
        try {
            // delete as one of the childrens of parent category
            deleteAsChildCategory(uuid);
            deleteAsParentCategory(uuid);
            mCategoryDAO.deleteByUuid(uuid);
            setTransactionSuccessful();
        } finally {
            endTranscation();
        }
    }

    // delete as one of the childrens
    public void deleteAsChildCategory(String uuid) {
        // Runs before deleteByChildUuid, while the relation rows naming this uuid as child still
        // exist.
        mCategoryDAO.batchUpdateChildrenCountByUuid(uuid, -1);
        mCategoryRelationDAO.deleteByChildUuid(uuid);
    }

    // and this category is a root category, delete its childrens of child category
    public void deleteAsParentCategory(String uuid) {
        // look up the children before their relations are removed
        List<CategoryRelation> list = mCategoryRelationDAO.findListByParentUuid(uuid);
        // 去掉包含自己的所有子节点关联关系
        mCategoryRelationDAO.deleteByParentUuid(uuid);
        // Called after this uuid's relations as parent have been deleted.
        mCategoryDAO.batchUpdateChildrenCountByUuid(uuid, -1);

        // A child that keeps a link to another parent survives: if X sits under A and B, deleting
        // A keeps X, while Y that sits only under A is deleted.
        for (CategoryRelation cr : list) {
            // 一级分类,删除不再属于其他一级分类的二级分类
            List<CategoryRelation> others = mCategoryRelationDAO.findListByChildUuid(cr.getChildUuid());
            // A null result and an empty list both mean the child has no parent left.
            if (others == null || others.isEmpty()) {
                mCategoryDAO.deleteByUuid(cr.getChildUuid());
            }
        }
    }

    @Override
    public int getCount(int accountsType) {
        return mCategoryDAO.count(accountsType);
    }

    @Override
    public List<Category> getListByParentUuid(String parentUuid) {
        return mCategoryDAO.findListByParentUuid(parentUuid);
    }

    @Override
    public Category getLastUsedRootCatetory() {
        return mCategoryDAO.findLastUsedRootCategory();
    }

    @Override
    public Category getCategoryById(long id) {
        return mCategoryDAO.findById(id);
    }

    @Override
    public CategoryNames getRootCategoryNames(int accountsType, long foregoneItemId, long excludeId) {
        return mCategoryDAO.findRootNames(accountsType, foregoneItemId, excludeId);
    }

    @Override
    public Category getRootCategoryByName(int type, String name) {
        // Id 0 is passed, the same argument form that toggleSaveCategory uses with a new
        // category's id.
        return mCategoryDAO.find(name, type, 0);
    }

    @Override
    public boolean updateLastUse(Category category) {
        // A null category returns false without touching the DAO; the parent UUID stays null for a
        // category with no current parent.
        boolean updateLastUse = false;
        if (category != null) {
            String categoryUuid = category.getUUID();
            String parentUuid = null;
            if (category.getCurrentParent() != null) {
                parentUuid = category.getCurrentParent().getUUID();
            }
            updateLastUse = mCategoryDAO.updateLastUse(parentUuid, categoryUuid);
        }

        return updateLastUse;
    }

    @Override
    public void resetCategoryData() {
        // Relations are cleared before categories, then default income and payout names are saved
        // from the string array resources.
        mCategoryRelationDAO.deleteAll();
        mCategoryDAO.deleteAll();
        // save default categories
        String[] incomeCategories = mContext.getResources().getStringArray(R.array.default_income_categories);
        mCategoryDAO.saveIncome(incomeCategories);
        String[] payoutCategories = mContext.getResources().getStringArray(R.array.default_payout_categories);
        mCategoryDAO.savePayout(payoutCategories);
    }

    @Override
    public Cursor filter(String keyword) {
        return mCategoryDAO.findListByName(keyword);
    }

    @Override
    public boolean isExist(String name) {
        return mCategoryDAO.exist(name);
    }

    @Override
    public List<CategoryRelation> getCategoryRelationByChildUuid(String childUuid) {
        return mCategoryRelationDAO.findListByChildUuid(childUuid);
    }

    @Override
    public String[] getCategoryNameArrayList() {
        return mCategoryDAO.findNameArray();
    }

    @Override
    public Category getCategoryByName(String name, int type) {
        return mCategoryDAO.find(name, type, 0L);
    }

    @Override
    public Category getCategoryByUuid(String uuid) {
        return mCategoryDAO.findByUuid(uuid);
    }

    @Override
    public List<Category> getCategoryList(int accountRecordType) {
        return mCategoryDAO.findList(accountRecordType);
    }

    /**
     * After this call, the next getInstance builds a new instance with fresh DAOs from its
     * caller's context.
     */
    public static void destory() {
        instance = null;
    }

}
