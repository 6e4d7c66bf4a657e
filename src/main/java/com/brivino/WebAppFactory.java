/*
 * Hands out one shared web app instance per web app type code, creating each on first request.
 * Each constant in WebAuthAppType maps to its own static slot, so later calls for the same code
 * return the same object. That object was built with the Context from the first call, and the
 * Context passed on later calls is ignored. AuthActivity uses this lookup to find the app that
 * turns a callback URL into a token.
 */
package com.brivino;

import android.content.Context;

import com.brivino.location.jiepang.JiepangWebApp;
import com.brivino.talmelio.baidu.BaiduDisk;
import com.brivino.talmelio.disk115.Disk115;
import com.brivino.talmelio.evernote.EvernoteDisk;
import com.brivino.talmelio.kanbox.KanBox;
import com.brivino.talmelio.sina.SinaVDisk;
import com.brivino.talmelio.tencent.TencentDisk;

public class WebAppFactory {

	/**
	 * One lazily filled slot per supported type; a slot stays null until that type is first
	 * requested.
	 */
	private static WebAuthApp APP_SINA;
	private static WebAuthApp APP_EVERNOTE;
	private static WebAuthApp APP_115;
	private static  WebAuthApp APP_BAIDU;
	private static  WebAuthApp APP_KANBOX;
	private static  WebAuthApp APP_TENCENT;
	private static  WebAuthApp APP_JIEPANG;

	/**
	 * Synchronized on the class so two threads asking for the same type cannot both see a null
	 * slot and build two instances. For example, getWebApp(WebAuthAppType.APP_BAIDU, ctx) builds a
	 * BaiduDisk once, then returns that same instance on every later call.
	 */
	public static synchronized WebAuthApp getWebApp(int webAuthAppType, Context context) {
	    WebAuthApp WebAuthApp = null;
		switch (webAuthAppType) {
		case WebAuthAppType.APP_SINA:
		    if(APP_SINA == null){
		        APP_SINA = new SinaVDisk(context);
		    }
		    WebAuthApp = APP_SINA;
			break;
		case WebAuthAppType.APP_EVERNOTE:
		    if(APP_EVERNOTE == null){
		        APP_EVERNOTE = new EvernoteDisk(context);
            }
            WebAuthApp = APP_EVERNOTE;
			break;
		case WebAuthAppType.APP_115:
		    if(APP_115 == null){
                APP_115 = new Disk115(context);
            }
            WebAuthApp = APP_115;
			break;
        case WebAuthAppType.APP_BAIDU:
            if(APP_BAIDU == null){
                APP_BAIDU = new BaiduDisk(context);
            }
            WebAuthApp = APP_BAIDU;
            break;
        case WebAuthAppType.APP_KANBOX:
            if(APP_KANBOX == null){
                APP_KANBOX = new KanBox(context);
            }
            WebAuthApp = APP_KANBOX;
            break;
        case WebAuthAppType.APP_TENCENT:
            if(APP_TENCENT == null){
                APP_TENCENT = new TencentDisk(context);
            }
            WebAuthApp = APP_TENCENT;
            break;
        case WebAuthAppType.APP_JIEPANG:
            if(APP_JIEPANG == null){
                APP_JIEPANG = new JiepangWebApp(context);
            }
            WebAuthApp = APP_JIEPANG;
            break;
		// Any code not listed in WebAuthAppType, such as the -1 AuthActivity reads when the extra
		// is missing, falls through and the method returns null.
		default:
			break;
		}
		return WebAuthApp;
	}

}
