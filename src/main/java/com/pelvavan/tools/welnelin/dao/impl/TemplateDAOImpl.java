package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.TemplateDAO;
import com.pelvavan.tools.welnelin.model.Template;

import java.util.HashMap;
import java.util.Map;

/**
 * 记账模板（template 表）。账本、账户和分类按 general_id 关联，读出时再查出完整对象。
 */
public class TemplateDAOImpl extends BaseDao<Template> implements TemplateDAO {

    public TemplateDAOImpl(Context context) {
        super("template", UserAccountsDatabaseConfig.getInstance(), context);
    }

    @Override
    public void onCreateTable(SQLiteDatabase db) {
        Map<String, String> columns = new HashMap<String, String>();
        columns.put("_id", TYPE_PRIMARY_KEY);
        columns.put("type", TYPE_INT);
        columns.put("account_book_general_id", TYPE_TEXT);
        columns.put("account_general_id", TYPE_TEXT);
        columns.put("category_general_id", TYPE_TEXT);
        createTable(db, columns);
    }

    @Override
    protected Template readRow(Cursor cursor, int position) {
        Template template = new Template();
        template.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        template.setType(cursor.getInt(cursor.getColumnIndex("type")));
        String accountBookUid = cursor.getString(cursor.getColumnIndex("account_book_general_id"));
        if (accountBookUid != null) {
            template.setAccountBook(DAOFactory.getAccountBookDAO(getContext()).findByUid(accountBookUid));
        }
        String accountUid = cursor.getString(cursor.getColumnIndex("account_general_id"));
        if (accountUid != null) {
            template.setAccount(DAOFactory.getAccountDAO(getContext()).findByUid(accountUid));
        }
        String categoryUid = cursor.getString(cursor.getColumnIndex("category_general_id"));
        if (categoryUid != null) {
            template.setCategory(DAOFactory.getCategoryDAO(getContext()).findByUid(categoryUid));
        }
        return template;
    }

    @Override
    protected ContentValues toValues(Template template) {
        ContentValues values = new ContentValues();
        values.put("type", template.getType());
        values.put("account_book_general_id", template.getAccountBook() != null ? template.getAccountBook().getUid() : null);
        values.put("account_general_id", template.getAccount() != null ? template.getAccount().getUid() : null);
        values.put("category_general_id", template.getCategory() != null ? template.getCategory().getUid() : null);
        return values;
    }

    @Override
    public boolean insert(Template template) {
        long id = getDatabase().insert(getTableName(), null, toValues(template));
        if (id > 0) {
            template.setId(id);
        }
        return id > 0;
    }

    @Override
    public boolean save(Template template) {
        return getDatabase().update(getTableName(), toValues(template), "_id=?",
                new String[] { toText(template.getId()) }) > 0;
    }

    /**
     * 按ID删除模板
     */
    @Override
    public boolean deleteById(long id) {
        return getDatabase().delete(getTableName(), "_id=?", new String[] { toText(id) }) > 0;
    }
}
