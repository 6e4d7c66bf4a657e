/*
 * Keeps a list of plugin apps and splits it into installed and not-installed entries. Installed
 * plugins are the activities that handle a fixed intent action, merged with metadata from a local
 * plugin table. Not-installed ones are table rows whose package has no installed app info.
 * refreshPlugin downloads a JSON catalogue, replaces the table and stamps the refresh time in
 * ConfigManager. refreshPluginEveryDay and an empty table in getNotInstalledList both call
 * refreshPlugin.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.IPluginDAO;
import com.pelvavan.tools.welnelin.global.ConfigManager;
import com.pelvavan.tools.welnelin.logic.IPluginLogic;
import com.pelvavan.tools.welnelin.model.Plugin;
import com.pelvavan.tools.welnelin.utils.ApkUtils;
import com.pelvavan.tools.welnelin.utils.JSONRequstUtils;
import com.pelvavan.tools.welnelin.utils.StringUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginLogicImpl implements IPluginLogic {
	private static final String API_URL_LIST = "https://plugins.example/api/json/plugin";
	private Context mContext;
	private static IPluginLogic instance;
	private IPluginDAO mPluginDAO;

	/**
	 * Lazy synchronized singleton; the context from the first call is kept for all later calls.
	 */
	protected synchronized static IPluginLogic getInstance(Context context) {
		if (instance == null) {
			instance = new PluginLogicImpl(context);
		}
		return instance;
	}

	private PluginLogicImpl(Context context) {
		mContext = context;
		mPluginDAO = DAOFactory.getPluginDAO(context);
	}

	@Override
	public List<Plugin> getInstalledList() {
		List<Plugin> pluginList = new ArrayList<Plugin>();
		PackageManager pm = mContext.getPackageManager();
		// Any activity that declares this action in an intent filter is treated as a plugin.
		Intent intent = new Intent(
				"com.brivino.plugin.ACTION");
		List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
		if (list != null) {
			for (ResolveInfo ri : list) {
				Plugin p = new Plugin();
				p.setIcon(ri.loadIcon(pm));
				p.setLabel(ri.loadLabel(pm).toString());
				p.setPackageName(ri.activityInfo.packageName);
				p.setName(ri.activityInfo.name);
				p.setVerCode(getVersionCode(p.getPackageName()));
				Plugin exist = mPluginDAO.findByPackageName(p
						.getPackageName());
				// A plugin with no cached row keeps only the data read from PackageManager.
				if (exist != null) {
					p.setId(exist.getId());
					// An update is flagged when the cached catalogue version exceeds the installed
					// one, e.g. cached 5 against installed 3 gives true.
					p.setNeedUpdate(exist.getVerCode() > p.getVerCode());
					p.setDescription(exist.getDescription());
					p.setAuthor(exist.getAuthor());
					p.setSize(exist.getSize());
					p.setIconUrl(exist.getIconUrl());
					p.setUrl(exist.getUrl());
				}
				pluginList.add(p);
			}
			return pluginList;
		}
		return pluginList;
	}

	private int getVersionCode(String packageName) {
		// Stays 0 when the package is not found, so any catalogue version of 1 or more counts as
		// newer.
		int i = 0;
		try {
			i = mContext.getPackageManager().getPackageInfo(
					packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// not installed: version 0
		}
		return i;
	}

	@Override
	public List<Plugin> getNotInstalledList() {
		List<Plugin> plugins = new ArrayList<Plugin>();
		// An empty table triggers a network fetch on the calling thread before reading; if the
		// fetch saves nothing, the result is empty.
		if (mPluginDAO.countAll() == 0) {
			refreshPlugin();
		}
		List<Plugin> list = mPluginDAO.findAll();
		for (Plugin p : list) {
			ApplicationInfo ai = ApkUtils.getApkInfo(mContext, p
					.getPackageName());
			// Only entries for which ApkUtils finds no application info are kept.
			if (ai == null) {
				plugins.add(p);
			}
		}
		return plugins;
	}

	@Override
	public void refreshPluginEveryDay() {
		ConfigManager cm = ConfigManager.getInstance(mContext);
		// A fetch that fails never updates the timestamp, so the next call tries again the same
		// day.
		if (!DateUtils.isToday(cm.getLastRefreshPlugins())) {
			refreshPlugin();
		}
	}

	@Override
	public boolean refreshPlugin() {
		boolean isHaveUpdateApp = false;
		// A null response leaves the table untouched and returns false.
		JSONObject json = JSONRequstUtils.get(null, API_URL_LIST);
		if (json != null) {
			try {
				JSONArray array = json.getJSONArray("data");
				if (array != null) {
					// The table is cleared before the new catalogue is inserted, so it mirrors
					// only the latest response.
					mPluginDAO.deleteAll();
					for (int i = 0; i < array.length(); i++) {
						json = array.getJSONObject(i);
						String packageName = json.getString("packageName");
						Plugin p = new Plugin();
						String url = json.getString("iconUrl");
						if (url != null)
							p.setIconUrl(url.replaceAll("\\\\", ""));
						url = json.getString("url");
						if (url != null) {
							p.setUrl(url.replaceAll("\\\\", ""));
						}
						String desc = json.getString("description");
						if (desc != null) {
							p.setDescription(StringUtils.decodeUnicode(desc));
						}
						p.setLabel(StringUtils.decodeUnicode(json
								.getString("label")));
						p.setPackageName(packageName);
						p.setAuthor(StringUtils.decodeUnicode(json
								.getString("author")));
						p.setVerCode(json.getInt("verCode"));
						mPluginDAO.save(p);
						// Once one entry is newer, the flag stays true and later entries are not
						// checked. For example, entries at version 1 with installed 2, then
						// version 1 not installed (0), give false and then true.
						if (!isHaveUpdateApp) {
							int installedVer = getVersionCode(p
									.getPackageName());
							if (p.getVerCode() > installedVer) {
								isHaveUpdateApp = true;
							} else {
								isHaveUpdateApp = false;
							}
						}
					}
				}
				// Reached only when the whole array parsed without a JSONException.
				ConfigManager.getInstance(mContext).updateLastRefreshPlugins();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return isHaveUpdateApp;
	}

}
