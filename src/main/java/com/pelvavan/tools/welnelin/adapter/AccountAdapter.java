/*
 * Renders a list of accounts, one row per account, and deletes accounts on request. getView reuses
 * rows through a Holder kept in the view tag. It formats the balance, gets the currency's display
 * name from CurrencyLogic, and picks icon and colors by whether the account is enabled. A disabled
 * account gets a drawable from AccountDisplayUtils, a struck-through balance and one color for all
 * its text. onDelete hands deletion to AccountLogic and turns the default-account refusal into a
 * toast.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.CurrencyLogic;
import com.pelvavan.tools.welnelin.logic.exception.DefaultAccountCannotDeleteException;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.utils.PictureUtils;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;
import com.pelvavan.tools.welnelin.utils.ColorUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountAdapter extends CustomerBaseAdapter<Account, Object> {

    private AccountLogic mAccountLogic;
    private CurrencyLogic mCurrencyLogic;

    public AccountAdapter(Context context, List<Account> list) {
        super(context, list);
        // Both logic objects are fetched once here and shared by every row render and delete call.
        mAccountLogic = LogicFactory.getAccountLogic(context);
        mCurrencyLogic = LogicFactory.getCurrencyLogic(context);
    }

    @Override
    public void refresh(List<Account> list) {
        // Clears and refills the list the adapter already holds instead of keeping the caller's
        // list, so later changes to the caller's list do not reach the adapter.
        List<Account> accountList = getList();
        if (accountList == null) {
            accountList = new ArrayList<Account>();
        }
        accountList.clear();
        accountList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        Context context = getContext();
        Resources resources = context.getResources();
        Holder viewHolder = null;
        // A null convertView means a fresh row: it is inflated, its child views are looked up once
        // and cached in a Holder on the tag, and recycled rows read that Holder back.
        if (convertView == null) {
            convertView = inflate(R.layout.account_list_item_layout);
            viewHolder = new Holder();
            viewHolder.nameView = getTextView(convertView, R.id.account_name);
            viewHolder.balanceView = getTextView(convertView, R.id.balance);
            viewHolder.iconView = getImageView(convertView, R.id.account_icon);
            viewHolder.remarkView = getTextView(convertView, R.id.account_remark);
            viewHolder.currencyView = getTextView(convertView, R.id.currency_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Holder) convertView.getTag();
        }
        Account account = getItem(position);

        String currencySign = account.getCurrency();
        double balance = account.getBalance();
        String stringBalance = MoneyUtils.formatMoney(balance);

        // Both views are made visible first because a recycled row may still carry GONE from an
        // earlier account; the remark is hidden again below when it is empty.
        viewHolder.balanceView.setVisibility(View.VISIBLE);
        viewHolder.remarkView.setVisibility(View.VISIBLE);
        viewHolder.balanceView.setText(stringBalance);

        String remark = AccountTextUtils.getRemark(context,account);
        if (StringUtils.isNotEmpty((CharSequence) remark)) {
            viewHolder.remarkView.setText(remark);
            viewHolder.remarkView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.remarkView.setVisibility(View.GONE);
        }

        // Relies on getCurrency returning an object for the account's currency sign.
        String displayName = mCurrencyLogic.getCurrency(currencySign).getDisplayName(context);
        viewHolder.currencyView.setText(displayName);
        viewHolder.nameView.setText(AccountDisplayUtils.getAccountAlias(context,account));
        int icon = PictureUtils.getAccountIcon(account);
        int colorResId = 0;
        int masterColorResId = 0;
        // SUB_COLOR_ID starts as a resource ID and is replaced by a color value in either branch;
        // colorResId and masterColorResId likewise end up holding color values, which is what the
        // setTextColor calls after the branch take.
        int SUB_COLOR_ID = R.color.list_item_secondary_color;
        int MASTER_COLOR_ID = R.color.list_item_master_color;
        if (account.isEnabled()) {
            // 正常状态，按实际余额设置文字颜色
            viewHolder.iconView.setImageResource(icon);
            // The balance color comes from ColorUtils with the raw balance, so it can follow the
            // amount.
            colorResId = getBalanceColor(balance);
            masterColorResId = resources.getColor(MASTER_COLOR_ID);
            viewHolder.balanceView.setText(stringBalance);
            SUB_COLOR_ID = resources.getColor(SUB_COLOR_ID);
        } else {
            // 禁用状态
            colorResId = ColorUtils.getDisabledColor(context);
            Drawable drawable = AccountDisplayUtils.getDrawable(context,icon);
            viewHolder.iconView.setImageDrawable(drawable);
            CharSequence grayStringBalance = AccountDisplayUtils.strikethrough(stringBalance);
            viewHolder.balanceView.setText(grayStringBalance);
            masterColorResId = colorResId;
            SUB_COLOR_ID = colorResId;
        }
        viewHolder.balanceView.setTextColor(colorResId);
        viewHolder.nameView.setTextColor(masterColorResId);
        viewHolder.remarkView.setTextColor(SUB_COLOR_ID);
        viewHolder.currencyView.setTextColor(SUB_COLOR_ID);
        return convertView;
    }

    private int getBalanceColor(double blance) {
        return ColorUtils.getBalanceColor(getContext(), blance);
    }

    static class Holder {
        TextView nameView;
        TextView balanceView;
        ImageView iconView;
        TextView remarkView;
        TextView currencyView;
    }

    @Override
    protected boolean onDelete(int position) {
        Account account = getItem(position);
        boolean success = false;
        // Only DefaultAccountCannotDeleteException is caught: it shows a toast and leaves success
        // false, while any other exception from deleteAccount reaches the caller.
        try {
            success = mAccountLogic.deleteAccount(account.getId());
        } catch (DefaultAccountCannotDeleteException e) {
            ToastUtils.show(getContext(), R.string.toast_msg_account_cannot_delete_default);
        }
        return success;
    }
}
