package com.pelvavan.tools.welnelin;

// Nested holders of string, array and menu resource IDs.
public final class ResourceIds {

    /**
     * Every value here follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte,
     * then a 16-bit entry index. All string IDs share the prefix 0x7f0a, so 0x7f0a061a is entry
     * 0x061a of that type. These are compile-time constants, so callers have the numbers inlined;
     * changing a value here has no effect on a caller until that caller is recompiled.
     */
    public static final class StringIds {
        /**
         * Fields are kept in name order, not ID order, so neighbouring lines can be far apart
         * numerically. For example, 0x7f0a061a here is followed by 0x7f0a01f2 on the next line.
         */
        public static final int to_install_house_loan = 0x7f0a061a;
        /**
         * The toast_msg_ group covers entries 0x01de to 0x021f. Any new toast entry can take an
         * index only if no other field in this class already uses it, because two names with one
         * ID would resolve to the same text.
         */
        public static final int toast_msg_account_book_not_exist = 0x7f0a01f2;
        public static final int toast_msg_account_cannot_delete_default = 0x7f0a0212;
        public static final int toast_msg_account_delete_failed = 0x7f0a0211;
        public static final int toast_msg_account_empty = 0x7f0a0214;
        public static final int toast_msg_account_input_name = 0x7f0a020c;
        public static final int toast_msg_account_name_exist = 0x7f0a0210;
        public static final int toast_msg_account_one_account_transfer_failed = 0x7f0a0215;
        public static final int toast_msg_account_record_upload_failed = 0x7f0a0217;
        public static final int toast_msg_account_record_upload_success = 0x7f0a0218;
        public static final int toast_msg_account_record_uploading = 0x7f0a0216;
        public static final int toast_msg_account_transfer_failed = 0x7f0a0213;
        public static final int toast_msg_address_empty_name = 0x7f0a0219;
        public static final int toast_msg_backup_finish = 0x7f0a0208;
        public static final int toast_msg_bill_empty_account_record = 0x7f0a021a;
        public static final int toast_msg_check_network = 0x7f0a0207;
        public static final int toast_msg_clear_password_success = 0x7f0a01e1;
        public static final int toast_msg_connect_failed = 0x7f0a0202;
        public static final int toast_msg_copy_failure = 0x7f0a01ef;
        public static final int toast_msg_copy_success = 0x7f0a01ee;
        public static final int toast_msg_create_email_file_failed = 0x7f0a0204;
        public static final int toast_msg_deal_failed = 0x7f0a0206;
        public static final int toast_msg_default_account_book_cannot_delete = 0x7f0a01f3;
        public static final int toast_msg_delete_accounts_failure = 0x7f0a01ec;
        public static final int toast_msg_delete_bill_failure = 0x7f0a01ed;
        public static final int toast_msg_delete_fodder_failure = 0x7f0a01e7;
        public static final int toast_msg_delete_repeat_task_failure = 0x7f0a021c;
        public static final int toast_msg_edit_accounts_success = 0x7f0a0201;
        public static final int toast_msg_export_sdcard_error = 0x7f0a01f9;
        public static final int toast_msg_export_success = 0x7f0a01fb;
        public static final int toast_msg_export_unknown_error = 0x7f0a01fa;
        public static final int toast_msg_fodder_noneed_update = 0x7f0a01e9;
        public static final int toast_msg_fodder_update_success = 0x7f0a01e8;
        public static final int toast_msg_fodder_updating = 0x7f0a01ea;
        public static final int toast_msg_get_user_profile_failed = 0x7f0a021e;
        public static final int toast_msg_import_failure = 0x7f0a01f7;
        public static final int toast_msg_import_finish = 0x7f0a01f6;
        public static final int toast_msg_import_success = 0x7f0a01f0;
        public static final int toast_msg_import_test_failure = 0x7f0a01f1;
        public static final int toast_msg_input_account_book_name = 0x7f0a01e3;
        public static final int toast_msg_input_accounts_name = 0x7f0a01e6;
        public static final int toast_msg_input_email = 0x7f0a020d;
        public static final int toast_msg_input_fodder_name = 0x7f0a01eb;
        public static final int toast_msg_input_old_password = 0x7f0a01e0;
        public static final int toast_msg_input_password = 0x7f0a020e;
        public static final int toast_msg_input_username = 0x7f0a020f;
        public static final int toast_msg_move_to_failure = 0x7f0a01f5;
        public static final int toast_msg_move_to_success = 0x7f0a01f4;
        public static final int toast_msg_not_select_account_book = 0x7f0a01fe;
        public static final int toast_msg_old_password_error = 0x7f0a01e2;
        public static final int toast_msg_password_can_not_empty = 0x7f0a01df;
        public static final int toast_msg_repeat_category_name = 0x7f0a021d;
        public static final int toast_msg_restore_finish = 0x7f0a0209;
        public static final int toast_msg_save_account_success = 0x7f0a021f;
        public static final int toast_msg_save_accounts_success = 0x7f0a0200;
        public static final int toast_msg_save_address_failure = 0x7f0a01e4;
        public static final int toast_msg_save_user_accounts_failure = 0x7f0a01e5;
        public static final int toast_msg_sdcard_error = 0x7f0a0205;
        public static final int toast_msg_select_account_book = 0x7f0a01f8;
        public static final int toast_msg_select_end_date = 0x7f0a01fd;
        public static final int toast_msg_select_start_date = 0x7f0a01fc;
        public static final int toast_msg_set_currency = 0x7f0a020a;
        public static final int toast_msg_set_password_success = 0x7f0a01de;
        /**
         * Names are used exactly as spelled, since callers refer to these identifiers by name.
         */
        public static final int toast_msg_tranfer_cannot_udpate = 0x7f0a020b;
        public static final int toast_msg_transfer_success = 0x7f0a021b;
        public static final int toast_msg_validate_google_account_failed = 0x7f0a0203;
        public static final int toast_msg_when_account_book_not_exist = 0x7f0a01ff;
        /**
         * Day-of-week entries such as today, tuesday and wednesday sit at low indices, which is
         * why they are far from the user_ entries in number even though they are close in name.
         */
        public static final int today = 0x7f0a0082;
        public static final int total_header_text = 0x7f0a0475;
        public static final int total_summary = 0x7f0a04d0;
        public static final int transfer_data_file = 0x7f0a054c;
        public static final int transfer_date = 0x7f0a040d;
        public static final int transfer_description = 0x7f0a0561;
        public static final int tuesday = 0x7f0a002f;
        public static final int uninstall_pcbridge = 0x7f0a0541;
        public static final int unknown_storage_name = 0x7f0a004e;
        public static final int unsupport_modify_account_record_type = 0x7f0a0461;
        public static final int unsupport_prevent_sms = 0x7f0a0451;
        public static final int update_Recommend = 0x7f0a007d;
        public static final int update_from_srv_text = 0x7f0a007b;
        public static final int update_way = 0x7f0a007c;
        public static final int upgrade_btn_download_at_once = 0x7f0a0412;
        public static final int upgrade_btn_download_later = 0x7f0a0411;
        public static final int upgrade_new_version_notify_msg = 0x7f0a03d1;
        public static final int upgrade_new_version_notify_title = 0x7f0a03d0;
        public static final int upgrade_title = 0x7f0a03d2;
        public static final int upgrade_title_new_version = 0x7f0a0410;
        /**
         * The user_account_ entries share one ID range near 0x0644 to 0x069f. Indices are not
         * unique by accident: each one here must stay distinct across the whole StringIds class,
         * not just within this group.
         */
        public static final int user_account = 0x7f0a0646;
        public static final int user_account_bind = 0x7f0a0664;
        public static final int user_account_bind_failed = 0x7f0a0660;
        public static final int user_account_bind_success = 0x7f0a065f;
        public static final int user_account_bound = 0x7f0a0665;
        public static final int user_account_email = 0x7f0a0667;
        public static final int user_account_email_error = 0x7f0a0663;
        public static final int user_account_exist = 0x7f0a0668;
        public static final int user_account_forget_password = 0x7f0a0652;
        public static final int user_account_goto_register = 0x7f0a0650;
        public static final int user_account_login = 0x7f0a064b;
        public static final int user_account_login_failed = 0x7f0a065e;
        public static final int user_account_login_success = 0x7f0a065d;
        public static final int user_account_logining = 0x7f0a0690;
        public static final int user_account_logout = 0x7f0a065b;
        public static final int user_account_logout_confirm = 0x7f0a0673;
        public static final int user_account_logout_failed = 0x7f0a065c;
        public static final int user_account_password = 0x7f0a064f;
        public static final int user_account_password_con_empty = 0x7f0a066d;
        public static final int user_account_password_diff = 0x7f0a066a;
        public static final int user_account_password_invalid = 0x7f0a0671;
        public static final int user_account_password_new_empty = 0x7f0a066c;
        public static final int user_account_password_old_empty = 0x7f0a066b;
        public static final int user_account_password_old_error = 0x7f0a0670;
        public static final int user_account_password_update_failed = 0x7f0a066f;
        public static final int user_account_password_update_success = 0x7f0a066e;
        public static final int user_account_phone = 0x7f0a0666;
        public static final int user_account_phone_empty = 0x7f0a0661;
        public static final int user_account_phone_error = 0x7f0a0662;
        public static final int user_account_register = 0x7f0a064d;
        public static final int user_account_register_empty_account = 0x7f0a0657;
        public static final int user_account_register_empty_password = 0x7f0a0659;
        public static final int user_account_register_empty_verify_code = 0x7f0a0658;
        public static final int user_account_register_error_account = 0x7f0a0656;
        public static final int user_account_register_password_invalid = 0x7f0a0672;
        public static final int user_account_registering = 0x7f0a065a;
        public static final int user_account_resend_verify_code = 0x7f0a0654;
        public static final int user_account_retrieve_password = 0x7f0a0651;
        public static final int user_account_send_verify_code = 0x7f0a064c;
        public static final int user_account_send_verify_code_failed = 0x7f0a0655;
        public static final int user_account_sending_verify_code = 0x7f0a0653;
        /**
         * This entry and user_account_password_update_success (0x066e) have different IDs.
         * Switching a caller from one to the other changes which string it loads.
         */
        public static final int user_account_update_password_success = 0x7f0a069f;
        public static final int user_account_verify = 0x7f0a0644;
        public static final int user_account_verify_code = 0x7f0a064e;
        public static final int user_account_verify_code_error = 0x7f0a0669;
        public static final int user_account_verify_failure = 0x7f0a0645;
        public static final int user_account_vip = 0x7f0a068c;
        public static final int user_account_vip_buy = 0x7f0a068d;
        public static final int user_center_bind_email = 0x7f0a067b;
        public static final int user_center_bind_phone = 0x7f0a067a;
        public static final int user_center_update_password = 0x7f0a0679;
        public static final int user_center_update_profile = 0x7f0a0678;
        public static final int user_password = 0x7f0a0647;
        public static final int user_password_confirm = 0x7f0a064a;
        public static final int user_password_new = 0x7f0a0649;
        public static final int user_password_old = 0x7f0a0648;
        public static final int user_profile_avatar = 0x7f0a067c;
        public static final int user_profile_gender = 0x7f0a067e;
        public static final int user_profile_nickname = 0x7f0a067d;
        public static final int user_profile_title = 0x7f0a067f;
        /**
         * verify_code_error and user_account_verify_code_error are separate entries (0x0695 and
         * 0x0669). Lookups by one never return the other's text.
         */
        public static final int verify_code_error = 0x7f0a0695;
        public static final int view_disabled_account_enabled = 0x7f0a0520;
        public static final int view_disabled_account_msg = 0x7f0a051e;
        public static final int view_disabled_account_see = 0x7f0a051f;
        public static final int vip_expire_content = 0x7f0a06ac;
        public static final int vip_product = 0x7f0a0680;
        public static final int vip_product_buy = 0x7f0a06af;
        public static final int vip_product_continuation = 0x7f0a06b0;
        public static final int vip_refresh_failure = 0x7f0a0681;
        public static final int warn_info_description = 0x7f0a05f4;
        public static final int warn_info_i_known = 0x7f0a05f5;
        public static final int warn_info_title = 0x7f0a05f3;
        public static final int web_image_enable = 0x7f0a04fe;
        public static final int web_image_matcher_intro = 0x7f0a04fd;
        public static final int web_image_matcher_setting = 0x7f0a04fc;
        public static final int web_nav_caipiao = 0x7f0a057a;
        public static final int web_view_exist_confirm_text = 0x7f0a0578;
        public static final int talmelio_grant_failure = 0x7f0a049a;
        public static final int talmelio_grant_success = 0x7f0a049b;
        public static final int webview_set_network = 0x7f0a0635;
        public static final int wednesday = 0x7f0a0030;
        public static final int week_dialog_title = 0x7f0a0463;
        public static final int weixin_not_found = 0x7f0a05cd;
        public static final int weixin_share_descs_hongbao = 0x7f0a0622;
        public static final int weixin_share_descs_record_info = 0x7f0a061d;
        public static final int weixin_share_descs_start_app = 0x7f0a0620;
        public static final int weixin_share_success = 0x7f0a062b;
        public static final int weixin_share_title_app = 0x7f0a061e;
        public static final int weixin_share_title_hongbao = 0x7f0a0621;
        public static final int weixin_share_title_record_info = 0x7f0a061c;
        public static final int weixin_share_title_start_app = 0x7f0a061f;
        public static final int wheel_month_day = 0x7f0a04df;
        public static final int widget_backuping = 0x7f0a028a;
        public static final int widget_restart_backup = 0x7f0a028c;
        public static final int widget_sms_bill_date_format = 0x7f0a028e;
        public static final int widget_sms_bill_date_unit = 0x7f0a028d;
        public static final int widget_start_backup = 0x7f0a028b;
        public static final int widget_summary_large = 0x7f0a028f;
        public static final int widget_title = 0x7f0a034f;
        public static final int word_count = 0x7f0a053d;
        public static final int working_fund_before = 0x7f0a035f;
        public static final int year = 0x7f0a0085;
        public static final int yingyongbao_new_version_desc = 0x7f0a055d;
        /**
         * Last string field; ordering is alphabetical, so a new entry belongs where its name sorts
         * rather than at the end.
         */
        public static final int zero_moeny_tip = 0x7f0a045e;
    }

