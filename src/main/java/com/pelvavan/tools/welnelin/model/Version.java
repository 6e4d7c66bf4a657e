package com.pelvavan.tools.welnelin.model;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.global.VersionManager;

import java.io.Serializable;

/**
 * 应用版本：版本号、版本名、下载地址、大小、发布日期和更新说明。
 */
public class Version implements Serializable {

	private static final long serialVersionUID = 1825030937513418436L;

	private int versionCode;

	private String versionName;

	private String downloadUrl;

	private String fileSize;

	private String publishDate;

	private String description;

	/**
	 * 当前运行的版本，说明取自本版本的更新日志（每条一行）
	 */
	public static Version currVersion(Context context) {
		Version version = new Version();
		version.setVersionCode(VersionManager.getVersionCode(context));
		version.setVersionName(VersionManager.getVersionName(context));
		StringBuilder logs = new StringBuilder();
		for (String log : context.getResources().getStringArray(R.array.text_update_logs)) {
			if (logs.length() > 0) {
				logs.append('\n');
			}
			logs.append(log);
		}
		version.setDescription(logs.toString());
		return version;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
