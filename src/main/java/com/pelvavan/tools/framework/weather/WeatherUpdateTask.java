/*
 * Background task that refreshes one city's cached weather: the forecast fetch runs first, then
 * the realtime fetch, and their results reach callers only through preferences.
 */
package com.pelvavan.tools.framework.weather;

import android.os.AsyncTask;

class WeatherUpdateTask extends AsyncTask<Void, Void, Void> {
	final WeatherManager manager;
	/**
	 * Holds the Chinese city name passed in by refreshWeather.
	 */
	final String cityCode;

	WeatherUpdateTask(WeatherManager manager, String cityCode) {
		this.manager = manager;
		this.cityCode = cityCode;
	}

	@Override
	protected Void doInBackground(Void... params) {
		manager.fetchForecast(cityCode);
		manager.fetchRealtime(cityCode);
		return null;
	}

}
