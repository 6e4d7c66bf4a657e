package com.pelvavan.tools.welnelin;

// Generated resource ID constants for views and drawables.
public final class ResourceIds {

    /**
     * The nested Id class holds view identifiers. Because each field is a static final int with a
     * constant initializer, Java inlines its value into every class that reads it. If a value here
     * changes, every class that uses it must be recompiled, or it keeps the old number. That also
     * makes these fields usable as case labels in a switch.
     */
    public static final class Id {
        /**
         * Entries are ordered by name, not by value. For example, this field is 0x7f0c02af and the
         * next is 0x7f0c0254, so no code should infer one identifier from a neighbour's value or
         * rely on numeric order.
         */
        public static final int second_password_switch=0x7f0c02af;
        public static final int second_text=0x7f0c0254;
        public static final int select_account=0x7f0c007a;
        public static final int select_address=0x7f0c007d;
        public static final int select_category=0x7f0c0294;
        public static final int select_pic=0x7f0c0091;
        public static final int select_repeat_type=0x7f0c0299;
        public static final int select_time=0x7f0c029b;
        public static final int select_week_days=0x7f0c029c;
        public static final int select_year=0x7f0c02ef;
        public static final int seller_nick=0x7f0c02f7;
        public static final int send_verify_code=0x7f0c00d3;
        /**
         * The short names here and below (sep, ss, wheel_m, wheel_s, yy, ymd) are used exactly as
         * written. Code looks them up by field name, so renaming one breaks every reference to it.
         */
        public static final int sep=0x7f0c016a;
        public static final int set_auto_backup_data=0x7f0c02cb;
        public static final int set_auto_backup_data_checkbox=0x7f0c02ca;
        public static final int set_auto_bill=0x7f0c02d2;
        public static final int set_auto_bill_checkbox=0x7f0c02d1;
        public static final int set_auto_check_version=0x7f0c02cf;
        public static final int set_auto_check_version_checkbox=0x7f0c02ce;
        public static final int set_budget_money=0x7f0c00da;
        public static final int set_char=0x7f0c0150;
        public static final int set_currency=0x7f0c02be;
        public static final int set_fast_add=0x7f0c02c5;
        public static final int set_fast_add_checkbox=0x7f0c02c4;
        /**
         * The spelling "igonre" is part of the field name. Callers must use it as written, and
         * correcting it here alone would break them.
         */
        public static final int set_igonre_password_from_money_sms=0x7f0c02dc;
        public static final int set_igonre_password_from_money_sms_checkbox=0x7f0c02db;
        public static final int set_language=0x7f0c02bf;
        public static final int set_no_password_for_widget=0x7f0c02c3;
        public static final int set_no_password_for_widget_checkbox=0x7f0c02c2;
        public static final int set_notify_add=0x7f0c02c6;
        public static final int set_notify_add_text=0x7f0c02c7;
        public static final int set_notify_money_sms=0x7f0c02da;
        public static final int set_notify_money_sms_checkbox=0x7f0c02d9;
        public static final int set_notify_time=0x7f0c02c8;
        public static final int set_notify_time_text=0x7f0c02c9;
        public static final int set_password=0x7f0c02bd;
        public static final int set_show_backup_on_notification=0x7f0c02cd;
        public static final int set_show_backup_on_notification_checkbox=0x7f0c02cc;
        public static final int set_vibrate_on_input_number=0x7f0c02c1;
        public static final int setting_locally=0x7f0c0147;
        public static final int setting_network=0x7f0c0149;
        public static final int seven=0x7f0c00e5;
        public static final int share=0x7f0c02a9;
        public static final int share_content=0x7f0c02a3;
        public static final int share_inner_content=0x7f0c01cb;
        public static final int share_title=0x7f0c02a4;
        public static final int show_uncategory_list=0x7f0c00f9;
        public static final int sign=0x7f0c0142;
        public static final int six=0x7f0c00eb;
        public static final int size=0x7f0c015e;
        public static final int skip=0x7f0c01e2;
        public static final int slide_list=0x7f0c0240;
        public static final int sliding_drawer=0x7f0c01fa;
        /**
         * This entry sits out of alphabetical order among the s names. Nothing depends on
         * declaration order, because each constant is read by name.
         */
        public static final int summary_content=0x7f0c01fb;
        public static final int sms=0x7f0c02df;
        public static final int sms_bill_box_layout=0x7f0c0332;
        public static final int sms_content=0x7f0c024e;
        public static final int solar_area=0x7f0c02e6;
        public static final int solar_func=0x7f0c02e4;
        public static final int solar_indt=0x7f0c02e5;
        public static final int splash=0x7f0c02e7;
        public static final int splash_image=0x7f0c02e9;
        public static final int ss=0x7f0c01e9;
        public static final int ss_text=0x7f0c01eb;
        public static final int start=0x7f0c013c;
        public static final int start_app=0x7f0c01df;
        public static final int start_date=0x7f0c02b5;
        public static final int start_need_add=0x7f0c01d3;
        public static final int start_time=0x7f0c00c9;
        public static final int start_time_title=0x7f0c02ec;
        public static final int status=0x7f0c00aa;
        /**
         * The status1 to status4 values step by 6 each: 0x7f0c021b, 0x7f0c0221, 0x7f0c0227,
         * 0x7f0c022d. That gap holds only for the values shown. Code must not compute statusN as
         * status1 + 6 * (N - 1), because a regenerated table need not keep that spacing.
         */
        public static final int status1=0x7f0c021b;
        public static final int status2=0x7f0c0221;
        public static final int status3=0x7f0c0227;
        public static final int status4=0x7f0c022d;
        public static final int status_title=0x7f0c0168;
        public static final int storage_info=0x7f0c00b8;
        public static final int sub_category=0x7f0c0109;
        public static final int sub_count=0x7f0c0105;
        public static final int success_title=0x7f0c0161;
        public static final int success_total=0x7f0c0162;
        public static final int sum=0x7f0c0271;
        public static final int summary=0x7f0c033f;
        public static final int summary_info=0x7f0c0336;
        public static final int summary_layout_box=0x7f0c0081;
        public static final int sync_cloud=0x7f0c012d;
        public static final int sync_local_cloud=0x7f0c012e;
        /**
         * The spelling "moible" is part of the identifier. It must match every reference to it.
         */
        public static final int sync_moible_balance=0x7f0c0048;
        public static final int tab1=0x7f0c00cc;
        public static final int tab_frame_layout=0x7f0c02f4;
        public static final int tab_top_layout=0x7f0c02f5;
        public static final int table=0x7f0c0191;
        public static final int tail_number=0x7f0c0031;
        public static final int target=0x7f0c01b7;
        public static final int template_view=0x7f0c02f9;
        public static final int text=0x7f0c00be;
        public static final int text1=0x7f0c02de;
        public static final int third_data_icon=0x7f0c02fb;
        public static final int third_data_layout=0x7f0c02fa;
        public static final int third_data_name=0x7f0c02fc;
        public static final int third_sync=0x7f0c02fe;
        public static final int this_month=0x7f0c0184;
        public static final int this_week=0x7f0c0182;
        public static final int thismonth_info_text=0x7f0c00a6;
        public static final int thismonth_summary_income=0x7f0c028b;
        public static final int thismonth_summary_payout=0x7f0c0289;
        public static final int thisweek_info_text=0x7f0c00a5;
        public static final int thisweek_summary_income=0x7f0c0283;
        public static final int thisweek_summary_payout=0x7f0c0281;
        public static final int thisyear_summary_income=0x7f0c0293;
        public static final int thisyear_summary_payout=0x7f0c0291;
        public static final int three=0x7f0c00ef;
        public static final int time=0x7f0c029f;
        public static final int time_wheel_layout=0x7f0c017a;
        public static final int times=0x7f0c0301;
        public static final int tip=0x7f0c01f3;
        public static final int tip2=0x7f0c01f4;
        public static final int title=0x7f0c0059;
        public static final int title_box=0x7f0c01c6;
        public static final int to_account=0x7f0c0308;
        public static final int today=0x7f0c0180;
        public static final int today_info_text=0x7f0c00a4;
        public static final int today_summary_income=0x7f0c027b;
        public static final int today_summary_payout=0x7f0c0279;
        public static final int top_box=0x7f0c032a;
        public static final int total=0x7f0c003c;
        public static final int total_account=0x7f0c02a6;
        public static final int total_account_book=0x7f0c02a5;
        public static final int total_balance=0x7f0c0083;
        public static final int total_budget=0x7f0c00dd;
        public static final int total_count=0x7f0c0084;
        public static final int total_info=0x7f0c0082;
        public static final int total_payout=0x7f0c02a8;
        public static final int total_record=0x7f0c02a7;
        public static final int total_text=0x7f0c0089;
        public static final int total_title=0x7f0c0160;
        public static final int transfer_date=0x7f0c0309;
        public static final int two=0x7f0c00ee;
        public static final int txt=0x7f0c0194;
        public static final int type=0x7f0c0066;
        public static final int type_title=0x7f0c0050;
        public static final int uncategory_info_text=0x7f0c00fa;
        public static final int uncategory_layout=0x7f0c00f8;
        public static final int uninstall=0x7f0c036f;
        public static final int unread_flag=0x7f0c00cf;
        public static final int update=0x7f0c020a;
        public static final int update_msg=0x7f0c020b;
        public static final int update_msg1=0x7f0c020c;
        public static final int update_msg2=0x7f0c020d;
        public static final int update_notification_progressbar=0x7f0c00a3;
        public static final int update_notification_progressblock=0x7f0c00a2;
        public static final int update_notification_progresstext=0x7f0c00a1;
        public static final int upload_status=0x7f0c0209;
        public static final int upper_money=0x7f0c0065;
        public static final int user_account=0x7f0c023b;
        public static final int user_center=0x7f0c019b;
        public static final int user_info_layout=0x7f0c016c;
        public static final int user_password=0x7f0c023c;
        public static final int username=0x7f0c01db;
        public static final int value=0x7f0c01b3;
        public static final int value_field=0x7f0c01b2;
        public static final int verify=0x7f0c031f;
        public static final int verify_code=0x7f0c00d4;
        public static final int verify_code_header=0x7f0c00d2;
        public static final int version=0x7f0c0028;
        public static final int vibrate_on_input_number_checkbox=0x7f0c02c0;
        public static final int view_pager=0x7f0c0018;
        public static final int vip_expire_date=0x7f0c01cc;
        public static final int vip_icon=0x7f0c016e;
        public static final int vip_info=0x7f0c030d;
        public static final int vip_info_field=0x7f0c030c;
        public static final int warn_balance=0x7f0c0057;
        public static final int warn_layout=0x7f0c0324;
        public static final int warn_state=0x7f0c0055;
        public static final int web_disk_info=0x7f0c00bb;
        public static final int web_disk_status=0x7f0c0174;
        public static final int web_view=0x7f0c00b1;
        /**
         * Both web_view and webview exist as separate constants with different values (0x7f0c00b1
         * and 0x7f0c0300). Code has to use the one that matches the view it means, since they are
         * not interchangeable.
         */
        public static final int webview=0x7f0c0300;
        public static final int week=0x7f0c0118;
        public static final int weixin=0x7f0c01b9;
        public static final int wheel_left=0x7f0c0188;
        public static final int wheel_m=0x7f0c0245;
        public static final int wheel_middle=0x7f0c0186;
        public static final int wheel_middle1=0x7f0c0242;
        public static final int wheel_middle2=0x7f0c0243;
        public static final int wheel_right=0x7f0c018a;
        public static final int wheel_s=0x7f0c0247;
        public static final int widget_layout=0x7f0c032d;
        public static final int widget_list=0x7f0c032b;
        public static final int wifi_download=0x7f0c0211;
        public static final int year=0x7f0c0119;
        /**
         * The spelling "yestoday" is the field name used by callers. The two yestoday_summary
         * fields below follow the same spelling.
         */
        public static final int yestoday=0x7f0c0181;
        public static final int yestoday_summary_income=0x7f0c027f;
        public static final int yestoday_summary_payout=0x7f0c027d;
        public static final int ymd=0x7f0c0187;
        public static final int yy=0x7f0c0340;
        public static final int yy_text=0x7f0c0195;
        public static final int yyyy=0x7f0c0244;
        public static final int yyyy_text=0x7f0c0196;
        public static final int zero=0x7f0c00f0;
    }

