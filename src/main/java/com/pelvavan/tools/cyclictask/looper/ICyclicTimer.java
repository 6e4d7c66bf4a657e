package com.pelvavan.tools.cyclictask.looper;

import android.content.Context;

import com.pelvavan.tools.cyclictask.model.CyclicTask;

public interface ICyclicTimer {
	/**
	 * 获取下次的时间
	 * @param cyclicTask
	 * @return
	 * @throws InvalidLoopGapValueListException
	 */
	public long getNextTime(CyclicTask cyclicTask) throws InvalidLoopGapValueListException;
	
	/**
	 * 获取循环的天数间隔描述
	 * @param context
	 * @param cyclicTask
	 * @return
	 */
	public String getLoopGapString(Context context, CyclicTask cyclicTask);
	
	/**
	 * False means the task fires only once.
	 */
	public boolean isLoop();
	
	public String getLoopTypeString(Context context);
	
	/**
	 * Default gap value taken from the according time, or null if the timer has none.
	 */
	public Long getDefaultGapValue(CyclicTask cyclicTask);
}
