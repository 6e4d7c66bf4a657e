package com.pelvavan.tools.welnelin.model;

/**
 * 理财评分的一项：type 为评分项目（0 到 8），percent 为百分比，
 * extra 为附带的名称（如花费最多的分类）。按 type 排序。
 */
public class FinanceScore implements Comparable<FinanceScore> {

	private int type;

	private double percent;

	private String extra;

	public FinanceScore(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public double getPercent() {
		return percent;
	}

	public void setPercent(double percent) {
		this.percent = percent;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	@Override
	public int compareTo(FinanceScore another) {
		return type < another.type ? -1 : (type == another.type ? 0 : 1);
	}

	@Override
	public String toString() {
		return "FinanceScore[type=" + type + ", percent=" + percent + ", extra=" + extra + "]";
	}
}