    /**
     * Array resource IDs use type byte 0x06, so they never collide with the string IDs above even
     * when entry indices match. For example, 0x7f060000 and a string with entry 0x0000 would still
     * differ.
     */
    public static final class ArrayIds {
        /**
         * Array entries are numbered contiguously from 0x0000 to 0x0005 in the same order as the
         * names. An array added in name order between existing ones would break that match unless
         * the numbers are shifted with it.
         */
        public static final int bank_number_lib = 0x7f060000;
        public static final int default_category = 0x7f060001;
        public static final int default_place = 0x7f060002;
        public static final int festival = 0x7f060003;
        public static final int need_record = 0x7f060004;
        public static final int weather_city = 0x7f060005;
    }

    /**
     * Menu resource IDs use type byte 0x0d, with entries numbered contiguously from 0x0000 to
     * 0x000e in name order, the same pattern as ArrayIds.
     */
    public static final class MenuIds {
        /**
         * Each constant is meant to be passed where a menu resource ID is expected. Passing one to
         * a string or array lookup uses an ID of another type, and it will not resolve to the
         * intended resource.
         */
        public static final int menu_account = 0x7f0d0000;
        public static final int menu_account_book_context = 0x7f0d0001;
        public static final int menu_account_detail = 0x7f0d0002;
        public static final int menu_account_record = 0x7f0d0003;
        public static final int menu_account_record_context = 0x7f0d0004;
        public static final int menu_account_record_detail = 0x7f0d0005;
        public static final int menu_bill = 0x7f0d0006;
        public static final int menu_bill_context = 0x7f0d0007;
        public static final int menu_category_context = 0x7f0d0008;
        public static final int menu_context_template = 0x7f0d0009;
        public static final int menu_out_money = 0x7f0d000a;
        public static final int menu_plugin_context = 0x7f0d000b;
        public static final int menu_set_money_sms_number = 0x7f0d000c;
        public static final int menu_skin_context = 0x7f0d000d;
        /**
         * Last menu entry, index 0x000e; there are fifteen menu IDs in all.
         */
        public static final int menu_sms = 0x7f0d000e;
    }
}
