package com.pelvavan.tools.welnelin.ui.software.game;

/**
 * 系统下载管理器里的一个下载任务：编号、状态、已下载/总字节数、本地文件和失败原因
 */
public class DownloadTask {

	private long id;

	private int status;

	private long downloadedBytes;

	private long totalBytes;

	private String filePath;

	private int reason;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setDownloadedBytes(long downloadedBytes) {
		this.downloadedBytes = downloadedBytes;
	}

	public void setTotalBytes(long totalBytes) {
		this.totalBytes = totalBytes;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setReason(int reason) {
		this.reason = reason;
	}

	/**
	 * 下载进度百分比（0-100），总大小未知时为 0
	 */
	public int getDownloadProcess() {
		if (totalBytes <= 0) {
			return 0;
		}
		return (int) (downloadedBytes * 100 / totalBytes);
	}
}
