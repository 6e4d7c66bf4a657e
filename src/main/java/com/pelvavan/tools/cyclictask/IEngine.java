package com.pelvavan.tools.cyclictask;

import com.pelvavan.tools.cyclictask.model.CyclicTask;

import java.util.List;

/**
 * 引擎接口
 */
public interface IEngine {
	
	/**
	 * Broadcast category string shared by the engines.
	 */
	public static final String BROADCAST_CATEGORY = "com.pelvavan.tools.cyclictask.CATEGORY";
	// 按日循环类型
	final static int LT_CUSTOM_DAY_UNIT = 0;
	// 每月循环类型
	final static int LT_MONTH = 1;
	// 每周循环类型
	final static int LT_WEEK = 2;
	// 每天循环类型
	final static int LT_DAY = 3;
	// 以周为单位循环类型
	final static int LT_CUSTOM_WEEK_UNIT = 4;
	// 一天之内类型
	final static int LT_ONE_DAY_INNER = 5;
	// 只循环一次
	final static int LT_EXPLICIT_NONE = 6;
	// 每年循环类型
	final static int LT_YEAR = 7;
	/**
	 * 触发
	 */
	public void schedule();
	
	/**
	 * 延迟执行
	 * @param delayMillis
	 */
	public void schedule(long delayMillis);
	
    /**
     * Key under which EngineManager stores this engine, so it must be unique across engines.
     */
    public int getId();
    
    /**
	 * 触发，并更新循环任务
	 * @param tasks
	 */
	public void schedule(List<CyclicTask> tasks);
}
