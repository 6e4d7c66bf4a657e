package com.pelvavan.tools.welnelin;

// This file is an excerpt of the resource identifier class. It holds one section of the string
// resource constants, running from disabled_account_now_allow_set_default to preferences_other_title.
public final class ResourceIds {
  /**
   * These are compile-time int constants, so Java copies each value into every class that reads
   * it. A changed value is seen only by classes compiled after the change. No two names in this
   * section share a value, so a lookup by value gives back exactly one name. Every value starts
   * with 0x7f0a and differs only in the low 16 bits.
   */
  public static final class StringIds {

    /**
     * Entries are sorted by name, not by value. A new name goes in its alphabetical place, and its
     * value does not need to follow its neighbours.
     */
    public static final int disabled_account_now_allow_set_default = 0x7f0a0527;

    public static final int disabled_inde_item = 0x7f0a054e;

    public static final int disk_name_115 = 0x7f0a00a0;

    public static final int disk_name_sina = 0x7f0a00a1;

    public static final int doing_cancel_download_task = 0x7f0a0571;

    public static final int donot_remind_next_time = 0x7f0a045f;

    public static final int downloadFinished = 0x7f0a007a;

    public static final int download_finish = 0x7f0a047c;

    public static final int download_finish_remind = 0x7f0a0575;

    public static final int download_game_guide = 0x7f0a056d;

    public static final int downloading = 0x7f0a047b;

    public static final int end_date = 0x7f0a0133;

    public static final int error_insert_sdcard = 0x7f0a045a;

    public static final int error_read_sms_plus = 0x7f0a045b;

    public static final int evernote_backup_file_desc = 0x7f0a0481;

    public static final int example_account_book_name = 0x7f0a02e3;

    public static final int exchange_base = 0x7f0a0413;

    public static final int exchange_intro = 0x7f0a0634;

    public static final int exchange_loading = 0x7f0a01ca;

    public static final int exchange_net_error = 0x7f0a0444;

    public static final int exchange_search = 0x7f0a0416;

    public static final int exchange_target = 0x7f0a0414;

    public static final int exchange_title = 0x7f0a01c9;

    public static final int exchange_unsupport_currency_exchange = 0x7f0a0445;

    public static final int exchange_value = 0x7f0a0415;

    public static final int exit_note_remind = 0x7f0a053b;

    public static final int export_bill_file_part_name = 0x7f0a0579;

    public static final int fast_add_first_msg = 0x7f0a04b0;

    public static final int feedback_contact = 0x7f0a0313;

    public static final int feedback_content = 0x7f0a0314;

    public static final int feedback_email = 0x7f0a0566;

    public static final int feedback_empty_content = 0x7f0a0317;

    public static final int feedback_failure = 0x7f0a0315;

    public static final int feedback_qqqun1 = 0x7f0a0567;

    public static final int feedback_qqqun2 = 0x7f0a0568;

    public static final int feedback_qqqun3 = 0x7f0a0569;

    public static final int feedback_sina_weibo = 0x7f0a0565;

    public static final int feedback_submiting = 0x7f0a0318;

    public static final int feedback_success = 0x7f0a0316;

    public static final int feedback_title = 0x7f0a0319;

    public static final int feedback_weixin = 0x7f0a0564;

    public static final int file_back_last = 0x7f0a0509;

    public static final int file_back_root = 0x7f0a0508;

    /**
     * The seven question constants run one after another, from 0x7f0a05b7 to 0x7f0a05bd. Question
     * n equals the first value plus (n - 1). For example, question 4 is 0x05b7 + 3 = 0x05ba in the
     * low half.
     */
    public static final int forget_password_questions_1 = 0x7f0a05b7;

    public static final int forget_password_questions_2 = 0x7f0a05b8;

    public static final int forget_password_questions_3 = 0x7f0a05b9;

    public static final int forget_password_questions_4 = 0x7f0a05ba;

    public static final int forget_password_questions_5 = 0x7f0a05bb;

