package com.pelvavan.tools.welnelin;

/**
 * Holds resource ids as plain int constants, so code can refer to resources by name here instead
 * of through the generated R class. Each value must equal the id the resource build assigns to
 * that resource. A mismatch still compiles, but at run time it loads the wrong resource or throws
 * Resources.NotFoundException. Because these are static final compile-time constants, javac copies
 * the values into every class that uses them. After changing a value here, recompile those classes
 * too, or they keep the old number.
 */
public final class ResourceIds {
    /**
     * Drawable resource ids.
     */
    public final static class Drawable {
        /**
         * The entries are listed by name, but the ids are not a continuous run in that order: red,
         * screen_background_black, translucent_background, transparent_background and yellow lie
         * outside it. Never work out an id from its neighbour. Copy each one from the build
         * output.
         */
        public static final int ico_income2 = 2130837782;
        public static final int ico_loan = 2130837783;
        public static final int ico_note = 2130837784;
        public static final int ico_payout = 2130837785;
        public static final int ico_payout2 = 2130837786;
        public static final int ico_pengyouquan_big = 2130837787;
        public static final int ico_pengyouquan_small = 2130837788;
        public static final int ico_pic = 2130837789;
        public static final int ico_pirate = 2130837790;
        public static final int ico_ref = 2130837791;
        public static final int ico_ref_normal = 2130837792;
        public static final int ico_ref_pressed = 2130837793;
        public static final int ico_reimburse = 2130837794;
        public static final int ico_share_weixin = 2130837795;
        public static final int ico_slogan2 = 2130837796;
        public static final int ico_title_add_normal = 2130837797;
        public static final int ico_title_search = 2130837798;
        public static final int ico_transfer = 2130837799;
        public static final int ico_usb = 2130837800;
        public static final int ico_wait_loading = 2130837801;
        public static final int ico_warn = 2130837802;
        public static final int ico_warn_normal = 2130837803;
        public static final int ico_warn_pressed = 2130837804;
        public static final int ico_weixin_friends = 2130837805;
        public static final int icon_delete = 2130837806;
        public static final int icon_delete_normal = 2130837807;
        public static final int icon_delete_pressed = 2130837808;
        public static final int icon_email = 2130837809;
        public static final int icon_menu_more_2 = 2130837810;
        public static final int icon_qq = 2130837811;
        public static final int icon_right_arrow = 2130837812;
        public static final int icon_sdcard = 2130837813;
        public static final int icon_star = 2130837814;
        public static final int icon_vip = 2130837815;
        public static final int icon_weibo = 2130837816;
        public static final int icon_weixin = 2130837817;
        public static final int inde_disabled = 2130837818;
        public static final int inde_enabled = 2130837819;
        public static final int indicator_code_lock_drag_direction_green_up = 2130837820;
        public static final int indicator_code_lock_drag_direction_red_up = 2130837821;
        public static final int indicator_code_lock_point_area_default = 2130837822;
        public static final int indicator_code_lock_point_area_default2 = 2130837823;
        public static final int indicator_code_lock_point_area_green = 2130837824;
        public static final int indicator_code_lock_point_area_green2 = 2130837825;
        public static final int indicator_code_lock_point_area_red = 2130837826;
        public static final int indicator_code_lock_point_area_red2 = 2130837827;
        public static final int info_bg = 2130837828;
        public static final int invest_title_ad_bg = 2130837829;
        public static final int invest_title_ad_normal = 2130837830;
        public static final int invest_title_ad_pressed = 2130837831;
        public static final int light_btn = 2130837832;
        public static final int light_btn_normal = 2130837833;
        public static final int light_btn_pressed = 2130837834;
        public static final int loading_bg_0 = 2130837835;
        public static final int loading_bg_1 = 2130837836;
        public static final int loading_bg_2 = 2130837837;
        public static final int loading_bg_3 = 2130837838;
        public static final int loading_bg_4 = 2130837839;
        public static final int loading_bg_5 = 2130837840;
        public static final int loading_bg_6 = 2130837841;
        public static final int loading_bg_7 = 2130837842;
        public static final int loading_bg_8 = 2130837843;
        public static final int loading_bg_9 = 2130837844;
        public static final int loan = 2130837845;
        public static final int loan_s = 2130837846;
        public static final int locale_disk_icon = 2130837847;
        public static final int menu_bg = 2130837848;
        public static final int mobile = 2130837849;
        public static final int model_ico_account = 2130837850;
        public static final int model_ico_bill = 2130837851;
        public static final int model_ico_category = 2130837852;
        public static final int model_ico_compare_report = 2130837853;
        public static final int model_ico_data = 2130837854;
        public static final int model_ico_exchange = 2130837855;
        public static final int model_ico_feedback = 2130837856;
        public static final int model_ico_game = 2130837857;
        public static final int model_ico_house_loan = 2130837858;
        public static final int model_ico_invest = 2130837859;
        public static final int model_ico_list = 2130837860;
        public static final int model_ico_loan = 2130837861;
        public static final int model_ico_location = 2130837862;
        public static final int model_ico_lottery = 2130837863;
        public static final int model_ico_manager = 2130837864;
        public static final int model_ico_pcbridge = 2130837865;
        public static final int model_ico_recurring = 2130837866;
        public static final int model_ico_report = 2130837867;
        public static final int model_ico_safe = 2130837868;
        public static final int model_ico_setting = 2130837869;
        public static final int model_ico_sms = 2130837870;
        public static final int model_ico_software = 2130837871;
        public static final int model_ico_splash = 2130837872;
        public static final int model_ico_themes = 2130837873;
        public static final int model_ico_upcase = 2130837874;
        public static final int model_ico_workfund = 2130837875;
        public static final int more_book_setting = 2130837876;
        public static final int more_menu_bg = 2130837877;
        public static final int new_flag = 2130837878;
        public static final int new_flag2 = 2130837879;
        public static final int new_flag3 = 2130837880;
        public static final int new_sms = 2130837881;
        public static final int normal_index = 2130837882;
        public static final int normal_index2 = 2130837883;
        public static final int normal_list_selector = 2130837884;
        public static final int note_bg = 2130837885;
        public static final int notify_ico = 2130837886;
        public static final int notify_ico_update = 2130837887;
        public static final int number_bg = 2130837888;
        public static final int number_bg_normal = 2130837889;
        public static final int number_bg_pressed = 2130837890;
        public static final int number_box_bg = 2130837891;
        public static final int password_status = 2130837892;
        public static final int pay_success = 2130837893;
        public static final int payout_summary = 2130837894;
        public static final int pie_chart_pointer_normal = 2130837895;
        public static final int pie_view_center_circle = 2130837896;
        public static final int pointer = 2130837897;
        public static final int pref_category_bg = 2130837898;
        public static final int qipao = 2130837899;
        /**
         * This value lies outside the run used by the entries on either side of it. Keep it as it
         * is; moving it into the run would point it at a different drawable.
         */
        public static final int red = 2130837990;
        public static final int reset_password = 2130837900;
        public static final int right_arrow = 2130837901;
        public static final int root = 2130837902;
        public static final int round_bg_gray = 2130837903;
        public static final int round_bg_orange = 2130837904;
        public static final int round_bg_red = 2130837905;
        public static final int round_bg_white = 2130837906;
        public static final int round_border_green = 2130837907;
        public static final int round_border_orange = 2130837908;
        public static final int round_btn_shape = 2130837909;
        public static final int round_full_orange = 2130837910;
        /**
         * Like red, this id lies outside the surrounding run. Do not renumber it to match its
         * neighbours.
         */
        public static final int screen_background_black = 2130837994;
        public static final int search = 2130837911;
        public static final int shadow_bottom = 2130837912;
        public static final int shadow_left = 2130837913;
        public static final int shadow_right = 2130837914;
        public static final int share_bg_bottom_arrow = 2130837915;
        public static final int share_bill_bg = 2130837916;
        public static final int share_bill_left_bg = 2130837917;
        public static final int share_bill_right_bg = 2130837918;
        public static final int share_bill_top_bg = 2130837919;
        public static final int share_bottom_bg = 2130837920;
        public static final int sidebar_titlt_back = 2130837921;
        public static final int sliding_content_bg = 2130837922;
        public static final int sliding_handle = 2130837923;
        public static final int sliding_handler = 2130837924;
        public static final int sliding_menu_sep = 2130837925;
        public static final int small_check_box = 2130837926;
        public static final int sms_item_bg = 2130837927;
        public static final int sms_item_bottom_bg = 2130837928;
        public static final int spinner_dropdown = 2130837929;
        public static final int splash = 2130837930;
        public static final int splash_copyright = 2130837931;
        public static final int splash_setting_current = 2130837932;
        public static final int splash_setting_guide = 2130837933;
        public static final int splash_setting_lock = 2130837934;
        public static final int splash_setting_normal = 2130837935;
        public static final int splash_weather_bg_fine = 2130837936;
        public static final int success = 2130837937;
        public static final int summary_bg = 2130837938;
        public static final int table_bg_bottom = 2130837939;
        public static final int table_bg_left_top = 2130837940;
        public static final int table_bg_right_top = 2130837941;
        public static final int table_bg_top = 2130837942;
        public static final int time_all_bg = 2130837943;
        public static final int time_left_bg = 2130837944;
        public static final int time_mid_bg = 2130837945;
        public static final int time_right_bg = 2130837946;
        public static final int tip = 2130837947;
        public static final int title_arrow_normal = 2130837948;
        public static final int title_bg = 2130837949;
        public static final int title_close_btn_normal = 2130837950;
        public static final int title_ico_medal = 2130837951;
        public static final int title_ico_transfer = 2130837952;
        public static final int title_ico_upgrade = 2130837953;
        public static final int toast_bg = 2130837954;
        public static final int toobar_edit = 2130837955;
        public static final int tran_bg = 2130837956;
        public static final int translucent2 = 2130837957;
        /**
         * The ColorRes class has a constant with this same name. The two are separate ids of
         * different resource types, so always qualify the name with the right nested class.
         */
        public static final int translucent_background = 2130837995;
        public static final int transparent_background = 2130837996;
        public static final int transparent_bg = 2130837958;
        public static final int vdisk_icon = 2130837959;
        public static final int ver_logs_bg = 2130837960;
        public static final int web_app_jiepang = 2130837961;
        public static final int web_view_nav_bg = 2130837962;
        public static final int wheel_bg = 2130837963;
        public static final int wheel_left_bg = 2130837964;
        public static final int wheel_middle_bg = 2130837965;
        public static final int wheel_right_bg = 2130837966;
        public static final int wheel_val = 2130837967;
        public static final int widget_add = 2130837968;
        public static final int widget_add_btn = 2130837969;
        public static final int widget_add_btn_normal = 2130837970;
        public static final int widget_add_btn_pressed = 2130837971;
        public static final int widget_add_normal = 2130837972;
        public static final int widget_add_pressed = 2130837973;
        public static final int widget_adder_preview = 2130837974;
        public static final int widget_bg = 2130837975;
        public static final int widget_bg_normal = 2130837976;
        public static final int widget_bg_pressed = 2130837977;
        public static final int widget_btn_ic_newrecord = 2130837978;
        public static final int widget_content = 2130837979;
        public static final int widget_pie_chart_center = 2130837980;
        public static final int widget_sms_bill_bottom_bg = 2130837981;
        public static final int widget_sms_bill_preview = 2130837982;
        public static final int widget_sms_bill_top_bg = 2130837983;
        public static final int widget_summary_large_preview = 2130837984;
        public static final int widget_summary_large_right_bg = 2130837985;
        public static final int widget_summary_large_top_bg = 2130837986;
        public static final int widget_summary_preview = 2130837987;
        public static final int widget_summary_right_bg = 2130837988;
        public static final int widget_title = 2130837989;
        public static final int yellow = 2130837993;
    }

