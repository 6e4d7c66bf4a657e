package com.brivino.talmelio;

public final class R {

    public static final class anim {
        public static final int push_up_in=0x7f04001a;
        public static final int push_up_out=0x7f04001b;
    }

    public static final class array {
        public static final int config_virtualKeyVibePattern=0x7f090002;
        public static final int day_of_week2=0x7f090000;
        public static final int months_of_year=0x7f090001;
    }

    public static final class attr {
        public static final int aspect=0x7f010007;
        public static final int defaultScreen=0x7f010008;
        public static final int maxScreen=0x7f010009;
        public static final int radius=0x7f010006;
        public static final int strokeColor=0x7f010005;
        public static final int strokeWidth=0x7f010004;
    }

    public static final class drawable {
        public static final int account_type_zhifubao=0x7f020011;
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
        public static final int btn_code_lock_default=0x7f020072;
        public static final int btn_code_lock_default2=0x7f020073;
        public static final int btn_code_lock_green=0x7f020074;
        public static final int btn_code_lock_green2=0x7f020075;
        public static final int btn_code_lock_red=0x7f020076;
        public static final int btn_code_lock_red2=0x7f020077;
        public static final int btn_code_lock_touched=0x7f020078;
        public static final int btn_code_lock_touched2=0x7f020079;
        public static final int disk_115_icon=0x7f0200be;
        public static final int disk_baidu_icon=0x7f0200bf;
        public static final int disk_kanbox=0x7f0200c0;
        public static final int disk_tencent=0x7f0200c1;
        public static final int indicator_code_lock_drag_direction_green_up=0x7f02013c;
        public static final int indicator_code_lock_drag_direction_red_up=0x7f02013d;
        public static final int indicator_code_lock_point_area_default=0x7f02013e;
        public static final int indicator_code_lock_point_area_default2=0x7f02013f;
        public static final int indicator_code_lock_point_area_green=0x7f020140;
        public static final int indicator_code_lock_point_area_green2=0x7f020141;
        public static final int indicator_code_lock_point_area_red=0x7f020142;
        public static final int indicator_code_lock_point_area_red2=0x7f020143;
        public static final int vdisk_icon=0x7f0201c7;
        public static final int web_app_jiepang=0x7f0201c9;
    }

    public static final class id {
        public static final int description=0x7f0c010a;
        public static final int is_weibo=0x7f0c00b3;
        public static final int loading=0x7f0c009d;
        public static final int lock_pattern_view=0x7f0c0238;
        public static final int name=0x7f0c003a;
        public static final int password=0x7f0c00b2;
        public static final int progress=0x7f0c00b0;
        public static final int web_view=0x7f0c00b1;
    }

    public static final class layout {
        public static final int auth=0x7f030023;
        public static final int auth_dialog=0x7f030024;
        public static final int lock_pattern=0x7f0300aa;
        public static final int lock_pattern_description=0x7f0300ab;
    }

    public static final class raw {
        public static final int bank_number_lib=0x7f060000;
        public static final int festival=0x7f060003;
        public static final int weather_city=0x7f060005;
    }

