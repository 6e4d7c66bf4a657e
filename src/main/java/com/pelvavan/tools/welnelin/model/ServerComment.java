package com.pelvavan.tools.welnelin.model;

/**
 * 对分享记录的一条评论；读取时字段由 XmlHandler 按名称填入。
 */
public class ServerComment {

	private String content;

	private String userName;

	private String createAt;

	private String userPage;

	/**
	 * 被评论记录在服务器上的 id
	 */
	private int serverAccountRecordId;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCreateAt() {
		return createAt;
	}

	public String getUserPage() {
		return userPage;
	}

	public int getServerAccountRecordId() {
		return serverAccountRecordId;
	}

	public void setServerAccountRecordId(int serverAccountRecordId) {
		this.serverAccountRecordId = serverAccountRecordId;
	}
}
