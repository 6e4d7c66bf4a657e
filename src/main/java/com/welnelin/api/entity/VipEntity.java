package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户的VIP信息：编号和有效期（毫秒时间）。
 */
public class VipEntity implements JSONEntity<JSONObject> {

	private static final long serialVersionUID = 8427416470318834425L;

	private long id;
	private Long startTime;
	private Long endTime;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Long getStartTime() {
		return startTime;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	@Override
	public void serialize(JSONObject jsonObj) throws JSONException {
		setId(jsonObj.getLong(JSONEntityProperty.ID));
		setStartTime(jsonObj.getLong(JSONEntityProperty.START_TIME));
		setEndTime(jsonObj.getLong(JSONEntityProperty.END_TIME));
	}

}