    public static final int forget_password_questions_6 = 0x7f0a05bc;

    public static final int forget_password_questions_7 = 0x7f0a05bd;

    public static final int free_vip_success = 0x7f0a0687;

    /**
     * The four small-title values run 0x7f0a00d2 to 0x7f0a00d5 in step with their numbers. The
     * fifth screen has no small title. Its large title is 0x7f0a00d6, so adding 1 to the step-4
     * value gives a different kind of text.
     */
    public static final int fresh_1_bottom_small_title = 0x7f0a00d2;

    public static final int fresh_2_bottom_small_title = 0x7f0a00d3;

    public static final int fresh_3_bottom_small_title = 0x7f0a00d4;

    public static final int fresh_4_bottom_small_title = 0x7f0a00d5;

    /**
     * This value is higher than fresh_5_bottom_large_title and fresh_5_enter, even though it sorts
     * before them by name.
     */
    public static final int fresh_5_add_need = 0x7f0a00d8;

    public static final int fresh_5_bottom_large_title = 0x7f0a00d6;

    public static final int fresh_5_enter = 0x7f0a00d7;

    public static final int fresh_guide_title_settings = 0x7f0a050d;

    public static final int fresh_rescan_sms = 0x7f0a00df;

    /**
     * In value order, the scan strings run sms_result (0x00d9), bank (0x00da), item (0x00db), then
     * bill (0x00dc). The name order here is different.
     */
    public static final int fresh_scan_bank_count = 0x7f0a00da;

    public static final int fresh_scan_bill_count = 0x7f0a00dc;

    public static final int fresh_scan_item_count = 0x7f0a00db;

    public static final int fresh_scan_no_result = 0x7f0a00dd;

    public static final int fresh_scan_no_result_desc = 0x7f0a00de;

    public static final int fresh_scan_sms_result = 0x7f0a00d9;

    public static final int fresh_solar = 0x7f0a04bd;

    public static final int friday = 0x7f0a0032;

    public static final int gender_female = 0x7f0a0052;

    public static final int gender_male = 0x7f0a0051;

    public static final int gender_unknown = 0x7f0a0053;

    public static final int guid_content_create_month_bill = 0x7f0a04a0;

    public static final int guid_content_create_week_bill = 0x7f0a049f;

    public static final int guid_content_data_backup = 0x7f0a04a2;

    public static final int guid_content_enabled_money_sms = 0x7f0a049e;

    public static final int guid_start_app = 0x7f0a04b2;

    public static final int guid_title_data_backup = 0x7f0a04a1;

    public static final int guid_title_default_currency = 0x7f0a049c;

    public static final int guid_title_filter_money_sms = 0x7f0a049d;

    public static final int guide_add_total = 0x7f0a00e1;

    public static final int guide_may_have_record_to_add = 0x7f0a00e2;

    public static final int guide_skip = 0x7f0a054a;

    public static final int guide_start_app = 0x7f0a00e0;

    public static final int hint_text_account_book_name = 0x7f0a02b6;

    public static final int hint_text_accounts_address = 0x7f0a02b8;

    public static final int hint_text_accounts_money = 0x7f0a02ba;

    public static final int hint_text_accounts_name = 0x7f0a02b9;

    public static final int hint_text_address_name = 0x7f0a02b7;

    public static final int hint_text_fodder_name = 0x7f0a02bb;

    public static final int hint_text_input_password = 0x7f0a02bc;

    public static final int home_bottom_menu_follow_weixin = 0x7f0a05cc;

    public static final int home_title_net_bank = 0x7f0a04e4;

    public static final int home_title_plugin = 0x7f0a04e9;

    /**
     * Both hour and hour_of exist, with different values (0x0088 and 0x0083). The same holds for
     * minute and minute_of.
     */
    public static final int hour = 0x7f0a0088;

    public static final int hour_of = 0x7f0a0083;

    /**
     * The name is spelled igonre_year. Callers refer to it by that spelling, so a rename must
     * update every use.
     */
    public static final int igonre_year = 0x7f0a007e;

