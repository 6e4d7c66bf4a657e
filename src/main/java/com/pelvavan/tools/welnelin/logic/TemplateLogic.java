package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.model.Template;

import java.util.List;

/**
 * 记账模板：保存、列出和删除模板。
 */
public interface TemplateLogic {

    boolean saveTemplate(Template template);

    List<Template> getTemplateList();

    boolean delete(long id);
}
