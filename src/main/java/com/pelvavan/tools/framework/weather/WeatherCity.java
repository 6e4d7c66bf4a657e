/*
 * Plain record of one row of the city table: WeatherCityDAO.buildCity copies the area_id, name_cn,
 * name_en, prov_cn and prov_en columns into these fields. WeatherManager puts areaId into request
 * paths and preference key prefixes, and stores nameCn as the current-city key.
 */
package com.pelvavan.tools.framework.weather;

/**
 * 典型城市信息
 */
public class WeatherCity {
	/**
	 * 中文城市名
	 */
	private String nameCn;
	/**
	 * 城市id
	 */
	private String areaId;
	/**
	 * 英文城市名
	 */
	private String nameEn;
	/**
	 * 中文省份名
	 */
	private String provCn;
	/**
	 * 英文省份名
	 */
	private String provEn;

	public String getNameCn() {
		return nameCn;
	}

	public void setNameCn(String nameCn) {
		this.nameCn = nameCn;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getNameEn() {
		return nameEn;
	}

	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}

	public String getProvCn() {
		return provCn;
	}

	public void setProvCn(String provCn) {
		this.provCn = provCn;
	}

	public String getProvEn() {
		return provEn;
	}

	public void setProvEn(String provEn) {
		this.provEn = provEn;
	}

}
