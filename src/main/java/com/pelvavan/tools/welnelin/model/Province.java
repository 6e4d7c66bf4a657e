package com.pelvavan.tools.welnelin.model;

import java.io.Serializable;

/**
 * 省份：编号和名称。
 */
public class Province implements Serializable {

	private static final long serialVersionUID = -2906212545412361090L;

	private Integer id;

	private String name;

	public Province() {
	}

	public Province(Integer id, String name) {
		this.id = id;
		this.name = name;
	}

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
}
