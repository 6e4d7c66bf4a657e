/*
 * Declares a link table between parent and child categories, keyed by their general uuid columns,
 * with lookups and deletes from either side.
 */
package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.framework.dao.base.IBaseDAO;
import com.pelvavan.tools.welnelin.dao.exception.CategoryRelationAlreadyExistException;
import com.pelvavan.tools.welnelin.model.CategoryRelation;

import java.util.List;

public interface ICategoryRelationDAO extends IBaseDAO<CategoryRelation> {
	String TABLE_NAME = "category_relation";
	String ID = "_id";
	String PARENT_UUID = "general_parent_id";
	String CHILD_UUID = "general_child_id";

	/**
	 * A pair that is already stored is reported by throwing CategoryRelationAlreadyExistException,
	 * so callers of save have to handle that exception.
	 */
	void save(CategoryRelation categoryRelation)
			throws CategoryRelationAlreadyExistException;

	void delete(String parentUuid, String childUuid);

	List<CategoryRelation> findListByParentUuid(String uuid);

	List<CategoryRelation> findListByChildUuid(String uuid);

	void deleteByChildUuid(String childUuid);

	void deleteByParentUuid(String categoryUuid);

	/**
	 * Unlike the other methods, which work with uuids, this one takes a numeric child id.
	 */
	int countByChild(long childId);

}