    public static final int import_sms_default_income_title = 0x7f0a0614;

    public static final int import_sms_default_payout_title = 0x7f0a0613;

    public static final int inde_alarm_title = 0x7f0a0427;

    public static final int inde_confirm_exit_msg = 0x7f0a0426;

    public static final int inde_delay_save = 0x7f0a0421;

    public static final int inde_delay_time_title = 0x7f0a042a;

    public static final int inde_delay_to = 0x7f0a0425;

    public static final int inde_enabled_after_save = 0x7f0a042e;

    public static final int inde_enabled_failure_account_book_not_exist = 0x7f0a042f;

    public static final int inde_field_account = 0x7f0a0423;

    public static final int inde_field_account_book = 0x7f0a0424;

    /**
     * The three notification contents are consecutive, from 0x7f0a041c to 0x7f0a041e. The title,
     * 0x7f0a041b, sits just before them.
     */
    public static final int inde_notify_content_1 = 0x7f0a041c;

    public static final int inde_notify_content_2 = 0x7f0a041d;

    public static final int inde_notify_content_3 = 0x7f0a041e;

    public static final int inde_notify_title = 0x7f0a041b;

    public static final int inde_pre_finish = 0x7f0a0429;

    public static final int inde_save_btn = 0x7f0a0420;

    public static final int inde_save_failure = 0x7f0a0428;

    public static final int inde_save_success = 0x7f0a041f;

    public static final int inde_select_on_day_at_least = 0x7f0a042b;

    public static final int inde_skip = 0x7f0a0422;

    public static final int inde_state_disable = 0x7f0a042d;

    public static final int inde_state_enable = 0x7f0a042c;

    public static final int install_telephone_fare_plus = 0x7f0a0459;

    public static final int invest_amount_full = 0x7f0a05ad;

    public static final int invest_amount_unit = 0x7f0a05a8;

    public static final int invest_button = 0x7f0a05a6;

    public static final int invest_can_invest_amount = 0x7f0a05ac;

    public static final int invest_current_amount = 0x7f0a05ab;

    public static final int invest_current_begin_time = 0x7f0a05ae;

    public static final int invest_current_progress = 0x7f0a05aa;

    public static final int invest_current_year_rate = 0x7f0a05a7;

    public static final int invest_new_project_notify_title = 0x7f0a05a5;

    public static final int invest_not_care = 0x7f0a05af;

    public static final int invest_person_count = 0x7f0a062a;

    public static final int is_backup_to_internet = 0x7f0a0526;

    public static final int is_change_account_currency = 0x7f0a04a3;

    public static final int is_create_dock_shortcut = 0x7f0a04b5;

    public static final int is_open_export_dir = 0x7f0a04e7;

    public static final int is_open_export_file = 0x7f0a04e6;

    public static final int kanbox_disk = 0x7f0a00a4;

    public static final int kuaidi_com = 0x7f0a04c6;

    public static final int kuaidi_empty_num = 0x7f0a04ce;

    public static final int kuaidi_no_result = 0x7f0a04cf;

    public static final int kuaidi_notify_text = 0x7f0a04c8;

    public static final int kuaidi_num = 0x7f0a04c7;

    public static final int kuaidi_search = 0x7f0a04c5;

    public static final int lisence = 0x7f0a00e4;

    public static final int lisence_title = 0x7f0a04e5;

    public static final int load_haodai = 0x7f0a0630;

    public static final int load_licaifan = 0x7f0a0632;

    public static final int load_pingan = 0x7f0a0631;

    public static final int local_password_clear_success = 0x7f0a0539;

    /**
     * The lock-pattern strings fill 0x7f0a003b to 0x7f0a0042 with no gaps. Their value order
     * differs from the alphabetical order shown.
     */
    public static final int lock_pattern_auth_description = 0x7f0a003b;

    public static final int lock_pattern_auth_fail = 0x7f0a003e;

