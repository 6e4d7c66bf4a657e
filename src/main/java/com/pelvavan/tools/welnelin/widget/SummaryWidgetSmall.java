/*
 * Builds the small summary widget, which shows the same four totals rows as the large one but has
 * no date, recurrent or backup lines. The add control opens AccountRecordEditActivity directly
 * through bindActivityAction, not through the add-record binding. Each rebuild starts
 * SummaryWidgetService, and onDisabled stops it.
 */
package com.pelvavan.tools.welnelin.widget;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.service.SummaryWidgetService;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordEditActivity;

import java.util.Map;

public class SummaryWidgetSmall extends BaseWidget {

	public static final String ACTION_SUMMARY_WIDGET_UPDATE = "com.pelvavan.tools.welnelin.ACTION_SUMMARY_WIDGET_UPDATE";

	@Override
	protected RemoteViews getWidgetView(Context context, int appWidgetId) {
		RemoteViews view = new RemoteViews(context.getPackageName(),
				R.layout.widget_summary_layout_small);
		// The logic object is obtained from the application context cast to Application, whereas
		// the large widget passes the raw context.
		IAccountRecordLogic logic = LogicFactory
				.getAccountRecordLogic((Application) context.getApplicationContext());
		// Only index 1 of each returned array is read, so each array must hold at least two maps.
		Map<String, Double>[] booksByCurrency = logic
				.getBookTotalsByCurrency(null);
		Map<String, Double>[] booksByType = logic.getBookTotalsByType(null);
		Map<String, Double>[] booksByName = logic.getBookTotalsByName(null);
		Map<String, Double>[] booksByDate = logic.getBookTotalsByDate(null);
		view.setViewVisibility(R.id.loading, View.GONE);
		view.setViewVisibility(R.id.info_box, View.VISIBLE);
		view.setTextViewText(R.id.today, context.getString(
				R.string.text_widget_today,
				logic.formatTotals(booksByCurrency[1])));
		view.setTextViewText(R.id.this_week, context.getString(
				R.string.text_widget_this_week,
				logic.formatTotals(booksByType[1])));
		view.setTextViewText(R.id.this_month, context.getString(
				R.string.text_widget_this_month,
				logic.formatTotals(booksByName[1])));
		view.setTextViewText(R.id.last_week, context.getString(
				R.string.text_widget_last_week,
				logic.formatTotals(booksByDate[1])));
		// Both the whole widget and the add button launch activities, and the add button's binding
		// covers the whole-layout binding for its own area.
		bindActivityAction(view, context, R.id.widget_layout, HomeActivity.class, true);
		bindActivityAction(view, context, R.id.add, AccountRecordEditActivity.class, true);
		context.startService(new Intent(context, SummaryWidgetService.class));
		return view;
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		// Stops the service started on each rebuild once the last small widget is removed.
		context.stopService(new Intent(context, SummaryWidgetService.class));
	}
}
