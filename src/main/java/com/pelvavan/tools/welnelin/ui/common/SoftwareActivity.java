/*
 * Shows a list of downloadable apps fetched as JSON from a remote endpoint. The list loads on a
 * background AsyncTask. Until it arrives, the list's empty view says loading, and after that it
 * says the list is empty. Each row shows an app's name with its version, a description, a size, a
 * rating image and an icon loaded by IconDownloader, plus a download button. Tapping a row stores
 * the item in mSoftware and opens a single reused DetailDialog. That dialog's download button acts
 * on mSoftware. Row buttons and the dialog both go through downloadApk, which builds a
 * DownloadApkProgressDialog from the item's link and version.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.IconDownloader;
import com.pelvavan.tools.welnelin.ui.base.WebViewActivity;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DownloadApkProgressDialog;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.HttpJsonClient;
import com.pelvavan.tools.welnelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SoftwareActivity extends WebViewActivity implements
        AdapterView.OnItemClickListener {

    /**
     * The endpoint for the app list. getRemoteAppList appends a timestamp query to it.
     */
    private static String APP_LIST = "http://apps.example/api/json/app_list";
    /**
     * Created once in onCreate and shown again for each tapped row.
     */
    private DetailDialog mDetailDialog;
    /**
     * The last tapped row's item. The dialog's download button reads it when clicked, not when the
     * dialog is built.
     */
    private Software mSoftware;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.software_layout);
        final ListView lv = (ListView) findViewById(R.id.list);
        final TextView emptyView = (TextView) findViewById(R.id.empty_text);
        lv.setEmptyView(emptyView);
        emptyView.setText(R.string.text_loading);
        new AsyncTask<Void, Void, List<Software>>() {

            @Override
            protected List<Software> doInBackground(Void... params) {
                return getRemoteAppList();
            }

            @Override
            protected void onPostExecute(List<Software> result) {
                // getRemoteAppList returns an empty list rather than null when loading fails, so
                // the adapter always gets a list. An empty list leaves the empty view visible.
                lv.setAdapter(new SoftwareAdapter(getApplicationContext(),
                        result));
                // The text changes only after loading, so an empty list shows the empty message
                // instead of the loading message.
                emptyView.setText(R.string.text_empty_text);
            }
        }.execute();
        lv.setOnItemClickListener(this);
        mDetailDialog = new DetailDialog(this);
        mDetailDialog.setButton(R.string.button_cancel);
        // The listener reads mSoftware when clicked, so it follows whichever row was tapped last.
        mDetailDialog.setButton(R.string.btn_download,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadApk(mSoftware);
                    }
                });
    }

    /**
     * Builds the download dialog from the item's download link and version, and titles it with the
     * same "name vversion" label used in the list.
     */
    private void downloadApk(Software software) {
        DownloadApkProgressDialog dlg = new DownloadApkProgressDialog(this,
                software.url, software.ver);
        dlg.setTitle(software.getDisplayLabel());
    }

    /**
     * Clamps the rating to 1..10 and looks up the drawable named after it. For example, 0 or -3
     * gives rating_bg_1, 7 gives rating_bg_7 and 15 gives rating_bg_10.
     */
    private int getRateResId(int rate) {
        if (rate <= 0) {
            rate = 1;
        }
        rate = (rate > 10) ? 10 : rate;
        return getResources().getIdentifier("rating_bg_" + rate, "drawable",
                "com.pelvavan.tools.welnelin");
    }

    class SoftwareAdapter extends CustomerBaseAdapter<Software, Object> {

        public SoftwareAdapter(Context context, List<Software> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Uses a view holder so a recycled row skips the findViewById lookups, because the
            // holder is stored in the row's tag.
            Holder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.software_item_layout, null);
                holder = new Holder();
                holder.desc = (TextView) convertView.findViewById(R.id.desc);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                holder.size = (TextView) convertView.findViewById(R.id.size);
                holder.download = convertView.findViewById(R.id.download);
                holder.rate = (ImageView) convertView.findViewById(R.id.rate);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            final Software st = (Software) getItem(position);
            holder.desc.setText(st.desc);
            holder.rate.setImageResource(getRateResId(st.rate));
            holder.name.setText(st.getDisplayLabel());
            // The listener is replaced on every bind, so a recycled row downloads the item it now
            // shows and not an earlier one.
            holder.download.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    downloadApk(st);
                }
            });
            holder.size.setText(CommonUtils.formatFileSize(st.size));
            // With an icon URL, a waiting image is set first and the real icon is loaded onto it.
            // Without one, the default icon is used.
            if (st.icon != null) {
                holder.icon.setImageResource(R.drawable.ico_wait_loading);
                IconDownloader.setImage(holder.icon, st.icon);
            } else {
                holder.icon.setImageResource(R.drawable.default_icon);
            }
            return convertView;
        }

        class Holder {
            TextView name;
            TextView desc;
            ImageView icon;
            TextView size;
            View download;
            ImageView rate;
        }
    }

    public void onItemClick(AdapterView<?> viewAdapter, View view,
            int position, long id) {
        mSoftware = (Software) viewAdapter.getItemAtPosition(position);
        mDetailDialog.show(mSoftware);
    }

    /**
     * A dialog with the detail layout that is filled again on each show(Software) call.
     */
    class DetailDialog extends CustomDialog {
        public DetailDialog(Context context) {
            super(context);
            setView(R.layout.software_detail_layout);
        }

        /**
         * Fills the dialog's views from the given item in the same way as a list row, and then
         * shows it with the no-argument show().
         */
        public void show(Software st) {
            setTitle(st.getDisplayLabel());
            TextView desc = (TextView) findViewById(R.id.desc);
            TextView size = (TextView) findViewById(R.id.size);
            ImageView icon = (ImageView) findViewById(R.id.icon);
            ImageView rate = (ImageView) findViewById(R.id.rate);
            rate.setImageResource(getRateResId(st.rate));
            desc.setText(st.desc);
            size.setText(CommonUtils.formatFileSize(st.size));
            if (st.icon != null) {
                icon.setImageResource(R.drawable.ico_wait_loading);
                IconDownloader.setImage(icon, st.icon);
            } else {
                icon.setImageResource(R.drawable.default_icon);
            }
            show();
        }
    }

    /**
     * Loads the app list. The current time is appended as a query value so each request URL is
     * different. A null response returns an empty list. If a JSONException happens part way
     * through, the items parsed so far are still returned.
     */
    private List<Software> getRemoteAppList() {
        List<Software> list = new ArrayList<Software>();
        try {
            JSONObject response = HttpJsonClient.getJson(null, APP_LIST + "?t="
                    + System.currentTimeMillis());
            if (response == null) {
                return list;
            }
            JSONArray dataArray = response.getJSONArray("data");
            if (dataArray == null) {
                return list;
            }
            JSONObject obj;
            int len = dataArray.length();
            for (int i = 0; i < len; i++) {
                obj = dataArray.getJSONObject(i);
                // Name and description go through decodeUnicode. Size comes in as a string and is
                // parsed to a long. A size that is not a number raises NumberFormatException,
                // which the JSONException catch does not handle.
                Software s = new Software(StringUtils.decodeUnicode(obj
                        .getString("name")), obj.getString("icon"), Long
                        .valueOf(obj.getString("size")),
                        StringUtils.decodeUnicode(obj.getString("desc")),
                        obj.getString("link"), obj.getString("ver"),
                        obj.getInt("rate"));
                list.add(s);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * An app entry whose fields are all set once in the constructor from one JSON object.
     */
    static class Software {
        final protected String name;
        final protected String icon;
        final protected long size;
        final protected String desc;
        final protected String url;
        final protected String ver;
        final protected int rate;

        Software(String name, String iconUrl, long size, String desc,
                String url, String ver, int rate) {
            this.name = name;
            this.icon = iconUrl;
            this.size = size;
            this.desc = desc;
            this.url = url;
            this.ver = ver;
            this.rate = rate;
        }

        /**
         * For example, name "Notes" and ver "2.1" give "Notes v2.1".
         */
        public String getDisplayLabel() {
            return name + " v" + ver;
        }
    }

}
