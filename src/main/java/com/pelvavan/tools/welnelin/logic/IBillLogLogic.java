/*
 * Declares a check for whether a bill log of a given type exists, and an add that returns a
 * boolean.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.model.BillLog;

public interface IBillLogLogic {

	public boolean isHasCreate(int billLogType);

	public boolean add(BillLog billLog);

}
