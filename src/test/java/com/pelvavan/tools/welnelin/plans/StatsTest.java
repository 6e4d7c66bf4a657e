package com.pelvavan.tools.welnelin.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.ReportCardActivity;
import com.pelvavan.tools.welnelin.ui.common.AboutActivity;
import com.pelvavan.tools.welnelin.ui.common.DebugActivity;
import com.pelvavan.tools.welnelin.ui.stat.CombineReportActivity;
import com.pelvavan.tools.welnelin.ui.stat.chart.ChartActivity;

import kankan.wheel.widget.time.DateCtrl;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {

	@After
	public void tearDown() throws Exception {
		Plans.reset();
	}

	/** Statistic module: this month's expenses by category, each with its amount and share; then the incomes. */
	@Test
	public void pieOfThisMonthByCategory() throws Exception {
		HomeActivity home = Plans.startHome();
		String[] names = Plans.saveTwoMonths(home);
		ChartActivity chart = openChart(home);

		List<String> rows = rows(chart);
		assertEquals(2, rows.size());
		assertEquals(names[0] + " 42.50 68.00%", rows.get(0));
		assertEquals(names[1] + " 20.00 32.00%", rows.get(1));
		assertEquals(chart.getString(R.string.pie_chart_total, "62.50"), text(chart, R.id.total));

		chart.findViewById(R.id.record_type).performClick();
		Program.clickItem(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Income");
		Plans.settle();
		assertEquals(Arrays.asList(names[2] + " 1,000.00 100.00%"), rows(chart));
	}

	/** The chart's type dialog: expenses compared by month and by year. */
	@Test
	public void monthsAndYearsCompared() throws Exception {
		HomeActivity home = Plans.startHome();
		Plans.saveTwoMonths(home);
		ChartActivity chart = openChart(home);

		chooseType(chart, 3);
		List<String> months = rows(chart);
		assertEquals(12, months.size());
		Calendar other = Calendar.getInstance();
		other.setTimeInMillis(Plans.otherMonth());
		assertTrue(months.get(Calendar.getInstance().get(Calendar.MONTH)).endsWith(" 62.50 38.46%"));
		assertTrue(months.get(other.get(Calendar.MONTH)).endsWith(" 100.00 61.54%"));
		assertEquals(chart.getString(R.string.pie_chart_total, "162.50"), text(chart, R.id.total));

		chooseType(chart, 2);
		assertEquals(Arrays.asList(other.get(Calendar.YEAR) + " 162.50 100.00%"), rows(chart));
	}

	/** About, its icon tapped ten times, the debug screen's report card: totals of the saved records. */
	@Test
	public void reportCardSumsTheRecords() throws Exception {
		HomeActivity home = Plans.startHome();
		Plans.saveTwoMonths(home);
		home.findViewById(R.id.btn_menu_more).performClick();
		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.about_title));
		AboutActivity about = Program.open(Program.next(home), AboutActivity.class);
		for (int i = 0; i < 10; i++) {
			about.findViewById(R.id.app_icon).performClick();
			ShadowLooper.idleMainLooper();
		}
		DebugActivity debug = Program.open(Program.next(about), DebugActivity.class);
		debug.findViewById(R.id.debug_start_report_card).performClick();
		ShadowLooper.idleMainLooper();
		ReportCardActivity card = Program.open(Program.next(debug), ReportCardActivity.class);

		assertEquals(card.getString(R.string.share_unit_money, "162.50"), text(card, R.id.total_payout));
		assertEquals(card.getString(R.string.share_unit_record, "5"), text(card, R.id.total_record));
		LocalDate first = Instant.ofEpochMilli(Math.min(Plans.otherMonth(), System.currentTimeMillis()))
				.atZone(ZoneId.systemDefault()).toLocalDate();
		long days = ChronoUnit.DAYS.between(first, LocalDate.now()) + 1;
		assertEquals(card.getString(R.string.share_title, days), text(card, R.id.share_title));
	}

	/** Home's recent summary opens this month's combined report; a wider range chosen in its date dialog takes in the other month. */
	@Test
	public void reportOverAChosenRange() throws Exception {
		HomeActivity home = Plans.startHome();
		String[] names = Plans.saveTwoMonths(home);
		((SlidingDrawer) home.findViewById(R.id.sliding_drawer)).open();
		Plans.settle();
		assertEquals("USD62.50", text(home, R.id.thismonth_summary_payout));
		assertEquals("USD162.50", text(home, R.id.thisyear_summary_payout));
		home.findViewById(R.id.field_thismonth_payout).performClick();
		CombineReportActivity report = Program.open(Program.next(home), CombineReportActivity.class);

		assertEquals("+1,000.00 -62.50 +937.50", totals(report));
		List<String> rows = rows(report);
		assertEquals(3, rows.size());
		assertTrue(rows.contains(names[0] + " 42.50"));

		report.findViewById(R.id.field_date).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		Calendar from = Calendar.getInstance();
		Calendar to = Calendar.getInstance();
		from.setTimeInMillis(Math.min(Plans.otherMonth(), from.getTimeInMillis()));
		from.set(Calendar.DAY_OF_MONTH, 1);
		to.setTimeInMillis(Math.max(Plans.otherMonth(), to.getTimeInMillis()));
		((DateCtrl) dialog.findViewById(R.id.start)).setDate(from);
		((DateCtrl) dialog.findViewById(R.id.end)).setDate(to);
		Program.findText(dialog.getWindow().getDecorView(), report.getString(R.string.button_ok)).performClick();

		assertEquals("+1,000.00 -162.50 +837.50", totals(report));
		assertTrue(rows(report).contains(names[0] + " 142.50"));

		// opened with no period, the report covers the book's whole time scope
		CombineReportActivity whole = Program.open(new Intent(home, CombineReportActivity.class), CombineReportActivity.class);
		assertEquals("+1,000.00 -162.50 +837.50", totals(whole));
	}

	static String totals(CombineReportActivity r) {
		return text(r.findViewById(R.id.income)) + " " + text(r.findViewById(R.id.expense)) + " "
				+ text(r.findViewById(R.id.balance));
	}

	/** The report's rows (below its header) as "name sum". */
	static List<String> rows(CombineReportActivity r) {
		ListView list = (ListView) r.findViewById(R.id.list);
		List<String> rows = new ArrayList<String>();
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(text(row.findViewById(R.id.name)) + " " + text(row.findViewById(R.id.money)));
		}
		return rows;
	}

	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	static ChartActivity openChart(HomeActivity home) throws Exception {
		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.menu_home_statistic_mgr));
		ChartActivity chart = Program.open(Program.next(home), ChartActivity.class);
		Plans.settle();
		return chart;
	}

	static void chooseType(ChartActivity chart, int position) throws Exception {
		chart.findViewById(R.id.title_box).performClick();
		String type = chart.getResources().getStringArray(R.array.pie_chart_type_arrays)[position];
		Program.clickItem(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type);
		Plans.settle();
	}

	/** The list tab's rows as "name sum percent". */
	static List<String> rows(ChartActivity chart) {
		ListView list = (ListView) chart.findViewById(R.id.list);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(text(row, R.id.name) + " " + text(row, R.id.sum) + " " + text(row, R.id.value));
		}
		return rows;
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}
}
