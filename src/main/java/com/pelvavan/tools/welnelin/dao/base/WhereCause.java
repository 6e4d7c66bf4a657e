/*
 * Holds a SQL WHERE selection with its list of positional arguments. contact appends another
 * clause joined by AND or OR, so conditions that were built separately can be merged into one
 * query.
 */
package com.pelvavan.tools.welnelin.dao.base;

import java.util.ArrayList;
import java.util.List;

public class WhereCause {

	public static final String AND = "AND";
	public static final String OR = "OR";
	private String selection = "";
	private List<String> selectionArgs;

	/**
	 * Wraps the single argument in a new list.
	 */
	public WhereCause(String selection, String selectionArg) {
		if (null == selectionArgs) {
			selectionArgs = new ArrayList<String>();
			selectionArgs.add(selectionArg);
		}
		this.selection = selection;
	}

	public WhereCause(String selection, List<String> selectionArgs) {
		setSelection(selection);
		setSelectionArgs(selectionArgs);
	}

	public String getSelection() {
		return selection;
	}

	public void setSelection(String selection) {
		this.selection = selection;
	}

	public List<String> getSelectionArgs() {
		return selectionArgs;
	}

	/**
	 * Returns null rather than an empty array when no argument list is set.
	 */
	public String[] getSelectionArgsArray() {
		return null != selectionArgs ? selectionArgs.toArray(new String[0]) : null;
	}

	public void setSelectionArgs(List<String> selectionArgs) {
		this.selectionArgs = selectionArgs;
	}

	/**
	 * Appends the other clause's arguments before its text, so the argument order follows the
	 * placeholder order. For example, "a=?" joined with "b=?" and AND becomes "a=? AND b=?". If
	 * the other clause has no selection, only its arguments are added. If this selection is null,
	 * the result is a space plus the other clause, with no joining word.
	 */
	public void contact(WhereCause cause, String andOr) {
		if (null != cause) {
			String selection = null;
			selectionArgs.addAll(cause.getSelectionArgs());
			if (null == cause.getSelection()) {
				return;
			}
			if (null == this.selection) {
				this.selection = "";
			}else {
				selection = this.selection;
				this.selection = new StringBuilder().append(selection).append(" ").append(andOr).toString();
			}
			selection = this.selection;
			this.selection = new StringBuilder().append(selection).append(" ").append(cause.getSelection())
					.toString();
		}
	}
}
