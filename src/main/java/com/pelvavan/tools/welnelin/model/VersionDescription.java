package com.pelvavan.tools.welnelin.model;

/**
 * 一个历史版本的说明：版本名、发布日期、状态和更新条目。
 */
public class VersionDescription {

	private String name;

	private String publishDate;

	private String status;

	private String[] logs;

	public VersionDescription(String name, String publishDate, String status, String[] logs) {
		this.name = name;
		this.publishDate = publishDate;
		this.status = status;
		this.logs = logs;
	}

	public String getName() {
		return name;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public String getStatus() {
		return status;
	}

	public String[] getLogs() {
		return logs;
	}
}
