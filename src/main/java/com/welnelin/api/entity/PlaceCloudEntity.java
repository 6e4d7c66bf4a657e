/*
 * Maps one place record from JSON onto its name, last-use time and the sync uid and action
 * inherited from SyncEntity. All four keys must be present.
 */
package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaceCloudEntity extends SyncEntity {

	private static final long serialVersionUID = -3523659378341793936L;

	private String name;
	private Long lastUseTime;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getLastUseTime() {
		return lastUseTime;
	}

	public void setLastUseTime(Long lastUseTime) {
		this.lastUseTime = lastUseTime;
	}

	/**
	 * Every key is read with a strict getter, so a missing key throws JSONException. The fields
	 * set before the failing key keep their new values.
	 */
	@Override
	public void serialize(JSONObject jsonObj) throws JSONException {
		setName(jsonObj.getString(JSONEntityProperty.NAME));
		setLastUseTime(jsonObj.getLong(JSONEntityProperty.LAST_USE_TIME));
		setSyncAction(jsonObj.getInt(JSONEntityProperty.SYNC_ACTION));
		setUid(jsonObj.getString(JSONEntityProperty.UID));
	}

}
