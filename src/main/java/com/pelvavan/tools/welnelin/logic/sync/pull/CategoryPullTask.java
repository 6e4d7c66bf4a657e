/*
 * Pull task that applies cloud categories locally. deleteEntity removes a category by uid, and
 * saveEntity copies name, last use time and record type onto the category found by uid or onto a
 * new one.
 */
package com.pelvavan.tools.welnelin.logic.sync.pull;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.CategoryDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.model.Category;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.CategoryCloudEntity;

public class CategoryPullTask extends BasePullTask<CategoryCloudEntity> {

    public CategoryPullTask(Context context) {
        super(context);
        dao = DAOFactory.getCategoryDAO(context);
    }

    private CategoryDAO dao;

    protected void pullPage(long startTime, int page, ApiDataResult resultConcurrentCallback) {
        // One request fetches all changes since startTime; the page argument is not used.
        syncDataApi.pullCategory(startTime, resultConcurrentCallback);
    }

    protected void deleteEntity(CategoryCloudEntity cloudEntity) {
        dao.deleteByUid(cloudEntity.getUid());
    }

    protected void saveEntity(CategoryCloudEntity cloudEntity) {
        // If none is found, a new one is created with that uid.
        Category category = dao.findByUid(cloudEntity.getUid());
        if (category == null) {
            category = new Category();
            category.setUid(cloudEntity.getUid());
        }
        category.setSyncAction(2);
        category.setName(cloudEntity.getName());
        category.setLastUseAt(cloudEntity.getLastUseTime());
        // The cloud account record type becomes the category's type.
        category.setType(cloudEntity.getAccountRecordType());
        // A positive id means the category was found by uid and is saved in place.
        if (category.getId() > 0) {
            dao.save(category);
        } else {
            dao.contains(category);
        }
    }
}
