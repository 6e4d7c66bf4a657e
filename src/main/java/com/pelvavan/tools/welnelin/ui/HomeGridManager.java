/*
 * Keeps one static list of home-screen grid entries for the whole process. getList builds it on
 * the first call and then returns the same list object. updateList refreshes the tip counts of two
 * entries in place, and update clears the list so the next getList rebuilds it.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.Activity;
import android.app.Application;

import com.pelvavan.tools.welnelin.utils.ChangeLocaleUtils;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.bank.BankManager;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;

import java.util.ArrayList;
import java.util.List;

public class HomeGridManager {

	/**
	 * Shared by every caller; getList returns this object itself, so changes made by updateList or
	 * update show through any reference already handed out.
	 */
	private static final List<AppGrid> LIST = new ArrayList<AppGrid>();

	public static void updateList(Activity context) {
		// Does nothing until getList has filled the list, and again after update has cleared it.
		if (!LIST.isEmpty()) {
			// update bill count
			int billCount = LogicFactory.getBillLogic(context
					.getApplication()).getUnReadBillCount();
			// Index 3 is the bill entry, the fourth one added in getList, so its position depends
			// on the order of the first adds there.
			LIST.get(3).setTipCount(billCount);
			// update sms
			int msgCount = BankManager.getInstacne(context)
					.getFinacialMessageCount();
			// Index 7 is the SMS entry: the repeat-task entry sits at index 6 and SMS is added
			// next. Inserting or reordering any of the first eight adds would put this count on
			// another tile.
			LIST.get(7).setTipCount(msgCount);
		}
	}

	/**
	 * Clears the cache so the next getList reloads strings, the locale check and the unread bill
	 * count.
	 */
	public static void update() {
		LIST.clear();
	}

	public static List<AppGrid> getList(Application application) {
		if (!LIST.isEmpty()) {
			return LIST;
		}

		LIST.add(new AppGrid(application
				.getString(R.string.menu_home_account_record_list),
				R.drawable.grid_liushui, 0));
		LIST.add(new AppGrid(application
				.getString(R.string.menu_home_account_book_mgr),
				R.drawable.grid_account_book, 1));
		LIST.add(new AppGrid(application
				.getString(R.string.menu_home_account_mgr),
				R.drawable.grid_account, 2));
		// The unread bill count is read when the list is built, and updateList refreshes it
		// afterwards.
		int billCount = LogicFactory.getBillLogic(application).getUnReadBillCount();
		AppGrid billGrid = new AppGrid(
				application.getString(R.string.menu_home_bill_mgr),
				R.drawable.grid_bill, 3, billCount);
		LIST.add(billGrid);
		LIST.add(new AppGrid(
				application.getString(R.string.menu_home_statistic_mgr),
				R.drawable.grid_report, 4));
		LIST.add(new AppGrid(
				application.getString(R.string.menu_home_category_mgr),
				R.drawable.grid_category, 5));
		LIST.add(new AppGrid(application
				.getString(R.string.menu_text_repeat_task_list),
				R.drawable.grid_inde, 7));
		LIST.add(new AppGrid(application
				.getString(R.string.menu_text_sms_account_record_list),
				R.drawable.grid_sms, 8));
		LIST.add(new AppGrid(
				application.getString(R.string.menu_text_out_money),
				R.drawable.grid_out, 10));
		LIST.add(new AppGrid(application.getString(R.string.exchange_title),
				R.drawable.grid_exchange, 11));
		LIST.add(new AppGrid(application
				.getString(R.string.activity_title_admin), R.drawable.grid_data,
				14));
		// The three locale-dependent entries are added after index 10, so they never move the bill
		// or SMS positions. The list holds 18 entries for Chinese and 15 otherwise.
		if(new ChangeLocaleUtils(application).isChinese()){
			LIST.add(new AppGrid(application
					.getString(R.string.sync_web_disk_title),
					R.drawable.grid_share, 6));
			LIST.add(new AppGrid(application
			        .getString(R.string.caipiao),
					R.drawable.grid_caipiao, 20));
			LIST.add(new AppGrid(application.getString(
			        R.string.chinese_number_search), R.drawable.grid_upcase,
			        22));
		}
		LIST.add(new AppGrid(application
		        .getString(R.string.text_home_password),
				R.drawable.grid_password, 13));
		LIST.add(new AppGrid(application
		        .getString(R.string.dialog_title_address),
				R.drawable.grid_location, 25));
		LIST.add(new AppGrid(application
		        .getString(R.string.skin_set),
				R.drawable.grid_ico_themes, 17));
		LIST.add(new AppGrid(application.getString(R.string.home_title_plugin),
				R.drawable.grid_setting, 24));
		return LIST;
	}
}
