/*
 * Shows the user's bank cards, each with its last digits, bank logo and formatted balance. The
 * card list comes from BankManager once, in onCreate, and is given to an adapter that fills the
 * list rows through the Holder fields.
 */
package com.pelvavan.tools.welnelin.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.bank.BankManager;
import com.pelvavan.tools.welnelin.bank.model.BankCard;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.util.List;

public class AccountBalaneActivity extends FrameActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_balance_layout);
        final ListView lv = (ListView) findViewById(R.id.list);
        BankManager bankManager = BankManager.getInstance(this);
        // The list is read only here, so balances stay as they were when the screen was opened.
        lv.setAdapter(new AccountBalanceAdapter(this, bankManager.getBankCards()));
    }

    /**
     * CustomerBaseAdapter inflates the row layout and calls onPrepareHolder once for each new row
     * view. It then calls onRenderItem to fill that row for a position.
     */
    class AccountBalanceAdapter extends CustomerBaseAdapter<BankCard, Holder> {

        public AccountBalanceAdapter(Context context, List<BankCard> objects) {
            super(context, R.layout.account_balance_list_item_layout, objects);
        }

        @Override
        protected Holder onPrepareHolder(View root) {
            Holder holder = new Holder();
            holder.tailNumberView = getTextView(root, R.id.tail_number);
            holder.iconView = getImageView(root, R.id.icon);
            holder.balanceView = getTextView(root, R.id.balance);
            return holder;
        }

        @Override
        protected void onRenderItem(View view, Holder holder, int position) {
            // getItem returns the BankCard at this position. The icon comes from the logo resource
            // of the card's bank.
            BankCard card = (BankCard) getItem(position);
            holder.tailNumberView.setText(card.getEndNumber());
            holder.balanceView.setText(MoneyUtils.formatMoney(card.getBalance()));
            holder.iconView.setImageResource(card.getBank().getLogoResId());
        }
    }

    /**
     * Static so it holds no reference to the activity and only stores the row's child views.
     */
    static class Holder {
        TextView tailNumberView;
        ImageView iconView;
        TextView balanceView;
    }
}
