package com.pelvavan.tools.welnelin.model;

import java.io.Serializable;

/**
 * 服务器上他人分享的一条记录；字段名与 XmlHandler 的映射一致（由其按名称填入）。
 */
public class ServerAccountRecord implements Serializable {

	private static final long serialVersionUID = -1587446720931205839L;

	private int serverId;

	/**
	 * 分类名
	 */
	private String name;

	private long userId;

	private String userName;

	private double money;

	private String gain;

	private long occurAt;

	private String cityName;

	private String userIcon;

	private int commentCount;

	public int getServerId() {
		return serverId;
	}

	public String getName() {
		return name;
	}

	public long getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public double getMoney() {
		return money;
	}

	public String getGain() {
		return gain;
	}

	public long getOccurAt() {
		return occurAt;
	}

	public String getCityName() {
		return cityName;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}
}
