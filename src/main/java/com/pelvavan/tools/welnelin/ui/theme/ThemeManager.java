/*
 * Keeps a registry of per-layout theme rules and one shared manager instance. The static block
 * runs once when the class loads, before any instance exists. For each layout it fills
 * SparseArrays that map view ids to theme resource names, passes them to LayoutTheme.a and
 * registers each result with registerRender. getInstance creates the single instance on its first
 * call and rebinds it to the caller's Context on every call, and inflate hands layout ids to
 * inflateThemedView from the base class.
 */
package com.pelvavan.tools.welnelin.ui.theme;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.pelvavan.tools.framework.theme.AbsThemeManager;
import com.pelvavan.tools.framework.theme.LayoutTheme;
import com.pelvavan.tools.welnelin.R;

public class ThemeManager extends AbsThemeManager {
	/**
	 * Created lazily by getInstance and never reset, so this one object serves every later caller.
	 */
	private static ThemeManager INSTANCE;

	static {
		SparseArray<String> textColorIds = new SparseArray<String>();
		textColorIds.put(R.id.title, "title_left_text_color");
		textColorIds.put(R.id.right_title, "title_right_text_color");
		// Many button ids below map to the same bottom_banner_button_bg name, so all of them share
		// one theme resource.
		SparseArray<String> bgDrawableIds = new SparseArray<String>();
		bgDrawableIds.put(R.id.main_layout, "window_bg");
		bgDrawableIds.put(R.id.title_box, "title_bg");
		bgDrawableIds.put(R.id.bottom_btn_more, "bottom_banner_button_bg");
		bgDrawableIds.put(R.id.bottom_btn_home, "bottom_banner_button_bg");
		bgDrawableIds.put(R.id.bottom_btn_middle, "bottom_banner_button_bg");
		bgDrawableIds.put(R.id.btn_delete, "bottom_banner_button_bg");
		bgDrawableIds.put(R.id.btn_modify, "bottom_banner_button_bg");
		bgDrawableIds.put(R.id.bottom_btn_save, "bottom_banner_button_bg");
		bgDrawableIds.put(R.id.bottom_btn_cancel, "bottom_banner_button_bg");

		bgDrawableIds.put(R.id.btn_continue, "bottom_banner_button_bg");
		bgDrawableIds.put(R.id.btn_skip, "bottom_banner_button_bg");

		bgDrawableIds.put(R.id.btn_delay, "bottom_banner_button_bg");
		bgDrawableIds.put(R.id.btn_start, "bottom_banner_button_bg");

		bgDrawableIds.put(R.id.bottom_btn_search, "bottom_banner_button_bg");
		bgDrawableIds.put(R.id.bottom_btn_share, "bottom_banner_button_bg");
		bgDrawableIds.put(R.id.btn_change_currency, "bottom_banner_button_bg");
		bgDrawableIds.put(R.id.btn_change_week, "bottom_banner_button_bg");
		bgDrawableIds.put(R.id.btn_change_year, "bottom_banner_button_bg");
		bgDrawableIds.put(R.id.btn_change_account_book, "bottom_banner_button_bg");
		bgDrawableIds.put(R.id.bottom_menu, "menu_bg");
		// R.id.bottom_menu is also a key in bgDrawableIds with "menu_bg"; these are separate maps,
		// so neither entry overwrites the other.
		SparseArray<String> listSelectors = new SparseArray<String>();
		listSelectors.put(R.id.bottom_menu, "bottom_menu_selector");
		// This overload takes the layout id first and null in the fourth position, unlike most
		// later calls, which take the layout id last.
		registerRender(LayoutTheme.a(R.layout.frame_layout, textColorIds,
				bgDrawableIds, null, listSelectors));
		SparseArray<String> addBannerBtnBgIds = new SparseArray<String>();
		addBannerBtnBgIds.put(R.id.income, "big_btn_left");
		addBannerBtnBgIds.put(R.id.payout, "big_btn_middle");
		addBannerBtnBgIds.put(R.id.note, "big_btn_middle");
		addBannerBtnBgIds.put(R.id.others, "big_btn_right");
		addBannerBtnBgIds.put(R.id.add_banner_box, "add_banner_bg");
		SparseArray<String> addBannerTextColorIds = new SparseArray<String>();
		addBannerTextColorIds.put(R.id.income, "big_btn_text_color");
		addBannerTextColorIds.put(R.id.payout, "big_btn_text_color");
		addBannerTextColorIds.put(R.id.others, "big_btn_text_color");
		addBannerTextColorIds.put(R.id.note, "big_btn_text_color");
		registerRender(LayoutTheme.a(addBannerTextColorIds, addBannerBtnBgIds,
				R.layout.add_account_record_banner));

		// login_bg is passed in the same position for both password2 and password_mgr, so those
		// two registrations get the same window and title background names.
		SparseArray<String> login_bg = new SparseArray<String>();
		login_bg.put(R.id.main_layout, "window_bg");
		login_bg.put(R.id.title_box, "title_bg");

		SparseArray<String> login_text_color = new SparseArray<String>();
		login_text_color.put(R.id.title, "title_left_text_color");
		login_text_color.put(R.id.right_title, "title_right_text_color");

		login_text_color.put(R.id.time_minute, "login_time");
		login_text_color.put(R.id.time_hour, "login_time");
		login_text_color.put(R.id.time_dot, "login_time");

		registerRender(LayoutTheme.a(login_text_color, login_bg,
				R.layout.password2));

		registerRender(LayoutTheme.a(null, login_bg, R.layout.password_mgr));

		SparseArray<String> home_grid_bg = new SparseArray<String>();
		home_grid_bg.put(R.id.tip, "number_tip");
		home_grid_bg.put(R.id.item_layout, "card_bg");
		registerRender(LayoutTheme.a(new SparseArray<String>(), home_grid_bg,
				R.layout.home_grid_item));
		SparseArray<String> home_bg = new SparseArray<String>();
		SparseArray<String> home_textid = new SparseArray<String>();
		home_bg.put(R.id.fast_add, "fast_add");
		home_bg.put(R.id.bottom_box_layout, "home_summary_bg");
		home_bg.put(R.id.btn_more, "home_btn_more");
		home_textid.put(R.id.payout_summary, "payout_summary");
		registerRender(LayoutTheme.a(home_textid, home_bg, R.layout.home));

		SparseArray<String> exp_area_bg = new SparseArray<String>();
		// exp_area_bg is never filled, so the chinese_number_item registration receives two empty
		// maps.
		registerRender(LayoutTheme.a(new SparseArray<String>(), exp_area_bg,
				R.layout.chinese_number_item));


		SparseArray<String> account_record_list_layout_item = new SparseArray<String>();
		account_record_list_layout_item.put(R.id.date_layout, "account_record_list_title_bg");
		registerRender(LayoutTheme.a(new SparseArray<String>(),
				account_record_list_layout_item,
				R.layout.account_record_list_item_layout));

		SparseArray<String> account_record_list_layout_id_color = new SparseArray<String>();
		SparseArray<String> account_record_list_layout_id = new SparseArray<String>();
		// listview_ids is passed for account_record, combine_view_layout and category_manager_layout.
		// All three get the "divider" resource on R.id.list.
		SparseArray<String> listview_ids = new SparseArray<String>();
		listview_ids.put(R.id.list, "divider");
		registerRender(LayoutTheme.a(
				account_record_list_layout_id_color,
				account_record_list_layout_id,
				listview_ids,
				R.layout.account_record));

		SparseArray<String> account_book_item_bg = new SparseArray<String>();
		registerRender(LayoutTheme.a(new SparseArray<String>(),
				account_book_item_bg, null,
				R.layout.account_book_list_layout));

		registerRender(LayoutTheme.a(null,
				null,
				listview_ids,
				R.layout.combine_view_layout));

		// Fresh maps are assigned here instead of clearing the old ones. This leaves the maps
		// already passed above untouched. The record list and its summary box share the
		// account_record layout, so this entry replaces the one above and keeps its divider.
		account_record_list_layout_id = new SparseArray<String>();
		account_record_list_layout_id_color = new SparseArray<String>();
		account_record_list_layout_id.put(R.id.summary_layout_box,
				"account_record_summary_bg");
		registerRender(LayoutTheme.a(
				account_record_list_layout_id_color,
				account_record_list_layout_id,
				listview_ids,
				R.layout.account_record));

		registerRender(LayoutTheme.a(null,
				null,
				listview_ids,
				R.layout.category_manager_layout));

		// The loop gives all 19 keys the cal_num_bg name and gives 18 of them cal_num_text,
		// skipping delete. With the wrapper added, cal_num_bgids ends with 20 entries and
		// cal_num_ids with 18.
		final int[] viewIds = { R.id.one, R.id.two, R.id.three, R.id.four,
				R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine,
				R.id.zero, R.id.durch, R.id.mal, R.id.minus, R.id.add,
				R.id.equal, R.id.dot, R.id.change, R.id.delete, R.id.ok };
		SparseArray<String> cal_num_ids = new SparseArray<String>();
		SparseArray<String> cal_num_bgids = new SparseArray<String>();
		for (int id : viewIds) {
			cal_num_bgids.put(id, "cal_num_bg");
			if (id != R.id.delete)
				cal_num_ids.put(id, "cal_num_text");

		}
		cal_num_bgids.put(R.id.caculate_layout_wrapper, "caculate_bg");
		registerRender(LayoutTheme.a(cal_num_ids, cal_num_bgids,
				R.layout.caculate));
		SparseArray<String> id_color = new SparseArray<String>();
		SparseArray<String> bg_ids = new SparseArray<String>();
		bg_ids.put(R.id.btn_bottom, "bottom_banner_button_bg");
		id_color.put(R.id.btn_bottom, "bottom_button_text");
		registerRender(LayoutTheme.a(id_color, bg_ids, R.layout.bottom_button));

		// listSelectors is reassigned rather than cleared, so the map already passed for
		// frame_layout keeps its bottom_menu entry.
		listSelectors = new SparseArray<String>();
		listSelectors.put(R.id.grid, "home_grid_selector");
		registerRender(LayoutTheme.a(R.layout.home_grids, null, null, null,
				listSelectors));

		// first_home_view_layout is registered with nulls everywhere except an empty map in the
		// last position.
		registerRender(LayoutTheme.a(R.layout.first_home_view_layout, null,
				null, null, null, new SparseArray<String>()));

		SparseArray<String> day_month_id = new SparseArray<String>();
		SparseArray<String> date_id = new SparseArray<String>();
		// The date, day and month views reuse the title_bg and title_left_text_color names, so the
		// note editor header follows the title theme.
		date_id.put(R.id.date, "title_bg");
		day_month_id.put(R.id.day, "title_left_text_color");
		day_month_id.put(R.id.month, "title_left_text_color");
		registerRender(LayoutTheme.a(
				day_month_id,
				date_id,
				null,
				R.layout.note_edit_layout));

		// The account detail header likewise reuses title_left_text_color and title_bg, matching
		// the window title.
		SparseArray<String> accountDetailTitleColors = new SparseArray<String>();
		accountDetailTitleColors.put(R.id.name, "title_left_text_color");
		accountDetailTitleColors.put(R.id.currency, "title_left_text_color");

		SparseArray<String> accountDetailTitleViewIds = new SparseArray<String>();
		accountDetailTitleViewIds.put(R.id.account_detail_title, "title_bg");

		registerRender(LayoutTheme.a(
				accountDetailTitleColors,
				accountDetailTitleViewIds,
				R.layout.account_detail_layout));
	}

	private ThemeManager(Context ctx) {
		super(ctx);
	}

	public static ThemeManager getInstance(Context ctx) {
		// Only the first call constructs the instance, and later calls reuse it.
		if (INSTANCE == null) {
			INSTANCE = new ThemeManager(ctx);
		}
		// The stored Context is replaced on every call, so the manager works with whichever caller
		// fetched it most recently.
		INSTANCE.setContext(ctx);
		return INSTANCE;
	}

	/**
	 * 用当前主题填充布局，同 inflateThemedView
	 */
	public View inflate(int layoutId) {
		return inflateThemedView(layoutId);
	}
}
