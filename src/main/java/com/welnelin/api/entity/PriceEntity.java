package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 价格：现价和原价（原价为空表示没有折扣）。
 */
public class PriceEntity implements JSONEntity<JSONObject> {

	private static final long serialVersionUID = 6062524380786815913L;

	private Double current;
	private Double original;

	public Double getCurrent() {
		return current;
	}

	public Double getOriginal() {
		return original;
	}

	@Override
	public void serialize(JSONObject jsonObj) throws JSONException {
		current = jsonObj.getDouble("current");
		original = null;
		if (!jsonObj.isNull("original")) {
			original = jsonObj.getDouble("original");
		}
	}

}
