/*
 * Lets the user choose the current weather city and closes with RESULT_OK once WeatherManager
 * accepts it. Two list views share the screen: the full city list, with a header and letter groups
 * taken from each city's English name, and a search list that takes its place whenever the keyword
 * changes or the search view is clicked. While search results show, Back restores the full list
 * instead of leaving. A row in either list, or a preset city text, passes a Chinese city name to
 * setCity, which is the only path that finishes the activity.
 */
package com.pelvavan.tools.welnelin.ui.splash;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.framework.weather.WeatherCity;
import com.pelvavan.tools.framework.weather.CityNotFoundException;
import com.pelvavan.tools.framework.weather.WeatherManager;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;

import java.util.List;
import java.util.Locale;

public class WeatherCityActivity extends FrameActivity implements AdapterView.OnItemClickListener {
    /**
     * Obtained once in onCreate; getCities, searchCities and setCurrentCity all go through it.
     */
    private WeatherManager mWeatherManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_city_layout);
        mWeatherManager = WeatherManager.getInstance(this);
        // The header is added here, before refreshListView sets the adapter, because older Android
        // releases reject addHeaderView on a ListView that already has an adapter.
        initListView();
        refreshListView();
        initSearchView();
        initRemindView();

    }

    /**
     * The search button and every text change run the same search with the field's whole text, so
     * results follow each keystroke. Clearing the field searches with an empty string and still
     * leaves the search list showing.
     */
    private void initSearchView() {
        View searchView = findViewById(R.id.search);
        final EditText editText = (EditText) findViewById(R.id.keyword);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = editText.getText().toString();
                setSearchListView(keyword);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = editText.getText().toString();
                setSearchListView(keyword);
            }
        });
    }

    /**
     * One listener is shared by every direct child of the four containers and uses the clicked
     * view's own text as the city name. Each child must be a TextView, or the cast inside onClick
     * throws ClassCastException.
     */
    private void initRemindView() {
        int[] ids = new int[]{
                R.id.remind_cities_1,
                R.id.remind_cities_2,
                R.id.remind_cities_3,
                R.id.remind_cities_4,
        };
        View.OnClickListener onTextClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = ((TextView) v).getText().toString();
                setCity(keyword);
            }
        };
        for (int index = 0; index < ids.length; index++) {
            ViewGroup vg = (ViewGroup) findViewById(ids[index]);
            int cnt = vg.getChildCount();
            for (int i = 0; i < cnt; i++) {
                vg.getChildAt(i).setOnClickListener(onTextClickListener);
            }
        }

    }

    /**
     * Both lists report clicks to this activity's onItemClick; only the full list gets the header
     * row.
     */
    private void initListView() {
        ListView searchListView = (ListView) findViewById(R.id.search_city_list);
        ListView listView = (ListView) findViewById(R.id.city_list);
        View headerView = inflateView(R.layout.weather_city_header_layout);
        listView.addHeaderView(headerView);
        listView.setOnItemClickListener(this);
        searchListView.setOnItemClickListener(this);
    }

    /**
     * CityAdapter decides letter headers by comparing neighbours, so each letter forms a single
     * group only if getCities returns cities ordered by English name; otherwise a letter appears
     * again wherever it restarts.
     */
    private void refreshListView() {
        ListView listView = (ListView) findViewById(R.id.city_list);
        List<WeatherCity> data = mWeatherManager.getCities();
        CityAdapter cityAdapter = new CityAdapter(this, data);
        listView.setAdapter(cityAdapter);
    }

    /**
     * Called on every keystroke; it always hides the full list and builds a new adapter, never
     * reusing the previous one.
     */
    final void setSearchListView(String text) {
        ListView listView = (ListView) findViewById(R.id.city_list);
        listView.setVisibility(View.GONE);
        ListView searchListView = (ListView) findViewById(R.id.search_city_list);
        searchListView.setVisibility(View.VISIBLE);
        List<WeatherCity> cities = mWeatherManager.searchCities(text);
        SearchCityAdapter searchAdapter = new SearchCityAdapter(this, cities);
        searchListView.setAdapter(searchAdapter);

    }

    /**
     * Back while search results show swaps the lists and returns false without calling super, so
     * the activity stays open; any other key, or Back on the full list, goes to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ListView listView = (ListView) findViewById(R.id.city_list);
        ListView searchListView = (ListView) findViewById(R.id.search_city_list);
        boolean result = false;
        // Back closes the search results first
        if (keyCode == KeyEvent.KEYCODE_BACK && searchListView.getVisibility() == View.VISIBLE) {
            searchListView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WeatherCity city = (WeatherCity) parent.getItemAtPosition(position);
        // A header added with addHeaderView(View) carries no data, so tapping the full list's
        // header yields null here and is ignored.
        if (city == null) {
            return;
        }
        setCity(city.getNameCn());
    }

    /**
     * When CityNotFoundException is thrown, the activity stays open, no result is set, and the error is
     * only printed.
     */
    final void setCity(String content) {
        try {
            mWeatherManager.setCurrentCity(content);
            setResult(RESULT_OK);
            finish();
        } catch (CityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by both adapters; search rows fill only nameView, so letterView stays null in their
     * holders.
     */
    class Holder {
        private TextView letterView;
        private TextView nameView;
    }

    /**
     * Takes the first character and upper-cases it in the default locale, for example "beijing"
     * gives "B". An empty name makes substring throw StringIndexOutOfBoundsException.
     */
    private String getFirstLetter(String string) {
        return string.substring(0, 1).toUpperCase(Locale.getDefault());
    }

    private class SearchCityAdapter extends CustomerBaseAdapter<WeatherCity, Object> {

        public SearchCityAdapter(Context context, List<WeatherCity> data) {
            super(context, data);
        }

        /**
         * Rows are recycled through the tag on convertView, so the holder is created only when a
         * new row is inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                convertView = inflate(R.layout.weather_city_search_item_layout);
                holder = new Holder();
                holder.nameView = getTextView(convertView, R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            WeatherCity city = (WeatherCity) getItem(position);
            String content = city.getNameCn();
            String pro = city.getProvCn();
            // A row reads as the Chinese city name, the " —— " separator, then the Chinese
            // province name.
            String name = content + " —— " + pro;
            holder.nameView.setText(name);
            return convertView;
        }
    }

    private class CityAdapter extends CustomerBaseAdapter<WeatherCity, Object> {

        public CityAdapter(Context context, List<WeatherCity> data) {
            super(context, data);
        }

        /**
         * Grouping uses the English name while the row shows the Chinese name.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                convertView = inflate(R.layout.weather_city_item_layout);
                holder = new Holder();
                holder.letterView = getTextView(convertView, R.id.letter);
                holder.nameView = getTextView(convertView, R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            WeatherCity city = (WeatherCity) getItem(position);
            String name = city.getNameEn();
            String firstLetter = getFirstLetter(name);
            // The letter header is shown only on the first city of each letter group
            boolean isTag;
            // Example with English names Anshan, Beijing, Baoding: position 0 always shows "A",
            // position 1 shows "B" because its neighbour starts with "A", and position 2 hides its
            // letter because "B" equals the previous letter.
            if (position > 0) {
                WeatherCity prevCity = (WeatherCity) getItem(position - 1);
                String prevName = prevCity.getNameEn();
                String prevFirstLetter = getFirstLetter(prevName);
                isTag = !prevFirstLetter.equals(firstLetter);
            } else {
                isTag = true;
            }
            // Visibility is set on every call because recycled rows keep the previous state; GONE
            // removes the letter's space, unlike INVISIBLE.
            int visible = isTag ? View.VISIBLE : View.GONE;
            holder.letterView.setVisibility(visible);
            holder.letterView.setText(firstLetter);
            holder.nameView.setText(city.getNameCn());
            return convertView;
        }
    }
}
