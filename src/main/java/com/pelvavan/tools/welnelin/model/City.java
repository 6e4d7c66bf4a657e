package com.pelvavan.tools.welnelin.model;

import java.io.Serializable;

/**
 * 城市：编号、名称和所属省份；选择城市后经 Bundle 传回。
 */
public class City implements Serializable {

	private static final long serialVersionUID = 8207398795271434575L;

	private Integer id;

	private String name;

	private Province province;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProvince(Province province) {
		this.province = province;
	}
}
