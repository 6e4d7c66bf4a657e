/*
 * Quick-add widget: its income and payout buttons open the record editor with art_type 1 and 0
 * respectively. Its note and home buttons open those screens through the login intent.
 */
package com.pelvavan.tools.welnelin.widget;

import android.content.Context;
import android.widget.RemoteViews;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.NoteEditActivity;

/**
 * 快捷账目添加器
 * 
 * 
 */
public class AdderWidget extends BaseWidget {

	@Override
	protected RemoteViews getWidgetView(Context context, int appWidgetId) {
		String packageName = context.getPackageName();
		RemoteViews rv = new RemoteViews(packageName, R.layout.widget_adder_layout);

		bindAddAccountRecordAction(rv, context, R.id.income, 1);
		bindAddAccountRecordAction(rv, context, R.id.payout, 0);
		bindActivityAction(rv, context, R.id.note, NoteEditActivity.class, true);
		bindActivityAction(rv, context, R.id.home, HomeActivity.class, true);
		return rv;
	}

}
