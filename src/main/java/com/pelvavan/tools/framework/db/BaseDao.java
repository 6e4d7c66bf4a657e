/*
 * Generic access to a single SQLite table: each subclass fixes the table name, maps a cursor row
 * to an entity in readRow and maps an entity to column values in toValues. DatabaseHelper
 * instances are cached in a static map by database name, so every DAO and TransactionManager using
 * that name shares one helper. On first creation or a version change, the helper builds each table
 * class listed in the config by reflection and calls onCreateTable or onUpgradeTable on it.
 * getDatabase opens the writable database lazily, and the list readers close the cursor they are
 * given.
 */
package com.pelvavan.tools.framework.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SQLite Dao操作
 * 
 * 操作SQLite实体表
 * 
 */
public abstract class BaseDao<T> implements TableSchema {
	/** 默认字段 */
	protected static final String[] DEFAULT_COLUMNS = new String[] { "*" };
	/**
	 * Always the application context; getText resolves strings through it.
	 */
	private Context context;

	/** 数据库 */
	private SQLiteDatabase database;

	private String tableName;

	public void setDatabase(SQLiteDatabase dataBase) {
		this.database = dataBase;
	}

	/**
	 * Synchronized so that concurrent first calls open the database only once per DAO. When the
	 * held handle is null or has been closed, a writable handle is fetched again from the helper.
	 */
	public synchronized SQLiteDatabase getDatabase() {
		if (database == null || !database.isOpen()) {
			database = helper.getWritableDatabase();
		}
		return database;
	}

	/**
	 * 得到当前数据库的存储路径
	 */
	protected final synchronized String getDatabasePath2() {
		// Opening the database first makes the helper create the file if it is missing, so the
		// returned path points to an existing database.
		SQLiteDatabase db = helper.getReadableDatabase();
		db.close();
		return db.getPath();
	}

	private DatabaseHelper helper;

	protected static final class DatabaseHelper extends SQLiteOpenHelper {

		/**
		 * Keyed only by name. Two configs that share a name get the helper built from whichever
		 * arrived first, with that config's version and table list, and any context passed on
		 * later calls is ignored.
		 */
		public static DatabaseHelper getInstance(Context context, DatabaseConfig config) {
			DatabaseHelper helper = instances.get(config.getName());
			if (helper == null) {
				helper = new DatabaseHelper(context, config);
				instances.put(config.getName(), helper);
			}
			return helper;
		}

		private static Map<String, DatabaseHelper> instances = new HashMap<String, DatabaseHelper>();
		private Context appContext;
		private DatabaseConfig config;

		private DatabaseHelper(Context context, DatabaseConfig config) {
			super(context, config.getName(), null, config.getVersion());
			this.appContext = context;
			this.config = config;
		}

		/**
		 * 创建表
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			// Each listed class needs a public constructor taking a Context, because
			// getConstructor finds only public constructors.
			for (@SuppressWarnings("rawtypes")
			Class clazz : config.getTables()) {
				try {
					@SuppressWarnings("unchecked")
					Constructor<TableSchema> constructor = clazz.getConstructor(new Class[] { Context.class });
					TableSchema schema = constructor.newInstance(new Object[] { appContext });
					schema.onCreateTable(db);
				} catch (Exception e) {
					Log.e("SQLiteManager.onCreate", "create table  " + clazz.getName(), e);
					// Thrown on, so the database is not marked created without this table.
					throw new IllegalStateException("create table " + clazz.getName(), e);
				}
			}
		}

		/**
		 * 更新表
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.i("SQLiteManager.onUpdate", "update start...");
			for (@SuppressWarnings("rawtypes")
			Class clazz : config.getTables()) {

				try {
					@SuppressWarnings("unchecked")
					Constructor<TableSchema> constructor = clazz.getConstructor(new Class[] { Context.class });
					TableSchema schema = constructor.newInstance(new Object[] { appContext });
					// Unlike onCreate, a failing table here is only logged, and the remaining
					// tables are still upgraded.
					schema.onUpgradeTable(db, oldVersion, newVersion);
				} catch (Exception e) {
					Log.e("SQLiteManager.onUpdate", "update table " + clazz.getName(), e);
				}
			}
		}
	}

	/**
	 * Empty by default, so subclasses override it only when their table changes between versions.
	 */
	@Override
	public void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public BaseDao(String tableName, DatabaseConfig config, Context context) {
		this.context = context.getApplicationContext();
		this.tableName = tableName;
		helper = DatabaseHelper.getInstance(context, config);
	}

