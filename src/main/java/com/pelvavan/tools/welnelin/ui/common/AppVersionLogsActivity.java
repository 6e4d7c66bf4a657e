/*
 * Screen that lists version release notes. onCreate sets the layout and then calls loadList.
 * loadList fetches VersionDescription records from the version logic on a background thread and,
 * back on the UI thread, binds them to the list through VersionDescriptionAdapter. The adapter
 * reuses row views through a holder and joins each version's log lines into one text block.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.VersionDescription;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;

import java.util.List;

public class AppVersionLogsActivity extends FrameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_version_logs_layout);
        loadList();
    }

    private void loadList() {
        new AsyncTask<Void, Void, List<VersionDescription>>() {
            @Override
            protected List<VersionDescription> doInBackground(Void... params) {
                // Runs in doInBackground so the version logic call stays off the UI thread.
                return LogicFactory.getVersionLogic(AppVersionLogsActivity.this).getVersionDescriptions();
            }

            // onPostExecute runs on the UI thread, which is where the list view lookup and adapter
            // binding must happen; the adapter is set once, with no later reload.
            @Override
            protected void onPostExecute(List<VersionDescription> result) {
                ((ListView) findViewById(R.id.list)).setAdapter(new VersionDescriptionAdapter(
                        AppVersionLogsActivity.this, result));
            };
        }.execute();

    }

    class VersionDescriptionAdapter extends CustomerBaseAdapter<VersionDescription, Object> {

        public VersionDescriptionAdapter(Context context, List<VersionDescription> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            // Rows are inflated only when there is no recycled view; a recycled row carries its
            // Holder in its tag, so the findViewById lookups happen once per row view.
            if (convertView == null) {
                convertView = inflate(R.layout.app_version_logs_item_layout);
                holder = new Holder();
                holder.logsView = (TextView) convertView.findViewById(R.id.logs);
                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                holder.publishDateView = (TextView) convertView.findViewById(R.id.publishDate);
                holder.statusView = (TextView) convertView.findViewById(R.id.status);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            // Every text field is rewritten on each call, because a recycled row still shows the
            // previous item's values.
            VersionDescription version = getItem(position);
            holder.nameView.setText(version.getName());
            holder.publishDateView.setText(version.getPublishDate());
            holder.statusView.setText(version.getStatus());
            holder.logsView.setText(arrayToString(version.getLogs()));
            return convertView;
        }

        /**
         * Each entry after the first is preceded by a newline, so {"Fix A","Add B"} gives "Fix
         * A\nAdd B" and an empty array gives "". The separator test checks whether the builder
         * already has content, so an empty first entry adds no newline: {"", "B"} gives "B".
         */
        private String arrayToString(String[] array) {
            StringBuilder builder = new StringBuilder();
            for (String str : array) {
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(str);
            }
            return builder.toString();
        }

        /**
         * Caches the four TextViews of one row so getView can skip repeated lookups.
         */
        class Holder {
            TextView nameView;
            TextView publishDateView;
            TextView statusView;
            TextView logsView;
        }

    }
}
