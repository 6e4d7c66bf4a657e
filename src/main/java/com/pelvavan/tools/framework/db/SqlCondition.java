/*
 * Builds a SQL where clause together with its positional arguments. append joins a second
 * condition onto this one with an operator and merges that condition's arguments into this
 * condition's list.
 */
package com.pelvavan.tools.framework.db;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库sql查询条件拼凑
 * 
 */
public class SqlCondition {
	/** 且 */
	public static final String OPERATOR_AND = "AND";

	public static final String EMPTY = "";

	private String selection = EMPTY;

	private List<String> selectionArgs;

	/**
	 * selectionArgs has no initializer, so it is always null here and the single argument always
	 * becomes a new one-element list.
	 */
	public SqlCondition(String selection, String s) {
		if (selectionArgs == null) {
			selectionArgs = new ArrayList<String>();
			selectionArgs.add(s);
		}
		this.selection = selection;
	}

	public SqlCondition(String selection, List<String> args) {
		setSelection(selection);
		setSelectionArgs(args);
	}

	/**
	 * @return the selection
	 */
	public String getSelection() {
		return selection;
	}

	/**
	 * @param selection
	 *            the selection to set
	 */
	public void setSelection(String selection) {
		this.selection = selection;
	}

	/**
	 * @return the selectionArgs
	 */
	public List<String> getSelectionArgs() {
		return selectionArgs;
	}

	public String[] toArray() {
		// Converts the arguments into the array form that query methods take; returns null when no
		// list is set.
		return selectionArgs != null ? selectionArgs.toArray(new String[0]) : null;
	}

	/**
	 * @param selectionArgs
	 *            the selectionArgs to set
	 */
	public void setSelectionArgs(List<String> selectionArgs) {
		this.selectionArgs = selectionArgs;
	}

	/**
	 * 条件叠加
	 * 
	 * @param condition
	 * @param operator
	 */
	public void append(SqlCondition condition, String operator) {
		// addAll changes the stored list in place, so that list must be non-null and mutable, and
		// a list passed to the constructor or setter changes with it.
		if (condition != null) {
			// 查询参数叠加
			selectionArgs.addAll(condition.getSelectionArgs());
			// 查询语句叠加
			String append = condition.getSelection();
			if (append != null) {
				String eol = "";
				// For example, "a = ?" appended with "b = ?" and AND gives "a = ? AND b = ?". An
				// empty selection instead gives " b = ?", with a leading space.
				if (selection == null || selection.length() == 0) {
					selection = EMPTY;
				} else {
					selection += (" " + operator);
				}
				eol = " " + append;
				selection += eol;
			}
		}
	}

}
