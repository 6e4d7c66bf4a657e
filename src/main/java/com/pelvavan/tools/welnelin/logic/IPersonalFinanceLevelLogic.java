/*
 * Declares finance-level scoring: a list of FinanceScore values for a time range given as two
 * longs, and a single int level.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.model.FinanceScore;

import java.util.List;

public interface IPersonalFinanceLevelLogic {
		
	/**
	 * 计算给定时间范围内个人理财等级的分数列表
	 */
	public List<FinanceScore> getScores(long start,long end);
	
	/**
	 * 个人工程师等级
	 */
	public int getEngeerValue();
}
