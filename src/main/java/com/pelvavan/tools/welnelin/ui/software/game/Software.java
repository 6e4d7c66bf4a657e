/*
 * Holds one downloadable app entry: its listing data, filled by fromJSON, and the DownloadTask
 * state that callers attach. getDisplayLabel joins the name and, when present, the version.
 */
package com.pelvavan.tools.welnelin.ui.software.game;

import com.pelvavan.tools.welnelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Software {

	private String name;
	private String icon;
	private String desc;
	private String url;
	private String ver;
	private long size;
	private int rate;
	private String tag;
	private List<String> screenShotList;
	/**
	 * Download state set by callers; fromJSON never fills it.
	 */
	private DownloadTask task;

	public Software() {

	}

	/**
	 * Package-private; tag, screenshots and task stay null.
	 */
	Software(String name, String icon, long size, String desc, String url, String ver, int rate) {
		this.name = name;
		this.icon = icon;
		this.size = size;
		this.desc = desc;
		this.rate = rate;
		this.url = url;
		this.ver = ver;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public DownloadTask getTask() {
		return task;
	}

	public void setTask(DownloadTask task) {
		this.task = task;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIcon(String iconUrl) {
		this.icon = iconUrl;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public String getDesc() {
		return desc;
	}

	public String getUrl() {
		return url;
	}

	public String getVer() {
		return ver;
	}

	public long getSize() {
		return size;
	}

	public int getRate() {
		return rate;
	}

	/**
	 * Appends " v" and the version when present; for example, "Chess" and "1.2" give "Chess v1.2".
	 */
	public String getDisplayLabel() {
		String displayLabel = name;
		if (ver != null) {
			displayLabel += " v" + ver;
		}
		return displayLabel;
	}

	public List<String> getScreenShotList() {
		return screenShotList;
	}

	public void setScreenShotList(List<String> screenShotList) {
		this.screenShotList = screenShotList;
	}

	/**
	 * name, icon, size, desc and url are required: getString throws JSONException when one is
	 * missing, and a non-numeric size string throws NumberFormatException. Optional fields keep
	 * their earlier values when absent.
	 */
	public void fromJSON(JSONObject json) throws NumberFormatException, JSONException {
		// Only name and desc pass through StringUtils.decodeUnicode; other strings are stored as
		// given.
		setName(StringUtils.decodeUnicode(json.getString("name")));
		setIcon(json.getString("icon"));
		setSize(Long.valueOf(json.getString("size")));
		setDesc(StringUtils.decodeUnicode(json.getString("desc")));
		setUrl(json.getString("url"));
		if (json.has("ver")) {
			setVer(json.getString("ver"));
		}
		if (json.has("rate")) {
			setRate(json.getInt("rate"));
		}
		// Each screenshot element is read as a string into a new list that replaces the old one.
		if (json.has("screenShot")) {
			List<String> list = new ArrayList<String>();
			JSONArray screenArr = json.getJSONArray("screenShot");
			for (int i = 0; i < screenArr.length(); i++) {
				list.add(screenArr.getString(i));
			}
			setScreenShotList(list);
		}
		if (json.has("tag")) {
			setTag(json.getString("tag"));
		}
	}

}
