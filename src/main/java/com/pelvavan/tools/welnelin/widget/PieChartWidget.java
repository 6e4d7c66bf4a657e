/*
 * Shows the account-record pie chart as an image. AccountRecordPieChartFilter computes the arcs,
 * PieChartView draws them onto a canvas backed by a screen-sized bitmap, and the bitmap and a
 * center image are placed in the RemoteViews. The static updateView refreshes a single widget id
 * directly with the same views that getWidgetView returns.
 */
package com.pelvavan.tools.welnelin.widget;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RemoteViews;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ctrls.PieChartView;
import com.pelvavan.tools.welnelin.ui.stat.chart.AccountRecordPieChartFilter;
import com.pelvavan.tools.welnelin.ui.stat.chart.ChartFilter;
import com.pelvavan.tools.welnelin.utils.DensityUtils;

/**
 * 饼状图
 * 
 * 
 */
public class PieChartWidget extends BaseWidget {

	public static final void updateView(Context context, int appWidgetId) {
		AppWidgetManager mgr = AppWidgetManager.getInstance(context);
		mgr.updateAppWidget(appWidgetId, getRemoteViews(context, appWidgetId));
	}

	@SuppressLint("NewApi")
	private static final RemoteViews getRemoteViews(Context context, int appWidgetId) {
		RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_pie_chart);
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.RED);
		paint.setTextSize(16);
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.MONOSPACE);
		PieChartView pieChart = new PieChartView(context);
		int screenHeight = DensityUtils.getScreenHeight(context);
		// ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1920 screen needs a bitmap of about 8.3
		// MB.
		Bitmap bm = Bitmap.createBitmap(DensityUtils.getScreenWidth(context), screenHeight, Bitmap.Config.ARGB_8888);
		ChartFilter chartData = new AccountRecordPieChartFilter(context);
		Canvas canvas = new Canvas(bm);
		// The arcs must be set before drawPie, which draws from them.
		pieChart.setArc(chartData.getResult().getArcList());
		pieChart.drawPie(canvas);
		rv.setImageViewBitmap(R.id.center, BitmapFactory.decodeResource(context.getResources(), R.drawable.widget_pie_chart_center));
		rv.setImageViewBitmap(R.id.pie, bm);
		return rv;
	}

	@Override
	protected RemoteViews getWidgetView(Context context, int appWidgetId) {
		return getRemoteViews(context, appWidgetId);
	}

}