    public static final class string {
        public static final int app_jiepang=0x7f0a00a6;
        public static final int app_name=0x7f0a002a;
        public static final int baidu_disk=0x7f0a00a3;
        public static final int bk_beijing=0x7f0a0015;
        public static final int bk_dazhong=0x7f0a001c;
        public static final int bk_eba=0x7f0a000e;
        public static final int bk_gonghang=0x7f0a0006;
        public static final int bk_guangda=0x7f0a0010;
        public static final int bk_guangfa=0x7f0a0002;
        public static final int bk_guangzhou=0x7f0a000a;
        public static final int bk_haerbin=0x7f0a001f;
        public static final int bk_hengsheng=0x7f0a001e;
        public static final int bk_huaqi=0x7f0a0022;
        public static final int bk_huarun=0x7f0a000b;
        public static final int bk_huaxia=0x7f0a0013;
        public static final int bk_hubei_nongxin=0x7f0a0029;
        public static final int bk_huifeng=0x7f0a000c;
        public static final int bk_jianhang=0x7f0a0005;
        public static final int bk_jiaohang=0x7f0a0007;
        public static final int bk_lianchang=0x7f0a001d;
        public static final int bk_longjiang=0x7f0a0020;
        public static final int bk_malaiya=0x7f0a001a;
        public static final int bk_minsheng=0x7f0a000f;
        public static final int bk_nanjing=0x7f0a0018;
        public static final int bk_nonghang=0x7f0a0008;
        public static final int bk_other=0x7f0a0000;
        public static final int bk_pingan=0x7f0a0025;
        public static final int bk_pufa=0x7f0a0003;
        public static final int bk_shanghai=0x7f0a0017;
        public static final int bk_shenfa=0x7f0a0009;
        public static final int bk_taiwan=0x7f0a0019;
        public static final int bk_tuzhushangye=0x7f0a001b;
        public static final int bk_xingye=0x7f0a0011;
        public static final int bk_xinhe=0x7f0a0016;
        public static final int bk_yongheng=0x7f0a0021;
        public static final int bk_youzheng=0x7f0a0014;
        public static final int bk_zhada=0x7f0a000d;
        public static final int bk_zhaoshang=0x7f0a0004;
        public static final int bk_zhifubao=0x7f0a0026;
        public static final int bk_zhongguoguoji=0x7f0a0023;
        public static final int bk_zhongguoliantong=0x7f0a0028;
        public static final int bk_zhongguoyidong=0x7f0a0027;
        public static final int bk_zhonghang=0x7f0a0001;
        public static final int bk_zhongxin=0x7f0a0012;
        public static final int bk_zijinnongshang=0x7f0a0024;
        public static final int button_cancel=0x7f0a00b5;
        public static final int common_some_day_of_month=0x7f0a0036;
        public static final int common_some_month=0x7f0a0035;
        public static final int common_some_year=0x7f0a0034;
        public static final int dialog_title_select_email_client=0x7f0a0050;
        public static final int dialog_title_text=0x7f0a00b4;
        public static final int disk_name_115=0x7f0a00a0;
        public static final int disk_name_sina=0x7f0a00a1;
        public static final int friday=0x7f0a0032;
        public static final int kanbox_disk=0x7f0a00a4;
        public static final int lock_pattern_auth_description=0x7f0a003b;
        public static final int lock_pattern_auth_fail=0x7f0a003e;
        public static final int lock_pattern_auth_success=0x7f0a003d;
        public static final int lock_pattern_confirm_password=0x7f0a003f;
        public static final int lock_pattern_password_not_match=0x7f0a0041;
        public static final int lock_pattern_password_success=0x7f0a0040;
        public static final int lock_pattern_password_too_less=0x7f0a0042;
        public static final int lock_pattern_setting_description=0x7f0a003c;
        public static final int md5_unknown=0x7f0a00b7;
        public static final int monday=0x7f0a002e;
        public static final int no_bank_bill_sms=0x7f0a0045;
        public static final int no_market_found=0x7f0a0043;
        public static final int saturday=0x7f0a0033;
        public static final int storage_talmelio=0x7f0a00b8;
        public static final int str_q1=0x7f0a0037;
        public static final int str_q2=0x7f0a0038;
        public static final int str_q3=0x7f0a0039;
        public static final int str_q4=0x7f0a003a;
        public static final int sunday=0x7f0a002d;
        public static final int sync_account_password=0x7f0a00ad;
        public static final int sync_account_username=0x7f0a00ac;
        public static final int sync_action_backup_to_server=0x7f0a00b2;
        public static final int sync_backup_file_list=0x7f0a00b1;
        public static final int sync_bind_failure=0x7f0a00ae;
        public static final int sync_binded=0x7f0a00ab;
        public static final int sync_btn=0x7f0a00a7;
        public static final int sync_downloading=0x7f0a00af;
        public static final int sync_downloading_prepare=0x7f0a00b0;
        public static final int sync_err_code_no_space=0x7f0a009e;
        public static final int sync_err_code_unknown=0x7f0a009f;
        public static final int sync_failure=0x7f0a00a9;
        public static final int sync_logining=0x7f0a00b6;
        public static final int sync_success=0x7f0a00a8;
        public static final int sync_uploading=0x7f0a00aa;
        public static final int sync_vdisk_account_type=0x7f0a00b3;
        public static final int tencent_disk=0x7f0a00a5;
        public static final int text_date_format_MM_dd=0x7f0a002b;
        public static final int text_date_format_MM_dd_yyyy=0x7f0a002c;
        public static final int text_unknown=0x7f0a004f;
        public static final int theme_default=0x7f0a0044;
        public static final int third_user_name_evernote=0x7f0a00a2;
        public static final int thursday=0x7f0a0031;
        public static final int time_long_days=0x7f0a0048;
        public static final int time_long_hours=0x7f0a0049;
        public static final int time_long_less_seconds=0x7f0a004c;
        public static final int time_long_less_seconds_before=0x7f0a004d;
        public static final int time_long_minutes=0x7f0a004a;
        public static final int time_long_months=0x7f0a0047;
        public static final int time_long_seconds=0x7f0a004b;
        public static final int time_long_years=0x7f0a0046;
        public static final int tuesday=0x7f0a002f;
        public static final int unknown_storage_name=0x7f0a004e;
        public static final int wednesday=0x7f0a0030;
    }

    public static final class style {
        public static final int lock_pattern=0x7f0b0000;
        public static final int lock_pattern_description=0x7f0b0002;
        public static final int lock_pattern_info_layout=0x7f0b0001;
    }

    public static final class styleable {
        public static final int[] AdvancedImageView={
            0x7f010006
        };
        public static final int[] AdvancedTextView={
            0x7f010004, 0x7f010005
        };
        public static final int[] LockPatternView={
            0x7f010007
        };
        public static final int[] customAttr={
            0x7f010008, 0x7f010009
        };
        public static final int AdvancedImageView_radius = 0;
        public static final int AdvancedTextView_strokeColor = 1;
        public static final int AdvancedTextView_strokeWidth = 0;
        public static final int LockPatternView_aspect = 0;
        public static final int customAttr_defaultScreen = 0;
        public static final int customAttr_maxScreen = 1;
    }
}
