package com.pelvavan.tools.welnelin;

/**
 * Every field here is a public static final int set by a literal, so javac copies the value into
 * each class that reads it. Changing a number has no effect on callers until they are recompiled
 * too.
 */
public final class ResourceIds {

    // String resource ids.
    public static final class StringIds {

        /**
         * Fields are neither in name order nor in value order. Neighbouring fields say nothing
         * about each other's ids, so a new entry's value must be taken from the resource table,
         * not worked out from the lines around it.
         */
        public static final int text_none = 2131362062;

        public static final int text_money = 2131362064;

        public static final int text_gain = 2131362063;

        public static final int text_today = 2131362071;

        public static final int text_this_month = 2131362072;

        public static final int text_last_month = 2131362073;

        public static final int text_yestoday = 2131362074;

        public static final int text_tomorrow = 2131362075;

        public static final int text_this_week = 2131362076;

        public static final int text_last_week = 2131362077;

        public static final int question = 2131363112;

        public static final int recovery_money_to_account = 2131363089;

        public static final int search = 2131363091;

        public static final int stat_combine_date = 2131363092;

        public static final int stat_combine_book = 2131363093;

        public static final int stat_combine_currency = 2131363094;

        public static final int stat_combine_income = 2131363095;

        public static final int stat_combine_expense = 2131363096;

        public static final int stat_combine_balance = 2131363097;

        public static final int stat_compare = 2131362718;

        public static final int stat_graph_line = 2131362717;

        public static final int stat_month_compare = 2131362719;

        public static final int stat_quarter_compare = 2131362720;

        public static final int stat_text_combine = 2131362716;

        public static final int stat_week_compare = 2131362722;

        public static final int stat_week_compare_last = 2131362724;

        public static final int stat_week_compare_this = 2131362723;

        public static final int stat_year_compare = 2131362721;

        public static final int select_account = 2131362096;

        public static final int select_account_book = 2131362097;

        public static final int start_date = 2131362098;

        public static final int text_income = 2131362101;

        public static final int text_payout = 2131362102;

        public static final int text_bad_debt = 2131362103;

        public static final int text_all = 2131362104;

        public static final int text_transfer = 2131362105;

        public static final int text_transfer_in = 2131362106;

        public static final int text_transfer_out = 2131362107;

        public static final int text_borrow = 2131362108;

        public static final int text_loan = 2131362109;

        public static final int text_reimburse = 2131362110;

        public static final int text_reimbursed = 2131362111;

        public static final int text_return_in = 2131362112;

        public static final int text_return_out = 2131362113;

        public static final int text_income_one = 2131362114;

        public static final int text_payout_one = 2131362115;

        public static final int text_transfer_one = 2131362116;

        public static final int text_loan_one = 2131362118;

        public static final int text_reimburse_one = 2131362119;

        public static final int text_all_account_book = 2131362121;

        /**
         * text_unknown_err and text_unknown below are two separate ids with two separate strings;
         * one cannot stand in for the other.
         */
        public static final int text_unknown_err = 2131362120;

        public static final int text_unknown = 2131361871;

        public static final int text_borrow_one = 2131362117;

        public static final int text_income_desc = 2131362123;

        public static final int text_payout_desc = 2131362124;

        public static final int text_borrow_desc = 2131362125;

        public static final int text_transfer_desc = 2131362127;

        public static final int text_loan_desc = 2131362126;

        public static final int text_reimburse_desc = 2131362128;

        public static final int text_network_error = 2131362435;

        public static final int text_unknown_net_error = 2131362131;

        public static final int text_login_require = 2131362130;

        public static final int text_need_login_action = 2131362129;

        /**
         * The share_* ids are scattered across the file, not kept together. Search by name before
         * adding one, so the same string does not get two fields.
         */
        public static final int share_account_count = 2131363364;

        public static final int share_account_book_count = 2131363365;

        public static final int share_unit_record = 2131363366;

        public static final int share_unit_money = 2131363368;

        public static final int share_title = 2131363363;

        public static final int select_account_book_type = 2131363484;

        public static final int select_open_export_file_app = 2131363048;

        public static final int server_sharelist_load_failed = 2131362540;

        public static final int server_sharelist_load_more = 2131362539;

        public static final int server_sharelist_load_more_error = 2131362541;

        public static final int server_login_net_error = 2131362537;

