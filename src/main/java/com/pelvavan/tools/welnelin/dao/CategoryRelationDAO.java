/*
 * Declares the data-access contract for parent-child category relations stored in the
 * category_relation table, on top of the generic Dao. Some calls are keyed by string uids
 * (addRelation, isRelated, listParents, deleteChildren) and others by an int parent id
 * (existsById, listByParentId, countChildren). countByParent returns one Integer per String key.
 */
package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.framework.db.Dao;
import com.pelvavan.tools.welnelin.model.CategoryRelation;

import java.util.List;
import java.util.Map;

public interface CategoryRelationDAO  extends Dao<CategoryRelation>{

	/**
	 * Implementations and raw queries share these constants, so a renamed column only needs
	 * changing here.
	 */
	public static final String CATEGORY_RELATION_TABLE = "category_relation";
    public static final String ID_COLUMN = "_id";
    public static final String GENERAL_PARENT_ID_COLUMN = "general_parent_id";
    public static final String GENERAL_CHILD_ID_COLUMN = "general_child_id";
	
    void addRelation(String uidParent, String uidChild);

    boolean existsById(int parentId);

    Map<String,Integer> countByParent();

    List<CategoryRelation> listByUid(String uid);

    boolean isRelated(String uidParent, String uidChild);
    
    /**
     * 根据父ID查出符合条件的子关系
     */	
    List<CategoryRelation> listByParentId(int parentId);

    void deleteByUid(String uid);

    int countChildren(int parentId);

    void deleteChildren(String uid);

    List<CategoryRelation> listParents(String uidChild);

    CategoryRelation findByUid(String uid);
}
