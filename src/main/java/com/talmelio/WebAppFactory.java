/*
 * Maps an integer app type to a lazily created, shared WebAuthApp for one of six services.
 */
package com.talmelio;

import android.content.Context;

import com.talmelio.baidu.BaiduDisk;
import com.talmelio.disk115.Disk115;
import com.talmelio.evernote.EvernoteDisk;
import com.talmelio.kanbox.KanBox;
import com.talmelio.sina.SinaVDisk;
import com.talmelio.tencent.TencentDisk;

public class WebAppFactory {

	/**
	 * One cached instance per type, created on first request and never reset by this class.
	 */
	private static WebAuthApp APP_BAIDU;
	private static WebAuthApp APP_115;
	private static WebAuthApp APP_KANBOX;
	private static WebAuthApp APP_TENCENT;
	private static WebAuthApp APP_SINA;
	private static WebAuthApp APP_EVERNOTE;

	/**
	 * Synchronized so that two threads cannot both create an instance for the same type. The
	 * context from the first call is the one kept; later contexts are ignored. Types 5, 2, 6, 7, 8
	 * and 3 are handled, and any other value, such as AuthActivity's -1 default, returns null.
	 */
	public static synchronized WebAuthApp getWebApp(int webAuthAppType,
			Context context) {
		switch (webAuthAppType) {
		case 5:
			if (APP_115 == null) {
				APP_115 = new Disk115(context);
			}
			return APP_115;
		case 2:
			if (APP_SINA == null) {
				APP_SINA = new SinaVDisk(context);
			}
			return APP_SINA;
		case 6:
			if (APP_BAIDU == null) {
				APP_BAIDU = new BaiduDisk(context);
			}
			return APP_BAIDU;
		case 7:
			if (APP_KANBOX == null) {
				APP_KANBOX = new KanBox(context);
			}
			return APP_KANBOX;
		case 8:
			if (APP_TENCENT == null) {
				APP_TENCENT = new TencentDisk(context);
			}
			return APP_TENCENT;
		case 3:
			if (APP_EVERNOTE == null) {
				APP_EVERNOTE = new EvernoteDisk(context);
			}
			return APP_EVERNOTE;
		default:
			break;
		}
		return null;
	}
}
