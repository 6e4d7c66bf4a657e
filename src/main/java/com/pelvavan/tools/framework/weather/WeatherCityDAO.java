/*
 * Read-only access to the city table, built on ExistingFileDao, which is given the raw resource
 * weather_city, the name "geo" and the WeatherCityDbConfig singleton. Lookups go through the
 * superclass query helpers, which call readRow for each row; readRow maps the row to a WeatherCity
 * through buildCity.
 */
package com.pelvavan.tools.framework.weather;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.pelvavan.tools.framework.R;
import com.pelvavan.tools.framework.db.ExistingFileDao;

import java.util.ArrayList;
import java.util.List;

public class WeatherCityDAO extends ExistingFileDao {
	public WeatherCityDAO(Context context) {
		super(R.raw.weather_city, "geo", WeatherCityDbConfig.getInstance(), context);
	}

	/**
	 * Columns are looked up by name, so their order in DEFAULT_COLUMNS does not matter; the count
	 * argument is not used.
	 */
	protected WeatherCity buildCity(Cursor c, int count) {
		WeatherCity city = new WeatherCity();
		city.setAreaId(c.getString(c.getColumnIndex("area_id")));
		city.setNameCn(c.getString(c.getColumnIndex("name_cn")));
		city.setNameEn(c.getString(c.getColumnIndex("name_en")));
		city.setProvCn(c.getString(c.getColumnIndex("prov_cn")));
		city.setProvEn(c.getString(c.getColumnIndex("prov_en")));
		return city;
	}

	/**
	 * Exact match on the Chinese name, so "北京" matches but "北京市" does not; callers treat a null
	 * result as "no such city".
	 */
	public WeatherCity fileExists(String cityName) {
		return (WeatherCity) queryOne(DEFAULT_COLUMNS, "name_cn=?", new String[] { cityName });
	}

	@Override
	public List<WeatherCity> findAll() {
		// Every city, sorted by English name.
		return (List<WeatherCity>) super.query4("name_en ASC", DEFAULT_COLUMNS);
	}

	public List<WeatherCity> searchCities(String search) {
		// The term is wrapped for substring matching, e.g. "jing" becomes "%jing%" and is tried
		// against five columns, including cityjp. A % or _ typed by the user also acts as a
		// wildcard, and a null term becomes the text "%null%".
		String str = "%" + search + "%";
		return (List<WeatherCity>) queryList(
				DEFAULT_COLUMNS,
				"name_en like ? OR name_cn like ? OR cityjp like ? OR prov_cn like ? OR prov_en like ?",
				new String[] { str, str, str, str, str }, "name_en ASC");
	}

	public List<WeatherCity> getMajorCities() {
		List<WeatherCity> cities = new ArrayList<WeatherCity>();
		String[] names = new String[] { "北京", "上海", "广州", "深圳", "成都", "南京" };
		for (String name : names) {
			// The list keeps the order of names; a name missing from the table adds a null entry
			// instead of being skipped.
			cities.add(fileExists(name));
		}
		return cities;
	}

	protected ContentValues toContentValues(WeatherCity instance) {
		return null;
	}

	@Override
	protected Object readRow(Cursor cursor, int count) {
		return buildCity(cursor, count);
	}

	@Override
	protected ContentValues toValues(Object instance) {
		return toContentValues((WeatherCity) instance);
	}
}
