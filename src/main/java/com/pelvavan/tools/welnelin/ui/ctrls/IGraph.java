/*
 * Supplies graph data: an array of time labels, and a record for a given currency and kind.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import com.pelvavan.tools.welnelin.model.TimeAccountRecord;

public interface IGraph {

	public String[] getTimeArray();

	public TimeAccountRecord getTimeAccountRecord(String currency, int kind);

}
