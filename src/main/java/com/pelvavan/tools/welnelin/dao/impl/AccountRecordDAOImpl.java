/*
 * Maps account records to and from the user_accounts SQLite table, and runs the lookups, bulk
 * updates and money sums that other code needs over it. Every row read goes through readRow into
 * cursorToRecord. Every full write goes through toValues, which first fills a missing uid, zero
 * timestamps and rounded money on the passed entity. Filters described by QueryCondition are
 * turned into SQL by buildWhere, whose selection text and argument list grow in step. The table
 * layout is created in onCreateTable and raised stepwise by old version in onUpgradeTable, which
 * shares the transfer-type rewrite in updateTransferTypes with clearAll.
 */
package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.cyclictask.util.CyclicTaskUtils;
import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.framework.db.SqlCondition;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.AccountRecordDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.CombineAccountRecord;
import com.pelvavan.tools.welnelin.model.CombineDate;
import com.pelvavan.tools.welnelin.model.Place;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lookups return records built by cursorToRecord, which fetches the linked Place and Account
 * through DAOFactory for each row, so reading a list costs extra queries per record. Insert and
 * update both go through toValues, so they apply the same defaults.
 */
public class AccountRecordDAOImpl extends BaseDao<AccountRecord>
        implements AccountRecordDAO {

    /**
     * BaseDao calls this for each row it reads; columnCount is handed on as cursorToRecord's
     * columnIndex, which that method overwrites before using it.
     */
    @Override
    protected AccountRecord readRow(Cursor cursor, int columnCount) {
        return cursorToRecord(cursor,columnCount);
    }

    /**
     * Saving is an update keyed by id and never inserts: a record whose id is not in the table
     * changes nothing and gives false.
     */
    @Override
    public boolean save(AccountRecord entity) {
        return updateAccountRecord(entity);
    }

    /**
     * Inserting fills in the uid, timestamps and rounded money on the entity itself through
     * toValues, then copies the new row id back on success.
     */
    @Override
    public boolean insert(AccountRecord entity) {
        return insertAccountRecord(entity);
    }

    /**
     * Binds this DAO to the user_accounts table of the database described by the shared
     * UserAccountsDatabaseConfig instance.
     */
    public AccountRecordDAOImpl(Context context) {
        super("user_accounts", UserAccountsDatabaseConfig.getInstance(), context);
    }


    /**
     * Each column is read only when the cursor's projection contains it, so a narrow projection
     * yields a record whose other fields keep their defaults. The description column fills the
     * gain field, price is rounded through MoneyUtils.round, and delay_money_general_id fills the
     * working fund uid.
     */
    protected AccountRecord cursorToRecord(Cursor cursor, int columnIndex) {
        AccountRecord accountRecord = new AccountRecord();
        // The columnIndex parameter is reused as a scratch variable for each lookup.
        columnIndex = cursor.getColumnIndex("id");
        if (columnIndex > -1) {
            accountRecord.setId((long) cursor.getInt(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("name");
        if (columnIndex > -1) {
            accountRecord.setName(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("description");
        if (columnIndex > -1) {
            accountRecord.setGain(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("price");
        if (columnIndex > -1) {
            accountRecord.setMoney(MoneyUtils.round(cursor.getDouble(columnIndex)));
        }
        columnIndex = cursor.getColumnIndex("create_at");
        if (columnIndex > -1) {
            accountRecord.setCreateAt(cursor.getLong(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("update_at");
        if (columnIndex > -1) {
            accountRecord.setUpdateAt(cursor.getLong(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("state");
        if (columnIndex > -1) {
            accountRecord.setState(cursor.getInt(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("type");
        if (columnIndex > -1) {
            accountRecord.setType(cursor.getInt(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("address_id");
        if (columnIndex > -1) {
            long placeId = cursor.getLong(columnIndex);
            // An address id of 0 or below means no place; any positive id is resolved through the
            // place DAO, one query per row.
            if (placeId > 0) {
                accountRecord.setPlace(DAOFactory.getPlaceDAO(getContext()).findById(placeId));
            }
        }

        columnIndex = cursor.getColumnIndex("account_book_id");
        if (columnIndex > -1) {
            accountRecord.setAccountBookId(cursor.getLong(columnIndex));
        }

        columnIndex = cursor.getColumnIndex("occur_at");
        if (columnIndex > -1) {
            accountRecord.setOccurAt(cursor.getLong(columnIndex));
        }

        columnIndex = cursor.getColumnIndex("category_id");
        if (columnIndex > -1) {
            // The category is a stub holding only its uid; its name is copied from the record's
            // own name rather than read from the category table.
            Category category = new Category();
            category.setUid(cursor.getString(columnIndex));
            category.setName(accountRecord.getName());
            accountRecord.setCategory(category);
        }

        columnIndex = cursor.getColumnIndex("currency");
        if (columnIndex > -1) {
            accountRecord.setCurrencySign(cursor.getString(columnIndex));
        }

        // A non-null account uid is resolved through the account DAO; a null column leaves the
        // account unset.
        String accountId = cursor.getString(cursor.getColumnIndex("account_id"));
        if (accountId != null) {
            Account account = DAOFactory.getAccountDAO(getContext()).findByUid(accountId);
            accountRecord.setAccount(account);
        }

        columnIndex = cursor.getColumnIndex("delay_money_general_id");
        if (columnIndex > -1) {
            accountRecord.setWorkingFundUid(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("ref_uuid");
        if (columnIndex > -1) {
            accountRecord.setRefUid(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("uuid");
        if (columnIndex > -1) {
            accountRecord.setUid(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("pics");
        if (columnIndex > -1) {
            // The pics column holds the picture list as one string; splitToStrings here and
            // joinStrings in toValues are the pair that convert it.
            accountRecord.setPicList(CyclicTaskUtils.splitToStrings(cursor.getString(columnIndex)));
        }
        columnIndex = cursor.getColumnIndex("sync_action");
        if (columnIndex > -1) {
            accountRecord.setSyncAction(cursor.getInt(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("third_data_id");
        if (columnIndex > -1) {
            accountRecord.setThirdDataId(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("third_data_type");
        if (columnIndex > -1) {
            accountRecord.setThirdDataType(cursor.getInt(columnIndex));
        }
        return accountRecord;
    }

    @Override
    public void onCreateTable(SQLiteDatabase connection) {
        // Declares every column that onUpgradeTable adds step by step, so a fresh table already
        // has the final layout. Because this is a HashMap, its iteration order is unrelated to the
        // order of the put calls.
        Map<String,String> columns = new HashMap<>();
        columns.put("id", "INTEGER PRIMARY KEY");
        columns.put("update_at", "LONG");
        columns.put("description", "TEXT");
        columns.put("name", "TEXT");
        columns.put("create_at", "LONG");
        columns.put("occur_at", "LONG");
        columns.put("price", "FLOAT");
        columns.put("state", "INT");
        columns.put("type", "INT");
        columns.put("address_id", "LONG");
        columns.put("category_id", "TEXT");
        columns.put("account_book_id", "LONG");
        columns.put("account_id", "TEXT");
        columns.put("account_name", "TEXT");
        columns.put("account_type", "INT DEFAULT -1");
        columns.put("currency", "TEXT DEFAULT 'CNY'");
        columns.put("delay_money_general_id", "TEXT");
        columns.put("ref_uuid", "TEXT");
        columns.put("uuid", "TEXT");
        columns.put("pics", "TEXT");
        columns.put("sync_action", "INT");
        columns.put("third_data_id", "TEXT");
        columns.put("third_data_type", "INT");
        createTable(connection,columns);
    }

    @Override
    public void onUpgradeTable(SQLiteDatabase connection, int oldVersion, int newVersion) {
        // The upgrade has three phases: statements queued in sqls, columns gathered in columns and
        // added by addColumns, and the transfer-type rewrite. addColumns and updateTransferTypes
        // run before execAll runs the queued statements, so the UPDATE statements for sync_action
        // and third_data_type find their columns. For oldVersion 100, columns gets pics,
        // sync_action, third_data_id and third_data_type, sqls gets the two zeroing UPDATEs and
        // the category_id reset, and updateTransferTypes also runs.
        List<String> sqls = new ArrayList<>(0);
        if (oldVersion < 30) {
            // The list keeps its order, so for oldVersion below 30 this ALTER runs before the
            // backfill that copies create_at into occur_at.
            sqls.add("ALTER TABLE user_accounts ADD `occur_at` LONG DEFAULT 0;");
        }
        if (oldVersion < 32) {
            // Rows that existed before occur_at was added got the default 0; they take their
            // creation time instead.
            sqls.add("UPDATE user_accounts SET occur_at=create_at WHERE occur_at=0");
            sqls.add("ALTER TABLE user_accounts ADD `category_id` TEXT");
        }
        if (oldVersion <= 41) {
            sqls.add("ALTER TABLE user_accounts ADD `account_id` TEXT");
            sqls.add("ALTER TABLE user_accounts ADD `account_name` TEXT");
            sqls.add("ALTER TABLE user_accounts ADD `account_type` LONG DEFAULT -1;");
        }
        if (oldVersion <= 47) {
            sqls.add("ALTER TABLE user_accounts ADD `currency` TEXT DEFAULT 'CNY';");
        }
        if (oldVersion <= 76) {
            sqls.add("ALTER TABLE user_accounts ADD `delay_money_general_id` TEXT");
        }
        Map<String,String> columns = new HashMap<>();
        if (oldVersion <= 95) {
            columns.put("ref_uuid", "TEXT");
            columns.put("uuid", "TEXT");
        }

        if (oldVersion <= 106) {
            columns.put("pics", "TEXT");
        }
        if (oldVersion <= 143) {
            columns.put("sync_action", "INT");
            columns.put("third_data_id", "TEXT");
            columns.put("third_data_type", "INT");
            // New columns start as NULL on existing rows; these statements set them to 0.
            sqls.add("UPDATE user_accounts SET sync_action=0");
            sqls.add("UPDATE user_accounts SET third_data_type=0");
        }
        addColumns(connection, columns);
        if (oldVersion <= 105) {
            // Runs after addColumns, so for any oldVersion up to 95 the uuid and ref_uuid columns
            // it writes already exist.
            updateTransferTypes(connection);
        }
        if (oldVersion <= 141) {
            // Rows whose category_id holds the literal text 'CategoryUuid' are left with no
            // category.
            sqls.add("update " + getTableName() + " SET category_id=null where category_id='CategoryUuid'");
        }
        execAll(connection, sqls);
    }


    @Override
    public void clearAll() {
        // Deletes nothing: it reruns the transfer-type rewrite on the open database, which gives
        // every type-2 record a new uid and a new type.
        updateTransferTypes(getDatabase());
    }

    /**
     * Column name shared by toValues and updateRefUid for the link between the two halves of a
     * transfer.
     */
    private static final String COLUMN_REF_UID = "ref_uuid";

    private void updateTransferTypes(SQLiteDatabase connection) {
        // The pre* values hold the previously visited record; their start value of -1 is what the
        // first record is compared against.
        long preId = -1;
        String preUid = null;
        double preMoney = -1;
        long preOccrredAt = -1;
        // Type-2 records are visited newest first by create_at. The passed connection is used
        // throughout, so the same code serves onUpgradeTable, which receives its connection as a
        // parameter, and clearAll, which passes getDatabase().
        List<AccountRecord> rs = queryList(connection, DEFAULT_COLUMNS, "type=?",
                new String[]{toText(2)}, "create_at DESC");
        if (rs != null) {
            String outName = getContext().getString(R.string.text_transfer_out);
            for (AccountRecord r : rs) {
                // A fresh uid is written before the comparison, so preUid holds the uid just
                // stored for the previous record, even if that record had another uid before.
                assignUid(connection, r);
                // A name equal to the localized transfer-out text marks the outgoing side as type
                // 9; any other name becomes type 10.
                if (outName.equals(r.getName())) {
                    r.setType(9);
                } else {
                    r.setType(10);
                }
                // Two records next to each other in this order with the same money and occurAt are
                // treated as one transfer, and each gets the other's uid as ref_uuid. For an
                // outgoing A and an incoming B, both 50 at the same time, visiting B writes B's
                // uid into A and A's uid into B.
                if (r.getMoney() == preMoney && r.getOccurAt() == preOccrredAt) {
                    updateRefUid(connection, preId, r.getUid());
                    updateRefUid(connection, r.getId(), preUid);
                }
                // Only the type column is written back; the uid was already stored by assignUid.
                updateType(connection, r);
                preUid = r.getUid();
                preId = r.getId();
                preMoney = r.getMoney();
                preOccrredAt = r.getOccurAt();
            }
        }

    }

    /**
     * Writes only the type column of the row with the record's id.
     */
    private void updateType(SQLiteDatabase connection, AccountRecord r) {
        ContentValues values = new ContentValues();
        values.put("type", r.getType());
        connection.update(getTableName(), values, "id=?",
                new String[]{toText(r.getId())});
    }

    private String assignUid(SQLiteDatabase connection, AccountRecord r) {
        // Always makes a new uid, replacing any the row had, and mirrors it onto the entity so
        // callers can read it back.
        String uid = CommonUtils.generateUuid();
        ContentValues values = new ContentValues();
        values.put("uuid", uid);
        connection.update(getTableName(), values, "id=?",
                new String[]{toText(r.getId())});
        r.setUid(uid);
        return uid;
    }

    @Override
    protected ContentValues toValues(AccountRecord accountRecord) {
        // toValues changes the entity as well as building the values: a missing uid is generated,
        // zero timestamps are filled and money is rounded in place, so the caller's object matches
        // what is stored.
        if (!StringUtils.isNotEmpty(accountRecord.getUid())) {
            accountRecord.setUid(CommonUtils.generateUuid());
        }
        long now = System.currentTimeMillis();
        // createAt is settled first because occurAt falls back to it; a record with both at 0 ends
        // up with the same current time in both.
        if (accountRecord.getCreateAt() == 0) {
            accountRecord.setCreateAt(now);
        }
        // occur_at一定要赋值
        if (accountRecord.getOccurAt() == 0) {
            accountRecord.setOccurAt(accountRecord.getCreateAt());
        }
        // An updateAt that is already set is kept, so updating a record through this path leaves
        // its update time unchanged unless the caller sets or zeroes it.
        if (accountRecord.getUpdateAt() == 0) {
            accountRecord.setUpdateAt(now);
        }
        accountRecord.setMoney(MoneyUtils.round(accountRecord.getMoney()));
        ContentValues values = new ContentValues();
        values.put("name", accountRecord.getName());
        values.put("description", accountRecord.getGain());
        values.put("uuid", accountRecord.getUid());
        values.put("create_at", accountRecord.getCreateAt());
        values.put("state", accountRecord.getState());
        values.put("price", accountRecord.getMoney());
        values.put("update_at", accountRecord.getUpdateAt());
        values.put("account_book_id", accountRecord.getAccountBookId());
        values.put("occur_at", accountRecord.getOccurAt());
        values.put("currency", accountRecord.getCurrencySign());
        values.put("third_data_id", accountRecord.getThirdDataId());
        values.put("third_data_type", accountRecord.getThirdDataType());
        values.put("type", accountRecord.getType());
        values.put("sync_action", accountRecord.getSyncAction());
        values.put("pics", CyclicTaskUtils.joinStrings(accountRecord.getPicList()));
        // The optional columns below are put only when a value exists. On update a missing key
        // leaves the stored column as it was, so a record with no category, account, place or ref
        // uid does not clear those columns in the table.
        if (accountRecord.getCategory() != null) {
            values.put("category_id", accountRecord.getCategory().getUid());
        }
        if (accountRecord.getWorkingFundUid() != null) {
            values.put("delay_money_general_id", accountRecord.getWorkingFundUid());
        }
        Account account = accountRecord.getAccount();
        if (account != null) {
            values.put("account_id", account.getUid());
            // The account alias and type are copied into the row so sumByAccount and
            // sumAmountByTypes can group and filter without reading the account table.
            values.put("account_name", account.getAlias());
            values.put("account_type", account.getType());
        }
        Place place = accountRecord.getPlace();
        // A place counts only with a positive id, the same rule cursorToRecord uses when reading
        // address_id.
        if (place != null && place.getId() > 0) {
            values.put("address_id", place.getId());
        }
        if (StringUtils.isNotEmpty(accountRecord.getRefUid())) {
            values.put(COLUMN_REF_UID, accountRecord.getRefUid());
        }
        return values;
    }

    public boolean insertAccountRecord(AccountRecord accountRecord) {
        // A null record gives false without touching the database.
        if (accountRecord == null) {
            return false;
        }
        ContentValues values = toValues(accountRecord);
        // SQLiteDatabase.insert returns -1 on failure, so only a positive id is copied to the
        // entity; the defaults that toValues filled in stay on it either way.
        long id = getDatabase().insert("user_accounts", null, values);
        if (id > 0) {
            accountRecord.setId(id);
        }
        return id > 0;
    }

    @Override
    public List<AccountRecord> findAll() {
        // All records, latest occurrence first.
        return query4("occur_at DESC", DEFAULT_COLUMNS);
    }

    @Override
    public AccountRecord findByCategoryAndRef(Integer dataType, String refId) {
        // Matches an external data id and its type, bound in that order, and returns the first row
        // found.
        return queryFirst(DEFAULT_COLUMNS, "third_data_id=? AND third_data_type=?",
                new String[]{toText(refId), toText(dataType)}, null);
    }

    @Override
    public AccountRecord findFirstByUuid(String uuid) {
        // A null uuid returns null without a query.
        if (uuid == null) {
            return null;
        }
        return queryOne(DEFAULT_COLUMNS, "uuid=?",
                new String[]{uuid});
    }

    @Override
    public boolean removeById(long id) {
        SQLiteDatabase connection = getDatabase();
        // The delete runs in its own transaction. Marking it successful before the return lets
        // endTransaction in finally commit it, while an exception skips the mark and rolls it
        // back.
        connection.beginTransaction();
        try {
            long num = connection.delete("user_accounts",
                    "id=?", new String[]{id + ""});
            connection.setTransactionSuccessful();
            return num > 0;
        } finally {
            connection.endTransaction();
        }
    }

    @Override
    public boolean deleteByUid(String uuid) {
        // True when at least one row had this uid.
        int count = getDatabase().delete("user_accounts", "uuid=?",
                new String[]{uuid});
        return count > 0;
    }


    @Override
    public boolean hasCategory(long bookId) {
        // Deletes every record of the given account book and returns true when at least one row
        // was removed.
        int count = getDatabase().delete("user_accounts", "account_book_id=?",
                new String[]{bookId + ""});
        return count > 0;
    }

    public boolean updateAccountRecord(AccountRecord accountRecord) {
        // Goes through toValues, so the same defaults and in-place changes apply as on insert;
        // update returns the number of rows changed.
        long id = getDatabase().update("user_accounts", toValues(accountRecord),
                "id=?", new String[]{toText(accountRecord.getId())});
        return id > 0;
    }

    /**
     * 将指定记录的分类改为给定分类，全部更新成功时返回true
     *
     * @param recordIds
     * @param to
     */
    @Override
    public boolean removeIds(long[] recordIds, String to) {
        // A null array gives false without a query.
        if (recordIds == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("category_id", to);
        boolean flag = false;
        String where = "";
        String[] whereArgs = new String[recordIds.length];
        int count = 0;
        // Builds one OR term per id, with the ids bound in the same order: ids {3, 7} give id=? OR
        // id=? with arguments 3 and 7.
        for (long accountRecordId : recordIds) {
            if (flag) {
                where += " OR ";
            } else {
                flag = true;
            }
            where += "id=?";
            whereArgs[count] = String.valueOf(accountRecordId);
            count++;
        }
        // True only when the number of changed rows equals the array length, so a duplicated id
        // such as {3, 3} matches one row and yields false.
        return recordIds.length == getDatabase().update("user_accounts", values,
                where, whereArgs);
    }

    /**
     * 批量设置指定记录的同步状态
     *
     * @param syncAction
     * @param uuids
     */
    @Override
    public void moveToBook(int syncAction, List<Long> uuids) {
        // The ids are joined with commas and, like syncAction, written into the SQL text as
        // numbers rather than bound: ids [4, 9] give where id in(4,9).
        String ids = CommonUtils.joinLongs(uuids, ",");
        String sql = "update " + getTableName() + " set sync_action=" + syncAction
                + " where id in(" + ids + ")";
        getDatabase().execSQL(sql);
    }

    /**
     * 设置所有记录的同步状态
     *
     * @param metaDataType
     */
    @Override
    public boolean hasType(int metaDataType) {
        ContentValues values = new ContentValues();
        values.put("sync_action", metaDataType);
        // No selection, so every row is updated; the result is true whenever the table has any
        // row.
        int count = getDatabase().update("user_accounts", values, null, null);
        return count > 0;
    }

    /**
     * 按币种统计指定类型记录的金额合计
     *
     * @param bookId
     * @return key为币种
     */
    @Override
    public Map<String, Double> sumSince(int bookType, long bookId) {
        String where;
        String[] args;
        // A bookId of 0 or below drops the book filter and sums over all books.
        if (bookId > 0) {
            where = "type=? AND account_book_id=?";
            args = new String[]{toText(bookType), toText(bookId)};
        } else {
            where = "type=?";
            args = new String[]{toText(bookType)};
        }
        Map<String, Double> stats = new HashMap<String, Double>();
        SQLiteDatabase db = getDatabase();
        // Grouping by currency gives one sum per currency; each becomes a map entry keyed by the
        // currency text, with the sum rounded.
        String[] columns = new String[]{"SUM(price)", "currency"};
        Cursor cursor = db.query("user_accounts",
                columns,
                where, args, "currency", null,//group
                null);//order
        if (cursor.moveToFirst()) {
            do {
                double money = cursor.getDouble(0);
                String currency = cursor.getString(1);
                stats.put(currency, MoneyUtils.round(money));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return stats;
    }

    @Override
    public int countByAccount(long id) {
        String where = null;
        String[] arguments = null;
        // An id of 0 or below passes a null selection, which counts every record.
        if (id > 0) {
            where = "account_book_id=?";
            arguments = new String[]{toText(id)};
        }
        return count(where, arguments);
    }


    @Override
    public Map<String, Double> sumGroupedByCategory(int recordType, long bookId, long start, long end) {
        Map<String, Double> moneyMap = new HashMap<String, Double>();
        // As in sumSince, the result is one rounded sum per currency.
        String where = "type=? ";
        List<String> argList = new ArrayList<String>();
        argList.add(toText(recordType));
        if (bookId > 0) {
            where += " AND account_book_id=? ";
            argList.add(toText(bookId));
        }
        // The date range applies only when both ends are nonzero, and it includes both ends; a
        // start of 0 means no range whatever the end is.
        if (start != 0 && end != 0) {
            where += " AND occur_at>=? AND OCCUR_AT <=?";
            argList.add(toText(start));
            argList.add(toText(end));
        }
        SQLiteDatabase db = getDatabase();
        String[] columns = new String[]{"SUM(price)", "currency"};
        Cursor cursor = db.query("user_accounts",
                columns, where, argList.toArray(new String[]{}), "currency", null,
                null);
        if (cursor.moveToFirst()) {
            do {
                double money = cursor.getDouble(0);
                String currency = cursor.getString(1);
                moneyMap.put(currency, MoneyUtils.round(money));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return moneyMap;
    }

    @Override
    public List<AccountRecord> findByAccount(long bookId) {
        // Records of one book, latest occurrence first.
        return queryList(DEFAULT_COLUMNS, "account_book_id=?",
                new String[]{bookId + ""}, "occur_at DESC");
    }

    @Override
    public List<AccountRecord> findByRefUuid(String accountId) {
        // Filters on account_id, the account uid written by toValues, newest first.
        return queryList(DEFAULT_COLUMNS, "account_id=?",
                new String[]{accountId}, "occur_at DESC");
    }

    @Override
    public List<AccountRecord> findByNameAndRange(long bookId, String accountName, long start, long end) {
        // Both ends of the range are inclusive; the parameters follow placeholder order, with the
        // book id last and only when it is positive.
        String where = "occur_at>=? AND occur_at<=? AND name=?";
        String[] params;
        if (bookId > 0) {
            where += " AND account_book_id=?";
            params = new String[]{toText(start), toText(end), accountName, toText(bookId)};
        } else {
            params = new String[]{toText(start), toText(end), accountName};
        }
        return queryList(DEFAULT_COLUMNS, where, params, "occur_at DESC");
    }

    @Override
    public List<AccountRecord> findByName(String uuid) {
        // A null name returns null rather than an empty list.
        if (uuid == null) {
            return null;
        }
        return queryList(DEFAULT_COLUMNS, "name=?",
                new String[]{uuid}, "occur_at DESC");
    }

    @Override
    public List<AccountRecord> findByAccountAndRange(long accountBookId, long start, long end, String keyword) {
        String where;
        String[] strings;
        if (accountBookId > 0) {
            // Arguments follow placeholder order, so the book id comes first, and only when it is
            // positive.
            strings = new String[]{toText(accountBookId), toText(start), toText(end)};
            where = "account_book_id=? AND occur_at>=? AND occur_at<=?";
        } else {
            strings = new String[]{toText(start), toText(end)};
            where = "occur_at>=? AND occur_at<=?";
        }
        if (keyword != null) {
            // The keyword becomes a substring pattern bound three times, for name, description and
            // price, and the copies are appended after the base arguments. With book 0 and keyword
            // 12 the arguments are start, end, %12%, %12%, %12%.
            String wh = "%" + keyword + "%";
            where += " AND (name like ? OR description like ? OR price like ?)";
            String[] withKeyword = new String[strings.length + 3];
            System.arraycopy(strings, 0, withKeyword, 0, strings.length);
            withKeyword[strings.length] = wh;
            withKeyword[strings.length + 1] = wh;
            withKeyword[strings.length + 2] = wh;
            strings = withKeyword;
        }
        return queryList(DEFAULT_COLUMNS, where, strings, "occur_at DESC");
    }

    @Override
    public int countByRangeAndAccount(long bookId, long start, long end) {
        String where;
        String[] strings;
        // Same book rule as the other range queries: 0 or below counts across all books, and both
        // ends are inclusive.
        if (bookId > 0) {
            where = "account_book_id=? AND occur_at>=? AND occur_at<=?";
            strings = new String[]{bookId + "", start + "", end + ""};
        } else {
            where = "occur_at>=? AND occur_at<=?";
            strings = new String[]{toText(start), toText(end)};
        }
        return count(where, strings);
    }

    @Override
    public void updateState(long replacedId, long addressId) {
        // Moves every record that points at address replacedId to addressId.
        ContentValues values = new ContentValues();
        values.put("address_id", addressId);
        getDatabase().update("user_accounts", values, "address_id=?",
                new String[]{toText(replacedId)});
    }

    @Override
    public boolean existsAccountAndCategory(long bookId, long recordId) {
        // The first argument selects the row by id and the second becomes its account_book_id;
        // sync_action is reset to 0 in the same update. True when a row changed.
        ContentValues values = new ContentValues();
        values.put("account_book_id", recordId);
        values.put("sync_action", 0);
        int count = getDatabase().update("user_accounts", values, "id=?",
                new String[]{toText(bookId)});
        return count > 0;
    }

    @Override
    public List<CombineAccountRecord> queryCombined(QueryCondition query) {
        // One result per name and type pair, ordered by type descending and then by the summed
        // money, using the SUM_PRICE alias given in the column list.
        String groupBy = "name,type";
        String orderBy = "type DESC," + SUM_PRICE + " DESC";
        SqlCondition sq = buildWhere(query);
        String where = sq.getSelection();
        String[] arguments = sq.toArray();
        List<CombineAccountRecord> records = new ArrayList<CombineAccountRecord>();
        Cursor cursor = getDatabase().query("user_accounts",
                new String[]{"name", "SUM(price) as money", "COUNT(id)", "type"},
                where, arguments, groupBy, null, orderBy);
        if (cursor.moveToFirst()) {
            do {
                CombineAccountRecord ar = new CombineAccountRecord();
                // The currency comes from the query, not from the rows; buildWhere filters on it
                // when it is set, so in that case the label matches the rows summed.
                ar.setCurrency(query.getCurrency());
                ar.setName(cursor.getString(0));
                ar.setSum(cursor.getDouble(1));
                ar.setCount(cursor.getInt(2));
                ar.setType(cursor.getInt(3));
                records.add(ar);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return records;
    }

    @Override
    public boolean existsByRange(long id, long start, long end) {
        String where = "occur_at>=? AND occur_at<=?";
        String[] args;
        if (id > 0) {
            where += " AND account_book_id=?";
            args = new String[]{toText(start), toText(end), toText(id)};
        } else {
            args = new String[]{toText(start), toText(end)};
        }
        // A null column list selects every column of each match; only the row count is used.
        Cursor cursor = getDatabase().query("user_accounts", null, where, args, null, null, null);
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    @Override
    public long[] findIdsByAccount(long id) {
        // The result is a range, not ids: index 0 is the earliest and index 1 the latest occur_at
        // of the book, or of all books when id is 0 or below.
        long[] rs = new long[]{0, 0};
        String where = null;
        String[] args = null;
        if (id > 0) {
            where = "account_book_id=?";
            args = new String[]{toText(id)};
        }

        Cursor cursor = getDatabase().query("user_accounts",
                new String[]{"occur_at"}, where, args, null, null, "occur_at ASC");
        try {
            // With no records the range falls back to DateUtils.getYearToDateRange.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                rs[0] = cursor.getLong(0);
                cursor.moveToPosition(cursor.getCount() - 1);
                rs[1] = cursor.getLong(0);
            } else {
                rs = DateUtils.getYearToDateRange();
            }
        } finally {
            cursor.close();
        }

        return rs;
    }

    @Override
    public long getLastRowId() {
        // Returns the newest create_at value, or 0 for an empty table, rather than a row id.
        Cursor cursor = getDatabase().query("user_accounts",
                new String[]{"create_at"}, null, null, null, null, "create_at DESC");
        try {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            } else {
                return 0;
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public AccountRecord findById(long recordId) {
        // At most one record, found by its row id.
        return queryOne(DEFAULT_COLUMNS, "id=?", new String[]{toText(recordId)});
    }

    @Override
    public List<AccountRecord> findByUuid(String remark) {
        // Reads the records with category_id '0' and the given name; deleteByCategory is what
        // writes 0 into category_id.
        Cursor cursor = queryByCategoryName(remark);
        return readList(cursor);
    }

    @Override
    public int countByCategory(long id) {
        // Counts records created strictly after the given time value.
        return count("create_at >?", new String[]{toText(id)});
    }

    @Override
    public int countByUuid(String uid) {
        Cursor cursor = queryByCategoryName(uid);
        // Counts the same rows findByUuid reads, and closes the cursor itself.
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    private Cursor queryByCategoryName(String name) {
        // The caller owns the returned cursor; the bound 0 matches rows whose category was cleared
        // by deleteByCategory.
        String where = "category_id=? AND name=?";
        String[] args = new String[]{"0", name};
        SQLiteDatabase db = getDatabase();
        Cursor cursor = db.query("user_accounts", DEFAULT_COLUMNS, where, args, null, null, "occur_at DESC");
        return cursor;
    }

    private SqlCondition buildCategoryClause(String[] uids) {
        String where = null;
        List<String> objs = new ArrayList<String>();
        // A null or empty uid array leaves the selection null with no arguments, so the sum covers
        // every record; otherwise uids {a, b} give category_id=? OR category_id=?.
        if (uids != null && uids.length > 0) {
            boolean isFirst = true;
            //生成WHERE语句
            for (String uid : uids) {
                if (isFirst) {
                    isFirst = false;
                    where = "";
                } else {
                    where += " OR ";
                }
                where += "category_id=?";
                objs.add(uid);
            }
        }
        SqlCondition sq = new SqlCondition(where, objs);
        return sq;
    }

    @Override
    public double[] sumByNames(String[] uids) {
        SqlCondition sqlCondition = buildCategoryClause(uids);
        Cursor cursor = getDatabase().query("user_accounts",
                new String[]{"SUM(price)"},
                sqlCondition.getSelection(), sqlCondition.toArray(),
                "type", null, "type ASC");
        try {
            if (cursor.moveToFirst()) {
                double expense = cursor.getDouble(0);
                double income = 0;
                if (cursor.moveToNext()) {
                    income = cursor.getDouble(0);
                }
                return new double[]{MoneyUtils.round(expense), MoneyUtils.round(income)};
            }
        } finally {
            cursor.close();
        }
        // No matching rows gives two zeros.
        return new double[]{0d, 0d};
    }


    @Override
    public int countByAccountBooks(List<AccountBook> books) {
        String where = null;
        String[] argList = new String[books.size()];
        boolean flag = false;
        int index = -1;
        // Builds one OR term per book, with the ids bound in list order: books 4 and 9 give
        // account_book_id=? OR account_book_id=? with 4 and 9.
        for (AccountBook book : books) {
            if (!flag) {
                where = "";
                flag = true;
            } else {
                where += " OR ";
            }
            where += "account_book_id=?";
            argList[++index] = book.getId() + "";
        }
        return count(where, argList);
    }

    @Override
    public Map<Integer, Integer> getTypeCounts() {
        Map<Integer, Integer> countMap = new LinkedHashMap<Integer, Integer>();
        // create_at is in milliseconds and SQLite's unixepoch modifier expects seconds, hence the
        // division; localtime turns it into the device's local hour. The result maps each hour
        // from 0 to 23 that has records to its count, and the LinkedHashMap keeps the busiest hour
        // first.
        Cursor cursor = getDatabase().query("user_accounts", new String[]{"strftime('%H', create_at / 1000, 'unixepoch', 'localtime') as h",
                        "COUNT(id) as count"}, null, null,
                " h", null, " count DESC");
        try {
            if (cursor.moveToFirst()) {
                do {
                    int h = cursor.getInt(0);
                    int count = cursor.getInt(1);
                    countMap.put(h, count);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return countMap;
    }

    @Override
    public void updateByCategory(Category category) {
        // Copies the category's name and type onto every record whose category_id equals the
        // category's numeric id as text.
        ContentValues values = new ContentValues();
        values.put("name", category.getName());
        values.put("type", category.getType());
        getDatabase().update("user_accounts", values, "category_id=?",
                new String[]{"" + category.getId()});
    }

    @Override
    public void deleteByCategory(Category category) {
        // Records of the removed category keep their rows but get category_id 0, which
        // queryByCategoryName then matches.
        ContentValues values = new ContentValues();
        values.put("category_id", 0);
        getDatabase().update("user_accounts", values, "category_id=?",
                new String[]{category.getUid()});
    }

    @Override
    public void updateUuidRef(String accountUid, String currency) {
        // Either value being null makes this a no-op.
        if (accountUid == null || currency == null) {
            return;
        }
        ContentValues values = new ContentValues();
        // Records of this account take the new currency and have sync_action reset to 0.
        values.put("currency", currency);
        values.put("sync_action", 0);
        getDatabase().update("user_accounts", values, "account_id=?",
                new String[]{accountUid});
    }

    private SqlCondition buildWhere(QueryCondition conditions) {
        // Each filter that is set adds one term joined with AND, and its arguments are appended in
        // the same order as its placeholders. With nothing set the selection stays null and every
        // record matches.
        String where = null;
        List<String> whereArgs = new ArrayList<>();
        AccountBook book = conditions.getAccountBook();
        // A null book or a book id of 0 means all books.
        if (book != null && book.getId() != 0) {
            where = "account_book_id=? ";
            whereArgs.add(toText(conditions.getAccountBook().getId()));
        }
        String keyword = conditions.getKeyword();
        if (keyword != null) {
            // The keyword is matched as a substring against name, description and the text of
            // price.
            keyword = "%" + keyword + "%";
            if (where == null) {
                where = "";
            } else {
                where += " AND ";
            }
            where += " (name LIKE ?" +
                    " OR description like ?" +
                    " OR price LIKE ?" +
                    ") ";
            whereArgs.add(keyword);
            whereArgs.add(keyword);
            whereArgs.add(keyword);
        }
        String accountId = conditions.getAccountId();
        if (accountId != null) {
            if (where == null) {
                where = "";
            } else {
                where += " AND ";
            }
            where += "account_id=?";
            whereArgs.add(accountId);
        }

        String currency = conditions.getCurrency();
        if (currency != null) {
            if (where == null) {
                where = "";
            } else {
                where += " AND ";
            }
            where += "currency=?";
            whereArgs.add(currency);
        }

        int[] types = conditions.getTypes();
        // The type values are ORed inside one pair of parentheses: types {1, 2} add (type=? OR
        // type=?) with 1 and 2.
        if (types != null) {
            if (where == null) {
                where = "";
            } else {
                where += " AND ";
            }
            int typeCount=types.length;
            for (int i=0;i< typeCount;i++) {
                if (i == 0) {
                    where += "(";
                } else {
                    where += " OR ";
                }
                where += "type=?";
                whereArgs.add(toText(types[i]));

                if (i == typeCount-1) {
                    where += ")";
                }

            }
        }

        // Categories are matched by record name, not by category_id, and ORed inside parentheses.
        List<String> categoryNames = conditions.getCategories();
        if (categoryNames != null && !categoryNames.isEmpty()) {
            if (where == null) {
                where = "( ";
            } else {
                where += " AND ( ";
            }

            int size = categoryNames.size();
            for (int i = 0; i < size; i++) {
                String categoryName = categoryNames.get(i);
                where += "name=? ";
                whereArgs.add(categoryName);
                if (i < size - 1) {
                    where += " OR ";
                }
            }
            where += " )";
        }

        long start = conditions.getStartTime();
        long end = conditions.getEndTime();
        // A bound equal to CONDITION_ALL is left out, and a bound that is set is inclusive. A
        // condition with book 5, types {1, 2} and only a start s gives account_book_id=? AND
        // (type=? OR type=?) AND occur_at>=? with arguments 5, 1, 2, s.
        if (start != QueryCondition.CONDITION_ALL) {
            if (where == null) {
                where = "";
            } else {
                where += " AND ";
            }
            where += "occur_at>=?";
            whereArgs.add(toText(start));
        }
        if (end != QueryCondition.CONDITION_ALL) {
            if (where == null) {
                where = "";
            } else {
                where += " AND ";
            }
            where += "occur_at<=?";
            whereArgs.add(toText(end));
        }
        return new SqlCondition(where, whereArgs);
    }

    @Override
    public Map<String, Double> sumByCondition(QueryCondition con) {
        SqlCondition sqlCondition = buildWhere(con);
        Map<String, Double> moneyMap = new HashMap<String, Double>();
        // Gives one rounded sum per currency over the records that buildWhere selects; the
        // selection text is also logged.
        Cursor cursor = getDatabase().query("user_accounts", new String[]{"SUM(price)", "currency"},
                sqlCondition.getSelection(), sqlCondition.toArray(), "currency",
                null, null);
        LogUtils.log(sqlCondition.getSelection());
        if (cursor.moveToFirst()) {
            do {
                double money = cursor.getDouble(0);
                String currency = cursor.getString(1);
                moneyMap.put(currency, MoneyUtils.round(money));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return moneyMap;
    }


    @Override
    public List<AccountRecord> queryPaged(QueryCondition qc, int start, int limit) {
        SqlCondition sqlCondition = buildWhere(qc);
        String selection = sqlCondition.getSelection();
        String[] selectionArgs = sqlCondition.toArray();
        String sortOrder;
        // The paging text is start then limit, in SQLite's offset, count form: start 20 and limit
        // 10 give the 21st to 30th records. A limit of 0 or below returns every match.
        if (limit > 0) {
            sortOrder = start + ", " + limit;
        } else {
            sortOrder = null;
        }
        Cursor cursor = queryCursor(DEFAULT_COLUMNS, selection, selectionArgs, "occur_at DESC", sortOrder);
        return readList(cursor);
    }

    @Override
    public List<AccountRecord> findPage(int type, int start, int limit) {
        String sortOrder;
        if (limit > 0) {
            sortOrder = start + ", " + limit;
        } else {
            sortOrder = null;
        }
        // Selects records whose sync_action differs from the given value, newest first; paging
        // works as in queryPaged.
        String selection = "sync_action<>?";
        String[] selectionArgs = new String[]{toText(type)};
        Cursor cursor = queryCursor(DEFAULT_COLUMNS, selection, selectionArgs, "occur_at DESC", sortOrder);
        return readList(cursor);
    }

    @Override
    public int countByType(int metaDataType) {
        // Counts the same rows that findPage pages through.
        return count("sync_action<>?", new String[]{toText(metaDataType)}, null);
    }

    @Override
    public int countByCondition(QueryCondition qc) {
        SqlCondition sqlCondition = buildWhere(qc);
        return count(sqlCondition.getSelection(), sqlCondition.toArray());
    }

    @Override
    public List<AccountRecord> findByDescription(String description) {
        String selection;
        String[] selectionArgs;
        // Matches on delay_money_general_id, the column cursorToRecord reads into the working fund
        // uid; no order is given.
        selection = "delay_money_general_id=?";
        selectionArgs = new String[]{description};
        return queryList(DEFAULT_COLUMNS, selection, selectionArgs, null);
    }

    @Override
    public AccountRecord findLastByUuid(String description) {
        // Takes the first element of the list from findByDescription, which has no explicit order;
        // an empty or null result gives null.
        List<AccountRecord> records = findByDescription(description);
        if (records != null && !records.isEmpty()) {
            return records.get(0);
        } else {
            return null;
        }
    }

    @Override
    public AccountRecord findByUuidAndType(String description, int type) {
        // Working fund uid and type together select at most one record.
        return queryOne(DEFAULT_COLUMNS, "delay_money_general_id=? AND type=?",
                new String[]{description, toText(type)});
    }

    /**
     * Alias for the summed price, used in the column lists and ORDER BY of queryCombined and
     * sumByDate.
     */
    private static final String SUM_PRICE = "money";

    /**
     * Both placeholders take the same parent category id. AND binds tighter than OR, so the
     * subquery keeps the categories whose relation row names the parent, plus the parent itself.
     */
    private static final String SELECTION_SUB_CATEGORY = "category_id in(select c.general_id from category c left join category_relation cr where c.general_id = cr.general_child_id and cr.general_parent_id = ? or c.general_id=?)";

    @Override
    public LinkedHashMap<String, Double> sumByDate(String parentCategory) {
        // Records in the parent category or its children are summed per record name; the
        // LinkedHashMap keeps the largest sum first.
        String[] columns = new String[]{
                "name",
                "sum(price) as " + SUM_PRICE,};
        String[] selectionArgs = new String[]{parentCategory, parentCategory};
        LinkedHashMap<String, Double> data = new LinkedHashMap<String, Double>();
        Cursor cursor = getDatabase().query("user_accounts", columns,
                SELECTION_SUB_CATEGORY, selectionArgs,
                "name", null, SUM_PRICE + " DESC");
        try {
            if (cursor.moveToFirst()) {
                do {
                    String key = cursor.getString(0);
                    double money = cursor.getDouble(1);
                    data.put(key, MoneyUtils.round(money));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return data;
    }

    @Override
    public void updateNameAndType(String newName, String oldName, int type,int oldType) {
        // Renames and retypes, in one update, every record with the old name and old type.
        ContentValues values = new ContentValues();
        values.put("name", newName);
        values.put("type", type);
        getDatabase().update(getTableName(), values, "name=? AND type=?",
                new String[]{oldName,toText(oldType)});
    }

    @Override
    public boolean existsByAccountAndName(long id, String refUid) {
        // Writes refUid into the ref_uuid column of the row with this id; true only when exactly
        // one row changed.
        return updateRefUid(getDatabase(), id, refUid);
    }

    private boolean updateRefUid(SQLiteDatabase connection, long id, String refUid) {
        // Shared by existsByAccountAndName and the transfer pairing in updateTransferTypes, and it
        // runs on whichever connection is passed in.
        ContentValues values = new ContentValues();
        values.put(COLUMN_REF_UID, refUid);
        int count = connection.update(getTableName(), values, "id=?",
                new String[]{toText(id)});
        return 1 == count;
    }

    @Override
    public AccountRecord findByAmount(double money, String description, long occurAt) {
        // Exact match on amount, description and occurrence time, all bound as text.
        String where = "price=? AND description=? AND occur_at=?";
        String[] args = {toText(money), description, toText(occurAt)};
        return queryOne(DEFAULT_COLUMNS, where, args);
    }

    @Override
    public double sumAmount(int type, long start, long end) {
        String where = "type=?";
        String[] args;
        // Both ends 0 means no date limit; otherwise the range is half-open, including start and
        // excluding end. The sum is returned unrounded, and 0 when the cursor has no row.
        if (start == 0 && end == 0) {
            args = new String[]{toText(type)};
        } else {
            where += " AND occur_at>=? AND occur_at<?";
            args = new String[]{toText(type), toText(start), toText(end)};
        }

        SQLiteDatabase db = getDatabase();
        String[] columns = new String[]{"SUM(price)"};
        Cursor cursor = db.query("user_accounts",
                columns, where, args, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getDouble(0);
            }
        } finally {
            cursor.close();
        }
        return 0;
    }

    @Override
    public double sumAmountByTypes(int type, long start, long end, int... accountTypes) {
        boolean flag = false;
        String selection = "type=? ";
        // The first argument slot holds the record type, and the rest hold the account types in
        // order.
        String[] argList = new String[accountTypes.length + 1];
        argList[0] = toText(type);
        // Account types are ORed inside one group: type 1 with account types {2, 3} gives type=?
        // AND (account_type=? OR account_type=?) with 1, 2, 3. With no account types only the
        // record type filters.
        for (int i = 0; i < accountTypes.length; i++) {
            if (!flag) {
                selection += " AND (";
                flag = true;
            } else {
                selection += " OR ";
            }
            selection += "account_type=?";
            argList[i + 1] = toText(accountTypes[i]);
        }
        if (flag) {
            selection += ")";
        }
        // Both ends 0 means no range; otherwise the half-open range is written into the SQL as
        // numbers rather than bound.
        boolean isCurrentMonth = start == 0 && end == 0;
        if (!isCurrentMonth) {
            selection += " AND occur_at>=" + start +
                    " AND occur_at<" + end;
        }

        SQLiteDatabase db = getDatabase();
        String[] columns = new String[]{"SUM(price)"};
        Cursor cursor = db.query("user_accounts",
                columns, selection, argList, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getDouble(0);
            }
        } finally {
            cursor.close();
        }
        return 0;
    }

    @Override
    public Map<String, Double> sumByType(int type, long minOccurrentAt, long maxOccurrentAt) {
        Cursor cursor = null;
        String selection = "type=?";
        // The range applies when either end is nonzero; it is half-open and written into the SQL
        // as numbers.
        if (minOccurrentAt != 0 || maxOccurrentAt != 0) {
            selection += " AND occur_at>=" + minOccurrentAt +
                    " AND occur_at<" + maxOccurrentAt;
        }
        SQLiteDatabase db = getDatabase();
        String[] columns = new String[]{"name", "COUNT(*) as cnt", "SUM(price)"};
        Map<String, Double> rs = null;
        try {
            cursor = db.query("user_accounts", columns,
                    selection, new String[]{toText(type)},
                    "name", null, "cnt DESC");
            if (cursor.moveToFirst()) {
                rs = new HashMap<String, Double>();
                rs.put(cursor.getString(0), cursor.getDouble(2));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rs;
    }

    @Override
    public Map<String, Double> sumByDayInRange(int type, long minOccurrentAt, long maxOccurrentAt) {
        Cursor cursor = null;
        String selection = "type=?";
        if (minOccurrentAt != 0 || maxOccurrentAt != 0) {
            selection += " AND occur_at>=" + minOccurrentAt +
                    " AND occur_at<" + maxOccurrentAt;
        }
        SQLiteDatabase db = getDatabase();
        String[] columns = new String[]{"name", "SUM(price) as money"};
        Map<String, Double> rs = null;
        try {
            cursor = db.query("user_accounts", columns,
                    selection, new String[]{toText(type)},
                    "name", null, "money DESC");
            if (cursor.moveToFirst()) {
                rs = new HashMap<String, Double>();
                rs.put(cursor.getString(0), cursor.getDouble(1));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rs;
    }

    /**
     * The type terms are ORed inside one group, then ANDed with the range; both times 0 mean no
     * range.
     */
    @Override
    public int countByTimeRange(long minOccurrentAt, long maxOccurrentAt, int... types) {
        // Types {1, 2} with a range from a to b give (type=? OR type=?) AND (occur_at>=a AND
        // occur_at<b), with the bounds written as numbers; no types and no range leave an empty
        // selection.
        String selection = "";
        String[] selectionArgs = null;
        if (types != null && types.length > 0) {
            selectionArgs = new String[types.length];
            for (int i = 0; i < types.length; i++) {
                if (!selection.equals("")) {
                    selection += " OR ";
                }
                selection += "type=?";
                selectionArgs[i] = toText(types[i]);
            }
            selection = "(" + selection + ")";
        }
        boolean isCurrentMonth = minOccurrentAt == 0 && maxOccurrentAt == 0;
        if (!isCurrentMonth) {
            if (!selection.equals("")) {
                selection += " AND ";
            }
            selection += "(";
            selection += "occur_at>=" + minOccurrentAt +
                    " AND occur_at<" + maxOccurrentAt;
            selection += ")";
        }
        return count(selection, selectionArgs);
    }

    @Override
    public int countAll() {
        SQLiteDatabase db = getDatabase();
        String columns[] = {"count(*)"};
        String orderBy = "date(occur_at) ";
        Cursor cursor = db.query("user_accounts", columns, null, null, orderBy, null, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
        return 0;
    }

    @Override
    public int countDays() {
        // Counts the distinct local calendar days that have records; occur_at is divided by 1000
        // because unixepoch expects seconds.
        Cursor cursor = getDatabase().rawQuery("SELECT COUNT(DISTINCT date(occur_at / 1000, 'unixepoch', 'localtime')) FROM user_accounts", null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    @Override
    public boolean hasRefUuid(String uuid) {
        // True when any record has this uid.
        Cursor cursor = queryCursor(DEFAULT_COLUMNS, "uuid=?", new String[]{uuid}, null);
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    @Override
    public List<AccountRecord> findByTypes(SQLiteDatabase connection, int index, int... types) {
        StringBuilder idsText = new StringBuilder();
        String[] args = new String[types.length];
        // Types are ORed and bound in order, and grouping by name leaves one row per name.
        for (int i = 0; i < types.length; i++) {
            if (idsText.length() > 0) {
                idsText.append(" OR ");
            }
            idsText.append("type");
            idsText.append("=?");
            args[i] = toText(types[i]);
        }
        return readRows(connection.query(getTableName(), DEFAULT_COLUMNS, idsText.toString(), args, "name", null, "occur_at desc"), 5);
    }

    /**
     * The range is half-open, and the book filter is dropped for a bookId of 0 or below. Rows are
     * grouped by account_id, and each key Account is built from the alias and type stored on the
     * records, so no account table lookup happens; the LinkedHashMap keeps cursor order.
     */
    @Override
    public Map<Account, Double> sumByAccount(long bookId, int type, long minOccurrentAt, long maxOccurrentAt) {
        Cursor cursor = null;
        String selection = "occur_at>=? AND occur_at<? AND type=?";
        String[] argList;
        if (bookId > 0) {
            selection += " AND account_book_id=?";
            argList = new String[]{toText(minOccurrentAt), toText(maxOccurrentAt), toText(type), toText(bookId)};
        } else {
            argList = new String[]{toText(minOccurrentAt), toText(maxOccurrentAt), toText(type)};
        }
        Map<Account, Double> rs = new LinkedHashMap<Account, Double>();
        try {
            cursor = getDatabase().query("user_accounts",
                    new String[]{"account_name", "account_type", "sum(price)"},
                    selection, argList,
                    "account_id", null, "occur_at DESC");
            if (cursor.moveToFirst()) {
                do {
                    Account account = new Account();
                    account.setAlias(cursor.getString(0));
                    account.setType(cursor.getInt(1));
                    rs.put(account, MoneyUtils.round(cursor.getDouble(2)));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rs;
    }

    @Override
    public Cursor queryRecords(String where, String[] args) {
        // Returns an open cursor over all columns, newest first; closing it is left to the caller.
        return getDatabase().query(getTableName(), DEFAULT_COLUMNS, where, args, null, null, "occur_at DESC");
    }

    /**
     * start and end are passed to DateUtils.getMonthRange as year and month. The month filter applies only when
     * start is greater than 0 and end is at least 0. The values are numbers joined into the SQL
     * text.
     */
    @Override
    public Cursor querySum(long bookId, int start, int end) {
        // The result has one row per type with its price sum. With bookId 3 and start 0 the SQL is
        // SELECT type,SUM(price) FROM the table where account_book_id=3 group by type.
        String sql = "SELECT type,SUM(price) FROM " + getTableName();
        String whereClause = "";
        if (bookId > 0) {
            whereClause = "account_book_id=" + bookId;
        }
        if (start > 0 && end > -1) {
            long[] times = DateUtils.getMonthRange(start, end);
            if (!"".equals(whereClause)) {
                whereClause += " AND ";
            }
            whereClause += " occur_at>=" + times[0];
            whereClause += " AND occur_at<=" + times[1];
        }
        if (!"".equals(whereClause)) {
            whereClause = " where " + whereClause;
        }
        sql = sql + whereClause + " group by type";
        return getDatabase().rawQuery(sql, null);
    }

    @Override
    public AccountRecord findLast() {
        // Ordered by create_at ascending, so this gives the earliest created record.
        return queryFirst(DEFAULT_COLUMNS, null, null, "create_at ASC");
    }

    @Override
    public List<CombineDate> groupByDate(QueryCondition qc) {
        String groupBy = "ym";
        String orderBy = " " + groupBy + " desc";
        SqlCondition q = buildWhere(qc);
        String where = q.getSelection();
        String[] arguments = q.toArray();
        List<CombineDate> list = new ArrayList<>();
        // Months are keyed by a six-digit year-and-month string of occur_at; without the localtime
        // modifier strftime works in UTC. Groups come newest month first.
        Cursor cursor = getDatabase().query("user_accounts",
                new String[]{"count(*)", "strftime('%Y%m',datetime(occur_at / 1000, 'unixepoch')) as " + groupBy},
                where, arguments, " " + groupBy, null, orderBy);
        try {
            if (cursor.moveToFirst()) {
                do {
                    int count = cursor.getInt(0);
                    String ym = cursor.getString(1);
                    // The first four characters are the year and the rest the month. The month
                    // goes to DateUtils.getMonthRange and the month checks as m - 1, while the
                    // label shows it as two digits.
                    String year = ym.substring(0, 4);
                    String month = ym.substring(4, ym.length());
                    int y = toInteger(year);
                    int m = toInteger(month);
                    CombineDate cd = new CombineDate();
                    long[] dates = DateUtils.getMonthRange(y, m - 1);
                    // The month's start and end times and its record count are stored on each
                    // entry.
                    cd.setStartTime(dates[0]);
                    cd.setEndTime(dates[1]);
                    cd.setCount(count);
                    String yearText = getText(R.string.common_some_year, y);
                    String monthText = getText(R.string.common_some_month, CommonUtils.formatTwoDigits(m));
                    boolean isCurrentMonth = DateUtils.isCurrentMonth(y, m - 1);
                    // The current month is labelled as this month. A month for which isLastMonth is
                    // true is labelled as last month. Any other month shows the formatted year and
                    // month.
                    String des = isCurrentMonth ? getText(R.string.text_this_month) : (DateUtils.isLastMonth(y, m - 1) ? getText(R.string.text_last_month) : yearText + monthText);
                    cd.setDescription(des);
                    list.add(cd);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public boolean existsByIdAndNames(long recordId, String accountId, String bookId) {
        ContentValues values = new ContentValues();
        values.put("account_id", accountId);
        // Sets only account_id on the row with this id; true when exactly one row changed.
        return (1 == getDatabase().update(getTableName(), values, "id=?", new String[]{toText(recordId)}));
    }

    @Override
    public AccountRecord findByRefUuidAndType(String name, int type) {
        // A null name returns null; otherwise name and type select at most one record.
        if (name == null) {
            return null;
        }
        return queryOne(DEFAULT_COLUMNS, "name=? AND type=?",
                new String[]{name,toText(type)});
    }

    @Override
    public Map<String,Long> countByGroup(int thirdDataType) {
        Map<String,Long> map = new HashMap<>();
        // Maps each external data id of the given type to the local record id; when two records
        // share an external id, the one read later wins.
        List<AccountRecord> records = queryList(DEFAULT_COLUMNS,"third_data_type=? AND third_data_id IS NOT NULL",
                new String[]{toText(thirdDataType)},null);
        if (records != null) {
            for (AccountRecord record: records) {
                map.put(record.getThirdDataId(),record.getId());
            }
        }
        return map;
    }

    /**
     * A Serializable filter that buildWhere turns into SQL; a null field, a book id of 0 or a time
     * of CONDITION_ALL means that filter is not applied.
     */
    public static class QueryCondition implements Serializable {
        /**
         * Default for both times; buildWhere drops a bound equal to it.
         */
        public static final long CONDITION_ALL = -30607576200000L;

        private static final long serialVersionUID = -1839442403539571913L;

        private long startTime = CONDITION_ALL;

        private long endTime = CONDITION_ALL;

        private List<String> categories;

        private String keyword;

        /**
         * Null means all types.
         */
        private int[] types = null;

        private AccountBook accountBook;

        private String accountId;
        private String currency;

        private boolean flag;


        @Override
        public Object clone() throws CloneNotSupportedException {
            // Built by copy instead of super.clone, so the result is the same shallow copy.
            return this.copy();
        }

        public void setRange(long[] range) {
            // Expects at least two elements, start then end.
            setStartTime(range[0]);
            setEndTime(range[1]);
        }

        public int[] getTypes() {
            return types;
        }

        public void setTypes(int... types) {
            this.types = types;
        }

        public List<String> getCategories() {
            return categories;
        }

        public void setCategories(List<String> categories) {
            this.categories = categories;
        }

        public AccountBook getAccountBook() {
            return accountBook;
        }

        public void setAccountBook(AccountBook accountBook) {
            this.accountBook = accountBook;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public QueryCondition copy() {
            // A shallow copy: the account book, the types array and the categories list are
            // shared, so changing one of them in place changes it in both.
            QueryCondition con = new QueryCondition();
            con.setAccountBook(this.accountBook);
            con.setAccountId(this.accountId);
            con.setCurrency(this.currency);
            con.setEndTime(this.endTime);
            con.setStartTime(this.startTime);
            con.setFlag(this.flag);
            con.setKeyword(this.keyword);
            con.setTypes(this.types);
            con.setCategories(this.categories);

            return con;
        }

        @Override
        public boolean equals(Object o) {
            // A null or foreign object is unequal.
            if (o == null || !(o instanceof QueryCondition)) {
                return false;
            }
            QueryCondition qc = (QueryCondition) o;
            boolean equals = true;
            // The book is compared only when this condition has one.
            if (accountBook != null) {
                equals &= (qc.getAccountBook() != null && accountBook.equals(qc.getAccountBook()));
            }
            equals &= (endTime == qc.endTime) && (flag == qc.flag) && (types == qc.types)
                    && isSameString(accountId, qc.accountId) && isSameString(keyword, qc.keyword)
                    && isSameString(currency, qc.currency);
            // endTime, flag, the types array by reference and the three strings take part, but
            // startTime and categories do not; two types arrays built separately with the same
            // values compare unequal.
            return equals;
        }

        private boolean isSameString(String s1, String s2) {
            // Null-safe string equality: two nulls are equal, and one null against a string is
            // not.
            if (s1 == null && s2 == null) {
                return true;
            } else if (s1 == null || s2 == null) {
                return false;
            } else {
                return s1.equals(s2);
            }
        }
    }
}
