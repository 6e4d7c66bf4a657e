package kankan.wheel;

public final class R {

    public static final class anim {
        public static final int push_up_in = 0x7f04001a;
        public static final int push_up_out = 0x7f04001b;
    }

    public static final class array {
        public static final int c_months_of_year = 0x7f090005;
        public static final int calendar_type_items = 0x7f090003;
        public static final int config_virtualKeyVibePattern = 0x7f090002;
        public static final int day_of_week2 = 0x7f090000;
        public static final int months_of_year = 0x7f090001;
        public static final int week_of_days = 0x7f090006;
        public static final int years = 0x7f090004;
    }

    public static final class attr {
        public static final int aspect = 0x7f010007;
        public static final int defaultScreen = 0x7f010008;
        public static final int maxScreen = 0x7f010009;
        public static final int radius = 0x7f010006;
        public static final int strokeColor = 0x7f010005;
        public static final int strokeWidth = 0x7f010004;
    }

    public static final class color {
        public static final int date_time_item_text_color = 0x7f070006;
        public static final int disabled_text_color = 0x7f070008;
        public static final int wheel_time_text_color = 0x7f070007;
    }

    public static final class dimen {
        public static final int time_wheel_text_left_padding = 0x7f080008;
    }

    public static final class drawable {
        public static final int account_type_zhifubao = 0x7f020011;
        public static final int bk_beijing = 0x7f020025;
        public static final int bk_dazhong = 0x7f02002a;
        public static final int bk_default = 0x7f02002b;
        public static final int bk_eba = 0x7f02002c;
        public static final int bk_fubang = 0x7f02002d;
        public static final int bk_gonghang = 0x7f02002e;
        public static final int bk_guangda = 0x7f02002f;
        public static final int bk_guangfa = 0x7f020030;
        public static final int bk_haerbin = 0x7f020031;
        public static final int bk_hengsheng = 0x7f020032;
        public static final int bk_huaqi = 0x7f020033;
        public static final int bk_huarun = 0x7f020034;
        public static final int bk_huaxia = 0x7f020035;
        public static final int bk_huayin = 0x7f020036;
        public static final int bk_huifeng = 0x7f020037;
        public static final int bk_jianhang = 0x7f020038;
        public static final int bk_jiaohang = 0x7f020039;
        public static final int bk_lakala = 0x7f02003a;
        public static final int bk_lianchang = 0x7f02003b;
        public static final int bk_longjiang = 0x7f02003c;
        public static final int bk_malaiya = 0x7f02003d;
        public static final int bk_minsheng = 0x7f02003e;
        public static final int bk_nanjing = 0x7f02003f;
        public static final int bk_nonghang = 0x7f020040;
        public static final int bk_pingan = 0x7f020041;
        public static final int bk_pufa = 0x7f020042;
        public static final int bk_shanghai = 0x7f020043;
        public static final int bk_shenfa = 0x7f020044;
        public static final int bk_taiwan = 0x7f020045;
        public static final int bk_taixin = 0x7f020046;
        public static final int bk_taobao = 0x7f020047;
        public static final int bk_tuzhushangye = 0x7f020048;
        public static final int bk_xingye = 0x7f020049;
        public static final int bk_xinhe = 0x7f02004a;
        public static final int bk_yidong = 0x7f02004b;
        public static final int bk_yongheng = 0x7f02004c;
        public static final int bk_youzheng = 0x7f02004d;
        public static final int bk_zhada = 0x7f02004e;
        public static final int bk_zhaohang = 0x7f02004f;
        public static final int bk_zhongguoguoji = 0x7f020050;
        public static final int bk_zhonghang = 0x7f020051;
        public static final int bk_zhongxin = 0x7f020052;
        public static final int bk_zijinnongshang = 0x7f020053;
        public static final int btn_code_lock_default = 0x7f020072;
        public static final int btn_code_lock_default2 = 0x7f020073;
        public static final int btn_code_lock_green = 0x7f020074;
        public static final int btn_code_lock_green2 = 0x7f020075;
        public static final int btn_code_lock_red = 0x7f020076;
        public static final int btn_code_lock_red2 = 0x7f020077;
        public static final int btn_code_lock_touched = 0x7f020078;
        public static final int btn_code_lock_touched2 = 0x7f020079;
        public static final int check_box = 0x7f020095;
        public static final int check_group_bg = 0x7f020096;
        public static final int checkbox_off = 0x7f020097;
        public static final int checkbox_on = 0x7f020098;
        public static final int date_time_ctrl_left_bg = 0x7f0200b4;
        public static final int date_time_ctrl_middle_bg = 0x7f0200b5;
        public static final int date_time_ctrl_right_bg = 0x7f0200b6;
        public static final int indicator_code_lock_drag_direction_green_up = 0x7f02013c;
        public static final int indicator_code_lock_drag_direction_red_up = 0x7f02013d;
        public static final int indicator_code_lock_point_area_default = 0x7f02013e;
        public static final int indicator_code_lock_point_area_default2 = 0x7f02013f;
        public static final int indicator_code_lock_point_area_green = 0x7f020140;
        public static final int indicator_code_lock_point_area_green2 = 0x7f020141;
        public static final int indicator_code_lock_point_area_red = 0x7f020142;
        public static final int indicator_code_lock_point_area_red2 = 0x7f020143;
        public static final int time_all_bg = 0x7f0201b7;
        public static final int time_left_bg = 0x7f0201b8;
        public static final int time_mid_bg = 0x7f0201b9;
        public static final int time_right_bg = 0x7f0201ba;
        public static final int wheel_bg = 0x7f0201cb;
        public static final int wheel_left_bg = 0x7f0201cc;
        public static final int wheel_middle_bg = 0x7f0201cd;
        public static final int wheel_right_bg = 0x7f0201ce;
        public static final int wheel_val = 0x7f0201cf;
    }

