/*
 * Holds one evaluation attribute, its name and its count, as a simple data holder with getters and
 * setters.
 */
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;

/**
 * 评价体系评价属性信息
 */
public class Evaluation extends TaobaoObject {

	private static final long serialVersionUID = 4236444144494161226L;

	/**
	 * 评价名称
	 */
	@ApiField("evaluation_name")
	private String evaluationName;

	/**
	 * 评价数量
	 */
	@ApiField("evaluation_num")
	private String evaluationNum;

	public String getEvaluationName() {
		return this.evaluationName;
	}
	public void setEvaluationName(String evaluationName) {
		this.evaluationName = evaluationName;
	}

	/**
	 * The count is kept as a String, so callers needing a number must parse it, and
	 * Integer.parseInt throws on null or non-digit text.
	 */
	public String getEvaluationNum() {
		return this.evaluationNum;
	}
	public void setEvaluationNum(String evaluationNum) {
		this.evaluationNum = evaluationNum;
	}

}
