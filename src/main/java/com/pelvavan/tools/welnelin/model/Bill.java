package com.pelvavan.tools.welnelin.model;

/**
 * 账单：某个账本在一段时间（周、月）内的记录汇总，state 为 0 表示未读。
 */
public class Bill {

	private long id;

	private String name;

	private long accountBookId;

	private long startTime;

	private long endTime;

	private int state;

	private long createAt;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getAccountBookId() {
		return accountBookId;
	}

	public void setAccountBookId(long accountBookId) {
		this.accountBookId = accountBookId;
	}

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

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setCreateAt(long createAt) {
		this.createAt = createAt;
	}
}
