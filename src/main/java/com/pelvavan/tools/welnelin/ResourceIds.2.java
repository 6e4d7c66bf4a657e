package com.pelvavan.tools.welnelin;

/**
 * Holds int identifiers grouped by kind in nested classes. The outer class is final and holds no
 * state, so it only serves as a namespace for these constants.
 */
public final class ResourceIds {

    /**
     * Every field here is a compile-time constant, so the Java compiler copies each value into the
     * classes that use it. If a value here changes, every class that reads it must be recompiled,
     * or it will keep the old number.
     */
    public static final class StringIds {
        /**
         * The fields are in alphabetical order by name, not by value. The numbers are not
         * contiguous or sorted, so code must not work out one identifier from another by adding an
         * offset. Each one has to be looked up by its own name.
         */
        public static final int bk_nanjing = 2131361816;
        public static final int bk_nonghang = 2131361800;
        public static final int bk_other = 2131361792;
        public static final int bk_pingan = 2131361829;
        public static final int bk_pufa = 2131361795;
        public static final int bk_shanghai = 2131361815;
        public static final int bk_shenfa = 2131361801;
        public static final int bk_taiwan = 2131361817;
        public static final int bk_tuzhushangye = 2131361819;
        public static final int bk_xingye = 2131361809;
        public static final int bk_xinhe = 2131361814;
        public static final int bk_yongheng = 2131361825;
        public static final int bk_youzheng = 2131361812;
        public static final int bk_zhada = 2131361805;
        public static final int bk_zhaoshang = 2131361796;
        public static final int bk_zhifubao = 2131361830;
        public static final int bk_zhongguoguoji = 2131361827;
        public static final int bk_zhongguoliantong = 2131361832;
        public static final int bk_zhongguoyidong = 2131361831;
        public static final int bk_zhonghang = 2131361793;
        public static final int bk_zhongxin = 2131361810;
        public static final int bk_zijinnongshang = 2131361828;
        /**
         * The btn_, button_ and button_text_ groups are separate constants with separate values
         * even where their names overlap, such as btn_download and button_download. Swapping one
         * for the other changes which entry is resolved.
         */
        public static final int btn_buy_caipiao = 2131363079;
        public static final int btn_disagree = 2131363231;
        public static final int btn_donot_view_game = 2131363183;
        public static final int btn_download = 2131363074;
        public static final int btn_download_game = 2131363179;
        public static final int btn_home_caipiao = 2131363078;
        public static final int btn_open_game = 2131363180;
        public static final int btn_refresh = 2131363077;
        public static final int btn_view_game = 2131363182;
        public static final int budget_balance = 2131363265;
        public static final int budget_category_balance = 2131363272;
        public static final int budget_category_total = 2131363271;
        public static final int budget_have_not_set = 2131363273;
        public static final int budget_income_total = 2131363266;
        public static final int budget_money_left = 2131363269;
        public static final int budget_money_used = 2131363268;
        public static final int budget_name = 2131363270;
        public static final int budget_payout_total = 2131363267;
        public static final int budget_set_hint = 2131363275;
        public static final int budget_total_value = 2131363274;
        public static final int budget_value = 2131363264;
        public static final int button_agree = 2131362093;
        public static final int button_cancel = 2131361973;
        public static final int button_continue = 2131362085;
        public static final int button_delete = 2131362091;
        public static final int button_download = 2131362089;
        public static final int button_feedback = 2131362095;
        public static final int button_finish = 2131362081;
        public static final int button_install = 2131362090;
        public static final int button_next_step = 2131362078;
        public static final int button_no = 2131362084;
        public static final int button_no_but_thanks = 2131362094;
        public static final int button_ok = 2131362082;
        public static final int button_receive_data = 2131363166;
        public static final int button_renew = 2131363502;
        public static final int button_restore = 2131362092;
        public static final int button_retry = 2131362086;
        public static final int button_save = 2131362080;
        public static final int button_send_data = 2131363167;
        public static final int button_skip = 2131363116;
        public static final int button_star_rate = 2131363168;
        public static final int button_start = 2131362087;
        public static final int button_start_app = 2131362088;
        public static final int button_submit = 2131362079;
        public static final int button_text_account_record_share = 2131362480;
        public static final int button_text_accounts_address_fodder = 2131362453;
        public static final int button_text_accounts_fodder = 2131362454;
        public static final int button_text_accounts_input_money = 2131362455;
        public static final int button_text_accounts_occur_date = 2131362456;
        public static final int button_text_back = 2131362472;
        public static final int button_text_clear_password = 2131362451;
        public static final int button_text_copy = 2131362474;
        /**
         * The keypad digit entries are spread across non-consecutive values. For example,
         * button_text_one is 2131362459 while button_text_zero is 2131362468. Map digits to
         * identifiers explicitly rather than by arithmetic on the digit.
         */
        public static final int button_text_dot = 2131362457;
        /**
         * button_text_edit_zero and button_text_zero are distinct constants with different values,
         * so each use site must choose the intended one.
         */
        public static final int button_text_edit_zero = 2131362458;
        public static final int button_text_eight = 2131362466;
        public static final int button_text_feedback = 2131362475;
        public static final int button_text_finish = 2131362484;
        public static final int button_text_five = 2131362463;
        public static final int button_text_four = 2131362462;
        public static final int button_text_ignore = 2131362470;
        public static final int button_text_iknown = 2131362483;
        public static final int button_text_later = 2131363501;
        public static final int button_text_login = 2131362477;
        public static final int button_text_nine = 2131362467;
        public static final int button_text_one = 2131362459;
        public static final int button_text_register = 2131362478;
        public static final int button_text_reinput = 2131362469;
        public static final int button_text_reset_password = 2131362452;
        public static final int button_text_save_as_record = 2131362471;
        public static final int button_text_search = 2131362473;
        public static final int button_text_server_login = 2131362482;
        public static final int button_text_server_register = 2131362481;
        public static final int button_text_set_network = 2131362485;
        public static final int button_text_seven = 2131362465;
        public static final int button_text_six = 2131362464;
        public static final int button_text_start_import_csv = 2131362479;
        public static final int button_text_three = 2131362461;
        public static final int button_text_two = 2131362460;
        public static final int button_text_update = 2131362476;
        public static final int button_text_zero = 2131362468;
        public static final int button_yes = 2131362083;
        public static final int buy_vip_account_record_name = 2131363481;
        /**
         * The c_ prefixed entries sit in a lower value range than the common_ entries with similar
         * names. For example, c_common_mon is 2131361905 and common_mon is 2131361933. The two
         * sets are independent and not interchangeable.
         */
        public static final int c_btn_back = 2131361886;
        public static final int c_btn_cancel = 2131361881;
        public static final int c_btn_delay = 2131361882;
        public static final int c_btn_no = 2131361885;
        public static final int c_btn_ok = 2131361883;
        public static final int c_btn_select = 2131361880;
        public static final int c_btn_yes = 2131361884;
        /**
         * This name carries the c_ prefix twice and is kept as it stands, because callers refer to
         * it by this exact spelling.
         */
        public static final int c_c_common_month = 2131361894;
        public static final int c_common_day = 2131361890;
        public static final int c_common_day2 = 2131361891;
        public static final int c_common_day3 = 2131361892;
        public static final int c_common_every = 2131361903;
        public static final int c_common_every_day = 2131361902;
        public static final int c_common_every_month = 2131361900;
        public static final int c_common_every_year = 2131361901;
        public static final int c_common_fri = 2131361909;
        public static final int c_common_gap = 2131361912;
        /**
         * Several entries come in numbered variants, such as hour, hour2 and hour3, each with its
         * own value. The suffix is part of the name and does not imply any ordering that code can
         * rely on.
         */
        public static final int c_common_hour = 2131361887;
        public static final int c_common_hour2 = 2131361888;
        public static final int c_common_hour3 = 2131361889;
        public static final int c_common_minute = 2131361896;
        public static final int c_common_minute2 = 2131361897;
        public static final int c_common_mon = 2131361905;
        public static final int c_common_months = 2131361904;
        public static final int c_common_sat = 2131361910;
        public static final int c_common_second = 2131361898;
        public static final int c_common_sun = 2131361911;
        public static final int c_common_thu = 2131361908;
        public static final int c_common_times = 2131361899;
        public static final int c_common_tus = 2131361906;
        public static final int c_common_wed = 2131361907;
        public static final int c_common_week = 2131361893;
        public static final int c_common_year = 2131361895;
        public static final int c_dlg_date_select = 2131361878;
        public static final int c_dlg_time_select = 2131361879;
        public static final int caipiao = 2131362996;
        public static final int caipiao_5in22 = 2131363202;
        public static final int caipiao_daletou = 2131363205;
        public static final int caipiao_dc = 2131363221;
        public static final int caipiao_dlt = 2131363200;
        public static final int caipiao_double_color_ball = 2131363197;
        public static final int caipiao_fcsd = 2131363209;
        public static final int caipiao_gdsyxw = 2131363212;
        public static final int caipiao_index_title = 2131363195;
        public static final int caipiao_jclq = 2131363223;
        public static final int caipiao_jczq = 2131363222;
        public static final int caipiao_jsks = 2131363210;
        public static final int caipiao_jxssc = 2131363214;
        public static final int caipiao_k3 = 2131363203;
        public static final int caipiao_klsf = 2131363198;
        public static final int caipiao_lssc = 2131363208;
        public static final int caipiao_pailie3 = 2131363201;
        public static final int caipiao_pls = 2131363219;
        public static final int caipiao_qlc = 2131363218;
        public static final int caipiao_qxc = 2131363217;
        public static final int caipiao_qyh = 2131363211;
        public static final int caipiao_sdsyxw = 2131363199;
        public static final int caipiao_sfc = 2131363220;
        public static final int caipiao_sh11xw = 2131363206;
        public static final int caipiao_ssq = 2131363204;
        public static final int caipiao_syxw = 2131363196;
        public static final int caipiao_xklsf = 2131363207;
        public static final int caipiao_xks = 2131363215;
        public static final int caipiao_xsyxw = 2131363216;
        public static final int caipiao_xysc = 2131363213;
        public static final int calendar_name = 2131363009;
        public static final int calendar_today_info = 2131363010;
        public static final int camera_sdcard_not_found = 2131362882;
        public static final int category_delete_checked_items_confirm = 2131363063;
        public static final int category_exist = 2131362739;
        public static final int category_input_name = 2131362734;
        public static final int category_item_checked_info_text = 2131363062;
        public static final int category_manager_action_account_record = 2131363297;
        public static final int category_manager_action_delete = 2131363295;
        public static final int category_manager_action_modify = 2131363294;
        public static final int category_manager_action_sub = 2131363296;
        public static final int category_manager_reset_category = 2131363298;
        public static final int category_manager_sub_count = 2131363299;
        public static final int category_manager_sub_title = 2131363293;
        public static final int category_name_exist = 2131362737;
        public static final int category_name_hint = 2131362742;
        public static final int category_no_child = 2131362894;
        public static final int category_no_parent = 2131362733;
        public static final int category_none = 2131362893;
        public static final int category_only_two_level = 2131362738;
        public static final int category_save_failure = 2131362736;
        public static final int category_save_success = 2131362735;
        public static final int category_saving = 2131363178;
        public static final int category_select_title = 2131362740;
        public static final int category_select_type = 2131362741;
        public static final int category_set_account_record_type = 2131362732;
        public static final int category_set_name = 2131362730;
        public static final int category_set_parent = 2131362731;
        public static final int change_account_book = 2131362209;
        public static final int change_currency = 2131362208;
        public static final int channel_id = 2131361977;
        public static final int chinese_number_search = 2131363020;
        public static final int cloud_sync_not_start = 2131363489;
        public static final int cloud_sync_user_not_login = 2131363490;
        public static final int cloud_sync_vip_expired = 2131363491;
        public static final int cloud_sync_vip_not_buy = 2131363492;
        public static final int combine_date = 2131363141;
        public static final int combine_date_all = 2131362189;
        public static final int combine_info = 2131363485;
        public static final int combine_pie_chart = 2131362727;
        public static final int coming_soon = 2131363021;
        public static final int common_delete_success = 2131362070;
        public static final int common_fri = 2131361937;
        public static final int common_mon = 2131361933;
        /**
         * common_month and c_c_common_month are different constants, and only the name chosen at
         * the use site decides which value is passed.
         */
        public static final int common_month = 2131362068;
        public static final int common_remind_notify_content = 2131362831;
        public static final int common_remind_notify_title = 2131362830;
        public static final int common_sat = 2131361938;
        public static final int common_select = 2131362069;
        public static final int common_some_day_of_month = 2131361846;
        public static final int common_some_month = 2131361845;
        public static final int common_some_year = 2131361844;
        public static final int common_sun = 2131361939;
        public static final int common_thu = 2131361936;
        public static final int common_tus = 2131361934;
        public static final int common_wed = 2131361935;
        public static final int compare_stat = 2131363145;
        public static final int confirm_cancel_download_game = 2131363184;
        public static final int crash_btn_feedback = 2131363076;
        public static final int crash_info = 2131363075;
        public static final int crash_last_time = 2131363123;
        public static final int currency_hkd = 2131362061;
        public static final int currency_rmb = 2131362058;
        public static final int currency_twd = 2131362060;
        public static final int currency_usd = 2131362059;
        public static final int cyclic_create = 2131362815;
        public static final int cyclic_edit_activity_title = 2131362818;
        public static final int cyclic_empty_task_list_text = 2131362809;
        public static final int cyclic_every_day_of_month = 2131362813;
        public static final int cyclic_every_day_of_week = 2131362812;
        public static final int cyclic_every_hour_of_day = 2131362811;
        public static final int cyclic_header_account = 2131362823;
        public static final int cyclic_header_account_book = 2131362822;
        public static final int cyclic_header_category = 2131362826;
        public static final int cyclic_header_day = 2131362825;
        public static final int cyclic_header_loop_type = 2131362824;
        public static final int cyclic_header_method = 2131362828;
        public static final int cyclic_header_time = 2131362827;
        public static final int cyclic_header_type = 2131362821;
        public static final int cyclic_income = 2131362816;
        public static final int cyclic_month_day = 2131361949;
        public static final int cyclic_none_account_book = 2131362814;
        public static final int cyclic_payout = 2131362817;
        public static final int cyclic_text_day = 2131362807;
        public static final int cyclic_text_hour = 2131362808;
        public static final int cyclic_times_later = 2131362810;
        public static final int data_autobackup_local = 2131363158;
        public static final int data_autobackup_network = 2131363159;
        public static final int data_clear_extra_file_tip = 2131363004;
        public static final int data_export = 2131363154;
        public static final int data_export_note = 2131363156;
        public static final int data_file_html_att = 2131362714;
        public static final int data_file_info = 2131363149;
        public static final int data_file_txt = 2131362715;
        public static final int data_import = 2131363155;
        public static final int data_keep_recent_backup_file = 2131363003;
        public static final int data_local_backup_file_info = 2131363002;
        public static final int data_mgr_account_book = 2131362699;
        public static final int data_mgr_account_name = 2131362693;
        public static final int data_mgr_account_type = 2131362694;
        public static final int data_mgr_backup_failure_notify_summary = 2131362712;
        public static final int data_mgr_backup_failure_notify_title = 2131362709;
        public static final int data_mgr_backup_file_be_found = 2131362713;
        public static final int data_mgr_backup_start_notify_summary = 2131362711;
        public static final int data_mgr_backup_start_notify_title = 2131362707;
        public static final int data_mgr_backup_success_notify_summary = 2131362710;
        public static final int data_mgr_backup_success_notify_title = 2131362708;
        public static final int data_mgr_backup_to_sdcard = 2131362675;
        public static final int data_mgr_cloud = 2131363447;
        public static final int data_mgr_create_html_at = 2131362687;
        public static final int data_mgr_date_scope = 2131362692;
        public static final int data_mgr_delete_backupfile_confirm = 2131363001;
        public static final int data_mgr_encrypt_file = 2131362684;
        public static final int data_mgr_encrypt_file_desc = 2131362683;
        public static final int data_mgr_export_csv = 2131362665;
        public static final int data_mgr_export_csv_desc = 2131362666;
        public static final int data_mgr_export_data = 2131362678;
        public static final int data_mgr_export_data_desc = 2131362679;
        public static final int data_mgr_export_email = 2131362671;
        public static final int data_mgr_export_email_desc = 2131362672;
        public static final int data_mgr_export_google_docs = 2131362673;
        public static final int data_mgr_export_google_docs_desc = 2131362674;
        public static final int data_mgr_export_html = 2131362667;
        public static final int data_mgr_export_html_desc = 2131362668;
        public static final int data_mgr_export_txt = 2131362669;
        public static final int data_mgr_export_txt_desc = 2131362670;
        public static final int data_mgr_export_xml = 2131362663;
        public static final int data_mgr_export_xml_desc = 2131362664;
        public static final int data_mgr_failure_count = 2131362697;
        public static final int data_mgr_html_print = 2131362688;
        public static final int data_mgr_html_total = 2131362689;
        public static final int data_mgr_import_confirm = 2131362703;
        public static final int data_mgr_import_data = 2131362680;
        public static final int data_mgr_import_data_desc = 2131362681;
        public static final int data_mgr_import_dialog_title_csv_set_relation = 2131362766;
        public static final int data_mgr_import_dialog_title_csv_set_type_value = 2131362767;
        public static final int data_mgr_import_path = 2131362698;
        public static final int data_mgr_import_status = 2131362700;
        public static final int data_mgr_importing_back = 2131362705;
        public static final int data_mgr_income_total = 2131362691;
        public static final int data_mgr_local = 2131363446;
        public static final int data_mgr_no_record_in_file = 2131362765;
        public static final int data_mgr_not_start = 2131362701;
        public static final int data_mgr_payout_total = 2131362690;
        public static final int data_mgr_please_set_file_password = 2131362660;
        public static final int data_mgr_process = 2131362702;
        public static final int data_mgr_register_account = 2131363445;
        public static final int data_mgr_reset_data = 2131362685;
        public static final int data_mgr_reset_data_confirm = 2131362657;
        public static final int data_mgr_reset_data_desc = 2131362686;
        public static final int data_mgr_reset_finish = 2131362659;
        public static final int data_mgr_restore_from_sdcard = 2131362676;
        public static final int data_mgr_restore_from_sdcard_desc = 2131362677;
        public static final int data_mgr_rset_data_is_reset_data = 2131362658;
        public static final int data_mgr_sdcard_space = 2131363000;
        public static final int data_mgr_select_export_account_book = 2131362662;
        public static final int data_mgr_set_encrypt_file_password = 2131362682;
        public static final int data_mgr_set_encrypt_file_password_success = 2131362661;
        public static final int data_mgr_success_count = 2131362696;
        public static final int data_mgr_total = 2131362695;
        public static final int data_mgr_unsupport_import_file_type = 2131362704;
        public static final int data_mgr_uploading_docs = 2131362706;
        public static final int data_reset_processing = 2131362656;
        /**
         * The spelling in these names is kept as it stands, because renaming a field breaks every
         * reference to it.
         */
        public static final int date_patten_yyyy_mm = 2131362879;
        public static final int date_patten_yyyy_mm_dd_hh_mm_ss = 2131362878;
        public static final int date_scope_dialog_title = 2131363144;
        public static final int date_scope_end = 2131363143;
        public static final int date_scope_start = 2131363142;
        public static final int date_time_ctrl_format_str = 2131361921;
        public static final int day_of_month = 2131361927;
        /**
         * The debug_ group is declared alongside the user-facing entries with no separation in
         * this class, so anything that lists these constants sees them together.
         */
        public static final int debt_already_bad_debt = 2131362122;
        public static final int debug_account_detail = 2131361989;
        public static final int debug_account_login = 2131361992;
        public static final int debug_clear_cookie = 2131361999;
        public static final int debug_clear_huawei_badge = 2131361984;
        public static final int debug_clear_show_info = 2131361978;
        public static final int debug_free_vip = 2131362001;
        public static final int debug_goto_pirate = 2131361982;
        public static final int debug_home_ad = 2131361996;
        public static final int debug_huawei_badge = 2131361983;
        public static final int debug_import_data = 2131362000;
        public static final int debug_logout = 2131361991;
        public static final int debug_pay_success = 2131361997;
        public static final int debug_register_email = 2131361986;
        public static final int debug_send_email_code = 2131361987;
        public static final int debug_send_phone_code = 2131361988;
        public static final int debug_setting_config = 2131361993;
        public static final int debug_show_ad_splash = 2131361980;
        public static final int debug_show_ad_splash_everytime = 2131361981;
        public static final int debug_start_fresh_guide = 2131361979;
        public static final int debug_start_report_card = 2131361995;
        public static final int debug_sync = 2131361994;
        public static final int debug_thirddata = 2131361998;
        public static final int debug_title = 2131361990;
        public static final int debug_user_center = 2131361985;
        public static final int default_data_account_bank = 2131362758;
        public static final int default_data_account_bus_card = 2131362761;
        public static final int default_data_account_cash = 2131362759;
        public static final int default_data_book_1 = 2131362754;
        public static final int default_data_book_2 = 2131362755;
        public static final int default_data_book_3 = 2131362756;
        public static final int default_data_book_4 = 2131362757;
        public static final int default_data_category_name_car_loan = 2131363254;
        public static final int default_data_category_name_housing_loan = 2131363253;
        public static final int default_data_category_name_salary = 2131363252;
        public static final int default_data_category_name_ssq = 2131363250;
        public static final int default_data_description_buy_caipiao = 2131363251;
        public static final int default_fast_add_name = 2131363067;
        /**
         * This name is spelled differently from the neighbouring default_data_ entries and must be
         * referenced with this exact spelling.
         */
        public static final int defualt_data_account_card = 2131362760;
        public static final int delete_all = 2131362891;
        public static final int delete_category_confirm = 2131362892;
        public static final int delete_pic_confirm = 2131362883;
        public static final int delete_working_fund_confirm_tip = 2131362914;
        public static final int detail_account_book = 2131362865;
        public static final int detail_account_name = 2131362870;
        /**
         * The misspelled name is the actual field name and must be used as written.
         */
        public static final int detail_account_recourd_type = 2131362868;
        public static final int detail_account_type = 2131362871;
        public static final int detail_address = 2131362869;
        public static final int detail_category = 2131362864;
        public static final int detail_create_at = 2131362872;
        public static final int detail_curr_day_income = 2131362876;
        public static final int detail_curr_day_payout = 2131362875;
        public static final int detail_gain = 2131362874;
        public static final int detail_money = 2131362866;
        public static final int detail_occur_at = 2131362873;
        public static final int detail_upper_number = 2131362867;
        public static final int dialog_msg_account_delete_confirm = 2131362526;
        public static final int dialog_msg_backup_file_password = 2131362527;
        public static final int dialog_msg_create_shortcut = 2131362530;
        public static final int dialog_msg_restore_file_password = 2131362528;
        public static final int dialog_msg_set_data_file_password_desc = 2131362529;
        public static final int dialog_select_album = 2131362881;
        public static final int dialog_select_pic = 2131362880;
        public static final int dialog_title_account_balance_changed = 2131362525;
        public static final int dialog_title_accounts_detail = 2131362498;
        public static final int dialog_title_address = 2131362508;
        public static final int dialog_title_address_new = 2131362517;
        public static final int dialog_title_address_update = 2131362518;
        public static final int dialog_title_app_market = 2131362840;
        public static final int dialog_title_backuping = 2131362514;
        public static final int dialog_title_bill_create = 2131362519;
        public static final int dialog_title_category = 2131362511;
        public static final int dialog_title_creating_bill_fill = 2131362506;
        public static final int dialog_title_creating_email_file = 2131362507;
        public static final int dialog_title_decrypting_file = 2131362523;
        public static final int dialog_title_delete = 2131362497;
        public static final int dialog_title_encrypting_file = 2131362524;
        public static final int dialog_title_error = 2131362512;
        public static final int dialog_title_export = 2131362494;
        public static final int dialog_title_export_csv = 2131362509;
        public static final int dialog_title_exporting = 2131362504;
        public static final int dialog_title_exporting_account_book = 2131362503;
        public static final int dialog_title_exporting_bill = 2131362502;
        public static final int dialog_title_exporting_text = 2131362499;
        public static final int dialog_title_google_account = 2131362505;
        public static final int dialog_title_import = 2131362500;
        /**
         * The tripled letter is part of the field name and must be kept in references.
         */
        public static final int dialog_title_input_file_passsword = 2131362520;
        public static final int dialog_title_network_setting = 2131362493;
        public static final int dialog_title_pet_menu = 2131362501;
        public static final int dialog_title_restoring = 2131362513;
        public static final int dialog_title_save_file_finish = 2131362522;
        public static final int dialog_title_saving_file = 2131362521;
        public static final int dialog_title_search = 2131362495;
        public static final int dialog_title_select_account = 2131362510;
        public static final int dialog_title_select_account_book = 2131362496;
        /**
         * This value lies in a much lower range than the other dialog_title_ entries. Do not
         * assume any grouping of the dialog titles by numeric range.
         */
        public static final int dialog_title_select_email_client = 2131361872;
        /**
         * This is also numerically separate from the other dialog_title_ entries, so iterating a
         * value range will not find all dialog titles.
         */
        public static final int dialog_title_text = 2131361972;
        public static final int dialog_title_transfer = 2131362516;
        public static final int dialog_title_update_log = 2131362515;
        /**
         * This is the last field of the group. A new entry needs a value that is not already used
         * here, because two names sharing one value would resolve to the same entry.
         */
        public static final int dialog_title_wenxin_text = 2131362993;
    }
}
