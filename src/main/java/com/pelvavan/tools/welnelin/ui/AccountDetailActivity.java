/*
 * Shows one account's header (name with currency, icon, balance) above a list of its records, and
 * offers a bottom menu to edit, enable or disable, set as default, or delete it. onCreate loads
 * the account from the id extra and finishes at once if the lookup returns null; otherwise it
 * draws the header and builds the menu. onStart reloads the record list on a background task each
 * time the screen becomes visible. The mAccount field is the shared state: menu actions change it
 * and redraw from it, and the edit screen's result replaces it. The result code starts as canceled
 * and becomes OK only after a successful enable or disable.
 */
package com.pelvavan.tools.welnelin.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.exception.DisabledAccountNotAllowedException;
import com.pelvavan.tools.welnelin.logic.exception.DefaultAccountCannotDeleteException;
import com.pelvavan.tools.welnelin.exception.AccountDisableException;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.CurrencyLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordAction;
import com.pelvavan.tools.welnelin.ui.base.BaseSwipeBackActivity;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.utils.DrawableUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.PictureUtils;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;

import com.pelvavan.tools.welnelin.adapter.AccountRecordAdapter;

import java.util.List;

public class AccountDetailActivity extends BaseSwipeBackActivity implements
        OnItemClickListener {
    /**
     * The account being shown; views and menu labels are always drawn from this copy rather than
     * reloaded, so each change must update it before redrawing.
     */
    Account mAccount;
    AccountLogic mAccountLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers see a canceled result unless the enabled state is changed, which sets RESULT_OK.
        setResult(RESULT_CANCELED);
        mAccountLogic = LogicFactory.getAccountLogic(this);
        // The -1 default is passed straight to the lookup; a null result finishes the activity
        // before any layout is set.
        long mAccountId = getIntent().getLongExtra("extra_key_account_id",
                -1L);
        mAccount = mAccountLogic.getAccountById(mAccountId);
        if (mAccount == null) {
            finish();
        } else {
            setContentView(R.layout.account_detail_layout);
            setTitleVisible(true);
            updateAccountView();
            refreshBottomMenus();
        }
    }

    private void refreshBottomMenus() {
        // Label order must match the indices in onMoreMenuItemClick: 0 edit, 1 enable/disable, 2
        // default, 3 delete. The second label names the opposite of the current state, so an
        // enabled account shows the disable label.
        String[] menus = new String[]{
                getString(R.string.account_edit),
                getString(!mAccount.isEnabled() ? R.string.inde_state_enable
                        : R.string.inde_state_disable),
                getString(R.string.account_set_default),
                getString(R.string.menu_text_delete)};
        setMoreMenu(menus);
    }

    private void setEnableOrDisable() {
        boolean state = mAccount.isEnabled();
        // The state is persisted before the in-memory flag changes, so if setAccountEnabled throws
        // AccountDisableException, mAccount and the menu keep the old state.
        try {
            state = !state;
            mAccountLogic.setAccountEnabled(mAccount.getId(), state);
            mAccount.setEnabled(state);
            refreshBottomMenus();
            setResult(RESULT_OK);
            // Disabling (state false) closes the screen, while enabling stays and redraws the
            // header without strikethrough or grayscale.
            if (!state) {
                finish();
            } else {
                updateAccountView();
            }
            showEnableOrDisableSuccessMessage(state);
        } catch (AccountDisableException e) {
            ToastUtils.show(this, R.string.account_not_allow_disable);
        } 
    }

    private void showEnableOrDisableSuccessMessage(boolean state) {
        ToastUtils.show(this,
                getString(!state ? R.string.account_disabled_success
                        : R.string.account_enabled_success,
                        AccountDisplayUtils
                                .getAccountAlias(this, mAccount)));
    }

    @Override
    protected void onMoreMenuItemClick(int selectedIndex) {
        // Indices follow the labels built in refreshBottomMenus; any other index does nothing.
        switch (selectedIndex) {
        case 0:
            editAccount();
            break;
        case 1:
            setEnableOrDisable();
            break;
        case 2:
            setDefault();
            break;
        case 3:
            delete();
            break;
        default:
            break;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Building the list here rather than in onCreate reloads the records every time the screen
        // returns to the foreground, for example after a record detail or the balance screen.
        initView();
    }

    private void initView() {
        final ListView mList = (ListView) findViewById(R.id.list);
        super.showLoading();
        // Records are fetched off the main thread by the account's uid; onPostExecute runs on the
        // UI thread, where the adapter is attached and the loading indicator hidden.
        new AsyncTask<Void, Void, List<AccountRecord>>() {

            @Override
            protected List<AccountRecord> doInBackground(Void... params) {
                List<AccountRecord> list = LogicFactory.getAccountRecordLogic(
                        getApplication()).listRecordsByName(mAccount.getUid());
                return list;
            }

            @Override
            protected void onPostExecute(List<AccountRecord> list) {
                AccountRecordAdapter adapter = new AccountRecordAdapter(AccountDetailActivity.this, list, 0L, true);
                // When the loaded list has no items, the empty_wrapper view is shown instead.
                mList.setEmptyView(findViewById(R.id.empty_wrapper));
                mList.setAdapter(adapter);
                hideLoading();
            }
        }.execute();
        // Listeners are attached immediately, without waiting for the background load to finish.
        mList.setOnItemClickListener(this);
        findViewById(R.id.account_detail_title).setOnClickListener(
                new OnClickListener() {
                    public void onClick(View v) {
                        editAccount();
                    }
                });
        findViewById(R.id.correct_balance).setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(AccountDetailActivity.this, AccountBalaneActivity.class));
                    }
                });
    }

    final void editAccount() {
        // Request code 0 is not checked in onActivityResult, which looks only at the result code
        // and the returned account.
        startActivityForResult(
                new Intent(AccountDetailActivity.this, AccountEditActivity.class)
                .putExtra("extra_key_account", mAccount),
                0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries an Account replaces mAccount; a canceled result or a
        // missing extra keeps the current one.
        if (resultCode == RESULT_OK && data != null) {
            Account account = (Account) data
                    .getSerializableExtra("extra_key_account");
            if (account != null) {
                mAccount = account;
                updateAccountView();
            }
        }
    }

    /**
     * Rebuilds the header from mAccount: the currency is looked up by the account's currency code,
     * and its name plus that code go into the description string. A disabled account gets
     * struck-through text and a grayscale icon.
     */
    private void updateAccountView() {
        CurrencyLogic logic = LogicFactory.getCurrencyLogic(this);
        String code = mAccount.getCurrency();
        // currency.getName is called without a null check, so the lookup must find a currency for
        // every account's code.
        Currency currency = logic.getCurrencyBySign(code);
        ImageView iconView = (ImageView) findViewById(R.id.icon);
        TextView nameText = (TextView) findViewById(R.id.name);
        TextView balanceText = (TextView) findViewById(R.id.balance);
        String accountDesc = getString(R.string.account_detail_account_info,
                AccountDisplayUtils.getAccountAlias(this, mAccount),
                currency.getName(), code);
        int iconId = PictureUtils.getAccountIcon(mAccount);

        if (mAccount.isEnabled()) {
            nameText.setText(accountDesc);
            iconView.setImageResource(iconId);
        } else {
            nameText.setText(AccountDisplayUtils.strikethrough(accountDesc));
            iconView.setImageDrawable(DrawableUtils.getGrayscaleDrawable(this, iconId));
        }
        // The balance text is refreshed on every redraw, so an edited account's new balance shows
        // without reloading.
        balanceText.setText(MoneyUtils.formatWithCommas(mAccount.getBalance()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Takes the record at the tapped position from the adapter and hands it to
        // AccountRecordAction to open its detail.
        AccountRecord accountRecord = (AccountRecord) parent
                .getItemAtPosition(position);
        AccountRecordAction.getInstance(this).detail(accountRecord);
    }

    private void setDefault() {
        // Stays the message shown when setting the default throws DisabledAccountNotAllowedException;
        // otherwise the call's boolean picks success or failure.
        int messageId = R.string.disabled_account_now_allow_set_default;
        try {
            boolean succuess = mAccountLogic.updateAccount(mAccount);
            messageId = succuess ? R.string.account_set_default_account_success
                    : R.string.account_set_default_account_failure;
        } catch (DisabledAccountNotAllowedException e) {
            // a disabled account keeps the "not allowed" message
        }
        ToastUtils.show(this, messageId);
    }

    private void delete() {
        // Nothing is deleted until the dialog's confirm listener runs. A successful delete
        // finishes without setting a result, so the caller sees RESULT_CANCELED unless an earlier
        // enable or disable set OK.
        DialogUtils.showAlertDialog(this, R.string.dialog_title_delete,
                getString(R.string.dialog_msg_account_delete_confirm,
                        AccountDisplayUtils.getAccountAlias(this, mAccount)),
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (mAccountLogic.deleteAccount(mAccount
                                    .getId())) {
                                // A false return keeps the screen open and only shows the failure
                                // toast.
                                finish();
                            } else {
                                ToastUtils.show(
                                        AccountDetailActivity.this,
                                        R.string.toast_msg_account_delete_failed);
                            }
                        } catch (Resources.NotFoundException e) {
                            ToastUtils.show(AccountDetailActivity.this,
                                    R.string.account_not_exist);
                        } catch (DefaultAccountCannotDeleteException e) {
                            ToastUtils.show(AccountDetailActivity.this,
                                    R.string.toast_msg_account_cannot_delete_default);
                        }
                    }
                });
    }
}
