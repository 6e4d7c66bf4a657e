/*
 * Lists FinancialMessage items as rows showing body, formatted amount, receive time, sender and
 * bank logo. Views are found once per new row through the base adapter's getTextView and
 * getImageView helpers and kept in a Holder set as the tag. The message whose id matches the id
 * given at construction is marked with a new tip.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.bank.model.BankInfo;
import com.pelvavan.tools.welnelin.bank.model.FinancialMessage;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.util.List;

public class MoneySmsAdapter extends CustomerBaseAdapter<FinancialMessage, Object> {
	/**
	 * Id of the one message that shows the new tip; compared with each message's getId() while
	 * binding.
	 */
	private long mNewId;

	public MoneySmsAdapter(Context context, List<FinancialMessage> list, long newId) {
		super(context, list);
		mNewId = newId;
	}

	private static final class Holder {
		TextView money;
		TextView smsContent;
		ImageView bankLogo;
		TextView fromNumber;
		TextView receiveAt;
		TextView newTip;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		Context context = getContext();
		if (convertView == null) {
			convertView = inflate(R.layout.money_sms_item_layout);
			holder = new Holder();
			holder.money = getTextView(convertView, R.id.money);
			holder.newTip = getTextView(convertView, R.id.new_tip);
			holder.bankLogo = getImageView(convertView, R.id.bank_logo);
			holder.receiveAt = getTextView(convertView, R.id.receive_at);
			holder.fromNumber = getTextView(convertView, R.id.from_number);
			holder.smsContent = getTextView(convertView, R.id.sms_content);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		FinancialMessage sms = getItem(position);
		holder.smsContent.setText(sms.getBody());
		holder.money.setText(MoneyUtils.formatMoney(sms.getMoney()));
		// Time on the first line and date on the second, split by the newline in the pattern.
		holder.receiveAt.setText(DateFormat.format("kk:mm\nyyyy/MM/dd", sms.getReceiveTime()));
		String fromNumber = context.getString(R.string.sms_number, sms.getAddress());
		holder.fromNumber.setText(fromNumber);
		// Both branches set visibility, because a reused row may still show the tip from the new
		// message.
		if (sms.getId() == mNewId) {
			holder.newTip.setVisibility(View.VISIBLE);
		} else {
			holder.newTip.setVisibility(View.GONE);
		}
		// Logo id stays 0 when the message has no bank or the bank reports 0, and 0 is then
		// replaced by the default bank logo.
		int logoId = 0;
		BankInfo bank = sms.getBank();
		if (bank != null) {
			logoId = bank.getLogoResId();
		}
		if (logoId == 0) {
			logoId = R.drawable.bk_default;
		}
		holder.bankLogo.setImageResource(logoId);
		return convertView;
	}

}
