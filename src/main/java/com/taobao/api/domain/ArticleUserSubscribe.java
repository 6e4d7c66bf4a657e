/*
 * Carries one subscription result that pairs an application code with its service deadline,
 * exposed through plain getters and setters.
 */
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;

import java.util.Date;

/**
 * 代订会员联合查询接口返回信息
 */
public class ArticleUserSubscribe extends TaobaoObject {

	private static final long serialVersionUID = 1897191341232512291L;

	/**
	 * 服务期限
	 */
	@ApiField("deadline")
	private Date deadline;

	/**
	 * 应用code
	 */
	@ApiField("item_code")
	private String itemCode;

	/**
	 * Returns the mutable Date itself, so changing it alters this object's deadline.
	 */
	public Date getDeadline() {
		return this.deadline;
	}
	public void setDeadline(Date deadline) {
		this.deadline = deadline;
	}

	public String getItemCode() {
		return this.itemCode;
	}
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

}
