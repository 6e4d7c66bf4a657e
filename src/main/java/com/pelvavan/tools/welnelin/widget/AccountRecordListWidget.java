/*
 * Builds the list widget. It binds the list to AccountRecordListUpdateService through an intent
 * that carries this widget id, sets a click template for the rows, pushes the views, and marks the
 * list data as changed.
 */
package com.pelvavan.tools.welnelin.widget;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.pelvavan.tools.welnelin.R;

/**
 * 帐目列表Widget
 * 
 * 
 */
@SuppressLint("NewApi")
public class AccountRecordListWidget extends BaseWidget {

	@Override
	protected RemoteViews getWidgetView(Context context, int appWidgetId) {
		Intent serviceIntent = new Intent(context, AccountRecordListUpdateService.class);
		serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		// Intent comparison ignores extras, so storing the intent's own URI as its data keeps the
		// intents for different widget ids distinct. Each widget therefore gets its own adapter.
		serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
		RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_account_record_list_layout);
		rv.setRemoteAdapter(R.id.widget_list, serviceIntent);
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		Intent clickIntent = new Intent();
		// The template is an empty intent with request code 1; the list rows supply the click
		// details.
		PendingIntent templatePendingIntent = PendingIntent.getActivity(context, 1, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		rv.setPendingIntentTemplate(R.id.widget_list, templatePendingIntent);
		// The views are pushed here and then again by BaseWidget.updateView with the returned
		// object. The notify call then prompts the list to reload its data.
		manager.updateAppWidget(appWidgetId, rv);
		manager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list);
		return rv;
	}

}
