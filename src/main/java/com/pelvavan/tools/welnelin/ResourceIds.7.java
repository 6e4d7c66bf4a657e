package com.pelvavan.tools.welnelin;

/**
 * Holder of integer identifiers, kept as nested constant classes. It is final and has no instance
 * state, so it is only read through its static members. Every field is a static final int
 * initialised with a literal, which makes it a compile-time constant. Java copies such values into
 * each class that reads them at compile time. Changing a number here therefore has no effect on a
 * class that was compiled against the old value until that class is recompiled too.
 */
public final class ResourceIds {

	/**
	 * View identifiers, one int per name, listed in alphabetical order of the field name. The
	 * numbers do not follow that order; for example, color is 2131492918 while color0 is
	 * 2131493167. Place a new entry by its name, not by its value. Code that finds a view by one
	 * of these constants gets whatever the platform has registered under that exact number, so
	 * each value must match the identifier the resources use.
	 */
	public static final class Id {
		/**
		 * The cloud_ and local_ counters come in matching pairs with separate values, such as
		 * cloud_category_count 2131493155 and local_category_count 2131493156. Swapping the two
		 * members of a pair would show each count in the other's place.
		 */
		public static final int cloud_account_record_count = 2131493159;
		public static final int cloud_capital_account_count = 2131493153;
		public static final int cloud_category_count = 2131493155;
		public static final int cloud_place_count = 2131493163;
		public static final int cloud_recurrent_count = 2131493157;
		public static final int cloud_status = 2131493232;
		public static final int cloud_working_fund_count = 2131493161;
		public static final int color = 2131492918;
		/**
		 * color0 through color11 hold consecutive values from 2131493167 to 2131493178, except
		 * that color10 and color11 sort before color2. Code that steps from color0 by adding an
		 * offset depends on that run staying unbroken; it reaches color11 only at offset 11.
		 */
		public static final int color0 = 2131493167;
		public static final int color1 = 2131493168;
		public static final int color10 = 2131493177;
		public static final int color11 = 2131493178;
		public static final int color2 = 2131493169;
		public static final int color3 = 2131493170;
		public static final int color4 = 2131493171;
		public static final int color5 = 2131493172;
		public static final int color6 = 2131493173;
		public static final int color7 = 2131493174;
		public static final int color8 = 2131493175;
		public static final int color9 = 2131493176;
		public static final int color_layout = 2131493488;
		public static final int commine_info = 2131493194;
		public static final int compare = 2131493614;
		public static final int confirm_password = 2131493564;
		public static final int content = 2131493115;
		public static final int content_container = 2131493322;
		public static final int content_layout = 2131493189;
		public static final int content_wrapper = 2131493188;
		public static final int correct_balance = 2131492935;
		public static final int count = 2131493179;
		public static final int create_account_record_box = 2131493689;
		public static final int create_at = 2131492969;
		public static final int create_time = 2131493047;
		public static final int crop_image = 2131493045;
		public static final int csv_type_all = 2131493206;
		public static final int csv_type_income = 2131493207;
		public static final int csv_type_payout = 2131493208;
		public static final int ctrl = 2131493450;
		public static final int curr = 2131493341;
		public static final int curr_month = 2131493012;
		public static final int curr_year = 2131493013;
		public static final int currency = 2131492939;
		public static final int current_price = 2131493478;
		public static final int custom_web_view = 2131493055;
		public static final int cyclic_type = 2131493333;
		public static final int cyclic_value = 2131493334;
		public static final int data_layout = 2131493002;
		public static final int date = 2131493061;
		public static final int date_format = 2131493203;
		public static final int date_format_title = 2131493202;
		public static final int date_layout = 2131492998;
		public static final int date_scope = 2131493134;
		public static final int date_text = 2131493000;
		public static final int day = 2131493463;
		public static final int day_of_month = 2131492999;
		public static final int day_of_week = 2131493263;
		public static final int days = 2131493536;
		public static final int dd = 2131493267;
		public static final int dd_text = 2131493449;
		/**
		 * The debug_ identifiers are ordinary constants with nothing in this class setting them
		 * apart. Whether they are reachable in a given build depends only on the layouts that
		 * declare them.
		 */
		public static final int debug_account_detail = 2131493280;
		public static final int debug_clear_ad_show_info = 2131493284;
		public static final int debug_clear_cookie = 2131493291;
		public static final int debug_free_vip = 2131493289;
		public static final int debug_import_data = 2131493292;
		public static final int debug_login = 2131493276;
		public static final int debug_logout = 2131493281;
		public static final int debug_pay_success = 2131493288;
		public static final int debug_pirate = 2131493272;
		public static final int debug_register_email = 2131493277;
		public static final int debug_send_email_code = 2131493278;
		public static final int debug_send_phone_code = 2131493279;
		public static final int debug_setting_config = 2131493282;
		public static final int debug_start_fresh_guide = 2131493285;
		public static final int debug_start_home_ad = 2131493287;
		public static final int debug_start_report_card = 2131493286;
		public static final int debug_sync_data = 2131493283;
		public static final int debug_thirddata = 2131493290;
		public static final int delete = 2131493108;
		public static final int description = 2131493130;
		public static final int display = 2131493092;
		public static final int display_name = 2131493458;
		public static final int div = 2131493181;
		public static final int divider = 2131493684;
		public static final int dot = 2131493106;
		public static final int down_click_linearLayout = 2131493390;
		public static final int download = 2131493490;
		public static final int download_icon = 2131493023;
		public static final int download_name = 2131493024;
		public static final int durch = 2131493096;
		public static final int eight = 2131493094;
		public static final int email = 2131493652;
		public static final int empty = 2131493491;
		public static final int empty_text = 2131493069;
		public static final int empty_wrapper = 2131492937;
		public static final int enable_match_image = 2131493482;
		public static final int end = 2131493246;
		public static final int end_time = 2131493067;
		public static final int end_time_text = 2131493688;
		public static final int end_time_title = 2131493613;
		public static final int ended_date = 2131493561;
		public static final int english_month = 2131493260;
		public static final int equal = 2131493107;
		public static final int error_button = 2131493039;
		public static final int export_status = 2131493238;
		public static final int failure_title = 2131493219;
		public static final int failure_total = 2131493220;
		public static final int fast_add = 2131493360;
		public static final int fast_date_layout = 2131493247;
		public static final int feedback_layout = 2131493304;
		public static final int female = 2131493338;
		/**
		 * The field_ entries are separate from the similarly named plain entries, for example
		 * field_email 2131492907 and email 2131493652. Using the wrong one of such a pair looks up
		 * a different view.
		 */
		public static final int field_about_us = 2131493655;
		public static final int field_account = 2131493525;
		public static final int field_account_book = 2131493062;
		public static final int field_account_record_type = 2131492981;
		public static final int field_account_type = 2131492943;
		public static final int field_address = 2131492970;
		public static final int field_area = 2131493426;
		public static final int field_avatar = 2131493657;
		public static final int field_base = 2131493300;
		public static final int field_bind_email = 2131493651;
		public static final int field_bind_phone = 2131493649;
		public static final int field_book = 2131493195;
		public static final int field_color = 2131492916;
		public static final int field_currency = 2131493197;
		public static final int field_date = 2131493198;
		/**
		 * field_email here and email further down hold unrelated numbers. The names alone do not
		 * show which view each one is bound to.
		 */
		public static final int field_email = 2131492907;
		public static final int field_end_time = 2131493066;
		public static final int field_ended_date = 2131493558;
		public static final int field_export = 2131493237;
		public static final int field_female = 2131493337;
		public static final int field_file_path = 2131493221;
		public static final int field_from_account = 2131493637;
		public static final int field_gender = 2131493660;
		public static final int field_inde_method = 2131493526;
		public static final int field_indt = 2131493424;
		public static final int field_lastmonth_income = 2131493518;
		public static final int field_lastmonth_payout = 2131493516;
		public static final int field_lastweek_income = 2131493510;
		public static final int field_lastweek_payout = 2131493508;
		public static final int field_local = 2131493233;
		public static final int field_locally = 2131493190;
		public static final int field_main_password = 2131493547;
		public static final int field_male = 2131493335;
		public static final int field_market = 2131492906;
		public static final int field_money = 2131492977;
		public static final int field_month_bill = 2131493590;
		public static final int field_network = 2131493192;
		public static final int field_nickname = 2131493658;
		public static final int field_parent_category = 2131493119;
		public static final int field_qqqun = 2131492910;
		public static final int field_remark = 2131492990;
		public static final int field_repeat_type = 2131493528;
		public static final int field_second_password = 2131493550;
		public static final int field_select_account = 2131492985;
		public static final int field_select_account_book = 2131492974;
		public static final int field_select_occur_date = 2131492983;
		public static final int field_select_time = 2131493530;
		public static final int field_settings = 2131493654;
		public static final int field_solar_func = 2131493603;
		public static final int field_start_date = 2131493554;
		public static final int field_start_time = 2131493064;
		public static final int field_target = 2131493302;
		public static final int field_thismonth_income = 2131493514;
		public static final int field_thismonth_payout = 2131493512;
		public static final int field_thisweek_income = 2131493506;
		public static final int field_thisweek_payout = 2131493504;
		public static final int field_thisyear_income = 2131493522;
		public static final int field_thisyear_payout = 2131493520;
		public static final int field_time = 2131493534;
		public static final int field_to_account = 2131493639;
		public static final int field_today_income = 2131493498;
		public static final int field_today_payout = 2131493496;
		public static final int field_type = 2131493182;
		public static final int field_update_password = 2131493653;
		public static final int field_user_profile = 2131493648;
		public static final int field_value = 2131493184;
		public static final int field_warn_balance = 2131492950;
		public static final int field_warn_state = 2131492948;
		public static final int field_web_disk = 2131493235;
		public static final int field_week_bill = 2131493587;
		public static final int field_weibo = 2131492909;
		public static final int field_weixin = 2131492908;
		public static final int field_yestoday_income = 2131493502;
		public static final int field_yestoday_payout = 2131493500;
		public static final int file_data_type = 2131493205;
		public static final int file_data_type_title = 2131493204;
		public static final int file_list = 2131493619;
		public static final int file_name = 2131493213;
		public static final int file_path = 2131493223;
		public static final int file_path_title = 2131493222;
		public static final int find_record_sign = 2131493326;
		public static final int first_text = 2131493459;
		public static final int five = 2131493098;
		public static final int flag = 2131493079;
		public static final int flingRemove = 2131492899;
		/**
		 * forget_password (2131493664) and forgot_password (2131493472) are two distinct
		 * identifiers, not aliases. Renaming or merging one changes which view a lookup returns.
		 */
		public static final int forget_password = 2131493664;
		public static final int forgot_password = 2131493472;
		public static final int four = 2131493097;
		public static final int fresh_guide_icon = 2131492885;
		public static final int fresh_guide_text = 2131492886;
		public static final int from_account = 2131493638;
		public static final int from_number = 2131493453;
		public static final int func_main_name = 2131493601;
		public static final int func_sub_name = 2131493600;
		public static final int gain = 2131492973;
		public static final int gain_box = 2131492972;
		public static final int gain_wrapper = 2131493006;
		public static final int gender = 2131493661;
		public static final int generate_order = 2131493480;
		public static final int go_icon = 2131493031;
		public static final int graph_layout = 2131493616;
		public static final int grid = 2131493148;
		public static final int grid_1 = 2131493365;
		public static final int grid_2 = 2131493366;
		public static final int gridview = 2131493131;
		public static final int group_button = 2131493431;
		public static final int guide_bottom = 2131493342;
		public static final int guide_loading_layout = 2131493347;
		public static final int handle = 2131493369;
		public static final int header_address = 2131492988;
		public static final int header_category = 2131492979;
		public static final int header_ended_date = 2131493559;
		public static final int header_start_date = 2131493555;
		/**
		 * hh, mm and dd each have a _text partner and some a middle_ partner, and every one of
		 * these has its own value. The parts of one time display are looked up one by one and
		 * cannot be derived from each other.
		 */
		public static final int hh = 2131493257;
		public static final int hh_text = 2131493350;
		public static final int hint = 2131493461;
		public static final int home = 2131493676;
		public static final int home_main_layout = 2131493356;
		public static final int huawei_badge = 2131493273;
		public static final int ico_pic = 2131493005;
		public static final int icon = 2131492912;
		public static final int icon_box = 2131493537;
		public static final int ignore_year = 2131493244;
		public static final int image = 2131493374;
		public static final int income = 2131492926;
		public static final int income_title = 2131493211;
		public static final int income_value = 2131493212;
		public static final int info = 2131493060;
		public static final int info_box = 2131493124;
		public static final int info_layout = 2131492921;
		public static final int is_add_inde = 2131493332;
		public static final int is_added = 2131493622;
		public static final int is_create_account_record = 2131493693;
		public static final int is_keep_category = 2131493546;
		public static final int is_lunar = 2131493271;
		public static final int is_share = 2131492991;
		public static final int is_weibo = 2131493043;
		public static final int item = 2131493070;
		public static final int item_layout = 2131493362;
		public static final int item_wrapper = 2131492919;
		public static final int keyword = 2131493553;
		public static final int kuaidi_com = 2131493425;
		public static final int kuaidi_notify = 2131493428;
		public static final int kuaidi_num = 2131493427;
		public static final int language = 2131493430;
		public static final int last_backup = 2131493685;
		public static final int last_month = 2131493253;
		public static final int last_month_bill = 2131493592;
		public static final int last_month_bill_checkbox = 2131493591;
		public static final int last_sync_time = 2131493629;
		public static final int last_week = 2131493251;
		public static final int last_week_bill = 2131493589;
		public static final int last_week_bill_checkbox = 2131493588;
		public static final int lastmonth_summary_income = 2131493519;
		public static final int lastmonth_summary_payout = 2131493517;
		public static final int lastweek_summary_income = 2131493511;
		public static final int lastweek_summary_payout = 2131493509;
		public static final int layout = 2131493111;
		public static final int left = 2131492894;
		public static final int left_bottom_text = 2131493487;
		public static final int line = 2131492923;
		public static final int line_chart = 2131493137;
		public static final int linelayout = 2131493266;
		public static final int list = 2131492911;
		public static final int list_empty = 2131492957;
		public static final int list_empty_text = 2131493138;
		public static final int list_header = 2131492887;
		public static final int list_pie_chart = 2131493136;
		public static final int load_more_box = 2131493036;
		public static final int loading = 2131493021;
		public static final int loading_more_text = 2131493038;
		public static final int loading_pic = 2131493483;
		public static final int loading_progress_bar = 2131493037;
		public static final int loading_recent_summary = 2131493372;
		public static final int loading_text = 2131493348;
		public static final int loading_wrapper = 2131493670;
		public static final int local_account_book_count = 2131493152;
		public static final int local_account_record_count = 2131493160;
		public static final int local_capital_account_count = 2131493154;
		public static final int local_category_count = 2131493156;
		public static final int local_place_count = 2131493164;
		public static final int local_recurrent_count = 2131493158;
		public static final int local_status = 2131493234;
		public static final int local_working_fund_count = 2131493162;
		public static final int lock_pattern_view = 2131493432;
		public static final int login = 2131493437;
		public static final int logo = 2131493608;
		public static final int logo_box = 2131493681;
		public static final int logout = 2131493656;
		public static final int logs = 2131493035;
		public static final int loop_info = 2131493538;
		public static final int lunar = 2131493245;
		public static final int m_background = 2131493375;
		public static final int main = 2131492938;
		public static final int main_body = 2131493319;
		public static final int main_box = 2131493680;
		public static final int main_dialog = 2131493187;
		public static final int main_layout = 2131493309;
		public static final int main_password_name = 2131493549;
		public static final int main_password_switch = 2131493548;
		public static final int main_scroll_layout = 2131493433;
		public static final int mal = 2131493100;
		public static final int male = 2131493336;
		public static final int manage_app = 2131493392;
		public static final int mask = 2131492928;
		public static final int maybe = 2131493397;
		public static final int maybe_list = 2131493398;
		/**
		 * The menu_ identifiers lie in a narrow band from 2131493698 to 2131493746. Code that
		 * tells menu items apart compares exact values, so each item needs its own number.
		 */
		public static final int menu_add_account = 2131493699;
		public static final int menu_add_as_category = 2131493724;
		public static final int menu_add_as_cyclic = 2131493725;
		public static final int menu_borrow = 2131493738;
		public static final int menu_category_delete = 2131493737;
		public static final int menu_combine = 2131493710;
		public static final int menu_copy = 2131493726;
		public static final int menu_create_bill = 2131493730;
		public static final int menu_create_last_month_bill = 2131493732;
		public static final int menu_create_last_week_bill = 2131493731;
		public static final int menu_currency_mgr = 2131493701;
		public static final int menu_delete = 2131493718;
		public static final int menu_delete_by_date = 2131493728;
		public static final int menu_delete_by_month = 2131493729;
		public static final int menu_edit_category = 2131493734;
		public static final int menu_exchange = 2131493720;
		public static final int menu_export = 2131493703;
		public static final int menu_export_as_email = 2131493707;
		public static final int menu_export_csv = 2131493705;
		public static final int menu_export_html = 2131493706;
		public static final int menu_export_txt = 2131493708;
		public static final int menu_export_xml = 2131493704;
		public static final int menu_ingore_all = 2131493746;
		public static final int menu_last_month = 2131493717;
		public static final int menu_last_week = 2131493715;
		public static final int menu_loan = 2131493739;
		public static final int menu_mask = 2131493320;
		public static final int menu_modify = 2131493702;
		public static final int menu_move_to = 2131493727;
		public static final int menu_order_by = 2131493698;
		public static final int menu_plugin_uninstall = 2131493741;
		public static final int menu_reimburse = 2131493740;
		public static final int menu_report_all = 2131493711;
		public static final int menu_scan_inbox = 2131493745;
		public static final int menu_search = 2131493723;
		public static final int menu_set_as_default_account_book = 2131493709;
		public static final int menu_set_default = 2131493719;
		public static final int menu_set_default_white_list = 2131493742;
		public static final int menu_set_money_sms_number = 2131493744;
		public static final int menu_stat_pie = 2131493736;
		public static final int menu_switch_account_book = 2131493722;
		public static final int menu_switch_view = 2131493721;
		public static final int menu_this_month = 2131493716;
		public static final int menu_this_week = 2131493714;
		public static final int menu_today = 2131493712;
		public static final int menu_transfer = 2131493700;
		public static final int menu_view_account_record = 2131493735;
		public static final int menu_view_bill = 2131493733;
		public static final int menu_yestoday = 2131493713;
		public static final int method = 2131493527;
		public static final int middle = 2131493441;
		/**
		 * middle_1 (2131493446) and middle_2 (2131493448) are not adjacent, so their numeric
		 * suffixes do not imply consecutive values.
		 */
		public static final int middle_1 = 2131493446;
		public static final int middle_2 = 2131493448;
		public static final int middle_hh = 2131493349;
		public static final int middle_mm = 2131493351;
		public static final int middle_ss = 2131493354;
		public static final int middle_yy = 2131493697;
		public static final int minus = 2131493105;
		public static final int mm = 2131493259;
		public static final int mm_text = 2131493352;
		public static final int modify = 2131493127;
		public static final int money = 2131492964;
		public static final int money_box = 2131493452;
		public static final int money_left = 2131493084;
		public static final int money_used = 2131493083;
		public static final int month = 2131493008;
		public static final int month_balance = 2131493016;
		public static final int month_day = 2131493533;
		public static final int month_grid = 2131493007;
		public static final int month_income = 2131493014;
		public static final int month_payout = 2131493015;
		public static final int more_menu = 2131493321;
		public static final int msg = 2131492958;
		public static final int name = 2131492922;
		public static final int name_title = 2131492941;
		public static final int nav_layout = 2131493345;
		public static final int nav_out_layout = 2131493344;
		public static final int need_record = 2131493330;
		public static final int new_password = 2131493643;
		public static final int new_tip = 2131493455;
		public static final int next = 2131493618;
		public static final int next_indet = 2131493687;
		public static final int next_time = 2131493394;
		public static final int nickname = 2131493659;
		public static final int nine = 2131493095;
		public static final int not_set = 2131493087;
		public static final int note = 2131493018;
		public static final int notification_background = 2131493464;
		public static final int notification_icon = 2131493466;
		public static final int notification_layout = 2131493465;
		public static final int notification_name = 2131493468;
		public static final int notification_title = 2131493467;
		public static final int number = 2131493457;
		public static final int occur_at = 2131492968;
		public static final int occur_date = 2131492984;
		public static final int off = 2131492889;
		public static final int ok = 2131493110;
		public static final int old_password = 2131493642;
		public static final int on = 2131492890;
		public static final int onDown = 2131492900;
		public static final int onLongPress = 2131492901;
		public static final int onMove = 2131492902;
		public static final int onTouch = 2131492891;
		public static final int one = 2131493101;
		public static final int original_price = 2131493479;
		public static final int other_info = 2131493032;
		public static final int other_operation = 2131493391;
		public static final int others = 2131493019;
		public static final int page_center_loading = 2131493671;
		public static final int parent_category = 2131493121;
		public static final int parent_category_name = 2131493132;
		public static final int parent_name = 2131493081;
		public static final int partner_lisence = 2131493470;
		public static final int password = 2131493042;
		public static final int password_body = 2131493473;
		public static final int password_desc = 2131493240;
		public static final int password_ok = 2131493477;
		public static final int password_panel = 2131493474;
		public static final int password_reset = 2131493476;
		public static final int password_title = 2131493475;
		public static final int password_view = 2131493434;
		public static final int path = 2131493215;
		public static final int pattern_layout = 2131493471;
		public static final int pay_time = 2131493624;
		public static final int payout = 2131492925;
		public static final int payout_and_income = 2131492997;
		public static final int payout_summary = 2131493359;
		public static final int payout_title = 2131493209;
		public static final int payout_value = 2131493210;
		public static final int percent = 2131493241;
		public static final int percent_box = 2131493484;
		public static final int phone = 2131493650;
		public static final int pic = 2131492963;
		public static final int pic_layout = 2131493481;
		public static final int pie = 2131493678;
		public static final int pie_chart = 2131493140;
		public static final int pie_percent = 2131493141;
		public static final int pie_txtinfo = 2131493142;
		public static final int post_text = 2131493635;
		public static final int pre_text = 2131493634;
		public static final int preload_info = 2131493610;
		public static final int price_current = 2131493665;
		public static final int price_original = 2131493666;
		public static final int progress = 2131493040;
		public static final int progress_bar = 2131493201;
		public static final int progress_layout = 2131493086;
		public static final int progress_title = 2131493225;
		public static final int province_gallery = 2131493149;
		public static final int province_name = 2131493494;
		public static final int publishDate = 2131493033;
		public static final int qqqun1 = 2131493306;
		public static final int qqqun2 = 2131493307;
		public static final int qqqun3 = 2131493308;
		public static final int radio = 2131493185;
		/**
		 * The numbered recommendation groups use values six apart per slot. For example,
		 * recommend_lin1 is 2131493399 and recommend_lin2 is 2131493405, and rec_install1 is
		 * 2131493401 and rec_install2 is 2131493407. Offset arithmetic from slot 1 only holds
		 * while this spacing is kept for every field in the group.
		 */
		public static final int rec_install1 = 2131493401;
		public static final int rec_install2 = 2131493407;
		public static final int rec_install3 = 2131493413;
		public static final int rec_install4 = 2131493419;
		public static final int receive_at = 2131493456;
		public static final int recent_summary_scroller = 2131493495;
		public static final int recommend1 = 2131493404;
		public static final int recommend2 = 2131493410;
		public static final int recommend3 = 2131493416;
		public static final int recommend4 = 2131493422;
		public static final int recommend_lin1 = 2131493399;
		public static final int recommend_lin2 = 2131493405;
		public static final int recommend_lin3 = 2131493411;
		public static final int recommend_lin4 = 2131493417;
		public static final int recommend_logo1 = 2131493400;
		public static final int recommend_logo2 = 2131493406;
		public static final int recommend_logo3 = 2131493412;
		public static final int recommend_logo4 = 2131493418;
		public static final int recommend_pro1 = 2131493402;
		public static final int recommend_pro2 = 2131493408;
		public static final int recommend_pro3 = 2131493414;
		public static final int recommend_pro4 = 2131493420;
		public static final int record = 2131493128;
		public static final int record_type = 2131493143;
		public static final int recover_checkbox = 2131492959;
		public static final int red_pointer = 2131493146;
		public static final int refresh_btn = 2131493672;
		public static final int register = 2131493438;
		public static final int register_button_layout = 2131493617;
		public static final int remark = 2131492952;
		public static final int remind_save_category = 2131492960;
		public static final int remind_save_text = 2131492962;
		public static final int remove_auth = 2131493631;
		public static final int rescan_sms = 2131493329;
		public static final int restore = 2131493239;
		public static final int restore_btn = 2131493046;
		public static final int result = 2131493429;
		/**
		 * result1 and result2 sit between their title entries: result_title1 is 2131493294,
		 * result1 2131493295, result_title2 2131493296 and result2 2131493297.
		 */
		public static final int result1 = 2131493295;
		public static final int result2 = 2131493297;
		public static final int result_title1 = 2131493294;
		public static final int result_title2 = 2131493296;
		public static final int retrieve_password = 2131493439;
		public static final int right = 2131492895;
		public static final int right_arrow = 2131493123;
		public static final int right_bottom_text = 2131493485;
		public static final int right_title = 2131493636;
		public static final int save = 2131493340;
		public static final int scan_result = 2131493328;
		public static final int scan_result_title = 2131493327;
		public static final int screen_scroller = 2131493357;
		public static final int scrollview = 2131493044;
		public static final int search = 2131493011;
		public static final int search_layout = 2131493010;
		public static final int search_wrapper = 2131493315;
		public static final int second_password_name = 2131493552;
	}
}
