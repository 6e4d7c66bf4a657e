/*
 * Builds the list of skins the user can pick from: the default theme, three known downloadable
 * skins, and any package whose broadcast receiver answers SKIN_ACTION. Each entry's installed flag
 * is then recomputed through ApkUtils, so a known skin shows as installed only when its package is
 * present. A single instance is created lazily and keeps the first Context.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.pelvavan.tools.framework.theme.ThemePackage;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.ISkinLogic;
import com.pelvavan.tools.welnelin.utils.ApkUtils;

import java.util.ArrayList;
import java.util.List;

public class SkinLogicImpl implements ISkinLogic {
	private static final String SKIN_ACTION = "com.brivino.android.ThemePackage.ACTION_SKIN";

	private static final String DOWNLOAD_URL = "http://server.example/download/skin/";

	private static ISkinLogic instance = null;

	private Context mContext;

	static ISkinLogic getInstance(Context context) {
		if (instance == null) {
			instance = new SkinLogicImpl(context);
		}
		return instance;
	}

	private SkinLogicImpl(Context context) {
		mContext = context;
	}

	/**
	 * False for a null package or package name. Otherwise the skin counts as installed when
	 * ApkUtils finds package info for it.
	 */
	private boolean isInstalled(ThemePackage themePackage) {
		return (themePackage != null && themePackage.getPackageName() != null)
				&& ApkUtils.getApkInfo(mContext, themePackage.getPackageName()) != null;
	}

	@Override
	public List<ThemePackage> getThemePackages() {
		List<ThemePackage> ret = new ArrayList<ThemePackage>();
		// default theme
		ret.add(ThemePackage.defaultTheme(mContext));
		// add spring skin
		ThemePackage spring = new ThemePackage(
				mContext.getString(R.string.skin_name_spring),
				"com.brivino.android.skin.spring",
				DOWNLOAD_URL.concat("skin_spring.apk"));
		ret.add(spring);
		// add wood skin
		ThemePackage wood = new ThemePackage(
				mContext.getString(R.string.skin_name_wood),
				"com.brivino.android.skin.wood", DOWNLOAD_URL.concat("skin_wood.apk"));
		ret.add(wood);
		// add game skin
		ThemePackage game = new ThemePackage(
				mContext.getString(R.string.skin_name_game),
				"com.brivino.android.skin.game", DOWNLOAD_URL.concat("skin_game.apk"));
		ret.add(game);

		PackageManager pm = mContext.getPackageManager();
		// Skin packages on the device make themselves known through a broadcast receiver for this
		// action.
		List<ResolveInfo> list = pm.queryBroadcastReceivers(new Intent(
				SKIN_ACTION), 0);

		if (list != null) {
			for (ResolveInfo ri : list) {
				if (ri.activityInfo.packageName != null) {
					ThemePackage s = new ThemePackage(ri.loadLabel(pm)
							.toString(), ri.activityInfo.packageName, null);
					s.setInstalled(true);
					if (!ret.contains(s)) {
						ret.add(s);
					}
				}
			}
		}
		// This pass replaces the setInstalled(true) above with the ApkUtils check, for discovered
		// and built-in entries alike.
		for (ThemePackage themePackage : ret) {
			themePackage.setInstalled(isInstalled(themePackage));
		}
		return ret;
	}
}
