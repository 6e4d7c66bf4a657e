/*
 * Shows the indebtedness summaries for the current month. onCreate sets the layout and starts
 * loadList, which queries the indebtedness logic on a background thread and binds the result to
 * the list view on the main thread.
 */
package com.pelvavan.tools.welnelin.ui.inde;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.adapter.IndebtednessSummaryAdapter;
import com.pelvavan.tools.welnelin.logic.IIndebtednessLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.IndetSummary;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;

import java.util.Calendar;
import java.util.List;

public class IndebtednessSummaryActivity extends FrameActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.indebtedness_summary);
		loadList();
	}

	/**
	 * The query runs off the main thread in doInBackground, and the adapter is built in
	 * onPostExecute, so views are touched only on the main thread.
	 */
	private void loadList(){
        AsyncTask<Void, Void, List<IndetSummary>> task = new AsyncTask<Void, Void, List<IndetSummary>>() {
            @Override
            protected List<IndetSummary> doInBackground(Void... params) {
            	IIndebtednessLogic logic = LogicFactory.getIndebtednessLogic(getApplication());
                // The year and month follow the current date; the month is zero-based, as in Calendar.
                Calendar now = Calendar.getInstance();
                return logic.getIndetSummaryList(now.get(Calendar.YEAR), now.get(Calendar.MONTH));
            }

            @Override
            protected void onPostExecute(List<IndetSummary> result) {
                ListView lv = (ListView) findViewById(R.id.list);
                lv.setAdapter(new IndebtednessSummaryAdapter(IndebtednessSummaryActivity.this, result));
            }
        };

        task.execute();
	}
}