    /**
     * Dimens
     */
    public final static class DimenRes {
        /**
         * The dimension ids are listed by name, not by number. Each one must still match the
         * generated id of its dimension. Two ids must never be the same, or two names would load
         * one resource.
         */
        public static final int account_record_icon_size = 2131230753;
        public static final int activity_horizontal_margin = 2131230726;
        public static final int activity_vertical_margin = 2131230727;
        public static final int avatar_size = 2131230752;
        public static final int big_day_right_padding = 2131230739;
        public static final int border_thickness = 2131230720;
        public static final int bottom_button_height = 2131230732;
        public static final int btn_add_banner_bg_raius = 2131230751;
        public static final int btn_add_banner_radius = 2131230750;
        public static final int budget_height = 2131230744;
        public static final int caculate_display_panel_width = 2131230735;
        public static final int caculate_number_margin = 2131230733;
        public static final int caculate_number_size = 2131230734;
        public static final int caculate_save_btn_height = 2131230736;
        public static final int corner_length = 2131230725;
        public static final int corner_thickness = 2131230721;
        public static final int custom_dialog_btn_text_size = 2131230743;
        public static final int custom_dialog_default_content_height = 2131230738;
        public static final int fresh_scan_sms_info_text_size = 2131230746;
        public static final int fresh_scan_sms_result_title_number_size = 2131230747;
        public static final int fresh_scan_sms_result_title_size = 2131230748;
        public static final int guideline_thickness = 2131230722;
        public static final int highlight_number_size = 2131230745;
        public static final int home_add_button_text_size = 2131230741;
        public static final int home_fast_button_margin_bottom = 2131230731;
        public static final int home_grid_text_size = 2131230742;
        public static final int home_grid_vertical_space = 2131230730;
        public static final int hongbao_text_size = 2131230749;
        public static final int snap_radius = 2131230724;
        public static final int target_radius = 2131230723;
        public static final int template_item_margin_left = 2131230740;
        public static final int time_wheel_text_left_padding = 2131230728;
        public static final int title_text_padding = 2131230737;
        public static final int widget_summary_date_size = 2131230729;
        public static final int widget_summary_lunar_size = 2131230754;
    }


