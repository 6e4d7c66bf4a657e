/*
 * Shared base for the loop timers: it rejects a null or empty gap list with a checked exception,
 * and by default reports a repeating timer with no type label.
 */
package com.pelvavan.tools.cyclictask.looper;

import android.content.Context;

import java.util.List;

/**
 * 循环Timer需要继承的抽象类
 */
public abstract class BaseCyclicTimer implements ICyclicTimer{

	protected void verifyLoopGapValueList(List<Long> loopGapValueList) throws InvalidLoopGapValueListException {
		if (loopGapValueList == null || loopGapValueList.isEmpty()) {
			throw new InvalidLoopGapValueListException();
		}
	}
	
	@Override
	public boolean isLoop() {
		return true;
	}

	@Override
	public String getLoopTypeString(Context context) {
		return null;
	}

}
