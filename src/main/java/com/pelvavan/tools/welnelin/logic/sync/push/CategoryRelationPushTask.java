/*
 * Uploads category relations to the server. Pending relations are listed and counted through the
 * DAO with 2, each is sent as a four-field JSON object, and after sending, existsById(2) is
 * called.
 */
package com.pelvavan.tools.welnelin.logic.sync.push;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.CategoryRelationDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.model.CategoryRelation;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.VoidEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryRelationPushTask extends BasePushTask<CategoryRelation> {

    private CategoryRelationDAO categoryRelationDao;

    public CategoryRelationPushTask(Context paramContext) {
        super(paramContext);
        categoryRelationDao = DAOFactory.getCategoryRelationDAO(paramContext);
    }



    /**
     * Each relation is sent with its own uid, parent uid, category uid and sync action.
     */
    @Override
    protected JSONObject toJson(CategoryRelation task) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("parentUid", task.getParentUid());
        object.put("categoryUid", task.getCategoryUid());
        object.put("syncAction", task.getSyncAction());
        object.put("uid", task.getUid());
        return object;
    }

    /**
     * Returns listByParentId(2) in full; limit is not applied.
     */
    @Override
    protected List<CategoryRelation> loadPending(int limit) {
        return categoryRelationDao.listByParentId(2);
    }

    /**
     * The sent list is unused; only existsById(2) is called.
     */
    @Override
    protected void markSynced(List<CategoryRelation> categoryRelationList) {
        categoryRelationDao.existsById(2);
    }

    /**
     * The pending count that start() uses comes from countChildren(2).
     */
    @Override
    public int taskTimeKey() {
        return categoryRelationDao.countChildren(2);
    }

    @Override
    protected void sendToServer(String data, ApiDataResult<VoidEntity> dataApiDataResult) {
        syncDataApi.pushCategoryRelation(data, dataApiDataResult);
    }


}