    /**
     * Color resource ids.
     */
    public final static class ColorRes {
        // color
        public static final int black_translucent = 2131165185;
        /**
         * The color ids are grouped by use, not sorted by value. For example,
         * account_record_month, listed further down, has a lower id than curr_year. Any new color
         * needs its own id from the build.
         */
        public static final int white_translucent = 2131165184;
        public static final int border = 2131165186;
        public static final int guideline = 2131165187;
        public static final int corner = 2131165188;
        public static final int surrounding_area = 2131165189;
        public static final int date_time_item_text_color = 2131165190;
        public static final int wheel_time_text_color = 2131165191;
        public static final int disabled_text_color = 2131165192;
        public static final int translucent_background = 2131165193;
        public static final int half_translucent = 2131165194;
        public static final int green_light = 2131165195;

        public static final int gray_color = 2131165196;
        public static final int gray_color1 = 2131165197;
        public static final int gray_color2 = 2131165198;
        public static final int gray_color3 = 2131165199;
        public static final int gray_color4 = 2131165200;
        public static final int gray_color5 = 2131165201;

        public static final int dark_color = 2131165202;
        public static final int light_color = 2131165203;
        public static final int foreground_color = 2131165204;
        public static final int shared_text_color = 2131165205;

        public static final int solid_red = 2131165206;
        public static final int solid_blue = 2131165207;
        public static final int solid_green = 2131165208;
        public static final int solid_yellow = 2131165209;

