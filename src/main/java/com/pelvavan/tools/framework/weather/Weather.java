/*
 * Serializable holder for one city's weather, built by WeatherManager.loadWeather from strings
 * cached in preferences. Every value is kept as the raw text the weather service returned, so no
 * units or number parsing happen here, and city is the full city row the values belong to.
 */
package com.pelvavan.tools.framework.weather;

import java.io.Serializable;

public class Weather implements Serializable {
	private static final long serialVersionUID = -3889240929841260360L;
	private WeatherCity city;
	/**
	 * Raw "temp" text from the realtime response.
	 */
	private String temperature;
	/**
	 * Raw "time" text from the realtime response; it is the report time given by the service, not
	 * the time the data was fetched.
	 */
	private String time;
	private String windSpeed;
	private String windDirection;
	/**
	 * Raw "weather" text from the forecast response.
	 */
	private String weatherType;

	public WeatherCity getCity() {
		return city;
	}

	public void setCity(WeatherCity city) {
		this.city = city;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getWindDirection() {
		return windDirection;
	}

	public void setWindDirection(String windDirection) {
		this.windDirection = windDirection;
	}

	public String getWeatherType() {
		return weatherType;
	}

	public void setWeatherType(String weatherType) {
		this.weatherType = weatherType;
	}

	public String getWindSpeed() {
		return windSpeed;
	}

	public void setWindSpeed(String windSpeed) {
		this.windSpeed = windSpeed;
	}
}