	/**
	 * currentRow is the zero-based position of the row within the current read.
	 */
	protected abstract T readRow(Cursor cursor, int currentRow);

	protected abstract ContentValues toValues(T entity);

	protected List<T> readList(Cursor cursor) {
		return readRows(cursor, cursor.getCount());
	}

	/**
	 * Reads at most readRows rows from the first row onward; for example, a five-row cursor with
	 * readRows 3 yields three entities. The cursor is closed even when readRow throws.
	 */
	protected List<T> readRows(Cursor cursor, int readRows) {
		List<T> entities = new ArrayList<T>();
		int i = 0;
		cursor.moveToFirst();
		try {
			while (!cursor.isAfterLast() && i < readRows) {
				T bean = readRow(cursor, i);
				entities.add(bean);
				cursor.moveToNext();
				i++;
			}
		} finally {
			cursor.close();
		}
		return entities;
	}

	/**
	 * The callback sees each entity before it is added to the returned list.
	 */
	protected List<T> readList(Cursor cursor, RowCallback<T> callback) {
		List<T> entities = new ArrayList<T>();
		int i = 0;
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			T bean = readRow(cursor, i);
			if (callback != null) {
				callback.accept(bean);
			}
			entities.add(bean);
			cursor.moveToNext();
			i++;
		}
		cursor.close();
		return entities;
	}

	public List<T> query4(String orderby, String... columns) {
		return loadList(getDatabase(), orderby, columns);
	}

	public List<T> loadList(SQLiteDatabase database, String orderby, String... columns) {
		Cursor cursor = database.query(tableName, columns, null, null, null, null, orderby);
		return readList(cursor);
	}

	public List<T> queryPage(String orderby, int startRow, int readRows, String... columns) {
		SQLiteDatabase database = getDatabase();
		// The limit string is "offset,count"; for example, startRow 20 and readRows 10 give
		// "20,10", which skips 20 rows and returns the next 10.
		Cursor cursor = database.query(tableName, columns, null, null, null, null, orderby, startRow + "," + readRows);
		return readList(cursor);
	}

	public void deleteAll() {
		SQLiteDatabase db = getDatabase();
		db.delete(tableName, null, null);
	}

	/**
	 * 清空表中的数据
	 */
	public void clearAll() {
		deleteAll();
	}

	/**
	 * 将所有行的同步状态设为指定值
	 */
	public void updateAllSyncState(int syncAction) {
		ContentValues cv = new ContentValues();
		// Assumes the table has a sync_action column; update is called with no where clause, so
		// every row changes.
		cv.put("sync_action", syncAction);
		getDatabase().update(tableName, cv, null, null);
	}

	protected String toText(Object obj) {
		return obj != null ? obj.toString() : null;
	}

	protected String getText(int resId, Object... args) {
		// Formatting arguments are used only when at least one is supplied.
		return args != null && args.length != 0 ? context.getString(resId, args) : context.getString(resId);
	}

	/**
	 * Null or unparsable input gives 0; for example, "12" gives 12, while "abc" and "3.5" both
	 * give 0.
	 */
	protected Integer toInteger(Object obj) {
		Integer tmp = 0;
		if (obj != null) {
			try {
				tmp = Integer.valueOf(obj.toString());
			} catch (NumberFormatException e) {
				tmp = 0;
			}
		}
		return tmp;
	}

	protected void dropTable(SQLiteDatabase db) {
		String sql = "DROP TABLE IF EXISTS " + tableName;
		db.execSQL(sql);
	}

	protected void execAll(SQLiteDatabase db, List<String> sqlList) {
		if (sqlList == null) {
			return;
		}
		for (String sql : sqlList) {
			db.execSQL(sql);
		}
	}

	public List<T> findAll() {
		SQLiteDatabase database = getDatabase();
		Cursor cursor = database.query(tableName, DEFAULT_COLUMNS, null, null, null, null, null);
		return readList(cursor);
	}

