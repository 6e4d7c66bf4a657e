package com.brivino.location;

import java.io.Serializable;

/**
 * 一个地址（地点）：名称、所在城市和区，以及在本地 address 表中的 id、uid 和最近使用时间。
 */
public class AddressInfo implements Serializable {

	private static final long serialVersionUID = -8530913326870932283L;

	private long id;

	private String uid;

	private String name;

	private String city;

	/**
	 * 区（县）
	 */
	private String dist;

	/**
	 * 最近使用时间，0 表示未设置
	 */
	private long lastUserAt;

	public AddressInfo() {
	}

	public AddressInfo(String name) {
		this.name = name;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDist(String dist) {
		this.dist = dist;
	}

	public long getLastUserAt() {
		return lastUserAt;
	}

	public void setLastUserAt(long lastUserAt) {
		this.lastUserAt = lastUserAt;
	}
}
