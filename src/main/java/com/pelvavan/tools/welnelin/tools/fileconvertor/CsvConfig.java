package com.pelvavan.tools.welnelin.tools.fileconvertor;

import java.util.List;
import java.util.Map;

/**
 * Settings for reading CSV rows into records; read only by the import path of CsvExporter.
 */
public class CsvConfig {
    public Map<Integer, Integer> columnTypes;
    public String dateFormat;
    public String encoding;
    public String headerLine;
    public int typeMode;
    public String[] typeValues;
    public List<String[]> rows;
}