    public static final class id {
        public static final int bottom_layout = 0x7f0c017b;
        public static final int dd = 0x7f0c0193;
        public static final int dd_text = 0x7f0c0249;
        public static final int description = 0x7f0c010a;
        public static final int hh = 0x7f0c0189;
        public static final int hh_text = 0x7f0c01e6;
        public static final int ignore_year = 0x7f0c017c;
        public static final int is_lunar = 0x7f0c0197;
        public static final int linelayout = 0x7f0c0192;
        public static final int lock_pattern_view = 0x7f0c0238;
        public static final int lunar = 0x7f0c017d;
        public static final int middle = 0x7f0c0241;
        public static final int middle_1 = 0x7f0c0246;
        public static final int middle_2 = 0x7f0c0248;
        public static final int middle_hh = 0x7f0c01e5;
        public static final int middle_mm = 0x7f0c01e7;
        public static final int middle_ss = 0x7f0c01ea;
        public static final int middle_yy = 0x7f0c0341;
        public static final int mm = 0x7f0c018b;
        public static final int mm_text = 0x7f0c01e8;
        public static final int post_text = 0x7f0c0303;
        public static final int pre_text = 0x7f0c0302;
        public static final int ss = 0x7f0c01e9;
        public static final int ss_text = 0x7f0c01eb;
        public static final int text = 0x7f0c00be;
        public static final int time_wheel_layout = 0x7f0c017a;
        public static final int times = 0x7f0c0301;
        public static final int txt = 0x7f0c0194;
        public static final int week = 0x7f0c0118;
        public static final int wheel_left = 0x7f0c0188;
        public static final int wheel_m = 0x7f0c0245;
        public static final int wheel_middle = 0x7f0c0186;
        public static final int wheel_middle1 = 0x7f0c0242;
        public static final int wheel_middle2 = 0x7f0c0243;
        public static final int wheel_right = 0x7f0c018a;
        public static final int wheel_s = 0x7f0c0247;
        public static final int ymd = 0x7f0c0187;
        public static final int yy = 0x7f0c0340;
        public static final int yy_text = 0x7f0c0195;
        public static final int yyyy = 0x7f0c0244;
        public static final int yyyy_text = 0x7f0c0196;
    }

    public static final class layout {
        public static final int date_base = 0x7f030077;
        public static final int date_time_ctrl = 0x7f030079;
        public static final int date_time_item = 0x7f03007a;
        public static final int dd_ctrl = 0x7f03007c;
        public static final int hhmm_ctrl = 0x7f030095;
        public static final int hhmmss_ctrl = 0x7f030096;
        public static final int hour_ctrl_layout = 0x7f0300a1;
        public static final int lock_pattern = 0x7f0300aa;
        public static final int lock_pattern_description = 0x7f0300ab;
        public static final int mm_ctrl = 0x7f0300b0;
        public static final int mmdd_ctrl = 0x7f0300b1;
        public static final int mmddyyyy_ctrl = 0x7f0300b2;
        public static final int mmss_ctrl = 0x7f0300b3;
        public static final int picker_item = 0x7f0300cd;
        public static final int picker_item3 = 0x7f0300ce;
        public static final int times_ctrl = 0x7f030121;
        public static final int txt_hhmm_ctrl = 0x7f030126;
        public static final int yymm_ctrl = 0x7f03013e;
        public static final int yyyymmdd_ctrl = 0x7f03013f;
    }

    public static final class raw {
        public static final int bank_number_lib = 0x7f060000;
        public static final int festival = 0x7f060003;
        public static final int weather_city = 0x7f060005;
    }