        public static final int field_text = 2131165210;
        public static final int payout = 2131165211;
        public static final int income = 2131165212;
        public static final int city_name = 2131165213;

        public static final int account_balance_normal = 2131165214;
        public static final int account_balance_lower = 2131165215;
        public static final int inde_disabled_task_color = 2131165216;
        public static final int curr_year = 2131165218;

        public static final int calendar_workday_color = 2131165219;
        public static final int calendar_restday_color = 2131165220;
        public static final int widget_date_text_color = 2131165221;
        public static final int widget_summary_large_date_color = 2131165222;

        /**
         * This id is lower than several ids listed above it. The order of lines here does not
         * follow the order of ids.
         */
        public static final int account_record_month = 2131165217;
        public static final int custom_dialog_btn_bg_pressed = 2131165230;
        public static final int btn_focused_color = 2131165226;
        public static final int window_bg = 2131165232;
        public static final int account_disabled_color = 2131165233;

        public static final int homoe_grid_item_text_pressed = 2131165231;
        public static final int primary_color = 2131165228;

        public static final int home_btn_text_normal_color = 2131165227;

        public static final int splash_background_color = 2131165235;

        public static final int account_book_name_color = 2131165234;
        public static final int account_book_color_01 = 2131165236;
        public static final int account_book_color_02 = 2131165237;
        public static final int account_book_color_03 = 2131165238;
        public static final int account_book_color_04 = 2131165239;
        public static final int account_book_color_05 = 2131165240;
        public static final int account_book_color_06 = 2131165241;
        public static final int account_book_color_07 = 2131165242;
        public static final int account_book_color_08 = 2131165243;
        public static final int account_book_color_09 = 2131165244;
        public static final int account_book_color_10 = 2131165245;
        public static final int account_book_color_11 = 2131165246;
        public static final int account_book_color_12 = 2131165247;

        public static final int bill_read = 2131165248;
        public static final int fresh_guide_green_color = 2131165249;

