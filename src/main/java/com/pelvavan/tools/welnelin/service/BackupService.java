/*
 * Runs a backup when the service is started and external storage is mounted, then redraws the
 * home-screen widget. refreshWidget builds the widget's RemoteViews, sets a green or red state
 * image from the connected flag, and, until onDestroy sets destroyed, posts message 0 to the
 * handler 500 ms later. Once destroyed, the next refresh uses widget type 2, forces the green
 * image and posts nothing more.
 */
package com.pelvavan.tools.welnelin.service;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;
import com.pelvavan.tools.welnelin.widget.BackupWidget;

public class BackupService extends Service {

	private Handler handler = new RefreshHandler(this);
	/**
	 * Set only by onDestroy and cleared by onStart, so a restarted service resumes posting refresh
	 * messages.
	 */
	private boolean destroyed = false;
	/**
	 * Starts false and is set true only by a refresh that runs after destruction.
	 */
	boolean connected;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (SDCardUtils.isExternalStorageMounted()) {
			// Runs before the widget refresh, so the widget is redrawn only after backup returns.
			LogicFactory.getBackupLogic(getApplication()).backup(null);
			destroyed = false;
			refreshWidget();
		}
	}

	final void refreshWidget() {
		int widgetType = 1;
		if (destroyed) {
			widgetType = 2;
			connected = true;
		}
		AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
		ComponentName componentName = new ComponentName(this, BackupWidget.class);
		RemoteViews updateViews = BackupWidget.getRemoteView(this, widgetType);
		updateViews.setImageViewResource(R.id.state, connected ? R.drawable.ball_green : R.drawable.ball_red);
		widgetManager.updateAppWidget(componentName, updateViews);
		// Clearing pending messages first keeps at most one queued, so repeated refreshes do not
		// stack timers.
		handler.removeMessages(0);
		if (!destroyed) {
			handler.sendEmptyMessageDelayed(0, 500);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}
}
