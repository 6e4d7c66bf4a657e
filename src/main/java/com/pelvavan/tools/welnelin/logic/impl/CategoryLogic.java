/*
 * Manages the payout and income categories and the parent-child relations between them, stored
 * through CategoryDAO and CategoryRelationDAO, and reports removals to SyncLogic. mergeCategories
 * is the main entry point. It updates or inserts a category, or, when the name is already taken
 * within the type, only links the existing category under the chosen parent. Renames are pushed to
 * account records through AccountRecordDAO. Multi-step changes run between onStart and onStop from
 * BaseLogic, and onDestroy is reached only when the steps finish without throwing.
 * reloadCategories empties both tables and rebuilds the defaults from a raw JSON resource, feeding
 * each entry back through mergeCategories.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.exception.CategoryTooDeepException;
import com.pelvavan.tools.welnelin.logic.exception.CategoryAlreadyExistException;
import com.pelvavan.tools.welnelin.dao.exception.CategoryRelationAlreadyExistException;
import com.pelvavan.tools.welnelin.dao.AccountRecordDAO;
import com.pelvavan.tools.welnelin.dao.CategoryDAO;
import com.pelvavan.tools.welnelin.dao.CategoryRelationDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.logic.SyncLogic;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.CategoryNames;
import com.pelvavan.tools.welnelin.model.CategoryRelation;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.JsonResourceUtils;
import com.welnelin.api.entity.DeletedCloudEntity;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryLogic extends BaseLogic implements com.pelvavan.tools.welnelin.logic.CategoryLogic {

    private static com.pelvavan.tools.welnelin.logic.CategoryLogic instance;
    /**
     * These are the keys read from each entry of the default category JSON: the entry's name and
     * its optional array of sub entries.
     */
    private static String jsonNameKey = "name";
    private static String jsonSubsKey = "subs";
    private SyncLogic syncLogic;
    private CategoryDAO categoryDao;
    private CategoryRelationDAO relationDao;
    private AccountRecordDAO historyDao;

    /**
     * The constructor is private; the instance is reached through getInstance, which builds it
     * once and then ignores the context passed on later calls.
     */
    private CategoryLogic(Context context) {
        super(context.getApplicationContext());
        this.syncLogic = LogicFactory.getCloudSyncLogic(appContext);
        this.categoryDao = DAOFactory.getCategoryDAO(appContext);
        this.relationDao = DAOFactory.getCategoryRelationDAO(appContext);
        this.historyDao = DAOFactory.getAccountRecordDAO(appContext);
    }

    static com.pelvavan.tools.welnelin.logic.CategoryLogic getInstance(Context context) {
        if (instance == null) {
            instance = new CategoryLogic(context);
        }
        return instance;
    }

    /**
     * Refuses a duplicate parent-child link by throwing CategoryRelationAlreadyExistException instead of storing
     * a second relation.
     */
    private CategoryRelation addRelation(String parentUid, String childUid) throws CategoryRelationAlreadyExistException {
        if (relationDao.isRelated(parentUid, childUid)) {
            throw new CategoryRelationAlreadyExistException();
        }
        CategoryRelation relation = new CategoryRelation();
        relation.setCategoryUid(childUid);
        relation.setParentUid(parentUid);
        // Each relation gets a fresh UUID as its own uid. That uid is what clearCategories reports
        // to the sync logic.
        relation.setUid(CommonUtils.generateUuid());
        relation.setSyncAction(0);
        relationDao.contains(relation);
        return relation;
    }

    @Override
    public List<Category> listChildCategories(int type) {
        return categoryDao.findByAddressId(type);
    }

    @Override
    public List<Category> listCategoriesByType(int accountBookType) {
        // Child counts come from a single grouped query keyed by parent uid. A category with no
        // entry there gets 0, not null. If findByAccountsType returns null, null is returned
        // unchanged.
        Map<String, Integer> statistics = relationDao.countByParent();
        List<Category> categories = categoryDao.findByAccountsType(accountBookType);
        if (categories != null) {
            for (Category category : categories) {
                Integer childrenCount = statistics.get(category.getUid());
                if (childrenCount == null) {
                    childrenCount = 0;
                }
                category.setChildrenCount(childrenCount);
            }
        }

        return categories;
    }

    @Override
    public List<Category> listCategories() {
        return categoryDao.findAll();
    }

    @Override
    public boolean mergeCategories(Category fromCategory, Category currentCategory)
            throws CategoryAlreadyExistException, CategoryTooDeepException, CategoryRelationAlreadyExistException {
        if (currentCategory == null) {
            throw new IllegalArgumentException("Argument is null");
        }
        int type = currentCategory.getType();
        long categoryId = currentCategory.getId();
        String name = currentCategory.getName();
        // The lookup is by name and type and also receives the category's current id. A null
        // result means there is no clash, and the category is written itself.
        Category existCategory = categoryDao.findByNameAndType(name, type, categoryId);
        if (existCategory == null) {
            // An id above 0 takes the update path; any other id takes the insert path.
            if (categoryId > 0) {
                // The old row is read before updateCategory saves. This keeps its previous name
                // and type available for relabelling account records.
                Category oldCategory = categoryDao.findById(categoryId);
                updateCategory(currentCategory, fromCategory);
                String oldName = oldCategory.getName();
                int oldType = oldCategory.getType();
                // Records filed under the old name and type are moved to the new ones. For
                // example, renaming Food to Meals within type 0 relabels every record that was
                // filed as Food.
                historyDao.updateNameAndType(name, oldName, type, oldType);
            } else {
                insertCategory(currentCategory);
            }
        } else {
            // The name is already taken in this type. With no current parent this is a plain
            // duplicate and fails. With a parent, the existing category is linked under that
            // parent instead, and addRelation throws if that link already exists.
            Category parentCategory = currentCategory.getCurrentParent();
            if (parentCategory == null) {
                throw new CategoryAlreadyExistException();
            } else {
                addRelation(parentCategory.getUid(), existCategory.getUid());
            }
        }
        // Failures surface only as exceptions; otherwise the result is true.
        return true;
    }

    private void updateCategory(Category currentCategory, Category fromCategory) throws CategoryRelationAlreadyExistException {
        // A null category does nothing, and in that case onStart is never called.
        if (currentCategory != null) {
            onStart();
            String currentUid = currentCategory.getUid();
            try {
                if (fromCategory != null) {
                    // This calls relationDao.addRelation directly, so the duplicate check in this
                    // class's addRelation does not apply to the link from fromCategory.
                    relationDao.addRelation(fromCategory.getUid(), currentUid);
                }
                Category parentCategory = currentCategory.getCurrentParent();
                if (parentCategory != null) {
                    // The parent's last-use time is refreshed first. If the link already exists,
                    // addRelation throws before the category is saved, so onDestroy is skipped,
                    // but finally still calls onStop.
                    this.updateLastUse(parentCategory);
                    addRelation(parentCategory.getUid(), currentUid);
                }
                currentCategory.setLastUseAt(DateUtils.now());
                currentCategory.setSyncAction(0);
                categoryDao.save(currentCategory);
                onDestroy();
            } finally {
                onStop();
            }
        }
    }

    private void insertCategory(Category currentCategory) throws CategoryRelationAlreadyExistException {
        onStart();
        try {
            // A fresh UUID replaces any uid the caller set. The relation below therefore reads the
            // uid back from the category after this assignment.
            currentCategory.setUid(CommonUtils.generateUuid());
            currentCategory.setSyncAction(0);
            currentCategory.setLastUseAt(DateUtils.now());
            boolean newAdd = categoryDao.contains(currentCategory);
            Category parentCategory = currentCategory.getCurrentParent();
            // The parent link is added only when categoryDao.contains returns true for the new
            // category.
            if (newAdd && parentCategory != null) {
                addRelation(parentCategory.getUid(), currentCategory.getUid());
            }
            onDestroy();
        } finally {
            onStop();
        }
    }

    @Override
    public void saveCategory(Category category) {
        // Unlike mergeCategories, this path does no name-clash check. Parents come from the
        // category's uid list, and a duplicate link is printed and skipped so the remaining
        // parents are still linked.
        if (categoryDao.contains(category)) {
            List<String> parents = category.getParentUidList();
            if (parents != null) {
                for (String parentUid : parents) {
                    try {
                        addRelation(parentUid, category.getUid());
                    } catch (CategoryRelationAlreadyExistException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void clearCategories() {
        // Every category uid and relation uid is reported to the sync logic before the tables are
        // emptied, because after deleteAll there would be no rows left to read them from.
        List<Category> cateories = categoryDao.findAll();
        if (cateories != null) {
            for (Category category : cateories) {
                syncLogic.addDeletedEntity(DeletedCloudEntity.TYPE_CATEGORY, category.getUid());
            }
        }

        List<CategoryRelation> relations = relationDao.findAll();
        if (relations != null) {
            for (CategoryRelation categoryRelation : relations) {
                syncLogic.addDeletedEntity(DeletedCloudEntity.TYPE_CATEGORY_RELATION, categoryRelation.getUid());
            }
        }
        categoryDao.deleteAll();
        relationDao.deleteAll();
    }

    @Override
    public boolean deleteCategory(String uid) {
        onStart();
        try {
            // The relations stored under this uid are removed first. The parent list is then
            // walked, and the result of listParents is used without a null check, so it must be a
            // list, possibly empty.
            relationDao.deleteByUid(uid);

            List<CategoryRelation> relations = relationDao.listParents(uid);
            for (CategoryRelation relation : relations) {
                String categoryUid = relation.getCategoryUid();
                // a child that also sits under another root category stays
                if (relationDao.listByUid(categoryUid).size() <= 1) {
                    categoryDao.deleteByUid(categoryUid);
                }
                syncLogic.addDeletedEntity(DeletedCloudEntity.TYPE_CATEGORY_RELATION, categoryUid);
            }
            // After the walk, the remaining child links are removed and the category itself is
            // deleted last. Its deletion is reported only when deleteByUid returned true, and that
            // flag is also the method's result.
            relationDao.deleteChildren(uid);
            syncLogic.addDeletedEntity(DeletedCloudEntity.TYPE_CATEGORY_RELATION, uid);
            boolean categoryDeleted = categoryDao.deleteByUid(uid);
            if (categoryDeleted) {
                syncLogic.addDeletedEntity(DeletedCloudEntity.TYPE_CATEGORY, uid);
            }
            // This is reached only when no step threw. Whether or not it is reached, finally calls
            // onStop.
            onDestroy();
            return categoryDeleted;
        } finally {
            onStop();
        }
    }

    @Override
    public int countCategories(int accountBookTpe) {
        return categoryDao.countByAccountsType(accountBookTpe);
    }

    @Override
    public List<Category> listSubCategories(String name) {
        return categoryDao.findChildren(name);
    }

    @Override
    public Category getCategoryById(long currentCategoryId) {
        return categoryDao.findById(currentCategoryId);
    }

    @Override
    public CategoryNames getCategoryNames(int type, long lastUseAt, long dayInMills) {
        return categoryDao.getCategoryNames(type, lastUseAt, dayInMills);
    }

    @Override
    public Category getCategoryByTypeAndName(int type, String name) {
        return categoryDao.findByNameAndType(name, type, 0);
    }

    @Override
    public boolean updateLastUse(Category currentCategory) {
        boolean used = false;
        if (currentCategory != null) {
            String uid = currentCategory.getUid();
            // The uid of the current parent, or null when there is none, is passed alongside the
            // category's uid. A null category returns false without touching storage.
            String fromUid = currentCategory.getCurrentParent() == null ? null : currentCategory
                    .getCurrentParent().getUid();
            used = categoryDao.updateLastUse(fromUid, uid);
        }
        return used;
    }

    private void importCategories(JSONArray categories, int accountsType) throws JSONException {
        if (categories != null) {
            // Entries are walked from last to first, so the first entry in the JSON array is
            // merged last.
            for (int i = categories.length() - 1; i >= 0; i--) {
                JSONObject object = categories.getJSONObject(i);
                String name = object.getString(jsonNameKey);
                Category category = new Category(name, accountsType);
                category.setLastUseAt(0);
                try {
                    if (!mergeCategories(null, category)) {
                        continue;
                    }

                    // isNull is true both when the subs key is absent and when it holds JSON null.
                    // Either way, the entry ends after its top-level category.
                    if (object.isNull(jsonSubsKey)) {
                        continue;
                    }
                    JSONArray subCategories = object.getJSONArray(jsonSubsKey);
                    if (subCategories != null) {
                        int length = subCategories.length();
                        for (int j = 0; j < length; j++) {
                            object = subCategories.getJSONObject(j);
                            Category subCategory = new Category();
                            subCategory.setName(object.getString(jsonNameKey));
                            subCategory.setType(accountsType);
                            // Each sub category takes the just-merged top-level object as its
                            // current parent. insertCategory has already filled in that object's
                            // uid, so the relation points at it.
                            subCategory.setCurrentParent(category);
                            subCategory.setLastUseAt(0);
                            mergeCategories(null, subCategory);
                        }
                    }
                } catch (CategoryAlreadyExistException e) {
                    e.printStackTrace();
                } catch (CategoryTooDeepException e) {
                    e.printStackTrace();
                } catch (CategoryRelationAlreadyExistException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void reloadCategories() {
        // Both tables are emptied without reporting any uid to the sync logic, unlike in
        // clearCategories.
        relationDao.deleteAll();
        categoryDao.deleteAll();
        JSONObject categories = JsonResourceUtils.readRawJson(appContext, R.raw.default_category);
        // If nothing is read from the resource, the category tables are left empty.
        if (categories != null) {
            try {
                // Both arrays are fetched before either import. If either key is missing,
                // JSONException is thrown and nothing is imported. Payout entries get type 0 and
                // income entries type 1.
                JSONArray payout = categories.getJSONArray("payout");
                JSONArray income = categories.getJSONArray("income");
                this.importCategories(payout, 0);
                this.importCategories(income, 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean hasCategoryName(String categoryName) {
        return categoryDao.existsByName(categoryName);
    }

    @Override
    public List<CategoryRelation> listCategoryRelations(String uid) {
        return relationDao.listByUid(uid);
    }

    @Override
    public Category getCategoryByNameAndType(String name, int accountsType) {
        return categoryDao.findByNameAndType(name, accountsType, 0);
    }

    @Override
    public Category getCategoryByUid(String name) {
        return categoryDao.findByUid(name);
    }
}