        public static final int fresh_guide_top_color_orange = 2131165250;
        public static final int fresh_guide_top_color_green = 2131165251;

        public static final int combine_pie_list_chart_normal = 2131165252;
        public static final int combine_pie_list_chart_pressed = 2131165253;

        public static final int sliding_menu_item_down = 2131165254;
        public static final int sliding_menu_item_release = 2131165255;
        public static final int sliding_menu_background = 2131165256;
        public static final int sliding_menu_body_background = 2131165257;

        public static final int home_item_bg_pressed = 2131165258;
        public static final int big_text_orange_normal = 2131165259;
        public static final int big_text_orange_pressed = 2131165260;
        public static final int budget_progress_bg = 2131165261;
        public static final int list_item_master_color = 2131165262;
        public static final int list_item_secondary_color = 2131165263;
        public static final int bill_list_divider = 2131165264;
        public static final int big_btn_pressed = 2131165265;
        public static final int normal_gray_pressed_white = 2131165266;
        public static final int btn_normal_color = 2131165224;
        public static final int btn_pressed_color = 2131165225;
        public static final int list_selector_color = 2131165223;
        public static final int primary_color_orange = 2131165229;
    }

    /**
     * Attribute resource ids.
     */
    public final static class StyleableRes {
        /**
         * The javadoc above calls these attribute ids. They are single attribute ids, not the int
         * arrays used with obtainStyledAttributes. Pass them where one attribute id is expected.
         */
        public static final int SwipeBackLayoutStyle = 2130771983;
        public static final int actionViewId = 2130771985;
        public static final int aspect = 2130771975;
        public static final int aspectRatioX = 2130771970;
        public static final int aspectRatioY = 2130771971;
        /**
         * These drag-and-drop attributes are not numbered in name order. Look up each id in the
         * build output instead of guessing it from the line before.
         */
        public static final int click_remove_id = 2130772011;
        public static final int collapsed_height = 2130771995;
        public static final int defaultScreen = 2130771976;
        public static final int drag_enabled = 2130772005;
        public static final int drag_handle_id = 2130772009;
        public static final int drag_scroll_start = 2130771996;
        public static final int drag_start_mode = 2130772008;
        public static final int drop_animation_duration = 2130772004;
        public static final int edge_flag = 2130771979;
        public static final int edge_size = 2130771978;
        public static final int entries = 2130771984;
        public static final int fixAspectRatio = 2130771969;
        public static final int fling_handle_id = 2130772010;
        public static final int guidelines = 2130771968;
        public static final int float_alpha = 2130772001;
        public static final int float_background_color = 2130771998;
        /**
         * max and textIsDisplayable sit in the group with the round-progress attributes, which
         * suggests they belong to the same set. Keep their ids unchanged when moving lines around.
         */
        public static final int max = 2130771992;
        public static final int maxScreen = 2130771977;
        public static final int max_drag_scroll_speed = 2130771997;
        public static final int remove_animation_duration = 2130772003;
        public static final int remove_enabled = 2130772007;
        public static final int remove_mode = 2130771999;
        public static final int radius = 2130771974;

        public static final int roundColor = 2130771987;
        public static final int roundProgressColor = 2130771988;
        public static final int roundWidth = 2130771989;
        public static final int textColor = 2130771990;
        public static final int textSize = 2130771991;
        public static final int textIsDisplayable = 2130771993;
        public static final int style = 2130771994;

        public static final int shadow_bottom = 2130771982;
        public static final int shadow_left = 2130771980;
        public static final int shadow_right = 2130771981;
        public static final int slide_shuffle_speed = 2130772002;
        public static final int sort_enabled = 2130772006;
        public static final int strokeColor = 2130771973;
        public static final int strokeWidth = 2130771972;

        public static final int title = 2130771986;
        public static final int track_drag_sort = 2130772000;
        public static final int use_default_controller = 2130772012;
    }

