package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.framework.db.Dao;
import com.pelvavan.tools.welnelin.model.Template;

/**
 * Template access needs only a delete by id beyond the base Dao.
 */
public interface TemplateDAO extends Dao<Template>{
    boolean deleteById(long id);
}
