/*
 * Uploads categories to the server. Categories are loaded and counted through the DAO with general
 * id 2, and each is mapped to JSON with its budget, balance, pinyin letters and type. After
 * sending, hasAccountsType(2) is called on the DAO.
 */
package com.pelvavan.tools.welnelin.logic.sync.push;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.CategoryDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.model.Category;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.VoidEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryPushTask extends BasePushTask<Category> {

    private CategoryDAO categoryDao;

    public CategoryPushTask(Context paramContext) {
        super(paramContext);
        categoryDao = DAOFactory.getCategoryDAO(paramContext);
    }



    /**
     * The category's type is sent under accountRecordType, and updateTime is always 0.
     */
    @Override
    protected JSONObject toJson(Category task) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("uid", task.getUid());
        object.put("name", task.getName());
        object.put("syncAction", task.getSyncAction());
        object.put("budgetMoney", task.getBudgetMoney());
        object.put("balanceMoney", task.getBalanceMoney());
        // The full letters go under "pinyin" and the initials under "firstPinyin".
        object.put("pinyin", task.getAllLetters());
        object.put("firstPinyin", task.getFirstLetters());
        object.put("lastUseTime", task.getLastUseAt());
        object.put("updateTime", 0L);
        object.put("accountRecordType", task.getType());
        return object;
    }

    /**
     * Returns all results of findByGeneralId(2), regardless of limit.
     */
    @Override
    protected List<Category> loadPending(int limit) {
        return categoryDao.findByGeneralId(2);
    }

    /**
     * A count of zero skips the upload in start().
     */
    @Override
    public int taskTimeKey() {
        return categoryDao.countByGeneralId(2);
    }

    @Override
    protected void sendToServer(String data, ApiDataResult<VoidEntity> dataApiDataResult) {
        syncDataApi.pushCategory(data, dataApiDataResult);
    }

    /**
     * The sent list is not read; only hasAccountsType(2) is called.
     */
    @Override
    protected void markSynced(List<Category> categories) {
        categoryDao.hasAccountsType(2);
    }
}