    public static final int lock_pattern_auth_success = 0x7f0a003d;

    public static final int lock_pattern_confirm_password = 0x7f0a003f;

    public static final int lock_pattern_password_not_match = 0x7f0a0041;

    public static final int lock_pattern_password_success = 0x7f0a0040;

    public static final int lock_pattern_password_too_less = 0x7f0a0042;

    public static final int lock_pattern_setting_description = 0x7f0a003c;

    public static final int loop_type_string_everyday = 0x7f0a009a;

    public static final int loop_type_string_everymonth = 0x7f0a009b;

    public static final int loop_type_string_everyweek = 0x7f0a009c;

    public static final int lunar = 0x7f0a0055;

    public static final int lunar_date = 0x7f0a04c0;

    public static final int md5_unknown = 0x7f0a00b7;

    public static final int menu_desc_about = 0x7f0a01b7;

    public static final int menu_desc_address = 0x7f0a01b8;

    public static final int menu_desc_currency = 0x7f0a01bb;

    public static final int menu_desc_has_password = 0x7f0a01b9;

    public static final int menu_desc_help = 0x7f0a01b2;

    public static final int menu_desc_import_default_cateogry = 0x7f0a01af;

    public static final int menu_desc_news = 0x7f0a01bd;

    public static final int menu_desc_no_password = 0x7f0a01ba;

    public static final int menu_desc_out_money = 0x7f0a01c7;

    public static final int menu_desc_recommend = 0x7f0a01b6;

    public static final int menu_desc_repeat_editor = 0x7f0a01b0;

    public static final int menu_desc_repeat_task_list = 0x7f0a01bc;

    public static final int menu_desc_settings = 0x7f0a01b5;

    public static final int menu_desc_share = 0x7f0a01b4;

    public static final int menu_desc_sms = 0x7f0a01b1;

    public static final int menu_desc_update = 0x7f0a01b3;

    public static final int menu_home_account_book_mgr = 0x7f0a01c1;

    public static final int menu_home_account_mgr = 0x7f0a01c2;

    public static final int menu_home_account_record_list = 0x7f0a01c0;

    public static final int menu_home_category_mgr = 0x7f0a01c4;

    public static final int menu_home_income = 0x7f0a01bf;

    public static final int menu_home_payout = 0x7f0a01be;

    public static final int menu_home_statistic_mgr = 0x7f0a01c3;

    public static final int menu_home_user_center = 0x7f0a01c5;

    public static final int menu_ingore_all = 0x7f0a0453;

    public static final int menu_scan_inbox = 0x7f0a0446;

    public static final int menu_set_default_white_list = 0x7f0a04bf;

    public static final int menu_set_money_sms_number = 0x7f0a04be;

    public static final int menu_text_account_book = 0x7f0a018b;

    public static final int menu_text_account_manager = 0x7f0a019c;

    public static final int menu_text_account_record_add_as_category = 0x7f0a01cd;

    public static final int menu_text_accounts_type = 0x7f0a018a;

    public static final int menu_text_add_account = 0x7f0a019a;

    public static final int menu_text_add_address = 0x7f0a0186;

    public static final int menu_text_add_as_repeat_task = 0x7f0a01ce;

    public static final int menu_text_add_category = 0x7f0a0194;

    public static final int menu_text_all_accounts = 0x7f0a0190;

    public static final int menu_text_back = 0x7f0a0185;

    public static final int menu_text_bill = 0x7f0a0176;

    public static final int menu_text_change_score = 0x7f0a01a3;

    public static final int menu_text_change_week_type = 0x7f0a01cb;

    public static final int menu_text_change_year = 0x7f0a01cc;

    public static final int menu_text_combine_report = 0x7f0a018c;

    public static final int menu_text_compare = 0x7f0a0198;

    public static final int menu_text_copy = 0x7f0a0182;

    public static final int menu_text_create_bill = 0x7f0a0177;

