package com.welnelin.api;

public final class R {
    public static final class string {
        public static final int bk_beijing = 2131361813;
        public static final int bk_dazhong = 2131361820;
        public static final int bk_eba = 2131361806;
        public static final int bk_gonghang = 2131361798;
        public static final int bk_guangda = 2131361808;
        public static final int bk_guangfa = 2131361794;
        public static final int bk_guangzhou = 2131361802;
        public static final int bk_haerbin = 2131361823;
        public static final int bk_hengsheng = 2131361822;
        public static final int bk_huaqi = 2131361826;
        public static final int bk_huarun = 2131361803;
        public static final int bk_huaxia = 2131361811;
        public static final int bk_hubei_nongxin = 2131361833;
        public static final int bk_huifeng = 2131361804;
        public static final int bk_jianhang = 2131361797;
        public static final int bk_jiaohang = 2131361799;
        public static final int bk_lianchang = 2131361821;
        public static final int bk_longjiang = 2131361824;
        public static final int bk_malaiya = 2131361818;
        public static final int bk_minsheng = 2131361807;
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
        public static final int gender_female;
        public static final int gender_male;
        public static final int gender_unknown;
        public static final int network_error;
        public static final int app_name = 2131361834;
        public static final int text_date_format_MM_dd = 2131361835;
        public static final int text_date_format_MM_dd_yyyy = 2131361836;
        public static final int sunday = 2131361837;
        public static final int monday = 2131361838;
        public static final int tuesday = 2131361839;
        public static final int wednesday = 2131361840;
        public static final int thursday = 2131361841;
        public static final int friday = 2131361842;
        public static final int saturday = 2131361843;
        public static final int common_some_year = 2131361844;
        public static final int common_some_month = 2131361845;
        public static final int common_some_day_of_month = 2131361846;
        public static final int str_q1 = 2131361847;
        public static final int str_q2 = 2131361848;
        public static final int str_q3 = 2131361849;
        public static final int str_q4 = 2131361850;
        public static final int lock_pattern_auth_description = 2131361851;
        public static final int lock_pattern_setting_description = 2131361852;
        public static final int lock_pattern_auth_success = 2131361853;
        public static final int lock_pattern_auth_fail = 2131361854;
        public static final int lock_pattern_confirm_password = 2131361855;
        public static final int lock_pattern_password_success = 2131361856;
        public static final int lock_pattern_password_not_match = 2131361857;
        public static final int lock_pattern_password_too_less = 2131361858;
        public static final int no_market_found = 2131361859;
        public static final int theme_default = 2131361860;
        public static final int no_bank_bill_sms = 2131361861;
        public static final int time_long_years = 2131361862;
        public static final int time_long_months = 2131361863;
        public static final int time_long_days = 2131361864;
        public static final int time_long_hours = 2131361865;
        public static final int time_long_minutes = 2131361866;
        public static final int time_long_seconds = 2131361867;
        public static final int time_long_less_seconds = 2131361868;
        public static final int time_long_less_seconds_before = 2131361869;
        public static final int unknown_storage_name = 2131361870;
        public static final int text_unknown = 2131361871;
        public static final int dialog_title_select_email_client = 2131361872;

        static {
            gender_female = 2131361874;
            gender_male = 2131361873;
            gender_unknown = 2131361875;
            network_error = 2131361876;
        }
    }

    public static final class id {
        public static final int lock_pattern_view = 2131493432;
        public static final int description = 2131493130;
    }

