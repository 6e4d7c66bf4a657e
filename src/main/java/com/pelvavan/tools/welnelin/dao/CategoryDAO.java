package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.framework.db.Dao;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.CategoryNames;

import java.util.List;

/**
 * 分类数据操作接口
 */
public interface CategoryDAO extends Dao<Category> {

    /**
     * TAG is a log tag, not a column.
     */
    String TAG = "ICategoryDAO";

    String TABLE_NAME = "category";

    String COLUMN_ID = "id";
    /**
     * parent_id is deprecated. The column remains, and new code should not depend on it.
     */
    @Deprecated
    String COLUMN_PARENT_ID = "parent_id";
    /**
     * The column name is upper-case NAME. SQLite treats column names case-insensitively, but
     * string comparisons in code do not.
     */
    String COLUMN_NAME = "NAME";
    String COLUMN_GENERAL_ID = "general_id";
    String COLUMN_ACCOUNTS_TYPE = "accounts_type";
    String COLUMN_ADDRESS_ID = "address_id";
    String COLUMN_LAST_USE_AT = "last_use_at";
    /**
     * This is the per-category budget amount updated by updateBudget.
     */
    String COLUMN_BUDGET_MONEY = "budget_money";

    /**
     * 按 general_id 删除分类
     * 
     * @param uid 分类 uid
     */
    boolean deleteByUid(String uid);

    /**
     * 根据类型查询分类列表
     */
    List<Category> findByAccountsType(int type);

    /**
     * 判断指定类型的分类是否存在
     */
    boolean hasAccountsType(int type);

    /**
     * 统计指定类型的分类数量
     */
    int countByAccountsType(int type);

    /**
     * 统计指定通用分类中的分类数量
     * 
     * @param generalId 一般账本ID
     */
    int countByGeneralId(int generalId);

    /**
     * 判断指定名称的分类是否存在
     */
    boolean existsByName(String name);

    /**
     * 根据 uid 查询一个分类
     */
    Category findByUid(String uid);

    /**
     * 根据ID查询一个分类
     */
    Category findById(long id);

    /**
     * 根据名称和类型查找分类
     */
    Category findByNameAndType(String name, int type, long generalId);

    /**
     * 根据指定条件查询分类名称统计
     * 
     * @param type 分类类型
     * @param startAt 起始时间
     * @param endAt 结束时间
     */
    CategoryNames getCategoryNames(int type, long startAt, long endAt);

    /**
     * 将分类（及其父分类）的最近使用时间设为当前时间
     * 
     * @param parentUid 父分类 uid，可为 null
     * @param uid 分类 uid
     */
    boolean updateLastUse(String parentUid, String uid);

    /**
     * 根据父分类名称查找子分类列表
     * 
     * @param parentName 父分类名称
     */
    List<Category> findChildren(String parentName);

    /**
     * 根据一般账本ID查询分类列表
     */
    List<Category> findByGeneralId(int generalId);

    /**
     * 根据地址ID查找分类列表
     */
    List<Category> findByAddressId(int addressId);

    /**
     * 更新分类的预算金额
     * 
     * @param categoryName 分类名称
     * @param budgetMoney 预算金额
     */
    boolean updateBudget(String categoryName, double budgetMoney);
}