    /**
     * Array resource ids.
     */
    public final static class ArrayRes {
        /**
         * The array ids are listed by name; the numbers are not sequential in that order. Code
         * that reads these arrays with getStringArray or getIntArray gets whatever resource has
         * this exact id.
         */
        public static final int account_order = 2131296297;
        public static final int account_record_month_dialog_actions = 2131296301;
        public static final int account_record_type_ones = 2131296280;
        public static final int account_record_type_others = 2131296281;
        public static final int account_record_view_values = 2131296296;
        public static final int account_type_simple_list = 2131296294;
        public static final int account_types = 2131296272;
        public static final int account_warn_state_list = 2131296295;
        public static final int address_menu = 2131296293;
        public static final int bill_detail_list_menu_items = 2131296284;
        public static final int c_months_of_year = 2131296261;
        public static final int calendar_type_items = 2131296259;
        public static final int category_order = 2131296277;
        public static final int category_types = 2131296270;
        public static final int category_types_2 = 2131296271;
        public static final int charset = 2131296268;
        public static final int config_virtualKeyVibePattern = 2131296258;
        public static final int csv_field_type = 2131296267;
        public static final int currency_items = 2131296305;
        public static final int cyclic_task_menu_items = 2131296279;
        public static final int date_format = 2131296269;
        public static final int date_select_items = 2131296263;
        public static final int day_of_week2 = 2131296256;
        public static final int default_income_categories = 2131296303;
        public static final int default_payout_categories = 2131296302;
        public static final int delay_items = 2131296290;
        public static final int example_account_record_income_items = 2131296283;
        public static final int example_account_record_payout_items = 2131296282;
        public static final int forget_password_questions = 2131296299;
        public static final int inde_method_types = 2131296289;
        public static final int init_account_books = 2131296298;
        public static final int language_flags = 2131296266;
        public static final int languages = 2131296265;
        public static final int menu_account = 2131296273;
        public static final int menu_sms_action = 2131296274;
        public static final int months_of_year = 2131296257;
        public static final int out_money_list_menu_items = 2131296278;
        public static final int pie_chart_type_arrays = 2131296300;
        /**
         * pref_remind_items and pref_remind_values have neighbouring ids. Code that pairs the two
         * arrays can only rely on them lining up by index if the resources themselves keep the
         * same length.
         */
        public static final int pref_remind_items = 2131296287;
        public static final int pref_remind_values = 2131296288;
        public static final int repeat_time_type = 2131296275;
        public static final int select_pic_items_1 = 2131296291;
        public static final int select_pic_items_2 = 2131296292;
        public static final int stat_chart_account_record_types = 2131296264;
        public static final int text_update_logs = 2131296304;
        public static final int time_week_items = 2131296276;
        public static final int web_share_menu_items = 2131296285;
        public static final int week_of_days = 2131296262;
        public static final int week_type_items = 2131296286;
        public static final int years = 2131296260;
    }

    /**
     * Animation resource ids.
     */
    public final static class AnimRes {

        /**
         * Unlike the other groups, the animation ids are in name order and rise by one each line.
         * A new animation still needs the id the build gives it, not simply the next number.
         */
        public static final int account_book_show = 2130968576;
        public static final int account_book_show_anim = 2130968577;
        public static final int activity_right_in = 2130968578;
        public static final int activity_right_out = 2130968579;
        public static final int bottom_in = 2130968580;
        public static final int bottom_out = 2130968581;
        public static final int budget_chart_normal = 2130968582;
        public static final int budget_chart_over = 2130968583;
        public static final int custom_dialog_enter = 2130968584;
        public static final int custom_dialog_exit = 2130968585;
        public static final int cycle_7 = 2130968586;
        public static final int fast_add_exit = 2130968587;
        public static final int fresh_guide_down_anim = 2130968588;
        public static final int fresh_guide_up_anim = 2130968589;
        public static final int in_lefttoright = 2130968590;
        public static final int in_righttoleft = 2130968591;
        public static final int layout_anim_action = 2130968592;
        public static final int left_right = 2130968593;
        public static final int list_pie_chart_item_anim = 2130968594;

        public static final int loading = 2130968595;
        public static final int menu_top_to_bottom = 2130968596;
        public static final int myown_design = 2130968597;
        public static final int out_lefttoright = 2130968598;
        public static final int out_righttoleft = 2130968599;

        public static final int pie_chart_anim = 2130968600;
        public static final int pie_chart_anim2 = 2130968601;
        public static final int push_up_in = 2130968602;
        public static final int push_up_out = 2130968603;
        public static final int right_left = 2130968604;
        public static final int rotate_text = 2130968605;
        public static final int shake = 2130968606;
        public static final int splash_anim = 2130968607;
        public static final int splash_anim_enter = 2130968608;
        public static final int splash_anim_exit = 2130968609;
        public static final int splash_text_anim = 2130968610;
        public static final int warn_anim = 2130968611;
    }

}
