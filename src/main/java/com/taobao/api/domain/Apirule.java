/*
 * Holds one API's authorization-check rule as a plain data holder: its name, a list of parameter
 * validation rules, a last-modified time and whether a user session is needed, each read and
 * written through a getter and setter.
 */
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;

import java.util.Date;
import java.util.List;

/**
 * Topapi授权检查数据结构
 */
public class Apirule extends TaobaoObject {

	private static final long serialVersionUID = 5193696128638978346L;

	/**
	 * API名称
	 */
	@ApiField("api_name")
	private String apiName;

	/**
	 * 参数校验规则
	 */
	@ApiField("apirule_parameter")
	@ApiListField("apirule_parameters")
	private List<ApiruleParameter> apiruleParameters;

	/**
	 * 最后修改时间
	 */
	@ApiField("last_modified")
	private Date lastModified;

	/**
	 * 需要用户授权
	 */
	@ApiField("need_session")
	private Boolean needSession;

	public String getApiName() {
		return this.apiName;
	}
	public void setApiName(String apiName) {
		this.apiName = apiName;
	}

	/**
	 * Returns the stored list itself, not a copy, so edits made through it change this object; it
	 * is null until set.
	 */
	public List<ApiruleParameter> getApiruleParameters() {
		return this.apiruleParameters;
	}
	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show
	 * through the getter.
	 */
	public void setApiruleParameters(List<ApiruleParameter> apiruleParameters) {
		this.apiruleParameters = apiruleParameters;
	}

	public Date getLastModified() {
		return this.lastModified;
	}
	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}

	/**
	 * The boxed value is null when unset, and auto-unboxing it in a boolean test would then throw
	 * NullPointerException.
	 */
	public Boolean getNeedSession() {
		return this.needSession;
	}
	public void setNeedSession(Boolean needSession) {
		this.needSession = needSession;
	}

}
