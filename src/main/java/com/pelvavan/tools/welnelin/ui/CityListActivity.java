/*
 * Two-step picker: a gallery of provinces and, after one is tapped, a list of that province's
 * cities; tapping a city returns it as the activity result. The gallery's click handler is this
 * activity's onItemClick, which passes the province id to showCityList. That method swaps in a
 * fresh CityAdapter and attaches an anonymous listener that serializes the chosen City under
 * EXTRA_KEY_CITY and finishes.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ListView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.adapter.CityAdapter;
import com.pelvavan.tools.welnelin.adapter.ProvinceAdapter;
import com.pelvavan.tools.welnelin.model.City;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;

public class CityListActivity extends FrameActivity implements
        AdapterView.OnItemClickListener {

    /**
     * Key under which the caller finds the serialized City in the result extras.
     */
    public final static String EXTRA_KEY_CITY = "city";
    CityAdapter mCityAdapter;
    private ProvinceAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_list);
        Gallery gallery = (Gallery) findViewById(R.id.province_gallery);
        mAdapter = new ProvinceAdapter(this);
        gallery.setAdapter(mAdapter);
        gallery.setOnItemClickListener(this);
    }

    private void showCityList(int provinceid) {
        // Each province tap replaces this field, so the anonymous listener below reads from the
        // adapter of the list currently shown.
        mCityAdapter = new CityAdapter(this, provinceid);
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(mCityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                City city = (City) mCityAdapter.getItem(position);
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                resultIntent.putExtras(bundle);
                bundle.putSerializable(EXTRA_KEY_CITY, city);
                resultIntent.putExtras(bundle);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }

        });
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The province's id, not the gallery position, selects which cities are loaded.
        showCityList(mAdapter.getItem(position).getId());
    }
}
