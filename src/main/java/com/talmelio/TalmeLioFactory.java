package com.talmelio;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TalmeLioFactory extends WebAppFactory {

	public synchronized static TalmeLio getTalmeLio(int appType, Context context) {
		// The cast assumes every app type asked for here maps to a TalmeLio; any other type throws
		// ClassCastException.
		WebAuthApp webApp = getWebApp(appType, context);
		return webApp != null ? (TalmeLio)webApp : null;
	}

	public synchronized static List<TalmeLio> getTalmeLioList(Context context) {
		List<TalmeLio> list = new ArrayList<TalmeLio>();
		// Entries can be null when the factory has no app for a type.
		list.add(getTalmeLio(WebAuthAppType.APP_BAIDU, context));
		list.add(getTalmeLio(WebAuthAppType.APP_SINA, context));
		return list;
	}
}
