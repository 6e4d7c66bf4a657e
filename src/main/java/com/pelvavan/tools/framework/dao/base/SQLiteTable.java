package com.pelvavan.tools.framework.dao.base;

import android.database.sqlite.SQLiteDatabase;

/**
 *
 * this is a callback interface
 * This interface is implemented by the model object class to create
 * the specific local SQLite Database file format of this object and
 * thus associate this object to a SQLite db.
 *
 */
public interface SQLiteTable {
	
	/**
	 * Use COL_TYPE_AUTO_ID for auto incrementing integer ID primary keys
	 */
	public String COL_TYPE_AUTO_ID="INTEGER PRIMARY KEY";
	
	/**
	 * Use COL_TYPE_FLOAT for float values
	 */
	public String COL_TYPE_FLOAT="FLOAT";
	
	/**
	 * Use COL_TYPE_LONG for long values
	 */
	public String COL_TYPE_LONG="LONG";
	
	/**
	 * Use COL_TYPE_INT for int values
	 */
	public String COL_TYPE_INT="INT";
	
	/**
	 * Use COL_TYPE_TEXT for String values
	 */
	public String COL_TYPE_TEXT="TEXT";
	
	

    /**
     * 
     * Provide the Model Object with an instance of a SQLite Database
     * so that it can create its table.
     * 
     * @param db - Must be used by the Model Object Class to run SQLite queries on the database
     */
    public void onCreate(SQLiteDatabase db);
    
    
	/**
	 * This method should be called when the helper detects a higher database version.
	 * 
	 * @param db Reference to the database being upgraded
	 * @param oldOrdinal before upgrading
	 * @param newOrdinal after upgrading
	 */
	public void onUpdate(SQLiteDatabase db, int oldOrdinal, int newOrdinal);

}
