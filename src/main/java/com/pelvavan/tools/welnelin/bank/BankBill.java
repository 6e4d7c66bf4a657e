/*
 * Holds one card bill: its due date, the card it belongs to, and the SMS-derived FinancialMessage
 * that carries the amount and text. isExpire tests the due date against the device clock.
 * nextMonth builds the next bill that is not yet due, with a copy of the message that has a reset
 * id, a -1 amount and a fixed string-resource text. equals ignores the id and the message text,
 * and matches on card, amount and calendar day.
 */
package com.pelvavan.tools.welnelin.bank;

import android.content.Context;
import android.text.format.DateFormat;

import com.pelvavan.tools.framework.R;

import java.io.Serializable;
import java.util.Calendar;

public class BankBill implements Serializable {

	private static final long serialVersionUID = 1403024126393959224L;

	private long id;
	private Calendar endDate;
	private BankCard bankCard;

	private FinancialMessage financialMessage;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Calendar getEndDate() {
		return endDate;
	}

	public void setEndDate(Calendar endDate) {
		this.endDate = endDate;
	}

	public BankCard getBankCard() {
		return bankCard;
	}

	public void setBankCard(BankCard bankCard) {
		this.bankCard = bankCard;
	}

	/**
	 * endDate must be set before this is called. The due moment is compared in milliseconds with
	 * the current time.
	 */
	public boolean isExpire() {
		return endDate.getTimeInMillis() < System.currentTimeMillis();
	}

	public BankBill nextMonth(Context context) {
		BankBill bb = new BankBill();
		bb.setBankCard(bankCard);
		// The date is cloned so that moving it forward leaves this bill's own endDate unchanged.
		Calendar endDate = (Calendar) this.getEndDate().clone();
		// The original day is kept so short months can be clamped without losing it. For example,
		// from the 31st of January, February gets 28 or 29 and March goes back to 31.
		int day = endDate.get(Calendar.DAY_OF_MONTH);
		do {
			// The day is reset to 1 before the month changes. Otherwise a lenient Calendar would
			// turn 31 January plus one month into early March.
			endDate.set(Calendar.DAY_OF_MONTH, 1);
			if (endDate.get(Calendar.MONTH) == 11/* 如果是12月份 */) {
				endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) + 1);
				endDate.set(Calendar.MONTH, 0);
			} else {
				endDate.set(Calendar.MONTH, endDate.get(Calendar.MONTH) + 1);
			}
			endDate.set(Calendar.DAY_OF_MONTH,
					Math.min(day, endDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
		} while (endDate.getTimeInMillis() <= System.currentTimeMillis());

		bb.setEndDate(endDate);

		if (financialMessage != null) {
			FinancialMessage fm = financialMessage.clone();
			// The copy gets id 0 and money -1, so the generated bill carries neither the earlier
			// message's row id nor its amount.
			fm.setId(0);
			fm.setMoney(-1);
			fm.setFromAddress(this.getFinancialMessage().getFromAddress());
			fm.setMessage(context.getString(R.string.no_bank_bill_sms));
			bb.setFinancialMessage(fm);
		}
		return bb;
	}

	public FinancialMessage getFinancialMessage() {
		return financialMessage;
	}

	public void setFinancialMessage(FinancialMessage financialMessage) {
		this.financialMessage = financialMessage;
	}

	@Override
	public boolean equals(Object obj) {
		boolean ret = false;
		if (obj != null && obj instanceof BankBill) {
			BankBill bb = (BankBill) obj;
			Calendar endDate = bb.getEndDate();
			// This needs both dates and this card to be non-null, the cards to be equal, and the
			// amounts to match. Both bills must have a FinancialMessage at this point.
			if (endDate != null && getEndDate() != null && bankCard != null
					&& bankCard.equals(bb.getBankCard())
					&& bb.getFinancialMessage().getMoney() == getFinancialMessage()
							.getMoney()) {
				// Only year, month and day are compared, so two bills due at different times on
				// the same day are equal.
				if (endDate.get(Calendar.YEAR) == getEndDate().get(
						Calendar.YEAR)
						&& endDate.get(Calendar.MONTH) == getEndDate().get(
								Calendar.MONTH)
						&& endDate.get(Calendar.DAY_OF_MONTH) == getEndDate()
								.get(Calendar.DAY_OF_MONTH)) {
					ret = true;
				}
			}
		}
		return ret;
	}
	
	@Override
	public String toString() {
		String dateStr = null;
		if (endDate != null) {
			dateStr = DateFormat.format("yyyy/MM/dd", endDate).toString();
		}
		
		// financialMessage must be set. A null endDate prints as "null".
		return "fromAddress="+getFinancialMessage().getFromAddress()+"\n" +
				"endDate="+ dateStr+"\n" +
				"balance="+getFinancialMessage().getMoney()+"\n" +
				"sms="+getFinancialMessage().getMessage();
	}
}
