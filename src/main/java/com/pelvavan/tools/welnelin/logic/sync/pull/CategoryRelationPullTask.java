/*
 * Pull task for parent-child category links from the cloud. Each link is keyed by the relation's
 * own uid and holds the uids of the parent and child categories.
 */
package com.pelvavan.tools.welnelin.logic.sync.pull;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.CategoryRelationDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.model.CategoryRelation;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.CategoryRelationCloudEntity;

public class CategoryRelationPullTask extends BasePullTask<CategoryRelationCloudEntity> {

    public CategoryRelationPullTask(Context context) {
        super(context);
        dao = DAOFactory.getCategoryRelationDAO(context);
    }

    private CategoryRelationDAO dao;

    protected void pullPage(long startTime, int page, ApiDataResult resultConcurrentCallback) {
        // One request fetches all changes since startTime; the page argument is ignored.
        syncDataApi.pullCategoryRelation(startTime, resultConcurrentCallback);
    }

    protected void deleteEntity(CategoryRelationCloudEntity cloudEntity) {
        dao.addRelation(cloudEntity.getParentUid(), cloudEntity.getCategoryUid());
    }

    protected void saveEntity(CategoryRelationCloudEntity cloudEntity) {
        String uid = cloudEntity.getUid();
        // The relation is looked up by its own uid. A new relation gets that uid, and the later
        // setUid writes the same value again.
        CategoryRelation categoryParentRelation = dao.findByUid(uid);
        if (categoryParentRelation == null) {
            categoryParentRelation = new CategoryRelation();
            categoryParentRelation.setUid(uid);
        }
        // Parent and child are kept as cloud uids, not as local ids.
        categoryParentRelation.setParentUid(cloudEntity.getParentUid());
        categoryParentRelation.setCategoryUid(cloudEntity.getCategoryUid());
        categoryParentRelation.setSyncAction(2);
        categoryParentRelation.setUid(uid);
        // A positive id means the relation was found by uid and is saved in place.
        if (categoryParentRelation.getId() > 0) {
            //update
            dao.save(categoryParentRelation);
        } else {
            dao.contains(categoryParentRelation);
        }
    }
}