    public static final class string {
        public static final int activity_not_found_text = 0x7f0a0079;
        public static final int app_name = 0x7f0a002a;
        public static final int bk_beijing = 0x7f0a0015;
        public static final int bk_dazhong = 0x7f0a001c;
        public static final int bk_eba = 0x7f0a000e;
        public static final int bk_gonghang = 0x7f0a0006;
        public static final int bk_guangda = 0x7f0a0010;
        public static final int bk_guangfa = 0x7f0a0002;
        public static final int bk_guangzhou = 0x7f0a000a;
        public static final int bk_haerbin = 0x7f0a001f;
        public static final int bk_hengsheng = 0x7f0a001e;
        public static final int bk_huaqi = 0x7f0a0022;
        public static final int bk_huarun = 0x7f0a000b;
        public static final int bk_huaxia = 0x7f0a0013;
        public static final int bk_hubei_nongxin = 0x7f0a0029;
        public static final int bk_huifeng = 0x7f0a000c;
        public static final int bk_jianhang = 0x7f0a0005;
        public static final int bk_jiaohang = 0x7f0a0007;
        public static final int bk_lianchang = 0x7f0a001d;
        public static final int bk_longjiang = 0x7f0a0020;
        public static final int bk_malaiya = 0x7f0a001a;
        public static final int bk_minsheng = 0x7f0a000f;
        public static final int bk_nanjing = 0x7f0a0018;
        public static final int bk_nonghang = 0x7f0a0008;
        public static final int bk_other = 0x7f0a0000;
        public static final int bk_pingan = 0x7f0a0025;
        public static final int bk_pufa = 0x7f0a0003;
        public static final int bk_shanghai = 0x7f0a0017;
        public static final int bk_shenfa = 0x7f0a0009;
        public static final int bk_taiwan = 0x7f0a0019;
        public static final int bk_tuzhushangye = 0x7f0a001b;
        public static final int bk_xingye = 0x7f0a0011;
        public static final int bk_xinhe = 0x7f0a0016;
        public static final int bk_yongheng = 0x7f0a0021;
        public static final int bk_youzheng = 0x7f0a0014;
        public static final int bk_zhada = 0x7f0a000d;
        public static final int bk_zhaoshang = 0x7f0a0004;
        public static final int bk_zhifubao = 0x7f0a0026;
        public static final int bk_zhongguoguoji = 0x7f0a0023;
        public static final int bk_zhongguoliantong = 0x7f0a0028;
        public static final int bk_zhongguoyidong = 0x7f0a0027;
        public static final int bk_zhonghang = 0x7f0a0001;
        public static final int bk_zhongxin = 0x7f0a0012;
        public static final int bk_zijinnongshang = 0x7f0a0024;
        public static final int c_btn_back = 0x7f0a005e;
        public static final int c_btn_cancel = 0x7f0a0059;
        public static final int c_btn_delay = 0x7f0a005a;
        public static final int c_btn_no = 0x7f0a005d;
        public static final int c_btn_ok = 0x7f0a005b;
        public static final int c_btn_select = 0x7f0a0058;
        public static final int c_btn_yes = 0x7f0a005c;
        public static final int c_c_common_month = 0x7f0a0066;
        public static final int c_common_day = 0x7f0a0062;
        public static final int c_common_day2 = 0x7f0a0063;
        public static final int c_common_day3 = 0x7f0a0064;
        public static final int c_common_every = 0x7f0a006f;
        public static final int c_common_every_day = 0x7f0a006e;
        public static final int c_common_every_month = 0x7f0a006c;
        public static final int c_common_every_year = 0x7f0a006d;
        public static final int c_common_fri = 0x7f0a0075;
        public static final int c_common_gap = 0x7f0a0078;
        public static final int c_common_hour = 0x7f0a005f;
        public static final int c_common_hour2 = 0x7f0a0060;
        public static final int c_common_hour3 = 0x7f0a0061;
        public static final int c_common_minute = 0x7f0a0068;
        public static final int c_common_minute2 = 0x7f0a0069;
        public static final int c_common_mon = 0x7f0a0071;
        public static final int c_common_months = 0x7f0a0070;
        public static final int c_common_sat = 0x7f0a0076;
        public static final int c_common_second = 0x7f0a006a;
        public static final int c_common_sun = 0x7f0a0077;
        public static final int c_common_thu = 0x7f0a0074;
        public static final int c_common_times = 0x7f0a006b;
        public static final int c_common_tus = 0x7f0a0072;
        public static final int c_common_wed = 0x7f0a0073;
        public static final int c_common_week = 0x7f0a0065;
        public static final int c_common_year = 0x7f0a0067;
        public static final int c_dlg_date_select = 0x7f0a0056;
        public static final int c_dlg_time_select = 0x7f0a0057;
        public static final int common_some_day_of_month = 0x7f0a0036;
        public static final int common_some_month = 0x7f0a0035;
        public static final int common_some_year = 0x7f0a0034;
        public static final int date_time_ctrl_format_str = 0x7f0a0081;
        public static final int day_of_month = 0x7f0a0087;
        public static final int dialog_title_select_email_client = 0x7f0a0050;
        public static final int downloadFinished = 0x7f0a007a;
        public static final int friday = 0x7f0a0032;
        public static final int hour = 0x7f0a0088;
        public static final int hour_of = 0x7f0a0083;
        public static final int igonre_year = 0x7f0a007e;
        public static final int lock_pattern_auth_description = 0x7f0a003b;
        public static final int lock_pattern_auth_fail = 0x7f0a003e;
        public static final int lock_pattern_auth_success = 0x7f0a003d;
        public static final int lock_pattern_confirm_password = 0x7f0a003f;
        public static final int lock_pattern_password_not_match = 0x7f0a0041;
        public static final int lock_pattern_password_success = 0x7f0a0040;
        public static final int lock_pattern_password_too_less = 0x7f0a0042;
        public static final int lock_pattern_setting_description = 0x7f0a003c;
        public static final int lunar = 0x7f0a0055;
        public static final int minute = 0x7f0a0089;
        public static final int minute_of = 0x7f0a0084;
        public static final int monday = 0x7f0a002e;
        public static final int month = 0x7f0a0086;
        public static final int no_bank_bill_sms = 0x7f0a0045;
        public static final int no_market_found = 0x7f0a0043;
        public static final int not_support_switch_to_lunar = 0x7f0a007f;
        public static final int not_support_switch_to_solar = 0x7f0a0080;
        public static final int saturday = 0x7f0a0033;
        public static final int str_q1 = 0x7f0a0037;
        public static final int str_q2 = 0x7f0a0038;
        public static final int str_q3 = 0x7f0a0039;
        public static final int str_q4 = 0x7f0a003a;
        public static final int sunday = 0x7f0a002d;
        public static final int text_date_format_MM_dd = 0x7f0a002b;
        public static final int text_date_format_MM_dd_yyyy = 0x7f0a002c;
        public static final int text_unknown = 0x7f0a004f;
        public static final int theme_default = 0x7f0a0044;
        public static final int thursday = 0x7f0a0031;
        public static final int time_long_days = 0x7f0a0048;
        public static final int time_long_hours = 0x7f0a0049;
        public static final int time_long_less_seconds = 0x7f0a004c;
        public static final int time_long_less_seconds_before = 0x7f0a004d;
        public static final int time_long_minutes = 0x7f0a004a;
        public static final int time_long_months = 0x7f0a0047;
        public static final int time_long_seconds = 0x7f0a004b;
        public static final int time_long_years = 0x7f0a0046;
        public static final int today = 0x7f0a0082;
        public static final int tuesday = 0x7f0a002f;
        public static final int unknown_storage_name = 0x7f0a004e;
        public static final int update_Recommend = 0x7f0a007d;
        public static final int update_from_srv_text = 0x7f0a007b;
        public static final int update_way = 0x7f0a007c;
        public static final int wednesday = 0x7f0a0030;
        public static final int year = 0x7f0a0085;
    }