    /**
     * These six bill-creation values are not in period order. Last week, last month, this week and
     * this month are 0x01a9 to 0x01ac. This year is 0x01ad and last year is 0x01ae.
     */
    public static final int menu_text_create_last_month_bill = 0x7f0a01aa;

    public static final int menu_text_create_last_week_bill = 0x7f0a01a9;

    public static final int menu_text_create_last_year_bill = 0x7f0a01ae;

    public static final int menu_text_create_this_month_bill = 0x7f0a01ac;

    public static final int menu_text_create_this_week_bill = 0x7f0a01ab;

    public static final int menu_text_create_this_year_bill = 0x7f0a01ad;

    public static final int menu_text_currency_mgr = 0x7f0a01a4;

    public static final int menu_text_cyclic_income = 0x7f0a0404;

    public static final int menu_text_cyclic_payout = 0x7f0a0403;

    public static final int menu_text_delete = 0x7f0a0170;

    public static final int menu_text_edit_category = 0x7f0a0196;

    public static final int menu_text_export = 0x7f0a0180;

    public static final int menu_text_export_as_email = 0x7f0a0192;

    public static final int menu_text_export_as_gdocs = 0x7f0a0193;

    /**
     * The export-format values are not in name order. html is 0x017b, txt 0x017c, pdf 0x017d, xml
     * 0x017e and csv 0x017f.
     */
    public static final int menu_text_export_csv = 0x7f0a017f;

    public static final int menu_text_export_html = 0x7f0a017b;

    public static final int menu_text_export_pdf = 0x7f0a017d;

    public static final int menu_text_export_txt = 0x7f0a017c;

    public static final int menu_text_export_xml = 0x7f0a017e;

    public static final int menu_text_feedback = 0x7f0a018e;

    public static final int menu_text_get_more_fodder = 0x7f0a0174;

    public static final int menu_text_help = 0x7f0a0197;

    public static final int menu_text_home = 0x7f0a0188;

    public static final int menu_text_import = 0x7f0a0178;

    public static final int menu_text_import_test_data = 0x7f0a0184;

    public static final int menu_text_modify = 0x7f0a0171;

    public static final int menu_text_move_to = 0x7f0a0183;

    public static final int menu_text_new_account_book = 0x7f0a0173;

    public static final int menu_text_news = 0x7f0a01a6;

    public static final int menu_text_order_by = 0x7f0a019b;

    public static final int menu_text_out_money = 0x7f0a01c6;

    public static final int menu_text_repeat_editor = 0x7f0a01a7;

    public static final int menu_text_repeat_task_list = 0x7f0a01a8;

    public static final int menu_text_report_chart = 0x7f0a0191;

    public static final int menu_text_search = 0x7f0a018f;

    public static final int menu_text_set_as_default_account_book = 0x7f0a017a;

    public static final int menu_text_settings = 0x7f0a0181;

    public static final int menu_text_share_as_fly_account = 0x7f0a019d;

    public static final int menu_text_shared_account_record = 0x7f0a019e;

    public static final int menu_text_sms_account_record_list = 0x7f0a01a5;

    public static final int menu_text_statistics = 0x7f0a0172;

    public static final int menu_text_statistics_chart = 0x7f0a0175;

    public static final int menu_text_switch = 0x7f0a01c8;

    public static final int menu_text_switch_account_book = 0x7f0a0195;

    public static final int menu_text_tell_friend = 0x7f0a0179;

    public static final int menu_text_transfer = 0x7f0a01a2;

    public static final int menu_text_update = 0x7f0a0199;

    public static final int menu_text_view_bill = 0x7f0a0187;

    public static final int menu_text_view_payout_and_income = 0x7f0a019f;

    public static final int menu_text_visit = 0x7f0a0189;

    public static final int minute = 0x7f0a0089;

    public static final int minute_of = 0x7f0a0084;

    public static final int model_name_bill = 0x7f0a015c;

    public static final int model_name_feedback = 0x7f0a0563;

    public static final int model_name_fuli = 0x7f0a05f6;

