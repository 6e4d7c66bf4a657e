package com.pelvavan.tools.welnelin.model;

import com.pelvavan.tools.cyclictask.model.CyclicTask;

/**
 * 账单生成日志：type 0 为周账单、1 为月账单，记下已生成账单的时间段。
 */
public class BillLog extends CyclicTask {

	private static final long serialVersionUID = 6018736151624735640L;

	private int type;

	private long startTime;

	private long endTime;

	public BillLog(int type, long startTime, long endTime) {
		this.type = type;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	/**
	 * range 为 {开始时间, 结束时间}
	 */
	public BillLog(int type, long[] range) {
		this(type, range[0], range[1]);
	}

	public int getType() {
		return type;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}
}
