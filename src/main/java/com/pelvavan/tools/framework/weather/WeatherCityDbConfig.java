/*
 * Describes the city database to the db framework: a lazily created singleton that reports the
 * name "weather_city", version 1 and a single table class. WeatherCityDAO passes this instance to
 * its superclass, so the DAO itself serves as the table schema.
 */
package com.pelvavan.tools.framework.weather;

import com.pelvavan.tools.framework.db.DatabaseConfig;
import com.pelvavan.tools.framework.db.TableSchema;

import java.util.ArrayList;
import java.util.List;

public class WeatherCityDbConfig implements DatabaseConfig {
	private static DatabaseConfig instance;

	/**
	 * Created on first call and shared after that.
	 */
	protected static DatabaseConfig getInstance() {
		if (instance == null) {
			instance = new WeatherCityDbConfig();
		}
		return instance;
	}

	@Override
	public String getName() {
		return "weather_city";
	}

	@Override
	public int getVersion() {
		return 1;
	}

	@Override
	public List<Class<? extends TableSchema>> getTables() {
		List<Class<? extends TableSchema>> tables = new ArrayList<Class<? extends TableSchema>>();
		tables.add(WeatherCityDAO.class);
		return tables;
	}

}
