package com.pelvavan.tools.welnelin;

/**
 * Resource identifiers for this application, grouped by resource type. Each int follows the
 * Android resource ID layout 0xPPTTEEEE: package byte, type byte, then entry index. Every value
 * here starts with 0x7f, the application's own package, except the single framework attribute in
 * Gallery1. The values must match the compiled resource table shipped with the APK. Changing one
 * without rebuilding the resources makes lookups return the wrong resource or throw
 * Resources.NotFoundException.
 */
public final class ResourceIds {
	/**
	 * XML resource IDs, all sharing type byte 0x05. They run contiguously from entry 0x0000 to
	 * 0x0005 in name order. Adding a file shifts the entries that sort after it, so these values
	 * cannot be kept by hand.
	 */
	public static final class Xml2 {
		public static final int account_record_widget_list = 0x7f050000;
		public static final int adder_widget = 0x7f050001;
		public static final int pie_chart_widget = 0x7f050002;
		public static final int preferences = 0x7f050003;
		public static final int summary_widget_large = 0x7f050004;
		public static final int summary_widget_small = 0x7f050005;
	}

	/**
	 * Attribute sets for custom views, in the shape expected by Context.obtainStyledAttributes.
	 * Each int[] lists attribute IDs, and each Name_attr constant is an index into that array, not
	 * an attribute ID. The array and its index constants must change together. If an index
	 * disagrees with the array, TypedArray reads return another attribute's value or the default.
	 */
	public static final class Styleable {
		/**
		 * Single-attribute set, so its only valid index is 0.
		 */
		public static final int[] AdvancedImageView = { 0x7f010006 };
		public static final int AdvancedImageView_radius = 0x0;
		/**
		 * Indexes are positions in this array, not alphabetical order. For example, strokeWidth is
		 * 0x0 because 0x7f010004 comes first, and strokeColor is 0x1.
		 */
		public static final int[] AdvancedTextView = { 0x7f010004, 0x7f010005 };
		public static final int AdvancedTextView_strokeColor = 0x1;
		public static final int AdvancedTextView_strokeWidth = 0x0;
		/**
		 * Four attributes, so the valid indexes are 0 through 3. The index order (guidelines 0,
		 * fixAspectRatio 1, aspectRatioX 2, aspectRatioY 3) mirrors the ascending attribute IDs
		 * 0x7f010000 to 0x7f010003.
		 */
		public static final int[] CropImageView = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003 };
		public static final int CropImageView_aspectRatioX = 0x2;
		public static final int CropImageView_aspectRatioY = 0x3;
		public static final int CropImageView_fixAspectRatio = 0x1;
		public static final int CropImageView_guidelines = 0x0;
		/**
		 * The array holds three consecutive attribute IDs. entries, actionViewId and title map to
		 * 0, 1 and 2 in that order.
		 */
		public static final int[] CustomSpinner = { 0x7f010010, 0x7f010011, 0x7f010012 };
		public static final int CustomSpinner_actionViewId = 0x1;
		public static final int CustomSpinner_entries = 0x0;
		public static final int CustomSpinner_title = 0x2;
		/**
		 * Eighteen attributes, 0x7f01001b through 0x7f01002c, so the valid indexes run from 0x0 to
		 * 0x11 (0 to 17). Each constant below names one slot. For example, use_default_controller
		 * is 0x11, the last slot, which holds 0x7f01002c. An index of 0x12 or more would be out of
		 * range for a TypedArray built from this array.
		 */
		public static final int[] DragSortListView = { 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c };
		public static final int DragSortListView_click_remove_id = 0x10;
		public static final int DragSortListView_collapsed_height = 0x0;
		public static final int DragSortListView_drag_enabled = 0xa;
		public static final int DragSortListView_drag_handle_id = 0xe;
		public static final int DragSortListView_drag_scroll_start = 0x1;
		public static final int DragSortListView_drag_start_mode = 0xd;
		public static final int DragSortListView_drop_animation_duration = 0x9;
		public static final int DragSortListView_fling_handle_id = 0xf;
		public static final int DragSortListView_float_alpha = 0x6;
		public static final int DragSortListView_float_background_color = 0x3;
		public static final int DragSortListView_max_drag_scroll_speed = 0x2;
		public static final int DragSortListView_remove_animation_duration = 0x8;
		public static final int DragSortListView_remove_enabled = 0xc;
		public static final int DragSortListView_remove_mode = 0x4;
		public static final int DragSortListView_slide_shuffle_speed = 0x7;
		public static final int DragSortListView_sort_enabled = 0xb;
		public static final int DragSortListView_track_drag_sort = 0x5;
		public static final int DragSortListView_use_default_controller = 0x11;
		/**
		 * This set refers to a platform attribute (0x0101xxxx) instead of an application one. It
		 * reads the framework's galleryItemBackground through the same obtainStyledAttributes
		 * path. The android_ prefix on the index name marks that origin.
		 */
		public static final int[] Gallery1 = { 0x101004c };
		public static final int Gallery1_android_galleryItemBackground = 0x0;
		/**
		 * Single-attribute set; aspect is read at index 0.
		 */
		public static final int[] LockPatternView = { 0x7f010007 };
		public static final int LockPatternView_aspect = 0x0;
		/**
		 * Eight attributes, indexes 0 to 7. They must stay aligned with the ascending IDs
		 * 0x7f010013 to 0x7f01001a. For example, max is 0x5, which selects 0x7f010018.
		 */
		public static final int[] RoundProgressBar = { 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a };
		public static final int RoundProgressBar_max = 0x5;
		public static final int RoundProgressBar_roundColor = 0x0;
		public static final int RoundProgressBar_roundProgressColor = 0x1;
		public static final int RoundProgressBar_roundWidth = 0x2;
		public static final int RoundProgressBar_style = 0x7;
		public static final int RoundProgressBar_textColor = 0x3;
		public static final int RoundProgressBar_textIsDisplayable = 0x6;
		public static final int RoundProgressBar_textSize = 0x4;
		/**
		 * Five attributes, indexes 0 to 4. edge_size reads 0x7f01000a at index 0, and
		 * shadow_bottom reads 0x7f01000e at index 4.
		 */
		public static final int[] SwipeBackLayout = { 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e };
		public static final int SwipeBackLayout_edge_flag = 0x1;
		public static final int SwipeBackLayout_edge_size = 0x0;
		public static final int SwipeBackLayout_shadow_bottom = 0x4;
		public static final int SwipeBackLayout_shadow_left = 0x2;
		public static final int SwipeBackLayout_shadow_right = 0x3;
		/**
		 * Two attributes. defaultScreen at 0 reads 0x7f010008, and maxScreen at 1 reads
		 * 0x7f010009.
		 */
		public static final int[] customAttr = { 0x7f010008, 0x7f010009 };
		public static final int customAttr_defaultScreen = 0x0;
		public static final int customAttr_maxScreen = 0x1;
	}

	/**
	 * Style resource IDs, type byte 0x0b. Names with an underscore correspond to dotted style
	 * names, whose parent is implied by the prefix. For example, Button_Big_Action is the style
	 * Button.Big.Action.
	 */
	public static final class Styles {
		/**
		 * Entry numbers follow resource table order, not the alphabetical order of this listing.
		 * So neighbouring names can have scattered values, as About_FriendIcon 0x0022 and
		 * About_FriendItem 0x0021 show.
		 */
		public static final int About = 0x7f0b001e;
		public static final int About_FriendIcon = 0x7f0b0022;
		public static final int About_FriendItem = 0x7f0b0021;
		public static final int About_FriendLine = 0x7f0b001f;
		public static final int About_FriendName = 0x7f0b0023;
		public static final int About_HeaderText = 0x7f0b0020;
		public static final int About_ItemText = 0x7f0b0024;
		public static final int AccountDetailItem = 0x7f0b0098;
		public static final int AccountRecordListHeadDivider = 0x7f0b0083;
		public static final int Almanac = 0x7f0b007f;
		public static final int Almanac_Header = 0x7f0b0080;
		public static final int Animation = 0x7f0b00a4;
		/**
		 * AppBaseTheme and AppThemeBase are separate styles with different IDs (0x0003 and
		 * 0x009e). Swapping them in code selects a different theme.
		 */
		public static final int AppBaseTheme = 0x7f0b0003;
		public static final int AppThemeBase = 0x7f0b009e;
		public static final int BigDay = 0x7f0b007e;
		public static final int Bill = 0x7f0b003a;
		public static final int Bill_SmallText = 0x7f0b003b;
		public static final int BottomBanner = 0x7f0b002a;
		public static final int Button = 0x7f0b005f;
		public static final int Button_Big = 0x7f0b0060;
		public static final int Button_Big_Action = 0x7f0b0061;
		public static final int Button_Big_White = 0x7f0b0062;
		public static final int Button_FastAdd = 0x7f0b0066;
		public static final int Caculate = 0x7f0b0014;
		public static final int Caculate_DisplayPanel = 0x7f0b0016;
		public static final int Caculate_NumberButtonText = 0x7f0b0015;
		public static final int CategoryManagerAction = 0x7f0b0091;
		public static final int ChartTypeText = 0x7f0b0090;
		public static final int Checkbox = 0x7f0b0078;
		public static final int ColorItem = 0x7f0b0084;
		public static final int Currency = 0x7f0b0095;
		public static final int Currency_ResultText = 0x7f0b0097;
		public static final int Currency_ResultTitle = 0x7f0b0096;
		public static final int CustomDialog = 0x7f0b0063;
		public static final int CustomDialogTitle = 0x7f0b0064;
		public static final int DefaultTheme = 0x7f0b00a3;
		public static final int DefaultTheme_Boot = 0x7f0b00a5;
		public static final int DefaultTheme_Setting = 0x7f0b00a6;
		public static final int DefaultTheme_WebView = 0x7f0b00a7;
		public static final int Dialog = 0x7f0b00a8;
		public static final int DialogAnimation = 0x7f0b00a9;
		public static final int Digital = 0x7f0b0079;
		public static final int Digital_Number = 0x7f0b007a;
		public static final int Digital_Number_Current = 0x7f0b007b;
		public static final int Digital_Number_Dot = 0x7f0b007c;
		public static final int Divider = 0x7f0b002e;
		public static final int Divider_GrayDivider = 0x7f0b002f;
		public static final int EmptyText = 0x7f0b0033;
		public static final int Field = 0x7f0b0050;
		public static final int FieldText = 0x7f0b0043;
		public static final int FieldText_BigText = 0x7f0b004d;
		public static final int FieldText_BigText_CurrencyText = 0x7f0b004f;
		public static final int FieldText_BigText_MoneyText = 0x7f0b004e;
		public static final int FieldText_ContentFullText = 0x7f0b0049;
		public static final int FieldText_ContentText = 0x7f0b0044;
		public static final int FieldText_ContentText_NoArrow = 0x7f0b0045;
		public static final int FieldText_ContentText_Right = 0x7f0b0047;
		public static final int FieldText_ContentText_Right_NoArrow = 0x7f0b0048;
		public static final int FieldText_HeaderText = 0x7f0b004a;
		public static final int FieldText_HeaderText_Arrow = 0x7f0b004c;
		public static final int FieldText_HeaderText_Left = 0x7f0b004b;
		public static final int Field_Bottom = 0x7f0b0055;
		public static final int Field_Full = 0x7f0b0053;
		public static final int Field_Middle = 0x7f0b0054;
		public static final int Field_Round = 0x7f0b0051;
		public static final int Field_Top = 0x7f0b0052;
		public static final int FirstHomeView = 0x7f0b008c;
		public static final int FirstHomeView_TotalHeader = 0x7f0b008d;
		public static final int FirstHomeView_TotalValue = 0x7f0b008e;
		public static final int FirstHomeView_TotalValue_Payout = 0x7f0b008f;
		public static final int FrameListSider = 0x7f0b0027;
		public static final int FrameListSider_Footer = 0x7f0b0029;
		public static final int FrameListSider_Header = 0x7f0b0028;
		public static final int FreeDownloadGame = 0x7f0b0087;
		public static final int FreeDownloadGameWrapper = 0x7f0b0089;
		public static final int FreeDownloadProcess = 0x7f0b0088;
		public static final int GameImage = 0x7f0b008b;
		public static final int Guide = 0x7f0b0067;
		public static final int Guide_Body = 0x7f0b0068;
		public static final int Guide_Button = 0x7f0b0069;
		public static final int Guide_Fresh = 0x7f0b006a;
		public static final int Guide_Fresh_BottomBox = 0x7f0b0072;
		public static final int Guide_Fresh_Content = 0x7f0b006b;
		public static final int Guide_Fresh_IconBox = 0x7f0b0071;
		public static final int Guide_Fresh_InnerBox = 0x7f0b006f;
		public static final int Guide_Fresh_LargeText = 0x7f0b0074;
		public static final int Guide_Fresh_Number = 0x7f0b006e;
		public static final int Guide_Fresh_SmallText = 0x7f0b0073;
		public static final int Guide_Fresh_Title = 0x7f0b006c;
		public static final int Guide_Fresh_TitleBox = 0x7f0b006d;
		public static final int Guide_Fresh_TopBox = 0x7f0b0070;
		public static final int Home = 0x7f0b005a;
		public static final int HomeBudgetDivider = 0x7f0b0030;
		public static final int Home_AddButton = 0x7f0b005c;
		public static final int Home_Divider = 0x7f0b005b;
		public static final int Home_Grid = 0x7f0b005e;
		public static final int Home_GridText = 0x7f0b005d;
		public static final int InfoText = 0x7f0b002d;
		public static final int List = 0x7f0b0025;
		public static final int List_FrameList = 0x7f0b0026;
		public static final int LoadingProgress = 0x7f0b0092;
		public static final int Note = 0x7f0b0056;
		public static final int Password = 0x7f0b0017;
		public static final int PasswordText = 0x7f0b0018;
		public static final int PasswordText_Button = 0x7f0b0019;
		public static final int PasswordText_Number = 0x7f0b001a;
		public static final int Password_DisplayPanel = 0x7f0b001c;
		public static final int Password_MsgText = 0x7f0b001b;
		public static final int RemindInstall = 0x7f0b008a;
		public static final int ScopeDate = 0x7f0b0086;
		public static final int Search = 0x7f0b0081;
		public static final int Search_ClearButton = 0x7f0b0082;
		public static final int SettingTitle = 0x7f0b0046;
		public static final int ShareDivider = 0x7f0b0094;
		public static final int ShareNumberText = 0x7f0b0093;
		public static final int SideColor = 0x7f0b0085;
		public static final int SpinnerItem = 0x7f0b0013;
		public static final int SwipeBackLayout = 0x7f0b0004;
		public static final int Switcher = 0x7f0b0077;
		public static final int SyncInfo = 0x7f0b0099;
		public static final int SyncInfo_Left = 0x7f0b009a;
		public static final int SyncInfo_Left_Bottom = 0x7f0b009b;
		public static final int SyncInfo_Right = 0x7f0b009c;
		public static final int SyncInfo_Right_Bottom = 0x7f0b009d;
		public static final int TitleLeftText = 0x7f0b0036;
		public static final int TitleRightText = 0x7f0b0037;
		public static final int TopBanner = 0x7f0b002b;
		/**
		 * The numeric suffixes do not follow the ID order. Translucent1 is 0x00a2, above both
		 * Translucent2 (0x00a0) and Translucent3 (0x00a1).
		 */
		public static final int Translucent1 = 0x7f0b00a2;
		public static final int Translucent2 = 0x7f0b00a0;
		public static final int Translucent3 = 0x7f0b00a1;
		public static final int User = 0x7f0b0034;
		public static final int User_ProfileText = 0x7f0b0035;
		public static final int ViewPager = 0x7f0b007d;
		public static final int Wallpaper = 0x7f0b009f;
		public static final int Widget = 0x7f0b0057;
		public static final int Widget_Summary = 0x7f0b0058;
		public static final int Widget_Summary_Item = 0x7f0b0059;
		public static final int add_banner = 0x7f0b0075;
		public static final int add_banner_layout = 0x7f0b0076;
		public static final int bar_icon = 0x7f0b0032;
		public static final int bottom_banner_button = 0x7f0b0039;
		public static final int bottom_box = 0x7f0b000d;
		public static final int cronTimeText = 0x7f0b0008;
		public static final int cronWheelView = 0x7f0b0006;
		public static final int cronWheelViewLayout = 0x7f0b0005;
		public static final int cronWheelView_full = 0x7f0b0007;
		public static final int date_time_item_text = 0x7f0b0012;
		public static final int detail_text = 0x7f0b001d;
		public static final int frame_box = 0x7f0b0031;
		/**
		 * The lowest style entry, 0x7f0b0000. The style IDs in this class run from here up to
		 * 0x7f0b00a9.
		 */
		public static final int lock_pattern = 0x7f0b0000;
		public static final int lock_pattern_description = 0x7f0b0002;
		public static final int lock_pattern_info_layout = 0x7f0b0001;
		public static final int lunar_checkbox = 0x7f0b000e;
		public static final int middle = 0x7f0b0009;
		public static final int multiple_item_first_text = 0x7f0b0041;
		public static final int multiple_item_layout = 0x7f0b0040;
		public static final int multiple_item_second_text = 0x7f0b0042;
		public static final int payout_summary = 0x7f0b0038;
		public static final int pref_category_title = 0x7f0b003c;
		public static final int right_arrow = 0x7f0b003f;
		public static final int shadow_box = 0x7f0b003d;
		public static final int share_user_name = 0x7f0b003e;
		public static final int slide_banner_text = 0x7f0b002c;
		public static final int time_duration_text = 0x7f0b0065;
		public static final int time_wheel = 0x7f0b000c;
		public static final int time_wheel_text = 0x7f0b000a;
		public static final int week_text = 0x7f0b000b;
		public static final int wheel_date_time_item_text = 0x7f0b0011;
		public static final int wheel_item_text = 0x7f0b0010;
		public static final int wheel_wrapper = 0x7f0b000f;
	}

	/**
	 * String resource IDs, type byte 0x0a. Pass these to Context.getString or Resources.getString,
	 * never to an API expecting a style, layout or attribute ID. A mismatched type byte resolves
	 * to the wrong resource kind or throws Resources.NotFoundException.
	 */
	public static final class StringIds {
		/**
		 * The entry numbers are spread over a wide range (0x0002 up to 0x06a0 in this class). That
		 * spread reflects the ordering of the full string table, so names that are alphabetically
		 * adjacent do not have adjacent IDs.
		 */
		public static final int about_basic_text = 0x7f0a01d7;
		public static final int about_content_email = 0x7f0a063f;
		public static final int about_content_qqqun = 0x7f0a063a;
		public static final int about_content_weibo = 0x7f0a063c;
		public static final int about_content_weixin = 0x7f0a0638;
		public static final int about_copy_weixin_success = 0x7f0a063d;
		public static final int about_follow_text = 0x7f0a01d8;
		public static final int about_friends = 0x7f0a04eb;
		public static final int about_header_thank_funs = 0x7f0a01dc;
		public static final int about_link_market = 0x7f0a04ea;
		public static final int about_partner = 0x7f0a01dd;
		public static final int about_partner_title = 0x7f0a0636;
		public static final int about_site = 0x7f0a01db;
		public static final int about_text = 0x7f0a01da;
		public static final int about_thank_funs = 0x7f0a00e3;
		public static final int about_title = 0x7f0a01d9;
		public static final int about_title_email = 0x7f0a063e;
		public static final int about_title_qqqun = 0x7f0a0639;
		public static final int about_title_weibo = 0x7f0a063b;
		public static final int about_title_weixin = 0x7f0a0637;
		public static final int account_balance = 0x7f0a0521;
		public static final int account_balance_correct = 0x7f0a0615;
		public static final int account_balance_warn_notify_summary = 0x7f0a03ee;
		public static final int account_balance_warn_notify_title = 0x7f0a03ef;
		public static final int account_bank_hint = 0x7f0a03f0;
		public static final int account_book_color = 0x7f0a051c;
		public static final int account_book_edit = 0x7f0a03f2;
		public static final int account_book_name = 0x7f0a051b;
		public static final int account_book_new = 0x7f0a03f1;
		public static final int account_book_normal = 0x7f0a03f5;
		public static final int account_book_set_default = 0x7f0a03f3;
		public static final int account_book_third = 0x7f0a03f6;
		public static final int account_book_total = 0x7f0a03f4;
		public static final int account_detail = 0x7f0a05ed;
		public static final int account_detail_account_info = 0x7f0a0577;
		public static final int account_disabled_success = 0x7f0a050e;
		public static final int account_edit = 0x7f0a0544;
		public static final int account_edit_balance = 0x7f0a03de;
		public static final int account_edit_bank = 0x7f0a03df;
		public static final int account_edit_currency = 0x7f0a03dd;
		public static final int account_edit_name = 0x7f0a03db;
		public static final int account_edit_remark_title = 0x7f0a03e2;
		public static final int account_edit_set_as_default = 0x7f0a03e5;
		public static final int account_edit_type = 0x7f0a03dc;
		public static final int account_edit_warn_balance = 0x7f0a03e1;
		public static final int account_edit_warn_state = 0x7f0a03e0;
		public static final int account_enabled_success = 0x7f0a050f;
		public static final int account_input_transfer_money = 0x7f0a03e7;
		public static final int account_name_balance = 0x7f0a0576;
		public static final int account_name_hint = 0x7f0a03ec;
		public static final int account_not_allow_disable = 0x7f0a0510;
		public static final int account_not_exist = 0x7f0a0458;
		/**
		 * Both account_not_exist (0x0458) and account_not_found (0x0692) exist as distinct
		 * strings. Callers choose between them by ID, and the two are not interchangeable.
		 */
		public static final int account_not_found = 0x7f0a0692;
		public static final int account_order_by_amount = 0x7f0a05be;
		public static final int account_order_by_type = 0x7f0a05bf;
		public static final int account_record = 0x7f0a0108;
		public static final int account_record_batch_delete_confirm = 0x7f0a0250;
		public static final int account_record_combine_btn = 0x7f0a04ca;
		public static final int account_record_compare_btn = 0x7f0a04cb;
		public static final int account_record_copy_unsupport = 0x7f0a03bb;
		public static final int account_record_day_summary = 0x7f0a03bc;
		public static final int account_record_delete_some_day = 0x7f0a03bd;
		public static final int account_record_detail = 0x7f0a03c1;
		public static final int account_record_edit_new_borrow = 0x7f0a0163;
		public static final int account_record_edit_new_loan = 0x7f0a0165;
		public static final int account_record_edit_new_reimburse = 0x7f0a0167;
		public static final int account_record_edit_update_borrow = 0x7f0a0164;
		public static final int account_record_edit_update_loan = 0x7f0a0166;
		public static final int account_record_edit_update_reimburse = 0x7f0a0168;
		public static final int account_record_exist = 0x7f0a0476;
		public static final int account_record_header_payout_and_income = 0x7f0a0612;
		public static final int account_record_header_remark = 0x7f0a022e;
		public static final int account_record_month = 0x7f0a047d;
		public static final int account_record_month_balance = 0x7f0a05eb;
		public static final int account_record_month_income = 0x7f0a05ea;
		public static final int account_record_month_payout = 0x7f0a05e9;
		public static final int account_record_remind_save_category = 0x7f0a0641;
		public static final int account_record_save_as_category = 0x7f0a03be;
		public static final int account_record_save_as_cyclic = 0x7f0a03bf;
		public static final int account_record_save_next = 0x7f0a03ba;
		public static final int account_record_select_account = 0x7f0a03b8;
		public static final int account_record_select_account_book = 0x7f0a03b9;
		public static final int account_record_share = 0x7f0a03b7;
		public static final int account_record_summary = 0x7f0a04c9;
		public static final int account_record_tab_name_combine = 0x7f0a05e5;
		public static final int account_record_tab_name_record = 0x7f0a05e4;
		public static final int account_record_title_search_hint = 0x7f0a0611;
		public static final int account_record_total_balance = 0x7f0a05e8;
		public static final int account_record_total_income = 0x7f0a05e7;
		public static final int account_record_total_payout = 0x7f0a05e6;
		/**
		 * account_record_unit and account_record_unit_2 are separate entries (0x0111 and 0x069e).
		 * The _2 suffix gives another string, not an alias.
		 */
		public static final int account_record_unit = 0x7f0a0111;
		public static final int account_record_unit_2 = 0x7f0a069e;
		public static final int account_record_upper_number = 0x7f0a03c0;
		/**
		 * The misspelled name must be used exactly as written. Renaming it here without renaming
		 * the string resource breaks the match with the generated resource table.
		 */
		public static final int account_reocrd_chinese_money = 0x7f0a06a0;
		public static final int account_select_type_title = 0x7f0a03ed;
		public static final int account_set_default = 0x7f0a0457;
		public static final int account_set_default_account_failure = 0x7f0a03e4;
		public static final int account_set_default_account_success = 0x7f0a03e3;
		public static final int account_sort_by_balance = 0x7f0a04e3;
		public static final int account_sort_by_type = 0x7f0a04e2;
		public static final int account_title_add = 0x7f0a03ea;
		public static final int account_title_edit = 0x7f0a03eb;
		public static final int account_transfer_from = 0x7f0a03e9;
		public static final int account_transfer_invalid_money_value = 0x7f0a03e6;
		public static final int account_transfer_to = 0x7f0a03e8;
		public static final int account_type_bank = 0x7f0a03d3;
		public static final int account_type_caifutong = 0x7f0a03d9;
		public static final int account_type_card = 0x7f0a03d5;
		public static final int account_type_cash = 0x7f0a03d4;
		public static final int account_type_mobile = 0x7f0a03d8;
		public static final int account_type_other_card = 0x7f0a03d6;
		public static final int account_type_weixin = 0x7f0a03da;
		public static final int account_type_zhifubao = 0x7f0a03d7;
		public static final int account_unit = 0x7f0a0113;
		public static final int activity_not_found_text = 0x7f0a0079;
		public static final int activity_title_account = 0x7f0a015b;
		public static final int activity_title_account_record_editor_new_income = 0x7f0a0160;
		public static final int activity_title_account_record_editor_new_payout = 0x7f0a015f;
		public static final int activity_title_account_record_editor_update_income = 0x7f0a0162;
		public static final int activity_title_account_record_editor_update_payout = 0x7f0a0161;
		public static final int activity_title_admin = 0x7f0a0154;
		public static final int activity_title_avatar = 0x7f0a0698;
		public static final int activity_title_category_account_record = 0x7f0a0159;
		public static final int activity_title_category_editor = 0x7f0a016a;
		public static final int activity_title_cyclic = 0x7f0a016e;
		public static final int activity_title_export = 0x7f0a0158;
		public static final int activity_title_fly_share = 0x7f0a0157;
		public static final int activity_title_import = 0x7f0a0155;
		public static final int activity_title_login_app = 0x7f0a016d;
		public static final int activity_title_password_mgr = 0x7f0a016c;
		public static final int activity_title_remark = 0x7f0a0697;
		public static final int activity_title_report = 0x7f0a015d;
		public static final int activity_title_select_import_file = 0x7f0a015e;
		public static final int activity_title_share_list = 0x7f0a016f;
		public static final int activity_title_shortcut = 0x7f0a015a;
		public static final int activity_title_sms_list = 0x7f0a016b;
		public static final int activity_title_unsaved = 0x7f0a0156;
		public static final int activity_title_user_center = 0x7f0a0169;
		public static final int add_template = 0x7f0a04b6;
		public static final int address_title_nearby = 0x7f0a050b;
		public static final int address_title_usually = 0x7f0a050a;
		public static final int all_account_record_type = 0x7f0a0109;
		/**
		 * The name is referenced as spelled here, so it must stay identical to the string resource
		 * name.
		 */
		public static final int anwser = 0x7f0a0529;
		public static final int app_default_title = 0x7f0a0107;
		public static final int app_exit_remind_msg = 0x7f0a0643;
		public static final int app_jiepang = 0x7f0a00a6;
		public static final int app_name = 0x7f0a002a;
		public static final int app_update_download_error = 0x7f0a03cc;
		public static final int app_update_download_title = 0x7f0a03ca;
		public static final int app_update_downloading = 0x7f0a03cb;
		public static final int app_version_logs = 0x7f0a05f7;
		public static final int app_widget_name = 0x7f0a0102;
		public static final int app_widget_name_adder = 0x7f0a0104;
		public static final int app_widget_name_backup = 0x7f0a0105;
		public static final int app_widget_name_sms_bill = 0x7f0a0106;
		public static final int app_widget_name_summary_large = 0x7f0a0103;
		public static final int auth_jiepang = 0x7f0a050c;
		public static final int author_text = 0x7f0a01d6;
		public static final int auto_backup_off = 0x7f0a0525;
		public static final int auto_backup_on = 0x7f0a0523;
		public static final int auto_backup_setting = 0x7f0a0555;
		public static final int auto_internet_backup_on = 0x7f0a0524;
		public static final int backup_now = 0x7f0a0522;
		public static final int baidu_disk = 0x7f0a00a3;
		public static final int batch_add_none = 0x7f0a0479;
		public static final int batch_add_result = 0x7f0a0478;
		public static final int batch_add_title = 0x7f0a0474;
		public static final int batch_adding = 0x7f0a047a;
		public static final int bill_account_record_name = 0x7f0a034a;
		public static final int bill_add_custom = 0x7f0a0642;
		public static final int bill_create_btn = 0x7f0a04e0;
		public static final int bill_detail_count = 0x7f0a053f;
		public static final int bill_detail_header_category = 0x7f0a034e;
		public static final int bill_detail_header_date = 0x7f0a034b;
		public static final int bill_detail_header_money = 0x7f0a034d;
		public static final int bill_detail_header_type = 0x7f0a034c;
		public static final int bill_last_month = 0x7f0a0348;
		public static final int bill_last_week = 0x7f0a0349;
		public static final int bill_read = 0x7f0a060f;
		public static final int bill_tab_default_title = 0x7f0a05a4;
		public static final int bill_title = 0x7f0a053e;
		public static final int bill_to_see_bill = 0x7f0a0347;
		public static final int bill_unread = 0x7f0a0610;
		public static final int bind_email_exist = 0x7f0a0694;
		public static final int bind_phone_exist = 0x7f0a0693;
		/**
		 * The bk_ entries have the lowest string IDs in this class (0x0002 to 0x0029). They are
		 * listed by name, not by value.
		 */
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
		/**
		 * Every field here is a compile-time constant, so the Java compiler copies each value into the
		 * classes that use it. If a value here changes, every class that reads it must be recompiled,
		 * or it will keep the old number.
		 */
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
		/**
		 * These are compile-time int constants, so Java copies each value into every class that reads
		 * it. A changed value is seen only by classes compiled after the change. No two names in this
		 * section share a value, so a lookup by value gives back exactly one name. Every value starts
		 * with 0x7f0a and differs only in the low 16 bits.
		 */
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
		// String resource ids.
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
		/**
		 * Every value here follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte,
		 * then a 16-bit entry index. All string IDs share the prefix 0x7f0a, so 0x7f0a061a is entry
		 * 0x061a of that type. These are compile-time constants, so callers have the numbers inlined;
		 * changing a value here has no effect on a caller until that caller is recompiled.
		 */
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
	public static final class Ids {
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
		/**
		 * View identifiers, one int per name, listed in alphabetical order of the field name. The
		 * numbers do not follow that order; for example, color is 2131492918 while color0 is
		 * 2131493167. Place a new entry by its name, not by its value. Code that finds a view by one
		 * of these constants gets whatever the platform has registered under that exact number, so
		 * each value must match the identifier the resources use.
		 */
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
		/**
		 * The nested Id class holds view identifiers. Because each field is a static final int with a
		 * constant initializer, Java inlines its value into every class that reads it. If a value here
		 * changes, every class that uses it must be recompiled, or it keeps the old number. That also
		 * makes these fields usable as case labels in a switch.
		 */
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
		/**
		 * Drawable resource ids.
		 */
		/**
		 * The entries are listed by name, but the ids are not a continuous run in that order: red,
		 * screen_background_black, translucent_background, transparent_background and yellow lie
		 * outside it. Never work out an id from its neighbour. Copy each one from the build
		 * output.
		 */
		public static final int ico_income2 = 2130837782;
		public static final int ico_loan = 2130837783;
		public static final int ico_note = 2130837784;
		public static final int ico_payout = 2130837785;
		public static final int ico_payout2 = 2130837786;
		public static final int ico_pengyouquan_big = 2130837787;
		public static final int ico_pengyouquan_small = 2130837788;
		public static final int ico_pic = 2130837789;
		public static final int ico_pirate = 2130837790;
		public static final int ico_ref = 2130837791;
		public static final int ico_ref_normal = 2130837792;
		public static final int ico_ref_pressed = 2130837793;
		public static final int ico_reimburse = 2130837794;
		public static final int ico_share_weixin = 2130837795;
		public static final int ico_slogan2 = 2130837796;
		public static final int ico_title_add_normal = 2130837797;
		public static final int ico_title_search = 2130837798;
		public static final int ico_transfer = 2130837799;
		public static final int ico_usb = 2130837800;
		public static final int ico_wait_loading = 2130837801;
		public static final int ico_warn = 2130837802;
		public static final int ico_warn_normal = 2130837803;
		public static final int ico_warn_pressed = 2130837804;
		public static final int ico_weixin_friends = 2130837805;
		public static final int icon_delete = 2130837806;
		public static final int icon_delete_normal = 2130837807;
		public static final int icon_delete_pressed = 2130837808;
		public static final int icon_email = 2130837809;
		public static final int icon_menu_more_2 = 2130837810;
		public static final int icon_qq = 2130837811;
		public static final int icon_right_arrow = 2130837812;
		public static final int icon_sdcard = 2130837813;
		public static final int icon_star = 2130837814;
		public static final int icon_vip = 2130837815;
		public static final int icon_weibo = 2130837816;
		public static final int icon_weixin = 2130837817;
		public static final int inde_disabled = 2130837818;
		public static final int inde_enabled = 2130837819;
		public static final int indicator_code_lock_drag_direction_green_up = 2130837820;
		public static final int indicator_code_lock_drag_direction_red_up = 2130837821;
		public static final int indicator_code_lock_point_area_default = 2130837822;
		public static final int indicator_code_lock_point_area_default2 = 2130837823;
		public static final int indicator_code_lock_point_area_green = 2130837824;
		public static final int indicator_code_lock_point_area_green2 = 2130837825;
		public static final int indicator_code_lock_point_area_red = 2130837826;
		public static final int indicator_code_lock_point_area_red2 = 2130837827;
		public static final int info_bg = 2130837828;
		public static final int invest_title_ad_bg = 2130837829;
		public static final int invest_title_ad_normal = 2130837830;
		public static final int invest_title_ad_pressed = 2130837831;
		public static final int light_btn = 2130837832;
		public static final int light_btn_normal = 2130837833;
		public static final int light_btn_pressed = 2130837834;
		public static final int loading_bg_0 = 2130837835;
		public static final int loading_bg_1 = 2130837836;
		public static final int loading_bg_2 = 2130837837;
		public static final int loading_bg_3 = 2130837838;
		public static final int loading_bg_4 = 2130837839;
		public static final int loading_bg_5 = 2130837840;
		public static final int loading_bg_6 = 2130837841;
		public static final int loading_bg_7 = 2130837842;
		public static final int loading_bg_8 = 2130837843;
		public static final int loading_bg_9 = 2130837844;
		public static final int loan = 2130837845;
		public static final int loan_s = 2130837846;
		public static final int locale_disk_icon = 2130837847;
		public static final int menu_bg = 2130837848;
		public static final int mobile = 2130837849;
		public static final int model_ico_account = 2130837850;
		public static final int model_ico_bill = 2130837851;
		public static final int model_ico_category = 2130837852;
		public static final int model_ico_compare_report = 2130837853;
		public static final int model_ico_data = 2130837854;
		public static final int model_ico_exchange = 2130837855;
		public static final int model_ico_feedback = 2130837856;
		public static final int model_ico_game = 2130837857;
		public static final int model_ico_house_loan = 2130837858;
		public static final int model_ico_invest = 2130837859;
		public static final int model_ico_list = 2130837860;
		public static final int model_ico_loan = 2130837861;
		public static final int model_ico_location = 2130837862;
		public static final int model_ico_lottery = 2130837863;
		public static final int model_ico_manager = 2130837864;
		public static final int model_ico_pcbridge = 2130837865;
		public static final int model_ico_recurring = 2130837866;
		public static final int model_ico_report = 2130837867;
		public static final int model_ico_safe = 2130837868;
		public static final int model_ico_setting = 2130837869;
		public static final int model_ico_sms = 2130837870;
		public static final int model_ico_software = 2130837871;
		public static final int model_ico_splash = 2130837872;
		public static final int model_ico_themes = 2130837873;
		public static final int model_ico_upcase = 2130837874;
		public static final int model_ico_workfund = 2130837875;
		public static final int more_book_setting = 2130837876;
		public static final int more_menu_bg = 2130837877;
		public static final int new_flag = 2130837878;
		public static final int new_flag2 = 2130837879;
		public static final int new_flag3 = 2130837880;
		public static final int new_sms = 2130837881;
		public static final int normal_index = 2130837882;
		public static final int normal_index2 = 2130837883;
		public static final int normal_list_selector = 2130837884;
		public static final int note_bg = 2130837885;
		public static final int notify_ico = 2130837886;
		public static final int notify_ico_update = 2130837887;
		public static final int number_bg = 2130837888;
		public static final int number_bg_normal = 2130837889;
		public static final int number_bg_pressed = 2130837890;
		public static final int number_box_bg = 2130837891;
		public static final int password_status = 2130837892;
		public static final int pay_success = 2130837893;
		public static final int payout_summary = 2130837894;
		public static final int pie_chart_pointer_normal = 2130837895;
		public static final int pie_view_center_circle = 2130837896;
		public static final int pointer = 2130837897;
		public static final int pref_category_bg = 2130837898;
		public static final int qipao = 2130837899;
		/**
		 * This value lies outside the run used by the entries on either side of it. Keep it as it
		 * is; moving it into the run would point it at a different drawable.
		 */
		public static final int red = 2130837990;
		public static final int reset_password = 2130837900;
		public static final int right_arrow = 2130837901;
		public static final int root = 2130837902;
		public static final int round_bg_gray = 2130837903;
		public static final int round_bg_orange = 2130837904;
		public static final int round_bg_red = 2130837905;
		public static final int round_bg_white = 2130837906;
		public static final int round_border_green = 2130837907;
		public static final int round_border_orange = 2130837908;
		public static final int round_btn_shape = 2130837909;
		public static final int round_full_orange = 2130837910;
		/**
		 * Like red, this id lies outside the surrounding run. Do not renumber it to match its
		 * neighbours.
		 */
		public static final int screen_background_black = 2130837994;
		public static final int search = 2130837911;
		public static final int shadow_bottom = 2130837912;
		public static final int shadow_left = 2130837913;
		public static final int shadow_right = 2130837914;
		public static final int share_bg_bottom_arrow = 2130837915;
		public static final int share_bill_bg = 2130837916;
		public static final int share_bill_left_bg = 2130837917;
		public static final int share_bill_right_bg = 2130837918;
		public static final int share_bill_top_bg = 2130837919;
		public static final int share_bottom_bg = 2130837920;
		public static final int sidebar_titlt_back = 2130837921;
		public static final int sliding_content_bg = 2130837922;
		public static final int sliding_handle = 2130837923;
		public static final int sliding_handler = 2130837924;
		public static final int sliding_menu_sep = 2130837925;
		public static final int small_check_box = 2130837926;
		public static final int sms_item_bg = 2130837927;
		public static final int sms_item_bottom_bg = 2130837928;
		public static final int spinner_dropdown = 2130837929;
		public static final int splash = 2130837930;
		public static final int splash_copyright = 2130837931;
		public static final int splash_setting_current = 2130837932;
		public static final int splash_setting_guide = 2130837933;
		public static final int splash_setting_lock = 2130837934;
		public static final int splash_setting_normal = 2130837935;
		public static final int splash_weather_bg_fine = 2130837936;
		public static final int success = 2130837937;
		public static final int summary_bg = 2130837938;
		public static final int table_bg_bottom = 2130837939;
		public static final int table_bg_left_top = 2130837940;
		public static final int table_bg_right_top = 2130837941;
		public static final int table_bg_top = 2130837942;
		public static final int time_all_bg = 2130837943;
		public static final int time_left_bg = 2130837944;
		public static final int time_mid_bg = 2130837945;
		public static final int time_right_bg = 2130837946;
		public static final int tip = 2130837947;
		public static final int title_arrow_normal = 2130837948;
		public static final int title_bg = 2130837949;
		public static final int title_close_btn_normal = 2130837950;
		public static final int title_ico_medal = 2130837951;
		public static final int title_ico_transfer = 2130837952;
		public static final int title_ico_upgrade = 2130837953;
		public static final int toast_bg = 2130837954;
		public static final int toobar_edit = 2130837955;
		public static final int tran_bg = 2130837956;
		public static final int translucent2 = 2130837957;
		/**
		 * The ColorRes class has a constant with this same name. The two are separate ids of
		 * different resource types, so always qualify the name with the right nested class.
		 */
		public static final int translucent_background = 2130837995;
		public static final int transparent_background = 2130837996;
		public static final int transparent_bg = 2130837958;
		public static final int vdisk_icon = 2130837959;
		public static final int ver_logs_bg = 2130837960;
		public static final int web_app_jiepang = 2130837961;
		public static final int web_view_nav_bg = 2130837962;
		public static final int wheel_bg = 2130837963;
		public static final int wheel_left_bg = 2130837964;
		public static final int wheel_middle_bg = 2130837965;
		public static final int wheel_right_bg = 2130837966;
		public static final int wheel_val = 2130837967;
		public static final int widget_add = 2130837968;
		public static final int widget_add_btn = 2130837969;
		public static final int widget_add_btn_normal = 2130837970;
		public static final int widget_add_btn_pressed = 2130837971;
		public static final int widget_add_normal = 2130837972;
		public static final int widget_add_pressed = 2130837973;
		public static final int widget_adder_preview = 2130837974;
		public static final int widget_bg = 2130837975;
		public static final int widget_bg_normal = 2130837976;
		public static final int widget_bg_pressed = 2130837977;
		public static final int widget_btn_ic_newrecord = 2130837978;
		public static final int widget_content = 2130837979;
		public static final int widget_pie_chart_center = 2130837980;
		public static final int widget_sms_bill_bottom_bg = 2130837981;
		public static final int widget_sms_bill_preview = 2130837982;
		public static final int widget_sms_bill_top_bg = 2130837983;
		public static final int widget_summary_large_preview = 2130837984;
		public static final int widget_summary_large_right_bg = 2130837985;
		public static final int widget_summary_large_top_bg = 2130837986;
		public static final int widget_summary_preview = 2130837987;
		public static final int widget_summary_right_bg = 2130837988;
		public static final int widget_title = 2130837989;
		public static final int yellow = 2130837993;
	}

	/**
	 * Dimens
	 */
	public static final class DimenRes {
		/**
		 * The dimension ids are listed by name, not by number. Each one must still match the
		 * generated id of its dimension. Two ids must never be the same, or two names would load
		 * one resource.
		 */
		public static final int account_record_icon_size = 2131230753;
		public static final int activity_horizontal_margin = 2131230726;
		public static final int activity_vertical_margin = 2131230727;
		public static final int avatar_size = 2131230752;
		public static final int big_day_right_padding = 2131230739;
		public static final int border_thickness = 2131230720;
		public static final int bottom_button_height = 2131230732;
		public static final int btn_add_banner_bg_raius = 2131230751;
		public static final int btn_add_banner_radius = 2131230750;
		public static final int budget_height = 2131230744;
		public static final int caculate_display_panel_width = 2131230735;
		public static final int caculate_number_margin = 2131230733;
		public static final int caculate_number_size = 2131230734;
		public static final int caculate_save_btn_height = 2131230736;
		public static final int corner_length = 2131230725;
		public static final int corner_thickness = 2131230721;
		public static final int custom_dialog_btn_text_size = 2131230743;
		public static final int custom_dialog_default_content_height = 2131230738;
		public static final int fresh_scan_sms_info_text_size = 2131230746;
		public static final int fresh_scan_sms_result_title_number_size = 2131230747;
		public static final int fresh_scan_sms_result_title_size = 2131230748;
		public static final int guideline_thickness = 2131230722;
		public static final int highlight_number_size = 2131230745;
		public static final int home_add_button_text_size = 2131230741;
		public static final int home_fast_button_margin_bottom = 2131230731;
		public static final int home_grid_text_size = 2131230742;
		public static final int home_grid_vertical_space = 2131230730;
		public static final int hongbao_text_size = 2131230749;
		public static final int snap_radius = 2131230724;
		public static final int target_radius = 2131230723;
		public static final int template_item_margin_left = 2131230740;
		public static final int time_wheel_text_left_padding = 2131230728;
		public static final int title_text_padding = 2131230737;
		public static final int widget_summary_date_size = 2131230729;
		public static final int widget_summary_lunar_size = 2131230754;
	}

	/**
	 * Color resource ids.
	 */
	public static final class ColorRes {
		// color
		public static final int black_translucent = 2131165185;
		/**
		 * The color ids are grouped by use, not sorted by value. For example,
		 * account_record_month, listed further down, has a lower id than curr_year. Any new color
		 * needs its own id from the build.
		 */
		public static final int white_translucent = 2131165184;
		public static final int border = 2131165186;
		public static final int guideline = 2131165187;
		public static final int corner = 2131165188;
		public static final int surrounding_area = 2131165189;
		public static final int date_time_item_text_color = 2131165190;
		public static final int wheel_time_text_color = 2131165191;
		public static final int disabled_text_color = 2131165192;
		public static final int translucent_background = 2131165193;
		public static final int half_translucent = 2131165194;
		public static final int green_light = 2131165195;

		public static final int gray_color = 2131165196;
		public static final int gray_color1 = 2131165197;
		public static final int gray_color2 = 2131165198;
		public static final int gray_color3 = 2131165199;
		public static final int gray_color4 = 2131165200;
		public static final int gray_color5 = 2131165201;

		public static final int dark_color = 2131165202;
		public static final int light_color = 2131165203;
		public static final int foreground_color = 2131165204;
		public static final int shared_text_color = 2131165205;

		public static final int solid_red = 2131165206;
		public static final int solid_blue = 2131165207;
		public static final int solid_green = 2131165208;
		public static final int solid_yellow = 2131165209;

		public static final int field_text = 2131165210;
		public static final int payout = 2131165211;
		public static final int income = 2131165212;
		public static final int city_name = 2131165213;

		public static final int account_balance_normal = 2131165214;
		public static final int account_balance_lower = 2131165215;
		public static final int inde_disabled_task_color = 2131165216;
		public static final int curr_year = 2131165218;

		public static final int calendar_workday_color = 2131165219;
		public static final int calendar_restday_color = 2131165220;
		public static final int widget_date_text_color = 2131165221;
		public static final int widget_summary_large_date_color = 2131165222;

		/**
		 * This id is lower than several ids listed above it. The order of lines here does not
		 * follow the order of ids.
		 */
		public static final int account_record_month = 2131165217;
		public static final int custom_dialog_btn_bg_pressed = 2131165230;
		public static final int btn_focused_color = 2131165226;
		public static final int window_bg = 2131165232;
		public static final int account_disabled_color = 2131165233;

		public static final int homoe_grid_item_text_pressed = 2131165231;
		public static final int primary_color = 2131165228;

		public static final int home_btn_text_normal_color = 2131165227;

		public static final int splash_background_color = 2131165235;

		public static final int account_book_name_color = 2131165234;
		public static final int account_book_color_01 = 2131165236;
		public static final int account_book_color_02 = 2131165237;
		public static final int account_book_color_03 = 2131165238;
		public static final int account_book_color_04 = 2131165239;
		public static final int account_book_color_05 = 2131165240;
		public static final int account_book_color_06 = 2131165241;
		public static final int account_book_color_07 = 2131165242;
		public static final int account_book_color_08 = 2131165243;
		public static final int account_book_color_09 = 2131165244;
		public static final int account_book_color_10 = 2131165245;
		public static final int account_book_color_11 = 2131165246;
		public static final int account_book_color_12 = 2131165247;

		public static final int bill_read = 2131165248;
		public static final int fresh_guide_green_color = 2131165249;

		public static final int fresh_guide_top_color_orange = 2131165250;
		public static final int fresh_guide_top_color_green = 2131165251;

		public static final int combine_pie_list_chart_normal = 2131165252;
		public static final int combine_pie_list_chart_pressed = 2131165253;

		public static final int sliding_menu_item_down = 2131165254;
		public static final int sliding_menu_item_release = 2131165255;
		public static final int sliding_menu_background = 2131165256;
		public static final int sliding_menu_body_background = 2131165257;

		public static final int home_item_bg_pressed = 2131165258;
		public static final int big_text_orange_normal = 2131165259;
		public static final int big_text_orange_pressed = 2131165260;
		public static final int budget_progress_bg = 2131165261;
		public static final int list_item_master_color = 2131165262;
		public static final int list_item_secondary_color = 2131165263;
		public static final int bill_list_divider = 2131165264;
		public static final int big_btn_pressed = 2131165265;
		public static final int normal_gray_pressed_white = 2131165266;
		public static final int btn_normal_color = 2131165224;
		public static final int btn_pressed_color = 2131165225;
		public static final int list_selector_color = 2131165223;
		public static final int primary_color_orange = 2131165229;
	}

	/**
	 * Attribute resource ids.
	 */
	public static final class StyleableRes {
		/**
		 * The javadoc above calls these attribute ids. They are single attribute ids, not the int
		 * arrays used with obtainStyledAttributes. Pass them where one attribute id is expected.
		 */
		public static final int SwipeBackLayoutStyle = 2130771983;
		public static final int actionViewId = 2130771985;
		public static final int aspect = 2130771975;
		public static final int aspectRatioX = 2130771970;
		public static final int aspectRatioY = 2130771971;
		/**
		 * These drag-and-drop attributes are not numbered in name order. Look up each id in the
		 * build output instead of guessing it from the line before.
		 */
		public static final int click_remove_id = 2130772011;
		public static final int collapsed_height = 2130771995;
		public static final int defaultScreen = 2130771976;
		public static final int drag_enabled = 2130772005;
		public static final int drag_handle_id = 2130772009;
		public static final int drag_scroll_start = 2130771996;
		public static final int drag_start_mode = 2130772008;
		public static final int drop_animation_duration = 2130772004;
		public static final int edge_flag = 2130771979;
		public static final int edge_size = 2130771978;
		public static final int entries = 2130771984;
		public static final int fixAspectRatio = 2130771969;
		public static final int fling_handle_id = 2130772010;
		public static final int guidelines = 2130771968;
		public static final int float_alpha = 2130772001;
		public static final int float_background_color = 2130771998;
		/**
		 * max and textIsDisplayable sit in the group with the round-progress attributes, which
		 * suggests they belong to the same set. Keep their ids unchanged when moving lines around.
		 */
		public static final int max = 2130771992;
		public static final int maxScreen = 2130771977;
		public static final int max_drag_scroll_speed = 2130771997;
		public static final int remove_animation_duration = 2130772003;
		public static final int remove_enabled = 2130772007;
		public static final int remove_mode = 2130771999;
		public static final int radius = 2130771974;

		public static final int roundColor = 2130771987;
		public static final int roundProgressColor = 2130771988;
		public static final int roundWidth = 2130771989;
		public static final int textColor = 2130771990;
		public static final int textSize = 2130771991;
		public static final int textIsDisplayable = 2130771993;
		public static final int style = 2130771994;

		public static final int shadow_bottom = 2130771982;
		public static final int shadow_left = 2130771980;
		public static final int shadow_right = 2130771981;
		public static final int slide_shuffle_speed = 2130772002;
		public static final int sort_enabled = 2130772006;
		public static final int strokeColor = 2130771973;
		public static final int strokeWidth = 2130771972;

		public static final int title = 2130771986;
		public static final int track_drag_sort = 2130772000;
		public static final int use_default_controller = 2130772012;
	}

	/**
	 * Array resource ids.
	 */
	public static final class ArrayRes {
		/**
		 * The array ids are listed by name; the numbers are not sequential in that order. Code
		 * that reads these arrays with getStringArray or getIntArray gets whatever resource has
		 * this exact id.
		 */
		public static final int account_order = 2131296297;
		public static final int account_record_month_dialog_actions = 2131296301;
		public static final int account_record_type_ones = 2131296280;
		public static final int account_record_type_others = 2131296281;
		public static final int account_record_view_values = 2131296296;
		public static final int account_type_simple_list = 2131296294;
		public static final int account_types = 2131296272;
		public static final int account_warn_state_list = 2131296295;
		public static final int address_menu = 2131296293;
		public static final int bill_detail_list_menu_items = 2131296284;
		public static final int c_months_of_year = 2131296261;
		public static final int calendar_type_items = 2131296259;
		public static final int category_order = 2131296277;
		public static final int category_types = 2131296270;
		public static final int category_types_2 = 2131296271;
		public static final int charset = 2131296268;
		public static final int config_virtualKeyVibePattern = 2131296258;
		public static final int csv_field_type = 2131296267;
		public static final int currency_items = 2131296305;
		public static final int cyclic_task_menu_items = 2131296279;
		public static final int date_format = 2131296269;
		public static final int date_select_items = 2131296263;
		public static final int day_of_week2 = 2131296256;
		public static final int default_income_categories = 2131296303;
		public static final int default_payout_categories = 2131296302;
		public static final int delay_items = 2131296290;
		public static final int example_account_record_income_items = 2131296283;
		public static final int example_account_record_payout_items = 2131296282;
		public static final int forget_password_questions = 2131296299;
		public static final int inde_method_types = 2131296289;
		public static final int init_account_books = 2131296298;
		public static final int language_flags = 2131296266;
		public static final int languages = 2131296265;
		public static final int menu_account = 2131296273;
		public static final int menu_sms_action = 2131296274;
		public static final int months_of_year = 2131296257;
		public static final int out_money_list_menu_items = 2131296278;
		public static final int pie_chart_type_arrays = 2131296300;
		/**
		 * pref_remind_items and pref_remind_values have neighbouring ids. Code that pairs the two
		 * arrays can only rely on them lining up by index if the resources themselves keep the
		 * same length.
		 */
		public static final int pref_remind_items = 2131296287;
		public static final int pref_remind_values = 2131296288;
		public static final int repeat_time_type = 2131296275;
		public static final int select_pic_items_1 = 2131296291;
		public static final int select_pic_items_2 = 2131296292;
		public static final int stat_chart_account_record_types = 2131296264;
		public static final int text_update_logs = 2131296304;
		public static final int time_week_items = 2131296276;
		public static final int web_share_menu_items = 2131296285;
		public static final int week_of_days = 2131296262;
		public static final int week_type_items = 2131296286;
		public static final int years = 2131296260;
	}

	/**
	 * Animation resource ids.
	 */
	public static final class AnimRes {
		/**
		 * Unlike the other groups, the animation ids are in name order and rise by one each line.
		 * A new animation still needs the id the build gives it, not simply the next number.
		 */
		public static final int account_book_show = 2130968576;
		public static final int account_book_show_anim = 2130968577;
		public static final int activity_right_in = 2130968578;
		public static final int activity_right_out = 2130968579;
		public static final int bottom_in = 2130968580;
		public static final int bottom_out = 2130968581;
		public static final int budget_chart_normal = 2130968582;
		public static final int budget_chart_over = 2130968583;
		public static final int custom_dialog_enter = 2130968584;
		public static final int custom_dialog_exit = 2130968585;
		public static final int cycle_7 = 2130968586;
		public static final int fast_add_exit = 2130968587;
		public static final int fresh_guide_down_anim = 2130968588;
		public static final int fresh_guide_up_anim = 2130968589;
		public static final int in_lefttoright = 2130968590;
		public static final int in_righttoleft = 2130968591;
		public static final int layout_anim_action = 2130968592;
		public static final int left_right = 2130968593;
		public static final int list_pie_chart_item_anim = 2130968594;

		public static final int loading = 2130968595;
		public static final int menu_top_to_bottom = 2130968596;
		public static final int myown_design = 2130968597;
		public static final int out_lefttoright = 2130968598;
		public static final int out_righttoleft = 2130968599;

		public static final int pie_chart_anim = 2130968600;
		public static final int pie_chart_anim2 = 2130968601;
		public static final int push_up_in = 2130968602;
		public static final int push_up_out = 2130968603;
		public static final int right_left = 2130968604;
		public static final int rotate_text = 2130968605;
		public static final int shake = 2130968606;
		public static final int splash_anim = 2130968607;
		public static final int splash_anim_enter = 2130968608;
		public static final int splash_anim_exit = 2130968609;
		public static final int splash_text_anim = 2130968610;
		public static final int warn_anim = 2130968611;
	}
}
