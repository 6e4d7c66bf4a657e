/*
 * Fills in menu items for one account record: the options menu only updates the add-as-category
 * item, while the context menu also titles the repeat-task, delete-by-day and delete-by-month
 * items and disables editing items for read-only record types. Each helper looks its items up by
 * id in the given menu.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.utils.DateFormatter;

public class AccountRecordOptionMenu {
	
	public static void showAsOptions(Context context , Menu menu , AccountRecord accountRecord){
		checkShowCategoryMenu(context, menu, accountRecord);
	}
	
	public static void showAsContext(Context context , Menu menu , AccountRecord accountRecord){
		checkShowCategoryMenu(context, menu, accountRecord);
		checkShowCyclicMenu(context ,menu, accountRecord);
		checkShowDeleteByDateMenu(context, menu, accountRecord);
		
	}
	
	private static void checkShowDeleteByDateMenu(Context context , Menu menu , AccountRecord accountRecord){
		// Both delete titles use the same string resource; only the date pattern differs, a day
		// for the first and a month for the second.
		String dateStr = DateFormatter.getFormatter(context.getString(R.string.text_date_format_yyyy_MM_dd)).format(accountRecord.getOccurAt());
		menu.findItem(R.id.menu_delete_by_date).setTitle(context.getString(R.string.account_record_delete_some_day, dateStr));
		dateStr = DateFormatter.getFormatter(context.getString(R.string.text_date_format_yyyy_mm)).format(accountRecord.getOccurAt());
		menu.findItem(R.id.menu_delete_by_month).setTitle(context.getString(R.string.account_record_delete_some_day, dateStr));
		// This runs after checkShowCategoryMenu, so for read-only types the add-as-category item
		// ends up disabled even when it was made visible.
		if (LogicFactory.getAccountRecordLogic(context).isReadOnlyType(accountRecord.getType())){
			menu.findItem(R.id.menu_modify).setEnabled(false);
			menu.findItem(R.id.menu_add_as_category).setEnabled(false);
			menu.findItem(R.id.menu_add_as_cyclic).setEnabled(false);
		}
	}
	
	private static void checkShowCyclicMenu(Context context , Menu menu ,AccountRecord accountRecord){
		String cyclicName = accountRecord.getName();
		MenuItem item = menu.findItem(R.id.menu_add_as_cyclic);
		item.setTitle(context.getString(R.string.menu_text_add_as_repeat_task, cyclicName));
	}
	
	
	private static void checkShowCategoryMenu(Context context , Menu menu , AccountRecord accountRecord){
		CategoryLogic categoryLogic = LogicFactory.getCategoryLogic(context);
		String name = accountRecord.getName();
		MenuItem item = menu.findItem(R.id.menu_add_as_category);
		// The item is shown, titled with the record's name, only when no category with that name
		// exists yet.
		if (!categoryLogic.hasCategoryName(name)){
			item.setVisible(true);
			item.setTitle(context.getString(R.string.menu_text_account_record_add_as_category, name));
		}else{
			item.setVisible(false);
		}
	}

}
