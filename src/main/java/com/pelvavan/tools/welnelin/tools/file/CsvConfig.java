/*
 * Holds the settings a CSV import reads: rows, column-to-field map, date pattern, import type,
 * type labels.
 */
package com.pelvavan.tools.welnelin.tools.file;

import java.util.List;
import java.util.Map;

public class CsvConfig {
	public String path;
	public String charset;
	public List<String[]> dataList;
	public Map<Integer,Integer> fields;
	public String dateFormat;
	public int csvType;
	public String [] typeValue;
}
