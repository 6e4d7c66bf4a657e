/*
 * Lists the user's accounts together with a total balance for each currency. The list and totals
 * are rebuilt in onResume and again when the detail screen returns RESULT_OK. The more menu opens
 * the add-account screen, the transfer screen, or a dialog that saves the list order in
 * AppConfigManager. Tapping an enabled account opens its details. Tapping a disabled one shows a
 * dialog that can either open the details anyway or enable the account first.
 */
package com.pelvavan.tools.welnelin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.exception.AccountDisableException;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.CurrencyLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.ui.adapter.AccountAdapter;
import com.pelvavan.tools.welnelin.ui.base.BaseSwipeBackActivity;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;
import com.pelvavan.tools.welnelin.utils.ChangeLocaleUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccountActivity extends BaseSwipeBackActivity implements
        OnItemClickListener {
    /**
     * Only results from the detail screen are handled in onActivityResult. The add and transfer
     * screens use request code 0, and their changes show up through onResume.
     */
    private static final int REQUEST_CODE_DETAIL = 1;

    AccountLogic mAccountLogic;
    AccountAdapter mAdapter;
    /**
     * Holds the last tapped account. Both the detail intent and the dialog buttons read it after
     * the tap.
     */
    Account mAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_list_layout);
        mAccountLogic = LogicFactory.getAccountLogic(this);
        // Fetches the notification logic from LogicFactory and calls refreshMain on it each time
        // this screen is created.
        LogicFactory.getNotificationLogic(this).refreshMain();
        initMoreMenu();
        initListView();
    }

    private void initListView() {
        final ListView lv = (ListView) findViewById(R.id.list);
        lv.setOnItemClickListener(this);
    }

    private void initMoreMenu() {
        // The positions of these labels must match the cases in onMoreMenuItemClick: 0 is add, 1
        // is transfer, 2 is order.
        setMoreMenu(new String[] { getString(R.string.menu_text_add_account),
                getString(R.string.menu_text_transfer),
                getString(R.string.menu_text_order_by) });
    }

    @Override
    protected void onMoreMenuItemClick(int position) {
        switch (position) {
        case 0:
            startActivityForResult(
                    new Intent(AccountActivity.this, AccountEditActivity.class),
                    0);
            break;
        case 1:
            startActivityForResult(
                    new Intent(AccountActivity.this, TransferActivity.class), 0);
            break;
        case 2:
            showOrderByDialog();
            break;
        default:
            break;
        }
    }

    /**
     * The adapter is created once, with an empty list, and then refilled on each call.
     * checkShowEmptyText needs it to exist and to hold the new accounts.
     */
    private void refreshListView() {
        if (mAdapter == null) {
            mAdapter = new AccountAdapter(this, new ArrayList<Account>());
            ((ListView) findViewById(R.id.list)).setAdapter(mAdapter);
        }
        final List<Account> accounts = mAccountLogic.listAccounts(true, 0L);
        mAdapter.refresh(accounts);
        checkShowEmptyText();

        // The balances map is keyed by currency sign. The header views are removed and built
        // again, one per sign, so repeated refreshes do not add duplicates. A sign with no
        // matching Currency is left out.
        Map<String, Double> balances = mAccountLogic.getAccountBalances();
        final LinearLayout allBalanceLayout = (LinearLayout) findViewById(R.id.all_balance);
        allBalanceLayout.removeAllViews();
        CurrencyLogic currencyLogic = LogicFactory.getCurrencyLogic(this);
        String[] keys = balances.keySet().toArray(new String[0]);
        ChangeLocaleUtils changeLocaleUtils = new ChangeLocaleUtils(this);
        boolean chinese = changeLocaleUtils.isChinese();
        for (String key : keys) {
            double balance = balances.get(key);
            final Currency currency = currencyLogic.getCurrencyBySign(key);
            if (currency != null) {
                createBalanceView(allBalanceLayout, chinese, currency, balance);
            }
        }
    }

    private void createBalanceView(final LinearLayout allBalanceLayout,
            boolean chinese, final Currency currency, double balance) {
        final View balanceView = inflateView(R.layout.account_header_balance_text_layout);
        TextView textView = (TextView) balanceView.findViewById(R.id.balance);
        TextView titleView = (TextView) balanceView.findViewById(R.id.title);
        // On a Chinese locale the title uses the currency name, and on other locales it uses the
        // sign.
        final String title = getString(R.string.account_name_balance,
                chinese ? currency.getName() : currency.getSign());
        titleView.setText(title);
        textView.setText(MoneyUtils.formatMoney(balance));
        allBalanceLayout.addView(balanceView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs every time the screen comes back, changes made in other screens appear
        // without needing a result code.
        refreshListView();
    }

    private void checkShowEmptyText() {
        if (mAdapter.getCount() > 0) {
            hideEmptyText();
        } else {
            showEmptyText(R.string.text_empty_account);
        }
    }

    final void startDetailActivity() {
        final Intent it = new Intent(AccountActivity.this,
                AccountDetailActivity.class);
        // The detail screen finds the account by this id under the key extra_key_account_id.
        it.putExtra("extra_key_account_id", mAccount.getId());
        startActivityForResult(it, REQUEST_CODE_DETAIL);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The item is read from the clicked view's own adapter, so the position always matches
        // what is shown.
        mAccount = (Account) parent.getItemAtPosition(position);
        if (mAccount != null) {
            if (mAccount.isEnabled()) {
                startDetailActivity();
            } else {
                final CustomDialog dialog = CustomDialog
                        .createSimpleMsgDialog(AccountActivity.this);
                dialog.setContent(getString(R.string.view_disabled_account_msg,
                        AccountDisplayUtils.getAccountAlias(AccountActivity.this, mAccount)));
                dialog.setButton(R.string.view_disabled_account_see,
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startDetailActivity();
                            }
                        });
                // The local copy is only set to enabled after the logic call succeeds. If
                // AccountDisableException is thrown, it is printed and the list is redrawn without
                // any change.
                dialog.setButton(R.string.view_disabled_account_enabled,
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    mAccountLogic.setAccountEnabled(
                                            mAccount.getId(), true);
                                    mAccount.setEnabled(true);
                                } catch (AccountDisableException e) {
                                    e.printStackTrace();
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                dialog.show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == RESULT_OK) {
            refreshListView();
        }
    }

    private void showOrderByDialog() {
        final AppConfigManager manager = AppConfigManager.getInstance(this);
        // The order setting is mapped to a choice index: "balance" becomes 0 and any other value
        // becomes 1. The list is reloaded from the logic after each choice, which assumes
        // listAccounts reads the saved order.
        final CustomDialog dialog = CustomDialog.createSingleChoiceDialog(this,
                getResources().getStringArray(R.array.account_order),
                manager.getAccountListOrderBy().equals("balance") ? 0
                        : 1, new OnItemClickListener() {

                    @SuppressWarnings("rawtypes")
                    @Override
                    public void onItemClick(AdapterView parent, View view,
                            int position, long id) {
                        if (position == 0) {
                            manager.setAccountListOrderBy("balance");
                        } else {
                            manager.setAccountListOrderBy("type");
                        }
                        mAdapter.refresh(mAccountLogic.listAccounts(true, 0L));
                    }
                });
        dialog.setTitle(R.string.menu_text_order_by);
        dialog.show();
    }
}
