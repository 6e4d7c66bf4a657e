/*
 * Reads a CSV stream one row at a time, treating its first row as column labels and tracking the
 * source line of the last row read. Call advance or readRow before getValueByLabel or
 * getCurrentRow, which both refer to that row.
 */
package com.pelvavan.tools.welnelin.utils;

import com.Ostermiller.util.ExcelCSVParser;
import com.Ostermiller.util.LabeledCSVParser;

import java.io.IOException;
import java.io.InputStreamReader;

public class CsvReader {
	private LabeledCSVParser parser;
	private String[] currentRow = null;
	private int lineNumber;

	public CsvReader(InputStreamReader inr) throws IOException {
		ExcelCSVParser excelCsvParser = new ExcelCSVParser(inr);
		parser = new LabeledCSVParser(excelCsvParser);
		// Starts from the parser's line number before any row is read.
		lineNumber = parser.getLastLineNumber();
	}

	public String[] getLabels() throws IOException {
		return parser.getLabels();
	}

	/**
	 * Returns false at end of input, when currentRow becomes null.
	 */
	public boolean advance() throws IOException {
		currentRow = parser.getLine();
		lineNumber = parser.getLastLineNumber();
		return currentRow != null;
	}

	public String getValueByLabel(String name) {
		final String value = parser.getValueByLabel(name);
		return value;
	}

	public void close() throws IOException {
		parser.close();
	}

	public String[] readRow() throws IOException {
		currentRow = parser.getLine();
		lineNumber = parser.getLastLineNumber();
		return currentRow;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public String[] getCurrentRow() {
		return currentRow;
	}
}
