/*
 * Keeps the user's current weather city and a per-city weather cache in preferences. The current
 * city is stored by its Chinese name and looked up in the city table again on each read.
 * refreshWeather starts a WeatherUpdateTask, which calls fetchForecast and then fetchRealtime on a
 * background thread. Each fetch stores its fields under keys made of the city's area id plus a
 * suffix. loadWeather later reads those keys back and returns a Weather only when every field it
 * needs is present.
 */
package com.pelvavan.tools.framework.weather;

import android.content.Context;

import com.pelvavan.tools.framework.PreferenceHelper;
import com.pelvavan.tools.welnelin.utils.HttpJsonClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherManager {
	/**
	 * Path template for current conditions; the area id goes into %s and the result is appended to
	 * the server root.
	 */
	private static final String REALTIME_URL = "/data/sk/%s.html";
	private static final String CITY_INFO_URL = "/data/cityinfo/%s.html";
	/**
	 * Preference key suffixes: a field is stored under areaId + suffix, e.g. "<areaId>_temp", so
	 * several cities can be cached side by side without clashing.
	 */
	private static final String WS_SUFFIX = "_ws";
	private static final String WD_SUFFIX = "_wd";
	private static final String TEMP1_SUFFIX = "_temp1";
	private static final String TEMP2_SUFFIX = "_temp2";
	private static final String WEATHER_TYPE_SUFFIX = "_weather_type";
	private static final String TEMP_SUFFIX = "_temp";
	private static final String TIME_SUFFIX = "_time";
	/**
	 * Lazily created process-wide instance; the first caller's context is turned into the
	 * application context.
	 */
	private static WeatherManager instance;
	private static final String CURRENT_CITY_KEY = "key_current_city";
	private WeatherCityDAO cityDao;
	private PreferenceHelper preferences;

	public static WeatherManager getInstance(Context context) {
		if (instance == null) {
			instance = new WeatherManager(context);
		}
		return instance;
	}

	/**
	 * 天气服务器的根地址，系统属性 welnelin.weather.root 可改为别的服务器
	 */
	private static String getWeatherRoot() {
		// The root must have no trailing slash, because the paths start with "/", e.g. root +
		// "/data/sk/<areaId>.html".
		return System.getProperty("welnelin.weather.root", "http://www.weather.com.cn");
	}

	private WeatherManager(Context context) {
		// Only the application context is kept, so this long-lived singleton does not hold on to
		// the caller's Activity.
		context = context.getApplicationContext();
		cityDao = new WeatherCityDAO(context);
		preferences = PreferenceHelper.create(context);
	}

	/**
	 * 更新天气
	 */
	public void refreshWeather() {
		// With no current city, or with a stored name no longer in the table, nothing is fetched.
		WeatherCity city = getCurrentCity();
		if (city == null) {
			return;
		}
		String currentCity = city.getNameCn();
		// The task receives the Chinese name, not the area id, and each fetch method looks the
		// city up again.
		new WeatherUpdateTask(this, currentCity).execute();
	}

	/**
	 * Runs on the task's background thread and makes a blocking HTTP call. All three fields are
	 * read before anything is stored, so a JSONException from a missing key leaves the earlier
	 * cached values untouched rather than half-updated.
	 */
	final void fetchForecast(String cityName) {
		WeatherCity city = cityDao.fileExists(cityName);
		if (city != null) {
			String cityId = city.getAreaId();
			JSONObject root = HttpJsonClient.getJson(null, getWeatherRoot() + String.format(CITY_INFO_URL, cityId));
			if (root != null) {
				try {
					JSONObject weatherinfo = root.getJSONObject("weatherinfo");
					if (weatherinfo != null) {
						String weather = weatherinfo.getString("weather");
						String temp1 = weatherinfo.getString("temp1");
						String temp2 = weatherinfo.getString("temp2");
						preferences.putString(cityId + TEMP1_SUFFIX, temp1);
						preferences.putString(cityId + TEMP2_SUFFIX, temp2);
						preferences.putString(cityId + WEATHER_TYPE_SUFFIX, weather);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Same pattern as fetchForecast, for current conditions. All four fields are read first, so
	 * either all four keys are updated or none are.
	 */
	final void fetchRealtime(String cityName) {
		WeatherCity city = cityDao.fileExists(cityName);
		if (city != null) {
			String cityId = city.getAreaId();
			JSONObject root = HttpJsonClient.getJson(null, getWeatherRoot() + String.format(REALTIME_URL, cityId));
			if (root != null) {
				try {
					JSONObject weatherinfo = root.getJSONObject("weatherinfo");
					if (weatherinfo != null) {
						String time = weatherinfo.getString("time");
						String temp = weatherinfo.getString("temp");
						String ws = weatherinfo.getString("WS");
						String wd = weatherinfo.getString("WD");
						preferences.putString(cityId + WS_SUFFIX, ws);
						preferences.putString(cityId + WD_SUFFIX, wd);
						preferences.putString(cityId + TIME_SUFFIX, time);
						preferences.putString(cityId + TEMP_SUFFIX, temp);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * 获取天气信息，如果没有，返回null
	 */
	public Weather loadWeather() {
		// Requires time, temp, wind direction and wind speed from the realtime fetch plus the
		// weather type from the forecast fetch. If either fetch has never succeeded for this area
		// id, the result is null. The values may come from different refreshes.
		Weather weather = null;
		WeatherCity city = getCurrentCity();
		if (city != null) {
			String cityId = city.getAreaId();
			String time = preferences.getString(cityId + TIME_SUFFIX, null);
			String temp = preferences.getString(cityId + TEMP_SUFFIX, null);
			String wd = preferences.getString(cityId + WD_SUFFIX, null);
			String ws = preferences.getString(cityId + WS_SUFFIX, null);
			String type = preferences.getString(cityId + WEATHER_TYPE_SUFFIX, null);
			if (time != null && temp != null && wd != null && type != null && ws != null) {
				weather = new Weather();
				weather.setWindDirection(wd);
				weather.setWindSpeed(ws);
				weather.setCity(city);
				weather.setTime(time);
				weather.setTemperature(temp);
				weather.setWeatherType(type);
			}
		}
		return weather;
	}

	/**
	 * Checks the name against the table before storing it, so an unknown name never becomes the
	 * current city.
	 */
	public void setCurrentCity(String cityName) throws CityNotFoundException {
		WeatherCity current = cityDao.fileExists(cityName);
		if (current == null) {
			throw new CityNotFoundException();
		}
		setCurrentCity(current);
	}

	/**
	 * A null city is ignored. Otherwise the Chinese name is stored and a refresh starts. The
	 * refresh runs asynchronously, so loadWeather called right after this returns whatever is
	 * already cached for that city, or null.
	 */
	public void setCurrentCity(WeatherCity city) {
		if (city != null) {
			preferences.putString(CURRENT_CITY_KEY, city.getNameCn());
			refreshWeather();
		}
	}

	public WeatherCity getCurrentCity() {
		// Looked up on every call, so each caller gets a fresh WeatherCity object.
		String cityName = preferences.getString(CURRENT_CITY_KEY, null);
		if (cityName != null) {
			return cityDao.fileExists(cityName);
		}
		return null;
	}

	public List<WeatherCity> getCities() {
		return cityDao.findAll();
	}

	public List<WeatherCity> searchCities(String search) {
		return cityDao.searchCities(search);
	}
}
