package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VIP商品：编号、说明和价格；经 Intent 传给支付页。
 */
public class VipProductEntity implements JSONEntity<JSONObject> {

	private static final long serialVersionUID = -3322962281380404563L;

	private Long id;
	private String description;
	private PriceEntity price;

	public Long getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	public PriceEntity getPrice() {
		return price;
	}

	@Override
	public void serialize(JSONObject jsonObj) throws JSONException {
		id = jsonObj.getLong(JSONEntityProperty.ID);
		description = jsonObj.getString("description");
		price = new PriceEntity();
		price.serialize(jsonObj.getJSONObject("price"));
	}

}
