/*
 * Shows combined account records as a pie chart. The chart fills the layout and starts with an
 * empty data list. Each render call with a new query condition loads the records on a background
 * thread, turns each record into a labelled slice with its sum, and passes the list to the chart
 * on the UI thread.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.AccountRecordUtils;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.CombineAccountRecord;
import com.pelvavan.tools.utils.chart.ListPieChart;
import com.pelvavan.tools.utils.chart.PieChartItem;

import java.util.ArrayList;
import java.util.List;

public class CombinePieChartView extends LinearLayout {

	private IAccountRecordLogic mAccountRecordLogic;
	private ListPieChart mListPieChart;
	private AccountRecordDAOImpl.QueryCondition mQueryCondition;

	public CombinePieChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Every constructor calls initView, so the chart exists however the view is created.
		initView();
	}

	public CombinePieChartView(Context context) {
		super(context);
		initView();
	}

	public CombinePieChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	private void initView(){
		Application application = ((Application) getContext().getApplicationContext());
		// The logic object comes from the application context, not the view's context.
		mAccountRecordLogic = LogicFactory.getAccountRecordLogic(application);
		mListPieChart = new ListPieChart(getContext());
		addView(mListPieChart, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        List<PieChartItem> chartDataList = new ArrayList<PieChartItem>();
        // Starts with an empty list so the chart has data before the first render finishes.
        mListPieChart.setData2(chartDataList);
	}
	
	public void render(final AccountRecordDAOImpl.QueryCondition qc){
		// A null condition, or one equal to the last, is skipped. mQueryCondition is set before
		// the task runs, so calling again with the same condition while it is still loading does
		// not start a second query.
		if(qc != null && !qc.equals(mQueryCondition)){
			mQueryCondition = qc;
			AsyncTask<Void, Void, List<PieChartItem>> renderTask = new AsyncTask<Void, Void, List<PieChartItem>>(){

				@Override
				protected List<PieChartItem> doInBackground(Void... params) {
					List<CombineAccountRecord> list = mAccountRecordLogic.listCombinedRecords(qc);
			    	List<PieChartItem> chartDataList = new ArrayList<PieChartItem>();
			    	for(CombineAccountRecord record : list){
						// A label is the type text in brackets followed by the name, for example a
						// record named Food becomes "(" + type text + ")Food".
						String name = "(" + AccountRecordUtils.getAccountRecordTypeString(getContext(), record.getType()) + ")" + record.getName();
						PieChartItem chartData = new PieChartItem(name, record.getSum());
						chartDataList.add(chartData);
					}
					return chartDataList;
				}

				@Override
				protected void onPostExecute(List<PieChartItem> result) {
					// Replaces the chart data on the UI thread after the background query.
					mListPieChart.setData2(result);
				}
			};
			renderTask.execute();
		}
	}

}
