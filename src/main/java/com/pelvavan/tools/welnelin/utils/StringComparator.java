/*
 * Raw Comparator that orders strings by String.compareTo; non-String arguments throw
 * ClassCastException and nulls throw NullPointerException.
 */
package com.pelvavan.tools.welnelin.utils;

import java.util.Comparator;

final class StringComparator implements Comparator {


	@Override
	public int compare(Object s1, Object s2) {
		return compareStrings((String) s1, (String) s2);
	}


	public int compareStrings(String s1, String s2) {
		return s1.compareTo(s2);
	}
}
