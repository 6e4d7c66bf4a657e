/*
 * Declares access to deleted-entity records in t_delete_entity, found by an int type plus a uid,
 * read one page at a time, and removed in bulk by id list.
 */
package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.framework.db.Dao;
import com.pelvavan.tools.welnelin.model.DeletedEntity;

import java.util.List;

public interface DeletedEntityDAO extends Dao<DeletedEntity>{
    public static final String DELETED_ENTITY_TABLE = "t_delete_entity";

    DeletedEntity find(int type, String uid);

    List<DeletedEntity> listByRange(int page, int pageSize);

    void deleteByIds(List<Long> ids);
}
