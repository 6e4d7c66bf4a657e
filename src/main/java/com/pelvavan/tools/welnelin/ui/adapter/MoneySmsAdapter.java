/*
 * Shows financial messages as list rows with a bank logo, amount, receive time, a new marker and
 * an entry-status button. The constructor stores the id of the message to mark as new and loads,
 * once, a map from memo strings to record ids from the bank message logic. onRenderItem looks up
 * each message's memo in that map to choose the status text. Clicks on the status view go to the
 * listener given to setOnItemButtonListener, which is read only at click time, so it may be set
 * before or after rendering.
 */
package com.pelvavan.tools.welnelin.ui.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.bank.model.BankInfo;
import com.pelvavan.tools.welnelin.bank.model.FinancialMessage;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.util.List;
import java.util.Map;

public class MoneySmsAdapter extends CustomerBaseAdapter<FinancialMessage, MoneySmsAdapter.Holder> {
	static final class Holder {
		ImageView bankLogo;
		TextView fromNumber;
		TextView smsContent;
		TextView receiveAt;
		TextView money;
		TextView newTip;
		TextView statusView;
	}

	public interface OnItemButtonListener {
		void onClicked(int position, FinancialMessage data);
	}

	private long mNewId;
	/**
	 * Filled once in the constructor, so a message recorded later keeps its old status until the
	 * adapter is rebuilt. Keys are memo strings; a non-null value means the message already has a
	 * record.
	 */
	private Map<String, Long> mAccountRecodIdMap = null;
	OnItemButtonListener mListener;

	public MoneySmsAdapter(Context context,
			List<FinancialMessage> list, long newId) {
		super(context, R.layout.money_sms_item_layout, list);
		mNewId = newId;
		mAccountRecodIdMap = LogicFactory.getBankMessageLogic(context).getAccountRecordIdMap(
				Integer.valueOf(2));
	}

	@Override
	protected Holder onPrepareHolder(View convertView) {
		final Holder holder = new Holder();
		holder.money = getTextView(convertView, R.id.money);
		holder.newTip = getTextView(convertView, R.id.new_tip);
		holder.bankLogo = getImageView(convertView, R.id.bank_logo);
		holder.receiveAt = getTextView(convertView, R.id.receive_at);
		holder.fromNumber = getTextView(convertView,
				R.id.from_number);
		holder.smsContent = getTextView(convertView,
				R.id.sms_content);
		holder.statusView = getTextView(convertView, R.id.status);
		return holder;
	}

	@Override
	protected void onRenderItem(View convertView, Holder holder, final int position) {
		Context context = getContext();
		FinancialMessage data = getItem(position);
		holder.smsContent.setText(data.getAddress());
		holder.money.setText(MoneyUtils.formatMoney(data.getBalance()));
		CharSequence dateStr = DateFormat.format("yyyy/MM/dd kk:mm",
				data.getReceiveTime());
		holder.receiveAt.setText(dateStr);
		String fromNumber = context.getString(R.string.sms_number,
				data.getBody());
		holder.fromNumber.setText(fromNumber);
		// Only the message whose id equals the one given at construction shows the new tip; the
		// others hide it with GONE, so the row closes up that space.
		if (data.getId() == mNewId) {
			holder.newTip.setVisibility(View.VISIBLE);
		} else {
			holder.newTip.setVisibility(View.GONE);
		}
		BankInfo bankInfo = data.getBank();
		// 0 from a missing bank falls back to the default logo.
		int bankId = 0;
		if (bankInfo != null) {
			bankId = bankInfo.getLogoResId();
		}
        if (bankId == 0) {
            bankId = R.drawable.bk_default;
        }
		holder.bankLogo.setImageResource(bankId);
        // A memo with a non-null entry in the map shows "已入账", and any other memo shows "入账"; both
        // cases set the text because row views are recycled.
        if (mAccountRecodIdMap.get(data.getMemo()) != null) {
            holder.statusView.setText("已入账");
        } else {
            holder.statusView.setText("入账");
        }
		// A new listener is attached on each render and replaces the one left from the row's
		// previous position; the captured position and a fresh getItem call identify the clicked
		// message.
		holder.statusView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onClicked(position, getItem(position));
				}
			}
		});

	}

	public void setOnItemButtonListener(OnItemButtonListener listener) {
		mListener = listener;
	}

}
