/*
 * Plain settings holder for a CSV import: parsed rows, column-to-field map, date pattern, import
 * mode and type labels.
 */
package com.pelvavan.tools.welnelin.tools.fileconvertor;

import java.util.List;
import java.util.Map;

public class CsvConfig {
    public Map<Integer, Integer> fieldMap;
    public String dateFormat;
    public String charset;
    public String fileName;
    public int importType;
    public String[] typeValues;
    public List<String[]> rows;
}