    public static final int model_name_hourse_loan = 0x7f0a0619;

    public static final int model_name_invest = 0x7f0a0574;

    public static final int model_name_loan = 0x7f0a0573;

    public static final int model_name_manager = 0x7f0a053c;

    public static final int model_name_pcbridge = 0x7f0a0540;

    public static final int model_name_splash_setting = 0x7f0a060d;

    public static final int model_title_download = 0x7f0a061b;

    public static final int monday = 0x7f0a002e;

    public static final int month = 0x7f0a0086;

    public static final int name_too_long = 0x7f0a0460;

    public static final int network_error = 0x7f0a0054;

    public static final int no_bank_bill_sms = 0x7f0a0045;

    public static final int no_market_found = 0x7f0a0043;

    public static final int no_wifi_network_download_tip = 0x7f0a0572;

    public static final int not_support_switch_to_lunar = 0x7f0a007f;

    public static final int not_support_switch_to_solar = 0x7f0a0080;

    public static final int note_default_name = 0x7f0a051d;

    public static final int note_save_success = 0x7f0a0512;

    public static final int notify_last_backup_failure_summary = 0x7f0a045d;

    public static final int notify_last_backup_failure_title = 0x7f0a045c;

    public static final int open_weixin = 0x7f0a05b0;

    public static final int open_weixin_help = 0x7f0a05a0;

    public static final int optimize_service_name = 0x7f0a05ec;

    /**
     * order_no (0x068a) has a higher value than the other order_pay constants that follow it by
     * name.
     */
    public static final int order_no = 0x7f0a068a;

    public static final int order_pay = 0x7f0a0684;

    public static final int order_pay_alipay = 0x7f0a0683;

    public static final int order_pay_opening = 0x7f0a0685;

    public static final int order_pay_success = 0x7f0a0686;

    public static final int order_pay_success_tip = 0x7f0a0688;

    public static final int order_pay_success_vip_info = 0x7f0a0689;

    public static final int order_pay_weixin = 0x7f0a0682;

    public static final int other_type = 0x7f0a0417;

    public static final int out_money_already_bad_debt = 0x7f0a035d;

    public static final int out_money_already_finish = 0x7f0a0354;

    public static final int out_money_already_reimburse = 0x7f0a035c;

    public static final int out_money_already_return_in = 0x7f0a035b;

    public static final int out_money_already_return_out = 0x7f0a035a;

    public static final int out_money_create_account_record = 0x7f0a0351;

    public static final int out_money_description = 0x7f0a0356;

    public static final int out_money_empty = 0x7f0a0355;

    public static final int out_money_finish_date = 0x7f0a0352;

    public static final int out_money_finish_empty_money = 0x7f0a035e;

    public static final int out_money_finish_success = 0x7f0a0350;

    public static final int out_money_remark = 0x7f0a0353;

    public static final int out_money_to_reimburse = 0x7f0a0359;

    public static final int out_money_to_return_in = 0x7f0a0358;

    public static final int out_money_to_return_out = 0x7f0a0357;

    public static final int partner_name_haodai = 0x7f0a059b;

    public static final int partner_name_iletou = 0x7f0a0599;

    public static final int partner_name_licaifan = 0x7f0a059a;

    public static final int partner_name_niwodai = 0x7f0a059c;

    public static final int partner_name_protocol = 0x7f0a059d;

    public static final int partner_protocol = 0x7f0a062c;

    /**
     * Several password names use the spelling anwser. Code refers to them by that spelling.
     */
    public static final int password_anwser_empty = 0x7f0a052d;

    public static final int password_anwser_enabled = 0x7f0a052f;

    public static final int password_anwser_too_long = 0x7f0a052e;

    public static final int password_anwser_wrong = 0x7f0a0531;

    public static final int password_changed_remind = 0x7f0a0501;

    public static final int password_forgot = 0x7f0a0530;

    public static final int password_input_pattern_first = 0x7f0a04ff;

