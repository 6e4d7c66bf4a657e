package com.pelvavan.tools.welnelin.model;

/**
 * 有记录的一个月：起止时间、记录笔数和显示文字（本月、上月或年月）。
 */
public class CombineDate {

	private long startTime;

	private long endTime;

	private int count;

	private String description;

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
