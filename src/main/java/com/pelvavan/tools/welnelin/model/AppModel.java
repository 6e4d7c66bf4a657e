package com.pelvavan.tools.welnelin.model;

/**
 * 首页的一个功能模块：标题、图标、是否显示、顺序、是否新功能和提示数；
 * 需另装应用的模块还带包名、主界面路径和下载信息。
 */
public class AppModel {

	private int id;

	private String title;

	private int iconRes;

	private boolean visible;

	private int order;

	private boolean isNew;

	/**
	 * 图标上显示的提示数（如未读账单数）
	 */
	private int tipCount;

	private String packageName;

	private String mainActivityPath;

	private String notInstallMsg;

	private String downloadUrl;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getIconRes() {
		return iconRes;
	}

	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public int getTipCount() {
		return tipCount;
	}

	public void setTipCount(int tipCount) {
		this.tipCount = tipCount;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getMainActivityPath() {
		return mainActivityPath;
	}

	public String getNotInstallMsg() {
		return notInstallMsg;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}
}
