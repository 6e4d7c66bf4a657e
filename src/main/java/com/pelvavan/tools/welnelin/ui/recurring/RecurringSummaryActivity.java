/*
 * Lists recurring summaries for the current year and month: loadList fetches them through
 * RecurringLogic on a background thread, and onPostExecute then binds them to the list view with
 * an adapter on the UI thread.
 */
package com.pelvavan.tools.welnelin.ui.recurring;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.adapter.IndebtednessSummaryAdapter;
import com.pelvavan.tools.welnelin.logic.RecurringLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.IndetSummary;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;

import java.util.Calendar;
import java.util.List;

public class RecurringSummaryActivity extends FrameActivity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recurring_summary);
        loadList();
    }
    private void loadList(){
    	// doInBackground runs off the UI thread, and its result is handed to onPostExecute on the
    	// UI thread, where touching views is allowed.
    	new AsyncTask<Void, Void, List<IndetSummary>>() {
			@Override
			protected List<IndetSummary> doInBackground(Void... params) {
				RecurringLogic indetLogic = LogicFactory.getRecurringLogic(RecurringSummaryActivity.this.getApplication());
				// The year and month follow the current date; the month is zero-based, as in Calendar.
				Calendar now = Calendar.getInstance();
				List<IndetSummary> indetSummaries = indetLogic.getSummaries(now.get(Calendar.YEAR), now.get(Calendar.MONTH));
				return indetSummaries;
			}
			@Override
			protected void onPostExecute(List<IndetSummary> indetSummaries) {
				ListView listView = (ListView)findViewById(R.id.list);
				// A new adapter is built on every load.
				listView.setAdapter(new IndebtednessSummaryAdapter(RecurringSummaryActivity.this, indetSummaries));
			}
        }.execute();
    }
}
