/*
 * Declares listing, deletion by id and update of templates. Deletion and update report success as
 * a boolean.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.model.Template;

import java.util.List;

public interface ITemplateLogic {

	public List<Template> getList();

	public boolean deleteById(long id);

	public boolean update(Template template);

}