        public static final int server_login_failed = 2131362536;

        public static final int server_login_success = 2131362538;

        public static final int server_user_login = 2131362532;

        public static final int server_login_submiting = 2131362535;

        public static final int server_login_input_password = 2131362534;

        public static final int server_login_input_username = 2131362533;

        public static final int server_myself = 2131362574;

        public static final int server_submiting_comment = 2131362575;

        public static final int server_share_account = 2131362561;

        public static final int server_user_profile_uploading_icon = 2131362573;

        public static final int server_user_profile_update = 2131362551;

        public static final int server_user_net_book = 2131362552;

        public static final int server_user_profile_live_in = 2131362550;

        public static final int server_select_face_image = 2131362549;

        public static final int server_comment_input_content = 2131362542;

        public static final int server_comment_submit_failure = 2131362545;

        public static final int server_comment_submit_success = 2131362544;

        public static final int server_comment_title = 2131362543;

        public static final int server_comment_load_failure = 2131362547;

        public static final int server_error_set_network = 2131362548;

        public static final int server_comment_hint = 2131362546;

        public static final int server_requre_login = 2131362576;

        public static final int server_city = 2131362577;

        public static final int server_province = 2131362578;

        public static final int server_register_select_city = 2131362565;

        public static final int server_invalid_password = 2131362566;

        public static final int server_register_email_exist = 2131362569;

        public static final int server_register_success = 2131362567;

        public static final int server_register_username_exist = 2131362568;

        public static final int server_register_submiting = 2131362570;

        public static final int server_register_password_not_same = 2131362571;

        public static final int server_register_user = 2131362554;

        public static final int server_select_user_icon = 2131362572;

        public static final int server_upload_icon_failed = 2131362563;

        public static final int server_upload_icon_success = 2131362564;

        public static final int server_user_profile_account_book_info = 2131362556;

        public static final int server_user_profile_account_info = 2131362555;

        public static final int server_user_profile_account_record_info = 2131362557;

        public static final int server_user_profile_default_account = 2131362560;

        public static final int server_change_user_account = 2131362553;

        public static final int server_last_login_time = 2131362562;

        public static final int server_user_profile_default_account_book = 2131362559;

        public static final int server_user_profile_default_currency = 2131362558;

        public static final int text_email = 2131362344;

        public static final int text_account_imbalance = 2131362336;

        public static final int text_account_balance = 2131362337;

        public static final int text_password = 2131362340;

        public static final int text_confirm_password = 2131362342;

        public static final int text_username = 2131362338;

        public static final int text_hint_password = 2131362341;

        public static final int text_hint_confirm_password = 2131362343;

        public static final int text_hint_username = 2131362339;

        public static final int text_hint_email = 2131362345;

        public static final int text_home_menu_account = 2131362367;

        public static final int text_home_menu_account_book = 2131362361;

        public static final int text_home_menu_bill = 2131362365;

        public static final int text_home_menu_tongji = 2131362366;

        public static final int text_home_menu_tip_account = 2131362373;

        public static final int text_home_menu_account_fodder = 2131362362;

        public static final int text_home_menu_tip_account_book = 2131362372;

        public static final int text_home_menu_visit = 2131362363;

        public static final int text_home_menu_tip_category = 2131362374;

        public static final int text_home_menu_tip_camera = 2131362369;

        public static final int text_home_menu_password = 2131362364;

        public static final int text_home_menu_tip_income = 2131362371;

        public static final int text_home_menu_tip_note = 2131362368;

        public static final int text_home_menu_tip_payout = 2131362370;

        public static final int text_about_version_title = 2131362359;

        public static final int text_about_author_title = 2131362360;

        public static final int text_home_password = 2131362355;

        public static final int text_input_new_password = 2131362358;

        public static final int text_input_password_again = 2131362357;

        public static final int text_input_login_password = 2131362356;

        public static final int text_income_gain = 2131362348;

        public static final int text_payout_gain = 2131362349;

        public static final int text_loan_gain = 2131362353;

        public static final int text_borrow_gain = 2131362354;

        public static final int text_reimburs_gain = 2131362352;

        public static final int text_transfer_gain = 2131362351;

        public static final int text_register_info = 2131362346;

        public static final int text_not_set_city_name = 2131362347;

        public static final int text_export_prepare_data = 2131362392;

