/*
 * Keeps the list of currencies in the currency table, one row per name and sign, with state 1
 * marking the selected currency and 0 every other. loadDefaultCurrencies empties the table,
 * refills it from the currency_items string array and then selects the default currency's sign, so
 * table creation, reset and several upgrade steps all end with the same contents. Both selection
 * paths first clear state on every row and then set it on the chosen one, so at most one row holds
 * state 1 while that key is unique.
 */
package com.pelvavan.tools.welnelin.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavan.tools.framework.db.BaseDao;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.CurrencyDAO;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.utils.CurrencyUtils;

import java.util.HashMap;
import java.util.Map;

public class CurrencyDAOImpl extends BaseDao<Currency> implements CurrencyDAO {
    public CurrencyDAOImpl(Context context) {
        super("currency", UserAccountsDatabaseConfig.getInstance(), context);
    }

    /**
     * Name and sign go to the constructor, staying null when their columns are absent; state and
     * id are set afterwards only if present.
     */
    protected Currency cursorToCurrency(Cursor cursor, int position) {
        int nameIndex = cursor.getColumnIndex("name");
        String name = null;
        if (nameIndex > -1) {
            name = cursor.getString(nameIndex);
        }
        int signIndex = cursor.getColumnIndex("sign");
        String sign = null;
        if (signIndex > -1) {
            sign = cursor.getString(signIndex);
        }
        Currency currency = new Currency(name, sign);
        int stateIndex = cursor.getColumnIndex("state");
        if (stateIndex > -1) {
            currency.setState(cursor.getInt(stateIndex));
        }

        int id = cursor.getColumnIndex("_id");
        if (id > -1) {
            currency.setId(cursor.getLong(id));
        }
        return currency;
    }

    @Override
    public void onCreateTable(SQLiteDatabase db) {
        Map<String, String> columnsMap = new HashMap<String, String>();
        columnsMap.put("name", "TEXT");
        columnsMap.put("_id", "INTEGER PRIMARY KEY");
        columnsMap.put("sign", "TEXT");
        columnsMap.put("state", "INT");
        super.createTable(db, columnsMap);
        loadDefaultCurrencies(db);
    }

    @Override
    public void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Steps are cumulative and each reload deletes all rows first. A database at version 60
        // skips the first block, is dropped and recreated at 65, then reloaded at 83, 124 and 134,
        // ending with the resource list and the default currency selected, whatever was selected
        // before.
        if (oldVersion <= 55) {
            onCreateTable(db);
        }
        if (oldVersion <= 65) {
            dropTable(db);
            onCreateTable(db);
        }
        if (oldVersion <= 83) {
            loadDefaultCurrencies(db);
        }

        if (oldVersion <= 124) {
            db.delete(getTableName(), null, null);
            loadDefaultCurrencies(db);
        }

        if (oldVersion <= 134) {
            db.delete(getTableName(), null, null);
            loadDefaultCurrencies(db);
        }
    }

    @Override
    protected Currency readRow(Cursor cursor, int position) {
        return cursorToCurrency(cursor, position);
    }

    public boolean insertCurrency(Currency currency) {
        return insertRow(getDatabase(), currency);
    }

    @Override
    protected ContentValues toValues(Currency obj) {
        Currency currency = (Currency) obj;
        return currencyToValues(currency);
    }

    protected ContentValues currencyToValues(Currency currency) {
        ContentValues values = new ContentValues();
        values.put("name", currency.getName());
        values.put("sign", currency.getSign());
        values.put("state", currency.getState());
        return values;
    }

    /**
     * True only when insert returns a row id above 0; it returns -1 on failure.
     */
    private boolean insertRow(SQLiteDatabase db, Currency currency) {
        ContentValues values = currencyToValues(currency);
        long id = db.insert("currency", null, values);
        return id > 0;
    }

    @Override
    public Currency getDefault() {
        // Looks up the row whose state is 1, which selectBySign and existsById set.
        String[] columns = DEFAULT_COLUMNS;
        String selection = "state=?";
        String[] args = new String[]{toText(1)};
        return queryOne(columns, selection, args);
    }

    @Override
    public CharSequence[] getNames() {
        // Returns the sign of every row in table order; an empty table gives a zero-length array,
        // not null.
        String[] columns = new String[]{"sign"};
        CharSequence[] names = new CharSequence[0];
        Cursor cursor = getDatabase().query("currency", columns, null, null, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                names = new CharSequence[cursor.getCount()];
                int i = 0;
                do {

                    names[i++] = cursor.getString(0);

                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    private boolean hasCurrencyId(long id) {
        Cursor cursor = getDatabase().query("currency", DEFAULT_COLUMNS,
                "_id=?", new String[]{toText(id)}, null, null, null);
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void reset() {
        // Refills the table from resources and reselects the default, discarding any rows or
        // selection added since.
        loadDefaultCurrencies(getDatabase());
    }

    // Refills the table from the currency_items resource, each item being "name|sign"
    private void loadDefaultCurrencies(SQLiteDatabase db) {
        db.delete("currency", null, null);
        String[] names = getContext().getResources().getStringArray(R.array.currency_items);
        for (String name : names) {
            // The bar is escaped because split takes a regular expression; an item without a bar
            // leaves only one element and nameAndSign[1] throws ArrayIndexOutOfBoundsException.
            String nameAndSign[] = name.split("\\|");
            Currency currency = new Currency(nameAndSign[0], nameAndSign[1], 0);
            insertRow(db, currency);
        }
        // Each row was inserted with the same state, so this call marks the one default currency.
        selectBySign(db, CurrencyUtils.getDefaultCurrency(getContext()).getSign());
    }

    private boolean selectBySign(SQLiteDatabase db, String sign) {
        // Clears state on every row, then sets 1 on rows with this sign; true only when exactly
        // one row matched, so an unknown sign leaves no currency selected and returns false.
        ContentValues values = new ContentValues();
        values.put("state", 0);
        db.update("currency", values, null, null);
        values.put("state", 1);
        return (1 == db.update("currency", values, "sign=?", new String[]{sign}));
    }

    @Override
    public boolean existsByName(String name) {
        // Passes the argument to selectBySign, so this call changes the selected currency and
        // reports whether exactly one sign matched.
        return selectBySign(getDatabase(), name);
    }


    @Override
    public boolean existsById(long id) {
        // Checks the id first so an unknown id leaves the current selection as it was; otherwise
        // it clears every state and sets 1 on that row.
        boolean success = hasCurrencyId(id);
        if (success) {
            ContentValues values = new ContentValues();
            values.put("state", 0);
            getDatabase().update("currency", values, null, null);
            values.put("state", 1);
            success = (1 == getDatabase().update("currency",
                    values, "_id=?", new String[]{toText(id)}));

        }
        return success;
    }

    @Override
    public Currency findBySign(String sign) {
        // Matches the sign exactly; names are not compared.
        return queryOne(DEFAULT_COLUMNS, "sign=?", new String[]{sign});
    }

    public boolean canUpdate(Currency currency) {
        return false;
    }

    @Override
    public boolean save(Currency obj) {
        return canUpdate((Currency) obj);
    }

    @Override
    public boolean contains(Currency obj) {
        return insertCurrency((Currency) obj);
    }
}
