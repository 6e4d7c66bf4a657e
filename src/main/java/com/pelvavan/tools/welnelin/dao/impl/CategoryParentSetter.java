/*
 * Row callback that makes the Category given at construction the current parent of each Category
 * passed to accept; the DAO reference is only stored.
 */
package com.pelvavan.tools.welnelin.dao.impl;

import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.welnelin.model.Category;

/**
 * 将每个分类的当前父类设为给定的分类
 */
class CategoryParentSetter implements BaseDao.RowCallback<Category> {
    final Category category;
    final CategoryDAOImpl impl;

    CategoryParentSetter(CategoryDAOImpl impl, Category category) {
        this.impl = impl;
        this.category = category;
    }

    @Override
    public void accept(Category value) {
        value.setCurrentParent(category);
    }
}