        public static final int text_export_html_date = 2131362416;

        public static final int text_export_html_occur_date = 2131362417;

        public static final int text_export_html_currency = 2131362418;

        public static final int text_export_html_number = 2131362419;

        public static final int text_export_html_money = 2131362420;

        public static final int text_export_html_type = 2131362421;

        public static final int text_export_html_name = 2131362422;

        public static final int text_export_html_address = 2131362423;

        public static final int text_export_html_gain = 2131362424;

        public static final int text_tell_friend = 2131362387;

        public static final int text_total_accounts = 2131362376;

        public static final int text_exit_add = 2131362393;

        public static final int text_delete_confirm = 2131362382;

        public static final int text_delete_confirm_has_ref = 2131362383;

        public static final int text_delete_account_book_confirm = 2131362386;

        /**
         * The date-format entries hold format patterns as string resources, so each locale can
         * supply its own pattern. Only the id lives here; the pattern itself is read from
         * resources.
         */
        public static final int text_date_format_yyyy_MM_dd_hh_mm = 2131362377;

        public static final int text_date_format_yyyy_MM_dd = 2131362378;

        public static final int text_date_format_MM = 2131362379;

        /**
         * These two date-format ids sit far below the other date formats, which shows that shared
         * name prefixes do not mean close ids.
         */
        public static final int text_date_format_MM_dd_yyyy = 2131361836;

        public static final int text_date_format_MM_dd = 2131361835;

        public static final int text_date_format_yyyy_mm = 2131362380;

        public static final int text_no_search_result = 2131362381;

        public static final int text_currency_desc = 2131362425;

        public static final int text_bottom_text_repeat_task = 2131362428;

        public static final int text_import_finish = 2131362391;

        public static final int text_setpassword_input_old_password = 2131362388;

        public static final int text_import_doing_analysis_file = 2131362389;

        public static final int text_import_default_category_confirm = 2131362385;

        public static final int text_import_importing_s = 2131362390;

        public static final int text_bill_detail_info_title = 2131362415;

        public static final int text_bill_detail_info = 2131362414;

        public static final int text_address_location_failed = 2131362413;

        public static final int text_address_current = 2131362412;

        public static final int text_address_getting = 2131362411;

        public static final int text_backup_sdcard_error = 2131362396;

        public static final int text_data_admin_description = 2131362395;

        public static final int text_backup_path = 2131362399;

        public static final int text_sdcard_error = 2131362410;

        public static final int text_backup_file_size = 2131362400;

        public static final int text_last_backup = 2131362397;

        public static final int text_not_backup = 2131362401;

        public static final int text_backup_confirm = 2131362408;

        /**
         * This identifier contains a non-ASCII character where an underscore would usually be.
         * Every reference must copy that exact character, or it names a different field and will
         * not compile.
         */
        public static final int text_feedback_content＿heaer = 2131362403;

        public static final int text_feedback_title = 2131362402;

        public static final int text_restore_confirm = 2131362407;

        public static final int text_restore_from_encrypt = 2131362432;

        public static final int text_next_time_auto_login = 2131362441;

        public static final int text_next_backup = 2131362398;

        public static final int text_this_week_payout = 2131362405;

        public static final int text_this_month_payout = 2131362406;

        public static final int text_today_payout = 2131362404;

        public static final int text_all_account = 2131362409;

        public static final int text_import_type_set_description = 2131362394;

        public static final int text_comment_count = 2131362440;

        public static final int text_lastest_version = 2131362434;

        public static final int text_loading = 2131362426;

        public static final int text_loading_version_info = 2131362433;

        public static final int text_password_error = 2131362427;

        public static final int text_fly_description = 2131362450;

        public static final int text_week_graph_line = 2131362726;

        public static final int text_year_graph_line = 2131362725;

        public static final int text_widget_today = 2131362436;

        public static final int text_widget_this_week = 2131362437;

        public static final int text_widget_this_month = 2131362439;

        public static final int text_widget_last_week = 2131362438;

        public static final int text_empty_text = 2131362429;

        public static final int text_empty_account = 2131362430;

        public static final int text_title_month_compare = 2131362728;

        public static final int title_new_bill = 2131363041;

        public static final int text_empty_bill = 2131362431;

        public static final int text_empty_accountbook = 2131362375;

        public static final int title_text_modify_fodder_frequence = 2131362449;

