/*
 * Uploads local bookkeeping data to /json/sync, one kind of data per request, chosen by a sync
 * type. dispatchResult serialises the chosen kind from the logic objects into one JSON string
 * under DATA_KEY and sends the type alongside it. parseResponse reads the type echoed in the reply
 * and, for shops only, saves the returned shop list into local storage.
 */
package com.pelvavan.tools.welnelin.server.request;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.AddressLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Category;
import com.brivino.location.AddressInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class SyncRequest extends BaseRequest<Integer, Void> {

    /**
     * These initialisers run after super(context) has assigned context, so the factory calls
     * receive the constructor's argument.
     */
    private AccountLogic accountLogic = LogicFactory.getAccountLogic(context);
    private AddressLogic shopLogic = LogicFactory.getAddressLogic(context);
    private AccountBookLogic accountBookLogic = LogicFactory.getAccountBookLogic(context);
    private IAccountRecordLogic accountRecordLogic = LogicFactory.getAccountRecordLogic(context);

    public SyncRequest(Context context) {
        super(context);
    }

    @Override
    public void dispatchResult(Integer syncType) {
        sync(syncType);
    }


    public void sync(Integer syncType) {
        JSONObject data = new JSONObject();
        try {
            // syncType is unboxed here, so a null argument throws NullPointerException.
            // SYNC_TYPE_ACCOUNT_BOOK and unknown values match no case, which leaves data as an
            // empty object that is still sent.
            switch (syncType) {
                case SYNC_TYPE_ACCOUNT:
                    // 同步账户和账簿数据
                    addAccounts(data);
                    addAccountBooks(data);
                    break;
                case SYNC_TYPE_SHOP:
                    // 同步账单的地址 数据
                    addShops(data);
                    break;
                case SYNC_TYPE_RECORD:
                    // 同步账目记录
                    addRecords(data);
                    break;

            }
            // Reached only when serialising succeeded; a JSONException from any add method skips
            // both of these parameters.
            addParam(DATA_KEY, data.toString());
            // The Integer is added through toString, so SYNC_TYPE_SHOP is sent as "2".
            addParam(SYNC_TYPE_KEY, syncType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Void parseResponse(JSONObject result) throws JSONException {
        // The type comes from the reply, not from this request. Only SYNC_TYPE_SHOP leads to local
        // writes, and the method returns null for every type.
        int syncType = result.getInt(SYNC_TYPE_KEY);
        switch (syncType) {
            case SYNC_TYPE_SHOP:
                uploadShopList(result);
                break;
        }
        return null;
    }

    /**
     * 跳过同步
     */
    private void skipSync(JSONObject result){

    }

    /**
     * Each entry in shopList becomes an AddressInfo with uid and name; if a local shop has that
     * uid, its id is copied over before save, so the entry is stored with the existing local id. A
     * JSONException ends the loop, and shops saved before it stay saved.
     */
    private void uploadShopList(JSONObject result) {
        try {
            JSONArray uploadShopList = result.getJSONArray("shopList");
            for (int i = 0; i < uploadShopList.length(); i++) {
                JSONObject jsonShop = uploadShopList.getJSONObject(i);
                AddressInfo addressInfo = new AddressInfo();
                String uid = jsonShop.getString("uid");
                addressInfo.setUid(uid);
                addressInfo.setName(jsonShop.getString("name"));
                AddressInfo local = shopLogic.getByUid(addressInfo.getUid());
                if (local != null) {
                    addressInfo.setId(local.getId());
                }
                shopLogic.save(addressInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getUrl() {
        return "/json/sync";
    }

    public static final String SYNC_TYPE_KEY = "syncType";

    public static final String DATA_KEY = "data";

    public static final int SYNC_TYPE_RECORD = 0;

    public static final int SYNC_TYPE_ACCOUNT = 1;

    public static final int SYNC_TYPE_SHOP = 2;

    public static final int SYNC_TYPE_ACCOUNT_BOOK = 3;

    /**
     * Sends every account book returned by getAll under the key accountBook, one object per book
     * holding uid, type, name, colour and creation time.
     */
    private void addAccountBooks(JSONObject data) throws JSONException {

        List<AccountBook> accountBooks = accountBookLogic.getAll();
        JSONArray accountBooksArray = new JSONArray();
        for (AccountBook accountBook : accountBooks) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", accountBook.getUid());
            jsonObject.put("type", accountBook.getType());
            jsonObject.put("name", accountBook.getName());
            jsonObject.put("rgbColor", accountBook.getRgbColor());
            jsonObject.put("createAt", accountBook.getCreateAt());
            accountBooksArray.put(jsonObject);
        }
        data.put("accountBook", accountBooksArray);
    }

    private void addAccounts(JSONObject data) throws JSONException {
        // The arguments true and 0L go straight to listAccounts, and each account's alias is sent
        // under the key name.
        List<Account> accounts = accountLogic.listAccounts(true, 0L);
        JSONArray array = new JSONArray();
        for (Account account : accounts) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("balance", account.getBalance());
            jsonObject.put("bankId", account.getBankId());
            jsonObject.put("orderBy", account.getOrderBy());
            jsonObject.put("state", account.getState());
            jsonObject.put("type", account.getType());
            jsonObject.put("warnBalance", account.getWarnBalance());
            jsonObject.put("currency", account.getCurrency());
            jsonObject.put("name", account.getAlias());
            jsonObject.put("remark", account.getRemark());
            jsonObject.put("uid", account.getUid());
            jsonObject.put("isEnabled", account.isEnabled());
            jsonObject.put("isWarnEnabled", account.isWarnEnabled());
            array.put(jsonObject);
        }
        data.put("account", array);
    }

    /**
     * Only the city, name and uid of each address are sent, under the key shop.
     */
    private void addShops(JSONObject data) throws JSONException {
        List<AddressInfo> addressInfos = shopLogic.getAll();
        JSONArray array = new JSONArray();
        for (AddressInfo addressInfo : addressInfos) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("city", addressInfo.getCity());
            jsonObject.put("name", addressInfo.getName());
            jsonObject.put("uid", addressInfo.getUid());
            array.put(jsonObject);
        }
        data.put("shop", array);
    }

    /**
     * Records are read with a default QueryCondition and the arguments 0 and 1000. Each record's
     * account book is looked up by id, so the book's uid, not the local id, goes into
     * accountBookUid.
     */
    private void addRecords(JSONObject data) throws JSONException {
        AccountRecordDAOImpl.QueryCondition queryCondition = new AccountRecordDAOImpl.QueryCondition();
        List<AccountRecord> accountRecords = accountRecordLogic.query(queryCondition, 0, 1000);
        JSONArray array = new JSONArray();
        for (AccountRecord accountRecord : accountRecords) {
            JSONObject jsonObject = new JSONObject();
            long bookId = accountRecord.getAccountBookId();
            AccountBook accountBook = accountBookLogic.getById(bookId);

            jsonObject.put("gain", accountRecord.getGain());
            jsonObject.put("type", accountRecord.getType());
            jsonObject.put("money", accountRecord.getMoney());
            jsonObject.put("categoryName", accountRecord.getName());
            jsonObject.put("occurAt", accountRecord.getOccurAt());
            jsonObject.put("accountBookUid", accountBook.getUid());
            jsonObject.put("createAt", accountRecord.getCreateAt());
            jsonObject.put("currencySign", accountRecord.getCurrencySign());
            jsonObject.put("updateAt", accountRecord.getUpdateAt());

            Category category = accountRecord.getCategory();
            // A record without a category sends an empty categoryUid instead of leaving out the
            // key.
            jsonObject.put("categoryUid", category != null ? category.getUid() : "");
            jsonObject.put("delayMoneyUid", accountRecord.getWorkingFundUid());
            jsonObject.put("refUid", accountRecord.getRefUid());
            if (accountRecord.getAddress() != null) {
            }
            // shopUid is always sent as an empty string.
            jsonObject.put("shopUid", "");
            jsonObject.put("uid", accountRecord.getUid());

            Account account = accountRecord.getAccount();
            // When a record has no account, its object leaves out the three account keys entirely.
            if (account != null) {
                jsonObject.put("accountUid", account.getUid());
                jsonObject.put("accountName", account.getAlias());
                jsonObject.put("accountType", account.getType());
            }
            array.put(jsonObject);
        }
        data.put("accountRecord", array);
    }


}
