/*
 * Builds the large home-screen summary widget by reading four sets of book totals and showing
 * element 1 of each as a formatted line. It then adds the month/day with weekday name, the lunar
 * date, the next recurrent item with its remaining days, and the backup status text. Tapping the
 * widget opens the home screen, and the add control uses the base class's add-record binding.
 * Every rebuild starts SummaryWidgetService, and onDisabled stops it again when the last instance
 * of this widget is removed.
 */
package com.pelvavan.tools.welnelin.widget;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RemoteViews;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.RecurrentLogic;
import com.pelvavan.tools.welnelin.logic.BackupLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Recurrent;
import com.pelvavan.tools.welnelin.service.SummaryWidgetService;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.LunarCalendar;

import java.util.Calendar;
import java.util.Map;

public class SummaryWidgetLarge extends BaseWidget {

	/**
	 * The appWidgetId is never read, so every instance of this widget shows the same data.
	 */
	@Override
	protected RemoteViews getWidgetView(Context context, int appWidgetId) {
		RemoteViews view = new RemoteViews(context.getPackageName(),
				R.layout.widget_summary_layout_large);
		IAccountRecordLogic logic = LogicFactory
				.getAccountRecordLogic(context);
		RecurrentLogic notificationLogic = LogicFactory
				.getRecurrentLogic(context);
		BackupLogic statisticsLogic = LogicFactory
				.getBackupLogic(context);
		// Every totals call passes null and returns an array of maps. Only index 1 of each array
		// is read below, so each array needs at least two entries or the reads throw
		// ArrayIndexOutOfBoundsException.
		Map<String, Double>[] booksByCurrency = logic
				.getBookTotalsByCurrency(null);
		Map<String, Double>[] booksByType = logic.getBookTotalsByType(null);
		Map<String, Double>[] booksByName = logic.getBookTotalsByName(null);
		Map<String, Double>[] booksByDate = logic.getBookTotalsByDate(null);
		// Switches from the loading placeholder to the content box once the totals have been
		// fetched.
		view.setViewVisibility(R.id.loading, View.GONE);
		view.setViewVisibility(R.id.info_box, View.VISIBLE);
		// The formatted totals string fills the placeholder of the row's string resource. The next
		// three rows repeat this pattern, each taking its totals from a different array.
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
		// A single instance is passed where a Calendar is expected, and it supplies the month/day
		// text, the weekday and the lunar date, so all three describe the same moment.
		LunarCalendar cal = new LunarCalendar();
		StringBuilder sb = new StringBuilder();
		// The weekday name is appended with no separator after the MM/dd text, so day 7 of month 3
		// is shown as "03/07" directly followed by the name.
		sb.append(DateFormat.format("MM/dd", cal)).append(
				DateUtils.getWeekName(context, cal.get(Calendar.DAY_OF_WEEK)));
		// When no recurrent item comes back, the row is set to an empty string, which clears any
		// text left from an earlier update.
		Recurrent recurrent = notificationLogic.getNextRecurrent();
		String nextIndetExpenseWidget = "";
		if (recurrent != null) {
			// The category name and the daysUntil result are joined with no separator before going
			// into the format, so "Rent" with a result of 3 gives "Rent3".
			nextIndetExpenseWidget = context.getString(
					R.string.widget_summary_large,
					recurrent.getCategoryName() + DateUtils.daysUntil(recurrent.getAlarmTime()));
		}
		view.setTextViewText(R.id.last_backup, statisticsLogic.getBackupStatusText());
		view.setTextViewText(R.id.next_indet, nextIndetExpenseWidget);
		view.setTextViewText(R.id.month, sb);
		view.setTextViewText(R.id.lunar, cal.getLunarDate());
		bindActivityAction(view, context, R.id.widget_layout, HomeActivity.class, true);
		bindAddAccountRecordAction(view, context, R.id.add, 0);
		// Starting an already running service only delivers another start command, so calling this
		// on every rebuild is harmless.
		context.startService(new Intent(context, SummaryWidgetService.class));
		return view;
	}

	public static final String ACTION_SUMMARY_WIDGET_UPDATE = "com.pelvavan.tools.welnelin.ACTION_SUMMARY_WIDGET_UPDATE";

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		// Stops the service started in getWidgetView once no instance of this widget remains.
		context.stopService(new Intent(context, SummaryWidgetService.class));
	}

}