        /**
         * Weekday names are separate ids, one per day, each looked up on its own.
         */
        public static final int sunday = 2131361837;

        public static final int thursday = 2131361841;

        public static final int saturday = 2131361843;

        public static final int str_day_unit = 2131361930;

        public static final int str_one_time_some_weeks = 2131361931;

        public static final int str_everyweek = 2131361932;

        public static final int str_everymonth = 2131361944;

        public static final int str_dayofmonth = 2131361943;

        public static final int str_hour_of_everyday = 2131361940;

        public static final int str_from_mon_to_fri = 2131361941;

        public static final int str_everyday = 2131361942;

        /**
         * The four quarter ids run one after another (…847 to …850) in name order. Code that picks
         * a quarter by index must still read these fields, because nothing in this class
         * guarantees that the sequence holds.
         */
        public static final int str_q1 = 2131361847;

        public static final int str_q2 = 2131361848;

        public static final int str_q3 = 2131361849;

        public static final int str_q4 = 2131361850;

        public static final int str_everyyear = 2131361945;

        /**
         * The time_long_* ids also run one after another, from years down to the "less seconds"
         * forms. Elsewhere in the file, related names have no such runs.
         */
        public static final int time_long_years = 2131361862;

        public static final int time_long_months = 2131361863;

        public static final int time_long_days = 2131361864;

        public static final int time_long_hours = 2131361865;

        public static final int time_long_minutes = 2131361866;

        public static final int time_long_seconds = 2131361867;

        public static final int time_long_less_seconds = 2131361868;

        public static final int time_long_less_seconds_before = 2131361869;

        public static final int theme_default = 2131361860;

        public static final int storage_talmelio = 2131361976;

        public static final int tencent_disk = 2131361957;

        public static final int template_default = 2131362999;

        public static final int remmend_software_title = 2131362942;

        public static final int skin_install = 2131362952;

        public static final int skin_is_enabled_skin = 2131362953;

        public static final int skin_name_spring = 2131362947;

        public static final int sms_unknown_number = 2131362586;

        public static final int sms_account_record_name = 2131362587;

        public static final int sms_account_record_notify_msg = 2131362589;

        public static final int sms_account_record_notify_title = 2131362588;

        public static final int sms_expire_time = 2131362593;

        public static final int sms_empty_list = 2131362595;

        /**
         * sms_unit lies outside the range of the other sms_* ids. A range check on values would
         * miss it; match these fields by name.
         */
        public static final int sms_unit = 2131362066;

        public static final int sms_empty_bill = 2131362594;

        public static final int sms_tab_liushui = 2131362591;

        public static final int sms_tab_xinyongka = 2131362592;

        public static final int sms_bill_tail_number = 2131363352;

        public static final int sms_tab_title_other = 2131363351;

        public static final int sms_tab_title_major = 2131363350;

        public static final int sms_how_to_do_sms_number = 2131362590;

        public static final int sms_number = 2131362877;

        public static final int shortcut_category_income = 2131363012;

        public static final int shortcut_category_payout = 2131363011;

        public static final int shortcut_category = 2131362995;

        public static final int set_start_end_time = 2131362943;

        public static final int scanning_inbox_success = 2131362888;

        public static final int setting_set_currency_success = 2131362980;

        public static final int setting_set_currency_failure = 2131362981;

        public static final int score_up = 2131362927;

        public static final int scanning_inbox_none = 2131362889;

        public static final int safe_second_password_must_diff_main = 2131363127;

        public static final int remind_none = 2131362890;

        public static final int sync_upload_file_failure = 2131362969;

        /**
         * sync_vdisk_account_type and several other sync_* ids sit in a lower range than most
         * sync_* entries. Prefix groups here do not match id ranges.
         */
        public static final int sync_vdisk_account_type = 2131361971;

        public static final int slide_menu_bar_text_account_book = 2131362258;

        public static final int slide_menu_bar_text_account = 2131362259;

        public static final int slide_menu_bar_text_thismonth = 2131362257;

        public static final int slide_menu_bar_text_thisweek = 2131362256;

        public static final int slide_menu_bar_text_today = 2131362255;

        public static final int splash_setting_inde_none = 2131363337;

        public static final int splash_setting_use_time_day = 2131363339;

        public static final int splash_setting_description = 2131363328;

