/*
 * Models an advertisement record received from the cloud and fills itself from a JSON object in
 * serialize. Required keys are read with throwing getters, while canSkip, url and stayTime are
 * optional and keep their previous values when absent or null. The nested image object is parsed
 * through its own StorageCloudEntity.
 */
package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ADCloudEntity implements JSONEntity<JSONObject> {

	public static final int TYPE_BANNER = 1;
	public static final int TYPE_SPLASH = 2;
	public static final int TYPE_POP = 3;

	public static final int SHOW_TYPE_ONCE = 1;// 只显示一次
	public static final int SHOW_TYPE_EACH_TIME = 2;// 每次显示
	public static final int SHOW_TYPE_ONCE_EVERY_DAY = 3;// 每天只显示一次

	private static final long serialVersionUID = 3108016742524998289L;

	/**
	 * Boxed Long and Integer fields stay null until serialize sets them, and stayTime stays null
	 * when the response has no stayTime.
	 */
	private Long showStartTime;
	private Long showEndTime;
	private Long id;
	private StorageCloudEntity image;
	private String url;
	private Integer type;//广告位类型(横幅BANNER,启动页SPLASH,弹窗POP)
	private Integer showType;//显示方式 2每次显示 1只显示一次
	private Long stayTime;//停留时间
	/**
	 * Defaults to true, so a response that omits canSkip or sends null leaves the ad skippable.
	 */
	private boolean isCanSkip = true;//启动页是否可以跳过

	public Long getShowStartTime() {
		return showStartTime;
	}

	public void setShowStartTime(Long showStartTime) {
		this.showStartTime = showStartTime;
	}

	public Long getShowEndTime() {
		return showEndTime;
	}

	public void setShowEndTime(Long showEndTime) {
		this.showEndTime = showEndTime;
	}

	public StorageCloudEntity getImage() {
		return image;
	}

	public void setImage(StorageCloudEntity image) {
		this.image = image;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getStayTime() {
		return stayTime;
	}

	public void setStayTime(Long stayTime) {
		this.stayTime = stayTime;
	}

	public Integer getShowType() {
		return showType;
	}

	public void setShowType(Integer showType) {
		this.showType = showType;
	}

	public boolean isCanSkip() {
		return isCanSkip;
	}

	public void setCanSkip(boolean canSkip) {
		isCanSkip = canSkip;
	}

	@Override
	public void serialize(JSONObject jsonOBject) throws JSONException {
		// getLong throws JSONException if the key is absent, and the exception leaves serialize
		// with the fields already set kept in place.
		setShowEndTime(jsonOBject.getLong("showEndTime"));

		setShowStartTime(jsonOBject.getLong("showStartTime"));
		
		setType(jsonOBject.getInt("type"));

		if (!jsonOBject.isNull("canSkip")){
			setCanSkip(jsonOBject.getBoolean("canSkip"));
		}
		
		setShowType(jsonOBject.getInt("showType"));
		
		// image is required, and getJSONObject throws when it is missing or not an object, before
		// url, id and stayTime are read.
		JSONObject imageJsonObject = jsonOBject.getJSONObject("image");
		StorageCloudEntity storageCloudEntity = new StorageCloudEntity();
		storageCloudEntity.serialize(imageJsonObject);
		setImage(storageCloudEntity);

		if (!jsonOBject.isNull("url")) {
			setUrl(jsonOBject.getString("url"));
		}
		
		setId(jsonOBject.getLong("id"));

		if (!jsonOBject.isNull("stayTime")) {
			setStayTime(jsonOBject.getLong("stayTime"));
		}
	}

}
