/*
 * Field codes that CsvConfig.fields maps each column index to; CsvFile.importCsvEx switches on
 * these values to choose which AccountRecord setter receives the cell.
 */
package com.pelvavan.tools.welnelin.tools.file;

public interface CsvFields{
	/** 参数固定，不要改 */
	public static final int FIELD_TYPE_TYPE_NAME = 0;
	public static final int FIELD_TYPE_GAIN = 1;
	public static final int FIELD_TYPE_MONEY = 2;
	public static final int FIELD_TYPE_ADDRESS = 3;
	public static final int FIELD_TYEP_OCCUR_DATE = 4;
	public static final int FIELD_TYEP_TYPE = 5;
	public static final int FIELD_TYPE_CURRENCY = 6;
	public static final int FIELD_TYPE_ACCOUNT_NAME = 7;
	public static final int FIELD_TYPE_ACCOUNT_TYPE = 8;
}