        public static final int rate_on_market_text = 2131363170;

        public static final int recent_summary_today_payout = 2131363025;

        public static final int recent_summary_thisweek_payout = 2131363027;

        public static final int recent_summary_thisyear_payout = 2131363031;

        public static final int recent_summary_lastmonth_payout = 2131363037;

        public static final int recent_summary_lastweek_income = 2131363036;

        public static final int recent_summary_thisyear_income = 2131363032;

        public static final int recent_summary_lastmonth_income = 2131363038;

        public static final int recent_summary_lastweek_payout = 2131363035;

        public static final int recent_summary_today_income = 2131363026;

        public static final int recent_summary_yestoday_payout = 2131363033;

        public static final int recent_summary_yestoday_income = 2131363034;

        public static final int recent_summary_thismonth_payout = 2131363029;

        public static final int recent_summary_thismonth_income = 2131363030;

        public static final int recent_summary_thisweek_income = 2131363028;

        public static final int remind_gap_time = 2131363444;

        public static final int price_original = 2131363467;

        public static final int score_credit_count = 2131362920;

        public static final int score_main_payout = 2131362916;

        public static final int score_equal = 2131362925;

        public static final int restore_source_message = 2131363153;

        public static final int score_credit_payout = 2131362919;

        public static final int score_every_month_income = 2131362923;

        public static final int restore_from_this_file = 2131363147;

        public static final int preferences_summary_off = 2131362598;

        /**
         * preferences_share_checked_key is used through its id like every other field here. Its
         * name suggests the string may serve as a preference key, and if so, changing the text
         * behind it changes which stored preference is read.
         */
        public static final int preferences_share_checked_key = 2131362029;

        public static final int preferences_widget_title = 2131362611;

        public static final int preferences_smart_title = 2131362609;

        public static final int restore_button_from_local = 2131363151;

        public static final int set_default_account_book_finish = 2131363164;

        public static final int preferences_share_checked_title = 2131362613;

        public static final int safe_second_password = 2131363126;

        public static final int preferences_summary_on = 2131362597;

        public static final int restore_button_from_network = 2131363152;

        public static final int skin_set = 2131362949;

        public static final int skin_name_wood = 2131362946;

        public static final int remind_add = 2131363130;

        public static final int score_down = 2131362926;

        public static final int score_usua_payout = 2131362918;

        public static final int score_internet_payout = 2131362922;

        public static final int scanning_money_sms = 2131362887;

        public static final int safe_name = 2131363124;

        public static final int safe_master_password = 2131363125;

        public static final int safe_master_must_enabled = 2131363128;

        public static final int score_main_income = 2131362917;

        public static final int score_every_month_payout = 2131362924;

        public static final int score_internet_count = 2131362921;

        public static final int skin_name_game = 2131362948;

        public static final int skin_uninstall = 2131362951;

        public static final int skin_need_install = 2131362950;

        public static final int slide_menu_bar_income = 2131362261;

        public static final int slide_menu_bar_payout = 2131362260;

        public static final int stat_chart_income = 2131363292;

        public static final int stat_chart_payout = 2131363291;

        public static final int summary_total_record = 2131363233;

        public static final int summary_total_income = 2131363235;

        public static final int summary_total_payout = 2131363234;

        /**
         * A string id is just an int, and these values reach Resources or Context lookup methods
         * with no type check. Passing one of these where an id of another resource type is
         * expected still compiles, and fails only at run time.
         */
        public static final int welnelin_service = 2131362049;

        public static final int splash_setting_use_time = 2131363325;

        public static final int splash_setting_weather = 2131363324;

        public static final int splash_setting_custom = 2131363322;

        public static final int splash_setting_none = 2131363321;

        public static final int splash_setting_ad = 2131363320;

        public static final int share_exchange_title = 2131362841;

        public static final int share_bill_total = 2131363161;

        public static final int share_money = 2131363160;

        public static final int share_report_card_description = 2131363369;

        public static final int share_unit_normal = 2131363367;

        public static final int share_content = 2131363163;

        public static final int share_bill_payout = 2131363162;

        public static final int share_exchange_content = 2131362842;

        public static final int soft_recommend = 2131362986;

        public static final int solar_indt = 2131362983;

        public static final int solar_area = 2131362984;

        public static final int stat_pie_chart = 2131362729;