    public static final class style {
        public static final int bottom_box = 0x7f0b000d;
        public static final int cronTimeText = 0x7f0b0008;
        public static final int cronWheelView = 0x7f0b0006;
        public static final int cronWheelViewLayout = 0x7f0b0005;
        public static final int cronWheelView_full = 0x7f0b0007;
        public static final int date_time_item_text = 0x7f0b0012;
        public static final int lock_pattern = 0x7f0b0000;
        public static final int lock_pattern_description = 0x7f0b0002;
        public static final int lock_pattern_info_layout = 0x7f0b0001;
        public static final int lunar_checkbox = 0x7f0b000e;
        public static final int middle = 0x7f0b0009;
        public static final int time_wheel = 0x7f0b000c;
        public static final int time_wheel_text = 0x7f0b000a;
        public static final int week_text = 0x7f0b000b;
        public static final int wheel_date_time_item_text = 0x7f0b0011;
        public static final int wheel_item_text = 0x7f0b0010;
        public static final int wheel_wrapper = 0x7f0b000f;
    }

    public static final class styleable {
        public static final int[] AdvancedImageView = {R.attr.radius};
        public static final int AdvancedImageView_radius = 0x00000000;
        public static final int[] AdvancedTextView = {R.attr.strokeWidth, R.attr.strokeColor};
        public static final int AdvancedTextView_strokeColor = 0x00000001;
        public static final int AdvancedTextView_strokeWidth = 0x00000000;
        public static final int[] LockPatternView = {R.attr.aspect};
        public static final int LockPatternView_aspect = 0x00000000;
        public static final int[] customAttr = {R.attr.defaultScreen, R.attr.maxScreen};
        public static final int customAttr_defaultScreen = 0x00000000;
        public static final int customAttr_maxScreen = 0x00000001;
    }
}
