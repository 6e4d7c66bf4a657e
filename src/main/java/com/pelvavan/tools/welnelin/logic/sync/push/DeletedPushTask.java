/*
 * Uploads locally recorded deletions. Up to a batch of entries is read, each is sent as a uid and
 * type pair, and the sent entries are then deleted from the local table by id. Each successful
 * batch therefore shrinks the pending set.
 */
package com.pelvavan.tools.welnelin.logic.sync.push;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.DeletedEntityDAO;
import com.pelvavan.tools.welnelin.model.DeletedEntity;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.VoidEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <dl>
 * <dt>DeletedPushTask</dt>
 * <dd>Description:删除任务同步</dd>
 * </dl>
 */

public class DeletedPushTask extends BasePushTask<DeletedEntity> {

    private DeletedEntityDAO deletedDao;

    public DeletedPushTask(Context paramContext) {
        super(paramContext);
        deletedDao = DAOFactory.getDeletedEntityDAO(paramContext);
    }



    /**
     * Only uid and type are sent, which is enough for the server to find the entity to remove.
     */
    @Override
    protected JSONObject toJson(DeletedEntity task) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("uid", task.getUid());
        object.put("type", task.getType());
        return object;
    }

    /**
     * Always reads from offset 0. Sent rows are deleted afterwards, so the next read starts with
     * rows not yet sent.
     */
    @Override
    protected List<DeletedEntity> loadPending(int limit) {
        return deletedDao.listByRange(0, limit);
    }

    /**
     * Collects the ids of exactly the sent entries and deletes them in one call, leaving newer
     * entries for a later push.
     */
    @Override
    protected void markSynced(List<DeletedEntity> deletedEntityList) {
        List<Long> ids = new ArrayList<>();
        for (DeletedEntity task : deletedEntityList ) {
            ids.add(task.getId());
        }
        deletedDao.deleteByIds(ids);
    }

    /**
     * Counts every row in the table. Zero means start() finishes at once with success.
     */
    @Override
    public int taskTimeKey() {
        return deletedDao.count();
    }

    @Override
    protected void sendToServer(String data, ApiDataResult<VoidEntity> dataApiDataResult) {

        syncDataApi.pushDeleted(data, dataApiDataResult);

    }


}