        public static final int solar_notify_text = 2131362990;

        public static final int solar_share_title = 2131362989;

        public static final int solar_share_text = 2131362988;

        public static final int solar_search_result_unit = 2131362987;

        public static final int solar_search_failure = 2131362991;

        public static final int solar_search = 2131362985;

        public static final int solar_func = 2131362982;

        public static final int sync_action_backup_to_server = 2131361970;

        public static final int sync_binded = 2131361963;

        public static final int sync_backup_file_list = 2131361969;

        public static final int sync_deleting_file = 2131362963;

        public static final int sync_downloading = 2131361967;

        public static final int sync_account_password = 2131361965;

        public static final int sync_btn = 2131361959;

        public static final int sync_account_username = 2131361964;

        public static final int sync_action_unbind = 2131362955;

        public static final int sync_bind_failure = 2131361966;

        public static final int sync_failure = 2131361961;

        public static final int sync_file_info = 2131362962;

        public static final int sync_finish = 2131363483;

        public static final int sync_logining = 2131361974;

        public static final int sync_dialog_title = 2131362960;

        public static final int sync_downloading_prepare = 2131361968;

        public static final int sync_state_binded = 2131362957;

        public static final int sync_success = 2131361960;

        public static final int sync_state_unbinded = 2131362958;

        public static final int sync_err_code_no_space = 2131361950;

        public static final int sync_err_code_unknown = 2131361951;

        public static final int sync_uploading = 2131361962;

        public static final int sync_dialog_title_first = 2131362961;

        public static final int sync_none_file = 2131362959;

        public static final int sync_restore = 2131362964;

        public static final int sync_action_rebind = 2131362956;

        public static final int sync_web_disk_title = 2131362968;

        public static final int sync_web_disk_loading = 2131362967;

        public static final int sync_web_disk_info = 2131362966;

        public static final int sync_action_restore_from_server = 2131362954;

        public static final int sync_mobile_success_notify_title = 2131362901;

        public static final int sync_mobile_success = 2131362902;

        public static final int sync_mobile_balance = 2131362900;

        public static final int sync_file_delete_success = 2131362965;

        public static final int taobao_added = 2131362929;

        public static final int taobao_menu_auth = 2131362935;

        public static final int taobao_none = 2131362930;

        public static final int taobao_menu_refresh = 2131362931;

        public static final int taobao_trade_title = 2131362928;

        public static final int test_user = 2131363249;

        public static final int third_partner_agreement = 2131363224;

        public static final int third_user_name_evernote = 2131361954;

        public static final int third_user_name_taobao = 2131362944;

        public static final int title_about_agreement = 2131363230;

        public static final int text_share = 2131363392;

        public static final int third_data_sync_failure = 2131363496;

        public static final int third_data_sync_success = 2131363495;

        public static final int software_no_screen = 2131363373;

        public static final int software_notify_desc = 2131363375;

        public static final int software_notify_title = 2131363374;

        public static final int splash_ad_skip = 2131363379;

        public static final int sync_now = 2131363482;

        public static final int splash_preload = 2131363473;

        public static final int splash_setting_cal_weather_degree = 2131363331;

        public static final int splash_setting_set_city = 2131363342;

        public static final int splash_setting_set_success = 2131363338;

        public static final int splash_setting_use_time_desc = 2131363340;

        public static final int splash_setting_register = 2131363329;

        public static final int splash_setting_city_weather = 2131363327;

        public static final int splash_setting_inde = 2131363323;

        public static final int splash_setting_inde_days_after = 2131363334;

        public static final int splash_setting_cal_weather_search_hint = 2131363333;

        public static final int splash_setting_cancel = 2131363330;

        public static final int splash_setting_invest_project = 2131363326;

        public static final int splash_setting_invest_project_rate = 2131363335;

        public static final int splash_setting_invest_project_none = 2131363336;

        public static final int splash_setting_cal_weather_publish_date = 2131363332;

        public static final int third_data_syncing = 2131363494;

        public static final int third_data_syncing_title = 2131363493;

        public static final int third_data_auth_unbind = 2131363498;

        public static final int third_data_auth_tip = 2131363497;

        /**
         * A string present in the resource files but not listed here cannot be reached through
         * this class. Add the field with its generated id before any code uses it.
         */
        public static final int third_data_auth_info = 2131363499;
    }
}