    public static final class drawable {
        public static final int account_type_zhifubao = 2130837521;
        public static final int bk_beijing = 2130837541;
        public static final int bk_dazhong = 2130837542;
        public static final int bk_default = 2130837543;
        public static final int bk_eba = 2130837544;
        public static final int bk_fubang = 2130837545;
        public static final int bk_gonghang = 2130837546;
        public static final int bk_guangda = 2130837547;
        public static final int bk_guangfa = 2130837548;
        public static final int bk_haerbin = 2130837549;
        public static final int bk_hengsheng = 2130837550;
        public static final int bk_huaqi = 2130837551;
        public static final int bk_huarun = 2130837552;
        public static final int bk_huaxia = 2130837553;
        public static final int bk_huayin = 2130837554;
        public static final int bk_huifeng = 2130837555;
        public static final int bk_jianhang = 2130837556;
        public static final int bk_jiaohang = 2130837557;
        public static final int bk_lakala = 2130837558;
        public static final int bk_lianchang = 2130837559;
        public static final int bk_longjiang = 2130837560;
        public static final int bk_malaiya = 2130837561;
        public static final int bk_minsheng = 2130837562;
        public static final int bk_nanjing = 2130837563;
        public static final int bk_nonghang = 2130837564;
        public static final int bk_pingan = 2130837565;
        public static final int bk_pufa = 2130837566;
        public static final int bk_shanghai = 2130837567;
        public static final int bk_shenfa = 2130837568;
        public static final int bk_taiwan = 2130837569;
        public static final int bk_taixin = 2130837570;
        public static final int bk_taobao = 2130837571;
        public static final int bk_tuzhushangye = 2130837572;
        public static final int bk_xingye = 2130837573;
        public static final int bk_xinhe = 2130837574;
        public static final int bk_yidong = 2130837575;
        public static final int bk_yongheng = 2130837576;
        public static final int bk_youzheng = 2130837577;
        public static final int bk_zhada = 2130837578;
        public static final int bk_zhaohang = 2130837579;
        public static final int bk_zhongguoguoji = 2130837580;
        public static final int bk_zhonghang = 2130837581;
        public static final int bk_zhongxin = 2130837582;
        public static final int bk_zijinnongshang = 2130837583;
        public static final int btn_code_lock_default = 2130837618;
        public static final int btn_code_lock_default2 = 2130837619;
        public static final int btn_code_lock_green = 2130837620;
        public static final int btn_code_lock_green2 = 2130837621;
        public static final int btn_code_lock_red = 2130837622;
        public static final int btn_code_lock_red2 = 2130837623;
        public static final int btn_code_lock_touched = 2130837624;
        public static final int btn_code_lock_touched2 = 2130837625;
        public static final int ic_launcher = 2130837774;
        public static final int indicator_code_lock_drag_direction_green_up = 2130837820;
        public static final int indicator_code_lock_drag_direction_red_up = 2130837821;
        public static final int indicator_code_lock_point_area_default = 2130837822;
        public static final int indicator_code_lock_point_area_default2 = 2130837823;
        public static final int indicator_code_lock_point_area_green = 2130837824;
        public static final int indicator_code_lock_point_area_green2 = 2130837825;
        public static final int indicator_code_lock_point_area_red = 2130837826;
        public static final int indicator_code_lock_point_area_red2 = 2130837827;
    }

    public static final class dimen {
        public static final int activity_vertical_margin = 2131230727;
        public static final int activity_horizontal_margin = 2131230726;
    }

    public static final class anim {
        public static final int push_up_in = 2130968602;
        public static final int push_up_out = 2130968603;
    }

    public static final class array {
        public static final int day_of_week2 = 2131296256;
        public static final int months_of_year = 2131296257;
        public static final int config_virtualKeyVibePattern = 2131296258;
    }

    public static final class style {
        public static final int lock_pattern_info_layout = 2131427329;
        public static final int lock_pattern_description = 2131427330;
        public static final int lock_pattern = 2131427328;
    }

    public static final class styleable {
        public static final int[] AdvancedTextView = {2130771972, 2130771973};
        public static final int AdvancedTextView_strokeWidth = 0;
        public static final int AdvancedTextView_strokeColor = 1;
        public static final int[] AdvancedImageView = {2130771974};
        public static final int AdvancedImageView_radius = 0;
        public static final int[] customAttr = {2130771976, 2130771977};
        public static final int customAttr_defaultScreen = 0;
        public static final int customAttr_maxScreen = 1;
        public static final int[] LockPatternView = {2130771975};
        public static final int LockPatternView_aspect = 0;
    }

    public static final class attr {
        public static final int strokeWidth = 2130771972;
        public static final int strokeColor = 2130771973;
        public static final int radius = 2130771974;
        public static final int aspect = 2130771975;
        public static final int defaultScreen = 2130771976;
        public static final int maxScreen = 2130771977;
    }

    public static final class raw {
        public static final int festival = 2131099651;
        public static final int bank_number_lib = 2131099648;
        public static final int weather_city = 2131099653;
    }

    public static final class layout {
        public static final int lock_pattern = 2130903210;
        public static final int lock_pattern_description = 2130903211;
    }
}