    public static final int password_input_pattern_old = 0x7f0a0500;

    public static final int password_not_same = 0x7f0a0134;

    public static final int password_question_hint = 0x7f0a052a;

    public static final int password_question_note = 0x7f0a052b;

    public static final int password_register_user_account = 0x7f0a0532;

    public static final int password_select_action = 0x7f0a0290;

    public static final int payment_failed = 0x7f0a068e;

    public static final int payment_success = 0x7f0a068f;

    public static final int pcbridge_button_update = 0x7f0a0543;

    public static final int pcbridge_need_update = 0x7f0a0542;

    public static final int percent_sign = 0x7f0a05a9;

    public static final int permission_group_title = 0x7f0a04f8;

    public static final int permission_read_title = 0x7f0a04f9;

    public static final int permission_write_title = 0x7f0a04fa;

    public static final int phone_error = 0x7f0a0696;

    public static final int pie_chart_all_category = 0x7f0a05da;

    public static final int pie_chart_more_stat_type = 0x7f0a05d9;

    public static final int pie_chart_select_type = 0x7f0a05d8;

    public static final int pie_chart_tab_name_list = 0x7f0a05d5;

    public static final int pie_chart_tab_name_pie = 0x7f0a05d6;

    public static final int pie_chart_tab_name_trend = 0x7f0a05d7;

    public static final int pie_chart_total = 0x7f0a05ce;

    public static final int pie_chart_type_account_book = 0x7f0a05d0;

    public static final int pie_chart_type_account_record = 0x7f0a05cf;

    public static final int pie_chart_type_compare_month = 0x7f0a05d2;

    public static final int pie_chart_type_compare_quater = 0x7f0a05d3;

    public static final int pie_chart_type_compare_week = 0x7f0a05d4;

    public static final int pie_chart_type_compare_year = 0x7f0a05d1;

    public static final int pirate_button = 0x7f0a05ef;

    public static final int pirate_button_uninstall = 0x7f0a05f2;

    public static final int pirate_checking = 0x7f0a05f0;

    public static final int pirate_description = 0x7f0a05ee;

    public static final int pirate_uninstall = 0x7f0a05f1;

    public static final int plugin_detail_info = 0x7f0a04f0;

    public static final int plugin_detail_title = 0x7f0a04ef;

    public static final int plugin_donwloading = 0x7f0a04f2;

    public static final int plugin_empty_install = 0x7f0a04f3;

    public static final int plugin_empty_not_install = 0x7f0a04f4;

    public static final int plugin_tab_installed = 0x7f0a04ed;

    public static final int plugin_tab_notisntalled = 0x7f0a04ee;

    public static final int plugin_uninstall = 0x7f0a04ec;

    public static final int plugin_update = 0x7f0a04f1;

    public static final int plugin_update_notify = 0x7f0a04f5;

    public static final int pref_account_record_tyep_view = 0x7f0a0343;

    /**
     * Names ending in _key and names ending in _title are separate constants with different
     * values. For example, pref_backup_notify_key is 0x00f5 and pref_backup_notify_title is
     * 0x0342. Using one where the other is expected still compiles, because both are plain ints.
     */
    public static final int pref_backup_notify_key = 0x7f0a00f5;

    public static final int pref_backup_notify_title = 0x7f0a0342;

    public static final int pref_category_data_title = 0x7f0a0336;

    public static final int pref_category_upgrade = 0x7f0a033a;

    public static final int pref_data_key = 0x7f0a00ee;

    public static final int pref_data_title = 0x7f0a0337;

    public static final int pref_default_currency_key = 0x7f0a00ef;

    public static final int pref_default_currency_title = 0x7f0a0338;

    public static final int pref_default_language_key = 0x7f0a00f0;

    public static final int pref_default_language_title = 0x7f0a0339;

    public static final int pref_fast_add_show_at_home_title = 0x7f0a0344;

    public static final int pref_gap_remind = 0x7f0a044f;

