/*
 * Pairs a string resource id with an array of long values describing a date scope; the array is
 * stored and returned as the same reference, not copied.
 */
package com.pelvavan.tools.welnelin.adapter;

class CombineDate {
	private int dateResId;
	private long[] dateScope;
	
	public CombineDate(int dateResId, long [] dateScope) {
		this.dateResId = dateResId;
		this.dateScope = dateScope;
	}

	public int getDateResId() {
		return dateResId;
	}

	public void setDateResId(int dateResId) {
		this.dateResId = dateResId;
	}

	public long[] getDateScope() {
		return dateScope;
	}

	public void setDateScope(long[] dateScope) {
		this.dateScope = dateScope;
	}
	
	
}
