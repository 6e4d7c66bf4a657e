/*
 * Looks up TalmeLio instances through WebAppFactory and casts them; the list holds types 2, 6 and
 * 7 in that order.
 */
package com.brivino.talmelio;

import android.content.Context;

import com.talmelio.TalmeLio;
import com.talmelio.WebAppFactory;
import com.talmelio.WebAuthApp;

import java.util.ArrayList;
import java.util.List;

public class TalmeLioFactory extends WebAppFactory {

	
	public synchronized static TalmeLio getTalmeLio(int type,Context context) {
		WebAuthApp talmeLio = getWebApp(type, context);
		return talmeLio != null ? (TalmeLio) talmeLio: null;
	}
	
	public synchronized static List<TalmeLio> getTalmeLioList(Context context) {
		List<TalmeLio> list = new ArrayList<TalmeLio>();
		// Any type for which getWebApp yields null adds a null entry.
		list.add(getTalmeLio(2, context));
		list.add(getTalmeLio(6, context));
		list.add(getTalmeLio(7, context));
		return list;
	}
	
}
