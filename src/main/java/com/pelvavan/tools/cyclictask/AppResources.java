/*
 * Fixed integer ids for string resources, grouped in StringIds: repeat labels, weekday names,
 * loop-type labels, a month-day label and the app name. They are plain int literals rather than
 * references to a generated R class, so they do not follow the resource build; if the build
 * assigns different ids, these constants stop naming the intended strings.
 */
package com.pelvavan.tools.cyclictask;

public final class AppResources {
	public static final class StringIds {
		public static final int str_everyweek = 2131361932;
		public static final int str_everyday = 2131361942;
		public static final int str_dayofmonth = 2131361943;
		public static final int str_everymonth = 2131361944;
		public static final int str_everyyear = 2131361945;
		public static final int str_from_mon_to_fri = 2131361941;
		public static final int str_hour_of_everyday = 2131361940;
		public static final int str_one_time_some_weeks = 2131361931;
		public static final int str_day_unit = 2131361930;
		public static final int common_mon = 2131361933;
		public static final int common_tus = 2131361934;
		public static final int common_wed = 2131361935;
		public static final int common_thu = 2131361936;
		public static final int common_fri = 2131361937;
		public static final int common_sat = 2131361938;
		public static final int common_sun = 2131361939;
		public static final int loop_type_string_everyday = 2131361946;
		public static final int loop_type_string_everymonth = 2131361947;
		public static final int loop_type_string_everyweek = 2131361948;
		public static final int app_name = 2131361834;
		public static final int cyclic_month_day = 2131361949;
	}
}
