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
		public static final int[] Gallery1 = { 0x101014c };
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
	}
}
