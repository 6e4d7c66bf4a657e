/*
 * Base provider for the app's widgets. Both onUpdate and every broadcast received end in
 * updateView, which asks the subclass's getWidgetView for views for each widget id and pushes
 * them. The helper methods bind click PendingIntents, choosing between a login intent from
 * Navigator and a direct launch intent.
 */
package com.pelvavan.tools.welnelin.widget;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordEditActivity;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;

public abstract class BaseWidget extends AppWidgetProvider {

	/**
	 * Final, so every subclass refreshes through updateView.
	 */
	@Override
	public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		updateView(context, appWidgetIds);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// super.onReceive already routes update broadcasts to onUpdate, so such a broadcast builds
		// the views once there and once more below. getClass() selects every instance of the
		// concrete subclass.
		super.onReceive(context, intent);
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		ComponentName componentName = new ComponentName(context, getClass());
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
		updateView(context, appWidgetIds);
	}

	protected final void updateView(Context context, int[] appWidgetIds) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		// An empty id array pushes nothing.
		for (int widgetId : appWidgetIds) {
			appWidgetManager.updateAppWidget(widgetId, getWidgetView(context, widgetId));
		}
	}

	/**
	 * 设置当点击一个按钮，可打开一个Activity
	 * 
	 * @param views
	 * @param context
	 * @param viewId
	 * @param cls
	 * @param requiresPassword 是否需要开启登录密码
	 */
	protected static void bindActivityAction(RemoteViews views, Context context, int viewId, Class<? extends Activity> cls, boolean requiresPassword) {
		// Using viewId as the request code keeps each button's PendingIntent separate, and
		// FLAG_UPDATE_CURRENT replaces the extras of an existing one.
		views.setOnClickPendingIntent(viewId, PendingIntent.getActivity(context, viewId, requiresPassword ? Navigator.getLoginAppIntent(context, cls) : getIngorePasswordIntent(cls, context), PendingIntent.FLAG_UPDATE_CURRENT));
	}

	/**
	 * 绑定Service行为
	 * 
	 * @param views
	 * @param context
	 * @param viewId
	 * @param cls
	 */
	protected static void bindServiceAction(RemoteViews views, Context context, int viewId, Class<? extends Service> cls) {
		views.setOnClickPendingIntent(viewId, PendingIntent.getService(context, viewId, new Intent(context, cls), PendingIntent.FLAG_UPDATE_CURRENT));
	}

	/**
	 * 绑定添加账目的行为
	 * 
	 * @param views
	 * @param context
	 * @param viewId 要绑定的资源Id
	 * @param artType 帐目类型
	 */
	protected void bindAddAccountRecordAction(RemoteViews views, Context context, int viewId, int artType) {
		Intent intent = null;
		// Unlike bindActivityAction, whether to ask for the password here comes from the app
		// settings rather than from a parameter.
		if (!AppConfigManager.getInstance(context).isIgnoreWidgetPassword()) {
			intent = Navigator.getLoginAppIntent(context, AccountRecordEditActivity.class);
		} else {
			intent = getIngorePasswordIntent(AccountRecordEditActivity.class, context);
		}
		// The extra is added to whichever intent was chosen. Because each button uses its own
		// request code, the income and payout buttons keep their own art_type.
		intent.putExtra("art_type", artType);
		views.setOnClickPendingIntent(viewId, PendingIntent.getActivity(context, viewId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
	}

	private static Intent getIngorePasswordIntent(Class<? extends Activity> cls, Context context) {
		Intent intent = new Intent(context, cls);
		// Needed because the activity is started from outside any activity context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	protected abstract RemoteViews getWidgetView(Context context, int appWidgetId);
}
