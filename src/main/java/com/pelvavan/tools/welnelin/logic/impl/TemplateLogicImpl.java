/*
 * Saves, lists and deletes templates through TemplateDAO, as a lazily created singleton built from
 * the application context.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.TemplateDAO;
import com.pelvavan.tools.welnelin.logic.TemplateLogic;
import com.pelvavan.tools.welnelin.model.Template;

import java.util.List;

public class TemplateLogicImpl implements TemplateLogic {

    private static TemplateLogic instance;

    private TemplateDAO templateDao;

    static TemplateLogic getInstance(Context context) {
        if (instance == null) {
            instance = new TemplateLogicImpl(context);
        }
        return instance;
    }

    private TemplateLogicImpl(Context context) {
        templateDao = DAOFactory.getTemplateDAO(context.getApplicationContext());
    }

    @Override
    public boolean saveTemplate(Template template) {
        if (template == null) {
            return false;
        }
        // Null is rejected with false. A positive id saves over the stored template, and any other
        // id stores it through templateDao.contains.
        return template.getId() > 0 ? templateDao.save(template) : templateDao.contains(template);
    }

    @Override
    public List<Template> getTemplateList() {
        return templateDao.findAll();
    }

    @Override
    public boolean delete(long id) {
        // Returns the DAO's result directly, with no check that the template exists.
        return templateDao.deleteById(id);
    }

}
