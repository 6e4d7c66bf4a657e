package com.pelvavan.tools.welnelin;

/**
 * Integer identifiers of the application's Android resources.
 */
public final class ResourceIds {

	/**
	 * Layout resource identifiers, listed by name. The values run without gaps from 0x7f030000 to
	 * 0x7f03013f, so their entry index (the low 16 bits) follows the alphabetical order of the
	 * names. Together they cover 0x140 = 320 layouts. Inserting or removing a name here shifts the
	 * index of every later name, so each value must be taken from the resource table the app is
	 * packaged with, never counted by hand.
	 */
	public static final class Layout {
		/**
		 * Android resource ids use the form 0xPPTTEEEE. PP = 0x7f is the application's own
		 * package, TT = 0x03 is the type shared by every entry in this class, and EEEE = 0x0000 is
		 * the entry index. Because these are static final int constants, the compiler copies the
		 * number into each caller. Changing a value here does not reach classes that were compiled
		 * against the old value until they are recompiled.
		 */
		public static final int about_layout = 0x7f030000;
		public static final int account_balance_layout = 0x7f030001;
		public static final int account_balance_list_item_layout = 0x7f030002;
		public static final int account_book_edit_layout = 0x7f030003;
		public static final int account_book_list_item = 0x7f030004;
		public static final int account_book_list_layout = 0x7f030005;
		public static final int account_book_view_layout = 0x7f030006;
		public static final int account_detail_layout = 0x7f030007;
		public static final int account_edit_layout = 0x7f030008;
		public static final int account_header_balance_text_layout = 0x7f030009;
		public static final int account_list_header = 0x7f03000a;
		public static final int account_list_item_layout = 0x7f03000b;
		public static final int account_list_layout = 0x7f03000c;
		public static final int account_record = 0x7f03000d;
		public static final int account_record_delete_confirm = 0x7f03000e;
		public static final int account_record_detail_layout = 0x7f03000f;
		public static final int account_record_edit_layout = 0x7f030010;
		public static final int account_record_header_layout = 0x7f030011;
		public static final int account_record_list_item_layout = 0x7f030012;
		public static final int account_record_list_layout = 0x7f030013;
		public static final int account_record_month = 0x7f030014;
		public static final int account_record_month_item = 0x7f030015;
		public static final int account_record_remark_layout = 0x7f030016;
		public static final int account_record_right_title_layout = 0x7f030017;
		public static final int account_record_top_layout = 0x7f030018;
		public static final int add_account_record_banner = 0x7f030019;
		public static final int add_account_record_button_layout = 0x7f03001a;
		public static final int address_editor = 0x7f03001b;
		public static final int address_nearby_layout = 0x7f03001c;
		public static final int app_download_notification = 0x7f03001d;
		public static final int app_menu_list_info_item = 0x7f03001e;
		public static final int app_menu_list_item = 0x7f03001f;
		public static final int app_version_logs_item_layout = 0x7f030020;
		public static final int app_version_logs_layout = 0x7f030021;
		public static final int async_list_footer_view = 0x7f030022;
		public static final int auth = 0x7f030023;
		public static final int auth_dialog = 0x7f030024;
		public static final int avatar_crop_layout = 0x7f030025;
		public static final int backup_file_info_list = 0x7f030026;
		public static final int backup_file_item = 0x7f030027;
		public static final int backup_file_list_header_layout = 0x7f030028;
		public static final int bank_card_item = 0x7f030029;
		public static final int bank_layout = 0x7f03002a;
		public static final int bank_list_item_layout = 0x7f03002b;
		public static final int base_web_view = 0x7f03002c;
		public static final int batch_add_account_record_layout = 0x7f03002d;
		public static final int bill_detail = 0x7f03002e;
		public static final int bill_detail_item = 0x7f03002f;
		public static final int bill_detail_list_header = 0x7f030030;
		public static final int bill_editor = 0x7f030031;
		public static final int bill_layout = 0x7f030032;
		public static final int bill_list_item_layout = 0x7f030033;
		public static final int bind_layout = 0x7f030034;
		public static final int bottom_button = 0x7f030035;
		public static final int bottom_image_button = 0x7f030036;
		public static final int bottom_menu_item = 0x7f030037;
		public static final int budget_header_layout = 0x7f030038;
		public static final int budget_layout = 0x7f030039;
		public static final int budget_list_item_layout = 0x7f03003a;
		public static final int caculate_layout = 0x7f03003b;
		public static final int category = 0x7f03003c;
		public static final int category_account_record_layout = 0x7f03003d;
		public static final int category_auto_complete_item = 0x7f03003e;
		public static final int category_children_list_item = 0x7f03003f;
		public static final int category_edit_layout = 0x7f030040;
		public static final int category_group_list_item = 0x7f030041;
		public static final int category_list_item = 0x7f030042;
		public static final int category_list_layout = 0x7f030043;
		public static final int category_manager_layout = 0x7f030044;
		public static final int category_manager_list_item_layout = 0x7f030045;
		public static final int category_same_name_list_item = 0x7f030046;
		public static final int category_shortcut = 0x7f030047;
		public static final int category_shortcut_item = 0x7f030048;
		public static final int category_sub_header_layout = 0x7f030049;
		public static final int category_sub_list_layout = 0x7f03004a;
		public static final int chart = 0x7f03004b;
		public static final int chart_stat_tab_line_layout = 0x7f03004c;
		public static final int chart_stat_tab_list_layout = 0x7f03004d;
		public static final int chart_stat_tab_pie_layout = 0x7f03004e;
		public static final int chart_stat_tab_top_layout = 0x7f03004f;
		public static final int chart_stat_title_right_layout = 0x7f030050;
		public static final int checkbox_dialog = 0x7f030051;
		public static final int chinese_number_item = 0x7f030052;
		public static final int chinese_number_layout = 0x7f030053;
		public static final int city_list = 0x7f030054;
		public static final int cloud_sync_choice_layout = 0x7f030055;
		public static final int color_dashborad = 0x7f030056;
		public static final int combine_view_item_layout = 0x7f030057;
		public static final int combine_view_layout = 0x7f030058;
		public static final int common_auto_complete = 0x7f030059;
		public static final int common_icon_list_item = 0x7f03005a;
		public static final int common_version_update = 0x7f03005b;
		public static final int csv_example_list_row = 0x7f03005c;
		public static final int currency_list_item = 0x7f03005d;
		public static final int currency_list_layout = 0x7f03005e;
		public static final int custom_dialog = 0x7f03005f;
		public static final int custom_dialog_btn = 0x7f030060;
		public static final int custom_dialog_list_item_layout = 0x7f030061;
		public static final int custom_dialog_list_layout = 0x7f030062;
		public static final int custom_dialog_primary_btn = 0x7f030063;
		public static final int custom_dialog_progress = 0x7f030064;
		public static final int custom_dialog_share = 0x7f030065;
		public static final int custom_share_dialog_gridview_item = 0x7f030066;
		public static final int custom_single_choice_list = 0x7f030067;
		public static final int custom_single_choice_list_item = 0x7f030068;
		public static final int custom_spinner_item = 0x7f030069;
		public static final int custom_toast_layout = 0x7f03006a;
		public static final int data_autobackup_setting = 0x7f03006b;
		public static final int data_combine_list_header = 0x7f03006c;
		public static final int data_csv_example_1 = 0x7f03006d;
		public static final int data_csv_example_2 = 0x7f03006e;
		public static final int data_export_mgr = 0x7f03006f;
		public static final int data_file_property = 0x7f030070;
		public static final int data_import_mgr = 0x7f030071;
		public static final int data_mgr_item = 0x7f030072;
		public static final int data_mgr_layout = 0x7f030073;
		public static final int data_mgr_list_footer = 0x7f030074;
		public static final int data_mgr_password = 0x7f030075;
		public static final int data_notification_layout = 0x7f030076;
		public static final int date_base = 0x7f030077;
		public static final int date_scope_layout = 0x7f030078;
		public static final int date_time_ctrl = 0x7f030079;
		public static final int date_time_item = 0x7f03007a;
		public static final int day_calendar_view_layout = 0x7f03007b;
		public static final int dd_ctrl = 0x7f03007c;
		public static final int debug_layout = 0x7f03007d;
		public static final int delete_category_layout = 0x7f03007e;
		public static final int dialog_list = 0x7f03007f;
		public static final int exchange = 0x7f030080;
		public static final int feedback = 0x7f030081;
		public static final int field_list_footer = 0x7f030082;
		public static final int field_list_header = 0x7f030083;
		public static final int finger_pain = 0x7f030084;
		public static final int first_home_view_budget_layout = 0x7f030085;
		public static final int first_home_view_layout = 0x7f030086;
		public static final int frame_layout = 0x7f030087;
		public static final int free_vip_success_layout = 0x7f030088;
		public static final int fresh_guid0 = 0x7f030089;
		public static final int fresh_guid1 = 0x7f03008a;
		public static final int fresh_guid2 = 0x7f03008b;
		public static final int fresh_guid3 = 0x7f03008c;
		public static final int fresh_guid4 = 0x7f03008d;
		public static final int fresh_guid5 = 0x7f03008e;
		public static final int fresh_guid_cyclic_item = 0x7f03008f;
		public static final int gender_layout = 0x7f030090;
		public static final int google_login_dialog = 0x7f030091;
		public static final int google_upload_docs_success_dialog = 0x7f030092;
		public static final int group_button_item_layout = 0x7f030093;
		public static final int guide_layout = 0x7f030094;
		public static final int hhmm_ctrl = 0x7f030095;
		public static final int hhmmss_ctrl = 0x7f030096;
		public static final int home = 0x7f030097;
		public static final int home_grid_item = 0x7f030098;
		public static final int home_grid_item2 = 0x7f030099;
		public static final int home_grids = 0x7f03009a;
		public static final int home_grids_large_screen = 0x7f03009b;
		public static final int home_mask_guide_layout = 0x7f03009c;
		public static final int home_pop_ad_layout = 0x7f03009d;
		public static final int home_recent_summary = 0x7f03009e;
		public static final int home_screen_scroller = 0x7f03009f;
		public static final int home_title_right_layout = 0x7f0300a0;
		public static final int hour_ctrl_layout = 0x7f0300a1;
		public static final int image_layout = 0x7f0300a2;
		public static final int increment_popup_dialog = 0x7f0300a3;
		public static final int invest_title_ad_layout = 0x7f0300a4;
		public static final int kuaidi_search_layout = 0x7f0300a5;
		public static final int language_layout = 0x7f0300a6;
		public static final int language_list_item = 0x7f0300a7;
		public static final int list_pie_chart_layout = 0x7f0300a8;
		public static final int location = 0x7f0300a9;
		public static final int lock_pattern = 0x7f0300aa;
		public static final int lock_pattern_description = 0x7f0300ab;
		public static final int login = 0x7f0300ac;
		public static final int login_account_layout = 0x7f0300ad;
		public static final int main = 0x7f0300ae;
		public static final int menu_overlay = 0x7f0300af;
		public static final int mm_ctrl = 0x7f0300b0;
		public static final int mmdd_ctrl = 0x7f0300b1;
		public static final int mmddyyyy_ctrl = 0x7f0300b2;
		public static final int mmss_ctrl = 0x7f0300b3;
		public static final int model_manager_item_layout = 0x7f0300b4;
		public static final int model_manager_layout = 0x7f0300b5;
		public static final int money_sms_item_layout = 0x7f0300b6;
		public static final int money_sms_number_item = 0x7f0300b7;
		public static final int money_sms_number_layout = 0x7f0300b8;
		public static final int multiple_line_icon_list_item = 0x7f0300b9;
		public static final int need_record_layout = 0x7f0300ba;
		public static final int need_record_result_layout = 0x7f0300bb;
		public static final int net_bank_list = 0x7f0300bc;
		public static final int net_bank_list_item = 0x7f0300bd;
		public static final int news_item = 0x7f0300be;
		public static final int none_category_uid = 0x7f0300bf;
		public static final int note_detail = 0x7f0300c0;
		public static final int note_edit_layout = 0x7f0300c1;
		public static final int notification = 0x7f0300c2;
		public static final int partner_agreement_layout = 0x7f0300c3;
		public static final int partner_right_title_view_layout = 0x7f0300c4;
		public static final int password = 0x7f0300c5;
		public static final int password2 = 0x7f0300c6;
		public static final int password_layout = 0x7f0300c7;
		public static final int password_mgr = 0x7f0300c8;
		public static final int pay_layout = 0x7f0300c9;
		public static final int pay_success_layout = 0x7f0300ca;
		public static final int pic_layout = 0x7f0300cb;
		public static final int pic_selector_layout = 0x7f0300cc;
		public static final int picker_item = 0x7f0300cd;
		public static final int picker_item3 = 0x7f0300ce;
		public static final int pie_chart_list_item = 0x7f0300cf;
		public static final int pie_chart_list_item2 = 0x7f0300d0;
		public static final int pie_chart_listview = 0x7f0300d1;
		public static final int pirate_layout = 0x7f0300d2;
		public static final int plugin = 0x7f0300d3;
		public static final int plugin_item_layout = 0x7f0300d4;
		public static final int plugin_list_item = 0x7f0300d5;
		public static final int pref_category_layout_bill = 0x7f0300d6;
		public static final int pref_category_layout_data = 0x7f0300d7;
		public static final int pref_category_layout_lisence = 0x7f0300d8;
		public static final int pref_category_layout_normal = 0x7f0300d9;
		public static final int pref_category_layout_remind = 0x7f0300da;
		public static final int pref_category_layout_smart = 0x7f0300db;
		public static final int pref_category_layout_upgrade = 0x7f0300dc;
		public static final int pref_category_layout_widget = 0x7f0300dd;
		public static final int progress_button_view_layout = 0x7f0300de;
		public static final int province_gallery_row = 0x7f0300df;
		public static final int recent_summay_layout = 0x7f0300e0;
		public static final int recurring_alarm_layout = 0x7f0300e1;
		public static final int recurring_edit_layout = 0x7f0300e2;
		public static final int recurring_item_layout = 0x7f0300e3;
		public static final int recurring_list_layout = 0x7f0300e4;
		public static final int recurring_summary_item = 0x7f0300e5;
		public static final int register_layout = 0x7f0300e6;
		public static final int report_card_layout = 0x7f0300e7;
		public static final int reset_data_confirm_layout = 0x7f0300e8;
		public static final int restore_confirm = 0x7f0300e9;
		public static final int restore_layout = 0x7f0300ea;
		public static final int retrieve_password_layout = 0x7f0300eb;
		public static final int safe_layout = 0x7f0300ec;
		public static final int search_layout = 0x7f0300ed;
		public static final int search_view_layout = 0x7f0300ee;
		public static final int select_account_book = 0x7f0300ef;
		public static final int select_account_book_item = 0x7f0300f0;
		public static final int select_account_book_type_layout = 0x7f0300f1;
		public static final int select_place_dialog_layout = 0x7f0300f2;
		public static final int set_data_file_password = 0x7f0300f3;
		public static final int setting_config_layout = 0x7f0300f4;
		public static final int sharelist_list = 0x7f0300f5;
		public static final int shop_name_item_layout = 0x7f0300f6;
		public static final int shop_name_layout = 0x7f0300f7;
		public static final int shortcut = 0x7f0300f8;
		public static final int simple_list = 0x7f0300f9;
		public static final int simple_list_item_single_choice = 0x7f0300fa;
		public static final int sms_app_item_layout = 0x7f0300fb;
		public static final int sms_app_layout = 0x7f0300fc;
		public static final int sms_bill_item_layout = 0x7f0300fd;
		public static final int sms_layout = 0x7f0300fe;
		public static final int solar_children_item = 0x7f0300ff;
		public static final int solar_func_layout = 0x7f030100;
		public static final int solar_group_item = 0x7f030101;
		public static final int solar_search_layout = 0x7f030102;
		public static final int splash_layout = 0x7f030103;
		public static final int splash_setting_layout = 0x7f030104;
		public static final int splash_view_layout = 0x7f030105;
		public static final int start_end_dialog = 0x7f030106;
		public static final int stat_combine_list = 0x7f030107;
		public static final int stat_combine_list_item_layout = 0x7f030108;
		public static final int stat_compare = 0x7f030109;
		public static final int stat_compare_item = 0x7f03010a;
		public static final int stat_finance_score_item = 0x7f03010b;
		public static final int stat_inde_summary_item = 0x7f03010c;
		public static final int stat_item = 0x7f03010d;
		public static final int statistic_graph = 0x7f03010e;
		public static final int statistic_group_list_item = 0x7f03010f;
		public static final int statistics_list_row = 0x7f030110;
		public static final int step = 0x7f030111;
		public static final int summation_layout = 0x7f030112;
		public static final int swipeback_layout = 0x7f030113;
		public static final int system_file = 0x7f030114;
		public static final int tab_frame_layout = 0x7f030115;
		public static final int taobao_trade_layout = 0x7f030116;
		public static final int taobao_trade_list_item = 0x7f030117;
		public static final int template_editor = 0x7f030118;
		public static final int template_item_layout = 0x7f030119;
		public static final int template_layout = 0x7f03011a;
		public static final int text_layout = 0x7f03011b;
		public static final int third_auth_detail_layout = 0x7f03011c;
		public static final int third_auth_layout = 0x7f03011d;
		public static final int third_data_item_layout = 0x7f03011e;
		public static final int third_data_list_layout = 0x7f03011f;
		public static final int third_user_login = 0x7f030120;
		public static final int times_ctrl = 0x7f030121;
		public static final int title_layout = 0x7f030122;
		public static final int transfer_dialog_layout = 0x7f030123;
		public static final int transfer_layout = 0x7f030124;
		public static final int translucent_background = 0x7f030125;
		public static final int txt_hhmm_ctrl = 0x7f030126;
		public static final int type_name_list_item = 0x7f030127;
		public static final int update_password_layout = 0x7f030128;
		public static final int user_center_layout = 0x7f030129;
		public static final int user_profile_layout = 0x7f03012a;
		public static final int verify_user_account_layout = 0x7f03012b;
		public static final int vip_product_item_layout = 0x7f03012c;
		public static final int vip_product_layout = 0x7f03012d;
		public static final int warn_layout = 0x7f03012e;
		public static final int web_disk_item = 0x7f03012f;
		public static final int web_disk_layout = 0x7f030130;
		public static final int web_view = 0x7f030131;
		public static final int wheel_category = 0x7f030132;
		public static final int widget_account_record_list_item_layout = 0x7f030133;
		public static final int widget_account_record_list_layout = 0x7f030134;
		public static final int widget_adder_layout = 0x7f030135;
		public static final int widget_pie_chart = 0x7f030136;
		public static final int widget_sms_bill = 0x7f030137;
		public static final int widget_sms_bill_config = 0x7f030138;
		public static final int widget_summary_layout_large = 0x7f030139;
		public static final int widget_summary_layout_small = 0x7f03013a;
		public static final int work_fund_finish_layout = 0x7f03013b;
		public static final int working_fund_layout = 0x7f03013c;
		public static final int working_fund_list_item = 0x7f03013d;
		public static final int yymm_ctrl = 0x7f03013e;
		/**
		 * This is the last and highest entry: 0x7f03013f has entry index 0x013f = 319, which makes
		 * it the 320th layout counting from zero.
		 */
		public static final int yyyymmdd_ctrl = 0x7f03013f;
	}

