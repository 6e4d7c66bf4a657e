/*
 * Shows the bill for the bank that the settings store for this widget id: balance, bank logo and
 * name, days left, and the end date with its weekday. Once that data is filled in, the message
 * view is hidden and the main box is shown. Without a bank id, a bill or bank info, the layout is
 * returned unchanged.
 */
package com.pelvavan.tools.welnelin.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RemoteViews;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.bank.BankManager;
import com.pelvavan.tools.welnelin.bank.model.BankBill;
import com.pelvavan.tools.welnelin.bank.model.BankInfo;
import com.pelvavan.tools.welnelin.bank.model.FinancialMessage;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.StringUtils;

import java.util.Calendar;

/**
 * 短信账单
 * 
 * 
 */
public class SmsBillWidget extends BaseWidget {

	/**
	 * Refreshes one widget id directly, outside the broadcast path in BaseWidget.
	 */
	public static final void updateView(Context context, int appWidgetId) {
		AppWidgetManager mgr = AppWidgetManager.getInstance(context);
		mgr.updateAppWidget(appWidgetId, getRemoteViews(context, appWidgetId));
	}

	private static final RemoteViews getRemoteViews(Context context, int appWidgetId) {
		RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_sms_bill);
		String bankId = AppConfigManager.getInstance(context).getWidgetBankName(appWidgetId);
		if (bankId != null) {
			BankBill cmb = BankManager.getInstance(context).getBankBill(bankId);
			if (cmb != null) {
				// The address check below uses this message from the bill as loaded. The balance
				// comes from the bill after any replacement by createNextBill.
				FinancialMessage message = cmb.getMessage();
				// An expired bill is swapped for the next one, so the end date and day count refer
				// to the coming period.
				if (cmb.isExpired()) {
					cmb = cmb.createNextBill(context);
				}
				// Shows "-" instead of a balance when the message has no address.
				rv.setTextViewText(R.id.money, StringUtils.isNotEmpty((CharSequence) message.getAddress()) ? MoneyUtils.formatWithCommas(cmb.getMessage().getBalance()) : "-");
				BankInfo bankInfo = cmb.getCard().getBank();
				if (bankInfo != null) {
					long endDateLong = cmb.getEndDate().getTimeInMillis();
					rv.setImageViewResource(R.id.bank_logo, bankInfo.getLogoResId());
					rv.setTextViewText(R.id.bank_name, bankInfo.getName());
					rv.setTextViewText(R.id.days, String.valueOf(DateUtils.daysUntil(endDateLong)));
					// The date pattern comes from resources, and the weekday name is looked up
					// from the end date's DAY_OF_WEEK.
					rv.setTextViewText(R.id.date, DateFormat.format(context.getString(R.string.widget_sms_bill_date_format), endDateLong).toString() + " " + DateUtils.getWeekName(context, cmb.getEndDate().get(Calendar.DAY_OF_WEEK)));
					rv.setViewVisibility(R.id.msg, View.GONE);
					rv.setViewVisibility(R.id.main_box, View.VISIBLE);
				}

			}

		}
		return rv;
	}

	@Override
	protected RemoteViews getWidgetView(Context context, int appWidgetId) {
		return getRemoteViews(context, appWidgetId);
	}

}
