package com.pelvavan.tools.welnelin.model;

import android.graphics.drawable.Drawable;

/**
 * 插件应用：服务器列表中的信息（plugin 表）或本机已安装的插件。
 */
public class Plugin {

	private long id;

	private String label;

	private String name;

	private String packageName;

	private String iconUrl;

	private String url;

	private String description;

	private String author;

	private long size;

	private int verCode;

	/**
	 * 已安装插件的图标
	 */
	private Drawable icon;

	/**
	 * 服务器上有更新的版本
	 */
	private boolean needUpdate;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public int getVerCode() {
		return verCode;
	}

	public void setVerCode(int verCode) {
		this.verCode = verCode;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setNeedUpdate(boolean needUpdate) {
		this.needUpdate = needUpdate;
	}
}