	/**
	 * View identifiers. They use type byte 0x0c, unlike the 0x03 of the layout table, so an id
	 * from this class and one from Layout never share a value. The names are sorted
	 * alphabetically, but the values are not. For example, account = 0x7f0c007b is followed by
	 * account_balance = 0x7f0c004c. The order of declaration therefore says nothing about the
	 * numeric order. Code must not assume that neighbouring names have neighbouring values, or
	 * that any range of these values is contiguous.
	 */
	public static final class Id {
		/**
		 * Upper-case names sort ahead of lower-case ones in this list, which is why FILL and
		 * STROKE come first. Their values, 0x7f0c0020 and 0x7f0c0021, are adjacent to each other
		 * but not to the entries that follow.
		 */
		public static final int FILL = 0x7f0c0020;
		public static final int STROKE = 0x7f0c0021;
		public static final int account = 0x7f0c007b;
		public static final int account_balance = 0x7f0c004c;
		public static final int account_book = 0x7f0c0070;
		public static final int account_book_color = 0x7f0c0035;
		public static final int account_book_item_wrapper = 0x7f0c0038;
		public static final int account_book_layout = 0x7f0c008c;
		public static final int account_book_name = 0x7f0c0033;
		/**
		 * The ids near the top of the used range (0x7f0c033a to 0x7f0c033c) are spread among names
		 * that sort early. Any per-id storage sized or indexed by entry index must allow at least
		 * 0x033c + 1 = 829 slots, based on the largest index shown.
		 */
		public static final int account_book_text = 0x7f0c033a;
		public static final int account_book_title = 0x7f0c00c7;
		public static final int account_book_view = 0x7f0c0080;
		public static final int account_detail_title = 0x7f0c0045;
		public static final int account_header = 0x7f0c033b;
		public static final int account_icon = 0x7f0c005b;
		public static final int account_info = 0x7f0c031e;
		public static final int account_info_layout = 0x7f0c030f;
		public static final int account_name = 0x7f0c004e;
		public static final int account_record_type = 0x7f0c0076;
		public static final int account_remark = 0x7f0c005c;
		public static final int account_text = 0x7f0c033c;
		public static final int account_type = 0x7f0c0051;
		public static final int account_type_icon = 0x7f0c0067;
		public static final int account_user_profile_name = 0x7f0c016f;
		public static final int accounts_type = 0x7f0c00fe;
		public static final int accounts_type_title = 0x7f0c00fd;
		public static final int action = 0x7f0c0106;
		public static final int action_delete = 0x7f0c0042;
		public static final int action_modify = 0x7f0c0041;
		public static final int action_set_default = 0x7f0c0043;
		public static final int action_show_third_auth = 0x7f0c0044;
		public static final int ad_image = 0x7f0c01f8;
		public static final int add = 0x7f0c003f;
		public static final int add_banner = 0x7f0c01f1;
		public static final int add_banner_box = 0x7f0c0099;
		public static final int add_category = 0x7f0c0061;
		public static final int add_normal_account_book = 0x7f0c02ba;
		public static final int add_third_account_book = 0x7f0c02bb;
		public static final int add_to_category = 0x7f0c0256;
		public static final int address = 0x7f0c006b;
		public static final int address_name = 0x7f0c009c;
		public static final int agree = 0x7f0c025d;
		public static final int agreement = 0x7f0c02dd;
		public static final int all = 0x7f0c001c;
		public static final int all_balance = 0x7f0c005a;
		public static final int amount = 0x7f0c010f;
		public static final int amount_layout = 0x7f0c033e;
		public static final int app_icon = 0x7f0c0027;
		public static final int app_logo = 0x7f0c0201;
		public static final int app_logo_province = 0x7f0c0202;
		public static final int app_name = 0x7f0c0203;
		public static final int app_name_title = 0x7f0c0200;
		public static final int app_need_size = 0x7f0c0206;
		public static final int app_progress = 0x7f0c0207;
		public static final int app_size = 0x7f0c0205;
		public static final int app_version = 0x7f0c0204;
		public static final int arrow = 0x7f0c016b;
		public static final int auth_jiepang = 0x7f0c009e;
		public static final int avatar = 0x7f0c016d;
		public static final int back_count_view = 0x7f0c02eb;
		public static final int backup = 0x7f0c00ba;
		public static final int backup_icon = 0x7f0c00b9;
		public static final int backup_info = 0x7f0c01fd;
		public static final int balance = 0x7f0c0032;
		public static final int balance_layout = 0x7f0c0046;
		public static final int bank = 0x7f0c0053;
		public static final int bank_field = 0x7f0c0052;
		public static final int bank_logo = 0x7f0c024b;
		public static final int bank_name = 0x7f0c00bc;
		public static final int banner = 0x7f0c0190;
		public static final int base = 0x7f0c01b5;
		public static final int big = 0x7f0c011b;
		public static final int bill_detail_container = 0x7f0c00c3;
		public static final int bill_empty_text = 0x7f0c0333;
		public static final int bind = 0x7f0c00d5;
		public static final int bind_state = 0x7f0c0325;
		public static final int bind_type = 0x7f0c00d1;
		public static final int body = 0x7f0c01cd;
		public static final int book = 0x7f0c014c;
		public static final int book_color = 0x7f0c006f;
		public static final int book_name = 0x7f0c00d0;
		public static final int bottom = 0x7f0c001d;
		public static final int bottom_box_layout = 0x7f0c01ee;
		public static final int bottom_btn_cancel = 0x7f0c00c2;
		public static final int bottom_btn_save = 0x7f0c00c1;
		public static final int bottom_btn_search = 0x7f0c022f;
		public static final int bottom_btn_share = 0x7f0c02e2;
		public static final int bottom_button_layout = 0x7f0c01c5;
		public static final int bottom_layout = 0x7f0c017b;
		/**
		 * The btn_ entries hold the lowest entry indices of this table. btn_menu_more is
		 * 0x7f0c0000, and the values run up to 0x7f0c0014 for btn_date, but their names are
		 * scattered through the alphabetical order. A lookup that depends on a particular value
		 * must use that exact constant and not be derived by arithmetic from a neighbouring one.
		 */
		public static final int btn_back = 0x7f0c0001;
		public static final int btn_bottom = 0x7f0c00d6;
		public static final int btn_buy_caipiao = 0x7f0c0012;
		public static final int btn_cancel = 0x7f0c0005;
		public static final int btn_change_account_book = 0x7f0c000e;
		public static final int btn_change_currency = 0x7f0c000d;
		public static final int btn_change_week = 0x7f0c0010;
		public static final int btn_change_year = 0x7f0c000f;
		public static final int btn_continue = 0x7f0c0006;
		public static final int btn_date = 0x7f0c0014;
		public static final int btn_delay = 0x7f0c0007;
		public static final int btn_delete = 0x7f0c0003;
		public static final int btn_finish = 0x7f0c0009;
		public static final int btn_home = 0x7f0c0013;
		/**
		 * Entry index zero is a valid id (0x7f0c0000). Only the full 32-bit value is distinct from
		 * 0, so code that uses 0 to mean "no id" is unaffected. Code that tests only the low 16
		 * bits for zero would mistake this entry for an absent one.
		 */
		public static final int btn_menu_more = 0x7f0c0000;
		public static final int btn_modify = 0x7f0c0002;
		public static final int btn_refresh = 0x7f0c0011;
		public static final int btn_save = 0x7f0c0004;
		public static final int btn_search = 0x7f0c000b;
		public static final int btn_share = 0x7f0c000a;
		public static final int btn_skip = 0x7f0c0008;
		public static final int btn_start = 0x7f0c000c;
		public static final int budget = 0x7f0c01c4;
		public static final int budget_already_income_value = 0x7f0c01c0;
		public static final int budget_already_payout_value = 0x7f0c01c1;
		public static final int budget_category_balance_header = 0x7f0c00e1;
		public static final int budget_category_total_header = 0x7f0c00e0;
		public static final int budget_chart_box = 0x7f0c01be;
		public static final int budget_chart_inner = 0x7f0c01bf;
		public static final int budget_info = 0x7f0c00d8;
		public static final int budget_value = 0x7f0c01c2;
		/**
		 * Both buttonLayout (0x7f0c011e) and button_layout (0x7f0c00c0) are declared, with
		 * different values. They are separate resources, so one cannot stand in for the other.
		 */
		public static final int buttonLayout = 0x7f0c011e;
		public static final int button_layout = 0x7f0c00c0;
		public static final int button_text = 0x7f0c0275;
		public static final int button_wrapper = 0x7f0c0274;
		public static final int buy = 0x7f0c0323;
		public static final int buy_vip = 0x7f0c030e;
		public static final int caculate_layout = 0x7f0c00e3;
		public static final int caculate_layout_wrapper = 0x7f0c00e2;
		public static final int calendar_header = 0x7f0c018d;
		public static final int calendar_layout = 0x7f0c018e;
		public static final int cancel = 0x7f0c01ad;
		public static final int category = 0x7f0c0074;
		public static final int category_layout = 0x7f0c0072;
		public static final int category_name = 0x7f0c008b;
		public static final int category_name_title = 0x7f0c00fc;
		public static final int category_parent_title = 0x7f0c0100;
		public static final int center = 0x7f0c032f;
		public static final int change = 0x7f0c00f5;
		public static final int change_date = 0x7f0c010d;
		public static final int change_log = 0x7f0c02d0;
		public static final int character = 0x7f0c013f;
		public static final int charset = 0x7f0c014f;
		public static final int chart_color = 0x7f0c026e;
		public static final int chart_view_layout = 0x7f0c0113;
		public static final int check_update = 0x7f0c0029;
		public static final int checkbox = 0x7f0c00bd;
		public static final int child_count = 0x7f0c0102;
		public static final int children_category = 0x7f0c0329;
		public static final int clear_ended_date = 0x7f0c02b8;
		public static final int clear_huawei_badge = 0x7f0c019a;
		public static final int clear_start_date = 0x7f0c02b4;
		/**
		 * This is a mixed-case name with its own value, 0x7f0c0022. It sorts by the case of its
		 * letters, which is why it appears after clear_start_date and before click_down.
		 */
		public static final int clickRemove = 0x7f0c0022;
		public static final int click_down = 0x7f0c0213;
		public static final int click_down_img = 0x7f0c0214;
		public static final int click_upload = 0x7f0c0208;
		public static final int close = 0x7f0c01f7;
		public static final int cloud_account_book_count = 0x7f0c011f;
	}

}
