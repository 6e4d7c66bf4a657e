/*
 * Groups theme resource names as String constants, split into Drawable names and Color names.
 * Interface fields are implicitly public, static and final, so callers reach them as
 * ThemeResource.Drawable.TITLE_BG and similar.
 */
package com.pelvavan.tools.welnelin.ui.theme;

public interface ThemeResource {

    public interface Drawable {
        public String CLOCK_ITEM_BG = "clock_item_bg";
        public String CLOCK_ITEM_BG_DISABLED = "clock_item_disabled";
        public String DETAIL_DAYS_BG = "detail_days_bg";

        public String HOME_TAB_BG = "home_tab_bg";
        public String MAIN_BG = "main_bg";
        /**
         * This is the same string as the "title_bg" literals used in ThemeManager.
         */
        public String TITLE_BG = "title_bg";
    }

    public interface Color {
        public String CLOCK_ITEM_DAYS = "clock_item_days_color";
        public String CLOCK_ITEM_TIME = "clock_item_time_color";
        public String CLOCK_ITEM_TITLE = "clock_item_title_color";

        public String DETAIL_DAYS = "detail_days";
        public String DETAIL_TITLE = "detail_title";

        public String HOME_TAB_TEXT = "home_tab_text";
        public String NEXT_CLOCK_DAY_TEXT = "next_clock_day_text";

        public String NEXT_CLOCK_HOUR_TEXT = "next_clock_hour_text";
        public String NEXT_CLOCK_MINUTE_TEXT = "next_clock_minute_text";
        public String NEXT_CLOCK_SECOND_TEXT = "next_clock_second_text";
        public String NEXT_CLOCK_TITLE_INFO = "next_clock_title_info";
        public String NEXT_CLOCK_YEAR_TEXT = "next_clock_year_text";


        /**
         * The constant's name differs from its value. Lookups go by the string "title_text_color",
         * which is neither of the title_left_text_color or title_right_text_color names used in
         * ThemeManager.
         */
        public String WINDOW_TITLE_TEXT_COLOR = "title_text_color";
    }
}
