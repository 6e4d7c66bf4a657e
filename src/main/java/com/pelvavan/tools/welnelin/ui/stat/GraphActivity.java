/*
 * Shows a chart of one account book's records for a year, month or week period picked from a
 * spinner. onCreate reads the book id and period type from the intent and the default currency
 * sign, builds an IGraph with reloadGraph, and fills the spinner only when one was built. Each
 * spinner selection then calls refreshGraphView, which asks the IGraph for a TimeAccountRecord and
 * draws it in a new GraphView. Choosing menu item 2 swaps the currency sign and rebuilds the
 * IGraph for the current selection.
 */
package com.pelvavan.tools.welnelin.ui.stat;

import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.TimeAccountRecord;
import com.pelvavan.tools.welnelin.ui.base.BaseActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.IGraph;
import com.pelvavan.tools.welnelin.ui.ctrls.MonthGraphImpl;
import com.pelvavan.tools.welnelin.ui.ctrls.WeekGraphImpl;
import com.pelvavan.tools.welnelin.ui.ctrls.YearGraphImpl;
import com.pelvavan.tools.welnelin.view.chart.GraphView;

/**
 * 图表统计
 */
public class GraphActivity extends BaseActivity implements
		OnItemSelectedListener {
	private long mAccountBookId;
	private int mTimeByTime;
	private String mCurrencySign;
	private IGraph mGraph;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setOrientationScreen();
		setContentView(R.layout.statistic_graph);
		mAccountBookId = getIntent().getLongExtra("account_book_id", 0);
		// A missing extra gives -1, which matches no case in reloadGraph, so mGraph stays null and
		// no spinner is set up.
		mTimeByTime = getIntent().getIntExtra(
				"extra_key_graph_time_by",
				-1);
		mCurrencySign = LogicFactory.getAccountRecordLogic(getApplication()).getDefaultCurrency()
				.getSign();
		reloadGraph();
		if (mGraph != null)
			setSelectSpinner();
	}

	private void reloadGraph() {
		// Values other than 0, 1 and 2 leave mGraph unchanged, and each caller checks it for null
		// afterwards.
		switch (mTimeByTime) {
			// 0: year, 1: week, 2: month
			case 0:
				mGraph = new YearGraphImpl(getApplication(), mAccountBookId, mCurrencySign);
				break;
			case 2:
				mGraph = new MonthGraphImpl(getApplication(), mAccountBookId, mCurrencySign);
				break;
			case 1:
				mGraph = new WeekGraphImpl(getApplication(), mAccountBookId, mCurrencySign);
				break;
		}
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		refreshGraphView(position);
	}

	/**
	 * 刷新页面显示
	 * 
	 * @param position
	 *            选择时间spinner位置
	 */
	public void refreshGraphView(int position) {
		// There is no null check on mGraph here. It is reached only through the spinner listener,
		// which setSelectSpinner installs only when mGraph exists, or from the menu path after its
		// own null check.
		Spinner spinner = (Spinner) findViewById(R.id.select_year);
		String timePeriod = spinner.getSelectedItem().toString();
		LinearLayout layout = (LinearLayout) findViewById(R.id.graph_layout);
		layout.removeAllViews();
		TimeAccountRecord timeAccountRecord = mGraph.getTimeAccountRecord(
				timePeriod, position);
		// The layout has already been cleared, so a null record leaves the chart area empty while
		// the title keeps its previous text.
		if (timeAccountRecord == null) {
			return;
		}
		TextView tv = (TextView) findViewById(R.id.title);
		tv.setText(timeAccountRecord.getTitle());

		Display display = getWindowManager().getDefaultDisplay();
		layout.removeAllViews();
		// The chart is sized to the whole display, not to the layout it is placed in.
		GraphView graph = new GraphView(this, display.getWidth(),
				display.getHeight(), timeAccountRecord);
		layout.addView(graph);
	}

	public void onNothingSelected(AdapterView<?> arg0) {
	}

	/**
	 * 初始化时间选择spinner
	 */
	protected void setSelectSpinner() {
		Spinner spinner = (Spinner) findViewById(R.id.select_year);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mGraph.getTimeArray());
		spinner.setAdapter(adapter);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Only this listener and the currency menu call refreshGraphView, so without it no chart
		// is ever drawn.
		spinner.setOnItemSelectedListener(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// menu item 2: change currency
		if (id == 2) {
			// The menu item's title text becomes the currency sign passed to the rebuilt IGraph.
			mCurrencySign = item.getTitle().toString();
			Spinner spinner = (Spinner) findViewById(R.id.select_year);
			reloadGraph();
			if (mGraph != null)
				refreshGraphView(spinner.getSelectedItemPosition());
		}
		return super.onOptionsItemSelected(item);
	}
}