	public int count() {
		Cursor cursor = getDatabase().query(tableName, new String[] { "COUNT(*)" }, null, null, null, null, null);
		try {
			if (!cursor.moveToFirst()) {
				return 0;
			} else {
				int count = cursor.getInt(0);
				return count;
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Column order follows the map's iteration order. For example, {id: INTEGER PRIMARY KEY, name:
	 * TEXT} becomes "CREATE TABLE t(id INTEGER PRIMARY KEY,name TEXT)". Names and types are
	 * inserted unquoted.
	 */
	protected void createTable(SQLiteDatabase db, Map<String, String> columns) {
		StringBuffer builder = new StringBuffer();
		builder.append("CREATE TABLE " + tableName + "(");
		Object[] keys = columns.keySet().toArray();
		for (Object key : keys) {
			builder.append(key + " " + columns.get(key));
			// An identity check is enough here, because both sides come from the same keys array,
			// so only the last key gets no comma.
			if (key != keys[keys.length - 1]) {
				builder.append(",");
			}
		}
		builder.append(")");
		db.execSQL(builder.toString());
	}

	protected long insertValues(ContentValues values) {
		SQLiteDatabase db = getDatabase();
		long id = db.insert(tableName, null, values);
		return id;
	}

	protected void addColumns(SQLiteDatabase database, Map<String, String> columns) {
		if (columns == null) {
			return;
		}
		Object[] keys = columns.keySet().toArray();
		for (Object key : keys) {
			// Issues one ALTER TABLE per column, because SQLite adds only one column per
			// statement.
			database.execSQL("ALTER TABLE " + tableName + " ADD `" + key.toString() + "` " + columns.get(key));
		}
	}

	protected String getTableName() {
		return tableName;
	}

	protected Cursor queryCursor(String[] colunms, String where, String[] args, String order, String limit) {
		// Build.VERSION.SDK holds the API level as a string. At level 3 or lower the limit is
		// dropped, so every matching row is returned.
		String tempLimit = Integer.valueOf(Build.VERSION.SDK) <= 3 ? null : limit;
		return getDatabase().query(getTableName(), colunms, where, args, null, null, order, tempLimit);
	}

	protected Cursor queryCursor(String[] colunms, String where, String[] args, String limit) {
		String tempLimit = Integer.valueOf(Build.VERSION.SDK) <= 3 ? null : limit;
		return getDatabase().query(getTableName(), colunms, where, args, null, null, null, tempLimit);
	}

	/**
	 * Only the first matching row is read, and the cursor is closed before returning.
	 */
	protected final T queryOne(String[] columns, String selection, String[] selectionArgs) {
		return queryFirst(columns, selection, selectionArgs, null);
	}

	protected T queryFirst(String[] columns, String selection, String[] selectionArgs, String orderBy) {
		Cursor cursor = getDatabase().query(getTableName(), columns, selection, selectionArgs, null, null, orderBy);
		try {
			if (cursor.moveToFirst()) {
				return readRow(cursor, 0);
			}
			return null;
		} finally {
			cursor.close();
		}
	}

	protected List<T> queryList(String[] columns, String selection, String[] selectionArgs, String orderBy) {
		return queryList(getDatabase(), columns, selection, selectionArgs, orderBy);
	}

	protected List<T> queryList(SQLiteDatabase database, String[] columns, String selection, String[] selectionArgs, String orderBy) {
		Cursor cursor = database.query(getTableName(), columns, selection, selectionArgs, null, null, orderBy);
		return readList(cursor);
	}

	protected long insertBean(SQLiteDatabase database, T bean) {
		ContentValues cv = toValues(bean);
		long id = database.insert(getTableName(), null, cv);
		return id;
	}

	public boolean insert(T bean) {
		// SQLiteDatabase.insert returns -1 on failure, so the test "> 0" reports a failed insert
		// as false.
		return insertRow(bean) > 0;
	}

	/**
	 * 新增一条记录
	 */
	public boolean contains(T bean) {
		// Delegates to insert, so it adds a row and reports whether the insert succeeded.
		return insert(bean);
	}

	protected long insertRow(T bean) {
		return insertBean(getDatabase(), bean);
	}

	protected int count(String selection, String[] selectionArgs) {
		return count(selection, selectionArgs, null);
	}

	/**
	 * With a groupBy, the result is only the first group's count.
	 */
	protected int count(String selection, String[] selectionArgs, String groupBy) {
		Cursor cursor = getDatabase().query(getTableName(), new String[] { "count(*)" }, selection, selectionArgs, groupBy, null, null);
		try {
			if (!cursor.moveToFirst()) {
				return 0;
			} else {
				int count = cursor.getInt(0);
				return count;
			}
		} finally {
			cursor.close();
		}
	}

	protected Context getContext() {
		return context;
	}

	/**
	 * Per-row hook called by readList(Cursor, RowCallback) as each entity is built.
	 */
	public interface RowCallback<T> {
		void accept(T bean);
	}
}
