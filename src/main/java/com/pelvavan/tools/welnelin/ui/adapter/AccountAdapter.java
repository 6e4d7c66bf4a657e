/*
 * Renders Account rows that show an alias, a formatted balance, an icon and a secondary line built
 * from currency, display name and remark. The base adapter builds a Holder per row view in
 * onPrepareHolder and hands it to onRenderItem for each position; refresh swaps in new data before
 * redrawing. Enabled accounts take their balance color from ColorUtils and their other colors from
 * resources. Disabled ones get a single disabled color, an icon drawable from AccountDisplayUtils
 * and a struck-through balance.
 */
package com.pelvavan.tools.welnelin.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;
import com.pelvavan.tools.welnelin.utils.ColorUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.PictureUtils;
import com.pelvavan.tools.welnelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountAdapter extends CustomerBaseAdapter<Account, AccountAdapter.Holder> {
	private AccountLogic mAccountLogic;

	public AccountAdapter(Context context, List<Account> data) {
		super(context, R.layout.account_list_item_layout, data);
		mAccountLogic = LogicFactory.getAccountLogic(context);
	}

	@Override
	public void refresh(List<Account> data) {
		List<Account> list = getList();
		if (list == null) {
			list = new ArrayList<Account>();
		}
		// When data is the same list object as getList() it is kept as is, since clearing it first
		// would leave addAll nothing to add.
		if (list != data) {
			// Clearing and then adding replaces the contents in place; a null data list makes
			// addAll throw.
			list.clear();
			list.addAll(data);
		}
		notifyDataSetChanged();
	}

	@Override
	protected Holder onPrepareHolder(View convertView) {
		Holder holder = new Holder();
		holder.nameView = getTextView(convertView, R.id.account_name);
		holder.balanceView = getTextView(convertView, R.id.balance);
		holder.iconView = getImageView(convertView, R.id.account_icon);
		holder.remarkView = getTextView(convertView, R.id.account_remark);
		return holder;
	}

	@Override
	protected void onRenderItem(View convertView, Holder holder, final int position) {
		Context context = getContext();
		Resources resources = context.getResources();
		Account account = getItem(position);
		double balance = account.getBalance();
		String balanceTxt = MoneyUtils.formatMoney(balance);
		// Rows are recycled, so both views are reset to visible before this row decides what to
		// hide.
		holder.balanceView.setVisibility(View.VISIBLE);
		holder.remarkView.setVisibility(View.VISIBLE);
		holder.balanceView.setText(balanceTxt);
		String remark = getSecondaryInfo(getContext(), account);
		// The remark line is hidden only when getSecondaryInfo returns an empty string.
		if (StringUtils.isNotEmpty(remark)) {
			holder.remarkView.setText(remark);
			holder.remarkView.setVisibility(View.VISIBLE);
		} else {
			holder.remarkView.setVisibility(View.GONE);
		}
		holder.nameView.setText(AccountDisplayUtils.getAccountAlias(context, account));
		int iconId = PictureUtils.getAccountIcon(account);
		int balanceColor, remarkColor, nameColor;
		if (account.isEnabled()) {
			holder.iconView.setImageResource(iconId);
			balanceColor = getBalanceColor(balance);
			remarkColor = resources.getColor(R.color.list_item_secondary_color);
			nameColor = resources.getColor(R.color.list_item_master_color);
			// Enabled rows keep the plain balance text, while the disabled branch replaces it with
			// a struck-through version.
			holder.balanceView.setText(balanceTxt);
		} else {
			balanceColor = nameColor = remarkColor = ColorUtils.getDisabledColor(context);
			Drawable lightDrawable = AccountDisplayUtils.getDrawable(context, iconId);
			holder.iconView.setImageDrawable(lightDrawable);
			holder.balanceView.setText(AccountDisplayUtils.strikethrough(balanceTxt));
		}
		// Colors are applied after both branches so that a recycled row never keeps the colors of
		// its previous account.
		holder.balanceView.setTextColor(balanceColor);
		holder.nameView.setTextColor(nameColor);
		holder.remarkView.setTextColor(remarkColor);
	}

	/**
	 * Builds currency, then display name and a space, then remark, and returns an empty string for
	 * a null account or context. For example, currency CNY, a non-empty alias with display name
	 * Cash and remark food give CNYCash food.
	 */
	private static String getSecondaryInfo(Context context, Account account) {
		String remarkTxt = "";
		if (account != null && context != null) {
			StringBuilder builder = new StringBuilder();
			String currencySymbol = account.getCurrency();
			String alias = account.getAlias();
			String remark = account.getRemark();
			builder.append(currencySymbol);
			// The alias only decides whether the display name is added; the alias text itself is
			// not appended.
			if (StringUtils.isNotEmpty(alias)) {
				String bankName = AccountDisplayUtils.getAccountDisplayName(context, account);
				builder.append(bankName).append(" ");
			}
			if (StringUtils.isNotEmpty(remark)) {
				builder.append(remark);
			}
			remarkTxt = builder.toString();
		}
		return remarkTxt;
	}

	private int getBalanceColor(double balance) {
		return ColorUtils.getBalanceColor(getContext(), balance);
	}

	/**
	 * Caches the row's views so rendering skips repeated lookups.
	 */
	static class Holder {
		TextView nameView;
		TextView remarkView;
		TextView balanceView;
		ImageView iconView;
	}
}
