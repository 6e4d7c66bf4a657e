/*
 * Satisfies JSONEntity<JSONObject> with no fields. Its serialize reads nothing and throws nothing.
 */
package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class VoidEntity implements JSONEntity<JSONObject> {

	private static final long serialVersionUID = -4043628818137951623L;

	@Override
	public void serialize(JSONObject jsonObj) throws JSONException {
	}

}