    /**
     * The three view-type keys are consecutive, 0x7f0a00f6 to 0x7f0a00f8: the base key, then list,
     * then month.
     */
    public static final int pref_key_account_record_view_type = 0x7f0a00f6;

    public static final int pref_key_account_record_view_type_list = 0x7f0a00f7;

    public static final int pref_key_account_record_view_type_month = 0x7f0a00f8;

    public static final int pref_key_fast_add_show_at_home = 0x7f0a00f9;

    public static final int pref_key_fresh_guide = 0x7f0a00fc;

    public static final int pref_key_invest_project_remind = 0x7f0a0100;

    public static final int pref_key_match_web_image = 0x7f0a00fb;

    public static final int pref_key_money_sms_password = 0x7f0a00fa;

    public static final int pref_key_set_password_key = 0x7f0a00fe;

    public static final int pref_key_splash_setting = 0x7f0a00ff;

    public static final int pref_key_vibrate_on_numeric_keypad = 0x7f0a00fd;

    public static final int pref_lisence_title = 0x7f0a033e;

    public static final int pref_match_web_image_title = 0x7f0a0346;

    public static final int pref_money_sms_password_title = 0x7f0a0345;

    public static final int pref_name_language_auto = 0x7f0a051a;

    public static final int pref_prevent_sms_key = 0x7f0a00f4;

    public static final int pref_prevent_sms_title = 0x7f0a0450;

    public static final int pref_remind_key = 0x7f0a00f2;

    public static final int pref_remind_summary = 0x7f0a0452;

    public static final int pref_remind_time_key = 0x7f0a00f3;

    public static final int pref_remind_time_title = 0x7f0a0341;

    public static final int pref_remind_title = 0x7f0a0340;

    public static final int pref_title_vibrate_on_numeric_keypad = 0x7f0a0324;

    public static final int pref_upgrade_about_this_version_key = 0x7f0a00f1;

    public static final int pref_upgrade_about_title = 0x7f0a033f;

    public static final int pref_upgrade_key = 0x7f0a033d;

    public static final int pref_upgrade_title = 0x7f0a033b;

    public static final int pref_version_fresh_title = 0x7f0a033c;

    /**
     * The preferences_*_key values sit low, at 0x00e5 to 0x00ec. The matching display constants
     * sit at 0x0327 to 0x0334, so a key and its text are never adjacent values.
     */
    public static final int preferences_add_accounts_from_sms_key = 0x7f0a00ea;

    public static final int preferences_auto_backup = 0x7f0a0328;

    public static final int preferences_auto_backup_key = 0x7f0a00e6;

    public static final int preferences_auto_create_bill = 0x7f0a032c;

    public static final int preferences_auto_create_bill_key = 0x7f0a00e7;

    public static final int preferences_auto_create_lastmonth_bill = 0x7f0a032e;

    public static final int preferences_auto_create_lastmonth_bill_key = 0x7f0a00e9;

    public static final int preferences_auto_create_lastweek_bill = 0x7f0a032d;

    public static final int preferences_auto_create_lastweek_bill_key = 0x7f0a00e8;

    public static final int preferences_auto_start_key = 0x7f0a00e5;

    public static final int preferences_auto_update = 0x7f0a0327;

    public static final int preferences_auto_update_key = 0x7f0a00ec;

    public static final int preferences_bill_title = 0x7f0a032a;

    public static final int preferences_create_at_first_day_every_month = 0x7f0a0330;

    public static final int preferences_create_at_monday = 0x7f0a032f;

    public static final int preferences_general_title = 0x7f0a0329;

    /**
     * The name is spelled ingore, as is menu_ingore_all. Both must keep that spelling wherever
     * they are referenced.
     */
    public static final int preferences_ingore_widget_password = 0x7f0a0334;

    public static final int preferences_ingore_widget_password_key = 0x7f0a00eb;

    public static final int preferences_listen_incoming_sms = 0x7f0a0332;

    public static final int preferences_other_title = 0x7f0a032b;
  }
}
