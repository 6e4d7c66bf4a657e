/*
 * Loads need-record hints from the raw JSON resource need_record, whose data array holds objects
 * with hint, name, recordType and an optional icon. loadNeedRecords builds a NeedRecord per entry
 * and getNeedRecordCount only counts them; each call reads the resource again.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.JsonResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NeedRecordUtils {

    /**
     * Bean for one entry; the loader never sets timestamp or weight, so they stay 0.
     */
    public static class NeedRecord {
        private String hint;
        private String name;
        private int recordType;
        private String icon;
        private long timestamp;
        private double weight;

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRecordType() {
            return recordType;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setRecordType(int recordType) {
            this.recordType = recordType;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }
    }

    private static JSONObject loadConfig(Context context) {
        return JsonResourceUtils.readRawJson(context, R.raw.need_record);
    }

    /**
     * Never returns null: a null config gives an empty list, and a JSONException stops the loop
     * but keeps the entries already added. If the third entry lacks name, its record is dropped
     * and the first two are returned.
     */
    public static List<NeedRecord> loadNeedRecords(Context context) {
        List<NeedRecord> records = new ArrayList<NeedRecord>();
        JSONObject config = loadConfig(context);
        if (config != null) {
            try {
                // getJSONArray throws when data is absent or not an array, which lands in the
                // catch.
                JSONArray array = config.getJSONArray("data");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        NeedRecord record = new NeedRecord();
                        JSONObject item = array.getJSONObject(i);
                        record.setHint(item.getString("hint"));
                        record.setName(item.getString("name"));
                        record.setRecordType(item.getInt("recordType"));
                        // isNull is true for both an absent key and a JSON null, and either case
                        // leaves icon null.
                        if (!item.isNull("icon")) {
                            record.setIcon(item.getString("icon"));
                        }
                        records.add(record);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return records;
    }

    /**
     * Returns 0 when the config is null or has no readable data array.
     */
    public static int getNeedRecordCount(Context context) {
        JSONObject config = loadConfig(context);
        if (config != null) {
            try {
                JSONArray array = config.getJSONArray("data");
                if (array != null) {
                    return array.length();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