    /**
     * The nested Drawable class holds drawable identifiers. Most values rise by exactly 1 in name
     * order from about_icon at 0x7f020000. For example, account_book_item_bg is 0x7f020001 and
     * ico_income is 0x7f020115, which is 277 steps past the first. The same inlining rule as in Id
     * applies: changed values take effect only in classes that are recompiled.
     */
    public static final class Drawable {
        public static final int about_icon=0x7f020000;
        public static final int account_book_item_bg=0x7f020001;
        public static final int account_book_item_bg_normal=0x7f020002;
        public static final int account_book_item_bg_pressed=0x7f020003;
        public static final int account_progress_bg=0x7f020004;
        public static final int account_progress_over_bg=0x7f020005;
        public static final int account_record_item_top_bg=0x7f020006;
        public static final int account_record_summary_bg=0x7f020007;
        public static final int account_record_title_search_bg=0x7f020008;
        public static final int account_type_bank=0x7f020009;
        public static final int account_type_caifutong=0x7f02000a;
        public static final int account_type_card=0x7f02000b;
        public static final int account_type_cash=0x7f02000c;
        public static final int account_type_mobile=0x7f02000d;
        public static final int account_type_other=0x7f02000e;
        public static final int account_type_weixin=0x7f02000f;
        public static final int account_type_weixin2=0x7f020010;
        public static final int account_type_zhifubao=0x7f020011;
        public static final int add_account_record_button=0x7f020012;
        public static final int app_icon=0x7f020013;
        public static final int app_icon_1haodian=0x7f020014;
        public static final int app_icon_dangdang=0x7f020015;
        public static final int app_icon_eleme=0x7f020016;
        public static final int app_icon_jingdong=0x7f020017;
        public static final int app_icon_maoyan=0x7f020018;
        public static final int app_icon_meituan=0x7f020019;
        public static final int app_icon_meituan_waimai=0x7f02001a;
        public static final int app_icon_qunar=0x7f02001b;
        public static final int app_icon_taobao=0x7f02001c;
        public static final int b_borrow=0x7f02001d;
        public static final int b_loan=0x7f02001e;
        public static final int b_reimburse=0x7f02001f;
        public static final int b_transfer=0x7f020020;
        public static final int back=0x7f020021;
        public static final int big_btn=0x7f020022;
        public static final int big_btn_text=0x7f020023;
        public static final int big_text_orange_color=0x7f020024;
        public static final int bk_beijing=0x7f020025;
        public static final int bk_dazhong=0x7f020026;
        public static final int bk_default=0x7f020027;
        public static final int bk_eba=0x7f020028;
        public static final int bk_fubang=0x7f020029;
        public static final int bk_gonghang=0x7f02002a;
        public static final int bk_guangda=0x7f02002b;
        public static final int bk_guangfa=0x7f02002c;
        public static final int bk_haerbin=0x7f02002d;
        public static final int bk_hengsheng=0x7f02002e;
        public static final int bk_huaqi=0x7f02002f;
        public static final int bk_huarun=0x7f020030;
        public static final int bk_huaxia=0x7f020031;
        public static final int bk_huayin=0x7f020032;
        public static final int bk_huifeng=0x7f020033;
        public static final int bk_jianhang=0x7f020034;
        public static final int bk_jiaohang=0x7f020035;
        public static final int bk_lakala=0x7f020036;
        public static final int bk_lianchang=0x7f020037;
        public static final int bk_longjiang=0x7f020038;
        public static final int bk_malaiya=0x7f020039;
        public static final int bk_minsheng=0x7f02003a;
        public static final int bk_nanjing=0x7f02003b;
        public static final int bk_nonghang=0x7f02003c;
        public static final int bk_pingan=0x7f02003d;
        public static final int bk_pufa=0x7f02003e;
        public static final int bk_shanghai=0x7f02003f;
        public static final int bk_shenfa=0x7f020040;
        public static final int bk_taiwan=0x7f020041;
        public static final int bk_taixin=0x7f020042;
        public static final int bk_taobao=0x7f020043;
        public static final int bk_tuzhushangye=0x7f020044;
        public static final int bk_xingye=0x7f020045;
        public static final int bk_xinhe=0x7f020046;
        public static final int bk_yidong=0x7f020047;
        public static final int bk_yongheng=0x7f020048;
        public static final int bk_youzheng=0x7f020049;
        public static final int bk_zhada=0x7f02004a;
        public static final int bk_zhaohang=0x7f02004b;
        public static final int bk_zhongguoguoji=0x7f02004c;
        public static final int bk_zhonghang=0x7f02004d;
        public static final int bk_zhongxin=0x7f02004e;
        public static final int bk_zijinnongshang=0x7f02004f;
        /**
         * This value, 0x7f0201e7, lies outside the run around it. The next entry,
         * bottom_banner_button_bg, continues at 0x7f020050 right after bk_zijinnongshang at
         * 0x7f02004f. So the one-step rule is not an invariant, and no code may compute a drawable
         * by adding an offset to another.
         */
        public static final int blue=0x7f0201e7;
        public static final int bottom_banner_button_bg=0x7f020050;
        public static final int bottom_btn_add=0x7f020051;
        public static final int bottom_btn_text_color=0x7f020052;
        public static final int bottom_menu_ico_about_us=0x7f020053;
        public static final int bottom_menu_ico_account_book=0x7f020054;
        public static final int bottom_menu_ico_add=0x7f020055;
        public static final int bottom_menu_ico_currency=0x7f020056;
        public static final int bottom_menu_ico_delete=0x7f020057;
        public static final int bottom_menu_ico_disabled=0x7f020058;
        public static final int bottom_menu_ico_edit=0x7f020059;
        public static final int bottom_menu_ico_export=0x7f02005a;
        public static final int bottom_menu_ico_feedback=0x7f02005b;
        public static final int bottom_menu_ico_hongbao=0x7f02005c;
        public static final int bottom_menu_ico_import=0x7f02005d;
        public static final int bottom_menu_ico_month=0x7f02005e;
        public static final int bottom_menu_ico_payout=0x7f02005f;
        public static final int bottom_menu_ico_reset=0x7f020060;
        public static final int bottom_menu_ico_search=0x7f020061;
        public static final int bottom_menu_ico_setting=0x7f020062;
        public static final int bottom_menu_ico_share=0x7f020063;
        public static final int bottom_menu_ico_share_to_wx=0x7f020064;
        public static final int bottom_menu_ico_sort=0x7f020065;
        public static final int bottom_menu_ico_star=0x7f020066;
        public static final int bottom_menu_ico_test=0x7f020067;
        public static final int bottom_menu_ico_transfer=0x7f020068;
        public static final int bottom_menu_ico_travel=0x7f020069;
        public static final int bottom_menu_ico_update=0x7f02006a;
        public static final int bottom_menu_ico_week=0x7f02006b;
        public static final int bottom_menu_ico_weixin=0x7f02006c;
        public static final int bottom_menu_ico_year=0x7f02006d;
        public static final int btn_add_banner_bg=0x7f02006e;
        public static final int btn_add_banner_left=0x7f02006f;
        public static final int btn_add_banner_middle=0x7f020070;
        public static final int btn_add_banner_right=0x7f020071;
        public static final int btn_code_lock_default=0x7f020072;
        public static final int btn_code_lock_default2=0x7f020073;
        public static final int btn_code_lock_green=0x7f020074;
        public static final int btn_code_lock_green2=0x7f020075;
        public static final int btn_code_lock_red=0x7f020076;
        public static final int btn_code_lock_red2=0x7f020077;
        public static final int btn_code_lock_touched=0x7f020078;
        public static final int btn_code_lock_touched2=0x7f020079;
        public static final int btn_normal=0x7f02007a;
        public static final int btn_normal2=0x7f02007b;
        public static final int btn_normal3=0x7f02007c;
        public static final int btn_pressed=0x7f02007d;
        public static final int btn_pressed2=0x7f02007e;
        public static final int btn_round_gray_transparent=0x7f02007f;
        public static final int btn_round_green=0x7f020080;
        public static final int btn_round_orange=0x7f020081;
        public static final int btn_round_white=0x7f020082;
        public static final int budget_chart_bg_normal=0x7f020083;
        public static final int budget_chart_bg_over=0x7f020084;
        public static final int budget_progress_bg=0x7f020085;
        public static final int button_add=0x7f020086;
        public static final int button_export=0x7f020087;
        public static final int button_home=0x7f020088;
        public static final int button_more=0x7f020089;
        public static final int button_search=0x7f02008a;
        /**
         * The spelling "caculate" appears in three field names. Callers must use it exactly as
         * written.
         */
        public static final int caculate_bg=0x7f02008b;
        public static final int caculate_delete=0x7f02008c;
        public static final int caculate_num_bg=0x7f02008d;
        public static final int camera=0x7f02008e;
        public static final int card_bg=0x7f02008f;
        public static final int card_bg2=0x7f020090;
        public static final int card_bg_normal=0x7f020091;
        public static final int card_bg_pressed=0x7f020092;
        public static final int chart_divider=0x7f020093;
        public static final int chart_pie=0x7f020094;
        public static final int check_box=0x7f020095;
        public static final int check_group_bg=0x7f020096;
        public static final int checkbox_off=0x7f020097;
        public static final int checkbox_on=0x7f020098;
        public static final int clear_btn=0x7f020099;
        public static final int close_splash=0x7f02009a;
        public static final int combine_pie_chart=0x7f02009b;
        public static final int combine_progress_bg=0x7f02009c;
        public static final int combine_title_bg=0x7f02009d;
        public static final int common_checkbox_checked=0x7f02009e;
        public static final int common_checkbox_unchecked=0x7f02009f;
        public static final int confirm_login=0x7f0200a0;
        public static final int copyright=0x7f0200a1;
        public static final int copyright2=0x7f0200a2;
        public static final int cp_r9c=0x7f0200a3;
        public static final int cp_sdsyxw=0x7f0200a4;
        public static final int cp_shsyxw=0x7f0200a5;
        public static final int cp_ssq=0x7f0200a6;
        public static final int cp_syxw=0x7f0200a7;
        public static final int cp_xklsf=0x7f0200a8;
        public static final int cp_xkuai3=0x7f0200a9;
        public static final int cp_xsyxw=0x7f0200aa;
        public static final int cp_xysc=0x7f0200ab;
        public static final int curr_index=0x7f0200ac;
        public static final int curr_index2=0x7f0200ad;
        public static final int custom_dialog_btn_bg=0x7f0200ae;
        public static final int custom_dialog_btn_primary_bg=0x7f0200af;
        public static final int custom_dialog_btn_text_color=0x7f0200b0;
        public static final int customer_bg=0x7f0200b1;
        public static final int data_export=0x7f0200b2;
        public static final int data_import=0x7f0200b3;
        public static final int date_time_ctrl_left_bg=0x7f0200b4;
        public static final int date_time_ctrl_middle_bg=0x7f0200b5;
        public static final int date_time_ctrl_right_bg=0x7f0200b6;
        public static final int default_account_book_item_bg=0x7f0200b7;
        public static final int default_icon=0x7f0200b8;
        public static final int default_pic=0x7f0200b9;
        public static final int default_user_icon=0x7f0200ba;
        public static final int dialog_button_divider=0x7f0200bb;
        public static final int dialog_button_sep=0x7f0200bc;
        public static final int dir=0x7f0200bd;
        public static final int disk_115_icon=0x7f0200be;
        public static final int disk_baidu_icon=0x7f0200bf;
        public static final int disk_kanbox=0x7f0200c0;
        public static final int disk_tencent=0x7f0200c1;
        public static final int divider=0x7f0200c2;
        public static final int divider2=0x7f0200c3;
        public static final int divider3=0x7f0200c4;
        public static final int dot_divider=0x7f0200c5;
        public static final int down_arrow=0x7f0200c6;
        public static final int drag=0x7f0200c7;
        public static final int encrypted=0x7f0200c8;
        public static final int error=0x7f0200c9;
        public static final int exit_32x32=0x7f0200ca;
        public static final int fast_add=0x7f0200cb;
        public static final int fast_add_normal=0x7f0200cc;
        public static final int fast_add_pressed=0x7f0200cd;
        public static final int field_bg_bottom=0x7f0200ce;
        public static final int field_bg_bottom_normal=0x7f0200cf;
        public static final int field_bg_bottom_pressed=0x7f0200d0;
        public static final int field_bg_full=0x7f0200d1;
        public static final int field_bg_full_normal=0x7f0200d2;
        public static final int field_bg_full_pressed=0x7f0200d3;
        public static final int field_bg_top=0x7f0200d4;
        public static final int field_bg_top_normal=0x7f0200d5;
        public static final int field_bg_top_pressed=0x7f0200d6;
        public static final int field_content_text=0x7f0200d7;
        public static final int field_right_bg=0x7f0200d8;
        public static final int field_right_bg2=0x7f0200d9;
        public static final int field_right_text=0x7f0200da;
        public static final int field_top2=0x7f0200db;
        public static final int file_type_csv=0x7f0200dc;
        public static final int file_type_email=0x7f0200dd;
        public static final int file_type_gdocs=0x7f0200de;
        public static final int file_type_html=0x7f0200df;
        public static final int file_type_txt=0x7f0200e0;
        public static final int file_type_xml=0x7f0200e1;
        public static final int filled_box=0x7f0200e2;
        public static final int flag_aud=0x7f0200e3;
        public static final int flag_cad=0x7f0200e4;
        public static final int flag_cny=0x7f0200e5;
        public static final int flag_egp=0x7f0200e6;
        public static final int flag_eur=0x7f0200e7;
        public static final int flag_gbp=0x7f0200e8;
        public static final int flag_hkd=0x7f0200e9;
        public static final int flag_jpy=0x7f0200ea;
        public static final int flag_kpw=0x7f0200eb;
        public static final int flag_krw=0x7f0200ec;
        public static final int flag_lak=0x7f0200ed;
        public static final int flag_mop=0x7f0200ee;
        public static final int flag_myr=0x7f0200ef;
        public static final int flag_nzd=0x7f0200f0;
        public static final int flag_php=0x7f0200f1;
        public static final int flag_pte=0x7f0200f2;
        public static final int flag_sek=0x7f0200f3;
        public static final int flag_sgd=0x7f0200f4;
        public static final int flag_sur=0x7f0200f5;
        public static final int flag_thb=0x7f0200f6;
        public static final int flag_twd=0x7f0200f7;
        public static final int flag_usd=0x7f0200f8;
        public static final int flag_vnd=0x7f0200f9;
        public static final int fresh_guide0_text=0x7f0200fa;
        public static final int fresh_guide1_text=0x7f0200fb;
        public static final int fresh_guide2_text=0x7f0200fc;
        public static final int fresh_guide3_text=0x7f0200fd;
        public static final int fresh_guide4_text=0x7f0200fe;
        public static final int fresh_guide5_text=0x7f0200ff;
        public static final int fresh_guide_bg=0x7f020100;
        public static final int fresh_guide_icon_bg=0x7f020101;
        public static final int fresh_guide_nav_current=0x7f020102;
        public static final int fresh_guide_nav_normal=0x7f020103;
        public static final int fresh_home_mask=0x7f020104;
        public static final int gdocs=0x7f020105;
        /**
         * As with blue, green, at 0x7f0201e8, breaks the sequence. grid_account_book resumes at
         * 0x7f020106 right after gdocs at 0x7f020105.
         */
        public static final int green=0x7f0201e8;
        public static final int grid_account_book=0x7f020106;
        public static final int grid_selector=0x7f020107;
        public static final int half_translucent_bg=0x7f020108;
        public static final int home_btn=0x7f020109;
        public static final int home_btn_text=0x7f02010a;
        public static final int home_grid_item_bg=0x7f02010b;
        public static final int home_item_text=0x7f02010c;
        public static final int home_title_arrow_pressed=0x7f02010d;
        public static final int ic_launcher=0x7f02010e;
        public static final int ico_back=0x7f02010f;
        public static final int ico_borrow=0x7f020110;
        public static final int ico_close=0x7f020111;
        public static final int ico_delay_money_bad=0x7f020112;
        public static final int ico_delay_money_finished=0x7f020113;
        public static final int ico_haodai=0x7f020114;
        public static final int ico_income=0x7f020115;
    }
}
