/*
 * Lets the user create a new account or edit one passed in under the "extra_key_account" extra,
 * then saves it through the account logic and returns it as the activity result. onCreate fills
 * the form from that account, or from defaults when none is given, then wires the type spinner,
 * the currency picker, the bank picker and the save and cancel buttons. The type spinner decides
 * whether the bank field is shown, and a fixed position-to-type mapping turns its position into
 * the stored type. On save the form is copied into the shared mAccount. If an existing account's
 * balance changed, a dialog offers to record the difference as an account record first, or to save
 * directly.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.bank.BankInfoProvider;
import com.pelvavan.tools.welnelin.bank.model.BankInfo;
import com.pelvavan.tools.welnelin.logic.exception.AccountAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordEditActivity;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.CustomSpinner;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

public class AccountEditActivity extends FrameActivity {

    private AccountLogic mAccountLogic;
    /**
     * Account being edited. save copies the form into it, and the bank dialog writes its bank id
     * into it as soon as a bank is picked, before any save.
     */
    Account             mAccount;
    /**
     * Built once in initBankFiledView, preselected with the account's bank id at that moment.
     */
    CustomDialog        mBankDialog;
    /**
     * Created on the first currency click and reused after that.
     */
    CustomDialog        mCurrencyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_edit_layout);
        // Makes the result default to canceled, so leaving by back or Cancel reports no change;
        // only finalSave replaces it with RESULT_OK.
        setResult(Activity.RESULT_CANCELED);
        mAccountLogic = LogicFactory.getAccountLogic(this);
        // A null extra means add mode, and the else branch below then creates a fresh account with
        // type 0.
        mAccount = (Account) getIntent().getSerializableExtra("extra_key_account");
        CustomSpinner warnStateSpinner = (CustomSpinner) findViewById(R.id.warn_state);
        Currency defaultCurrency = null;
        warnStateSpinner.setOnItemSelectedListener(new CustomSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(CustomSpinner parentView,
                    Object selectedItem, int position) {
                // Position 0 means warnings are enabled, as in updateWarnStateView and save, and
                // only then is the warn balance field shown.
                updateWarnView(position == 0);

            }
        });
        if (mAccount != null) {
            setTitle(R.string.account_title_edit);
            ((EditText) findViewById(R.id.account_name)).setText(mAccount.getAlias());
            ((EditText) findViewById(R.id.remark)).setText(mAccount.getRemark());
            String currencyCode = mAccount.getCurrency();
            defaultCurrency = LogicFactory.getCurrencyLogic(this).getCurrencyBySign(currencyCode);
            bindShowCaculateAction(R.id.account_balance, R.id.account_balance, mAccount.getBalance());
            bindShowCaculateAction(R.id.field_warn_balance, R.id.warn_balance,
                    mAccount.getWarnBalance());
            updateWarnStateView(mAccount);
        } else {
            mAccount = new Account();
            mAccount.setType(0);
            bindShowCaculateAction(R.id.account_balance, R.id.account_balance, null);
            bindShowCaculateAction(R.id.field_warn_balance, R.id.warn_balance, null);
            setTitle(R.string.account_title_add);
            // A new account starts with the default currency from the record logic.
            defaultCurrency = LogicFactory.getAccountRecordLogic(this).getDefaultCurrency();
        }
        // Must run before initBankFiledView, whose updateBankFieldVisible call reads the type
        // spinner selection set here.
        initAccountTypeView();
        setCurrencyAction(R.id.currency, R.id.currency, defaultCurrency);
        initBankFiledView();
        initBottomMenus();
    }

    /**
     * Shows the currency's sign and stores the Currency object as the text view's tag; save reads
     * the tag, not the text, so the tag is what gets saved. The currency passed in must be
     * non-null.
     */
    protected void setCurrencyAction(int filedId, int filedTextId, final Currency currency) {
        View currencyView = findViewById(filedId);
        final TextView textView = (TextView) findViewById(filedTextId);
        textView.setText(currency.getSign());
        textView.setTag(currency);
        currencyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the dialog is built only once, its preselected sign is always the
                // initial currency, not a later pick.
                if (mCurrencyDialog == null) {
                    mCurrencyDialog = DialogUtils.createCurrencyDialog(AccountEditActivity.this,
                            currency.getSign(), new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                                    Currency currency = (Currency) parent.getItemAtPosition(position);
                                    textView.setText(currency.getSign());
                                    // The tag is updated together with the text so that save picks
                                    // up the new choice.
                                    textView.setTag(currency);
                                }
                            });
                }
                mCurrencyDialog.show();
            }
        });
    }

    private void initBottomMenus() {
        setBottomMenu(new Button[] {
                createBottomButton(R.id.btn_save, R.string.button_save),
                createBottomButton(R.id.btn_cancel, R.string.button_cancel)
        });
    }

    @Override
    protected void onBottomButtonClick(int buttonId) {
        // Any other button id is ignored.
        switch (buttonId) {
        case R.id.btn_save:
            save();
            break;
        case R.id.btn_cancel:
            finish();
            break;
        }
    }

    /**
     * Shows the bank for whatever id the account holds and builds the picker dialog right away;
     * picking a bank sets the id on mAccount immediately.
     */
    private void initBankFiledView() {
        int bankId = mAccount.getBankId();
        BankInfo defaultSelectedBank = BankInfoProvider.getBankInfo(this, bankId);
        final TextView bankView = (TextView) findViewById(R.id.bank);
        bankView.setText(defaultSelectedBank.getName());
        mBankDialog = DialogUtils.createBankDialog(this, bankId, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BankInfo bank = (BankInfo) parent.getItemAtPosition(position);
                bankView.setText(bank.getName());
                mAccount.setBankId(bank.getId());
            }
        });

        findViewById(R.id.bank_field).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBankDialog.show();
            }
        });
        // Sets the initial visibility from the type already selected on the spinner.
        updateBankFieldVisible();
    }

    /**
     * True only for stored types 1 and 2; only these show the bank field and keep a bank id on
     * save.
     */
    private boolean hasBank(int accountType) {
        return (accountType == 1 || accountType == 2);
    }

    final void updateBankFieldVisible() {
        View bankFiledView = findViewById(R.id.bank_field);
        int accountType = getAccountType();
        if (hasBank(accountType)) {
            bankFiledView.setVisibility(View.VISIBLE);
        } else {
            bankFiledView.setVisibility(View.GONE);
        }
    }

    final void updateWarnView(boolean visible) {
        View warnField = findViewById(R.id.field_warn_balance);
        warnField.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void updateWarnStateView(Account account) {
        CustomSpinner warnStateSpinner = (CustomSpinner) findViewById(R.id.warn_state);
        warnStateSpinner.setSelection(account.isWarnEnabled() ? 0 : 1);
    }

    private void initAccountTypeView() {
        CustomSpinner accountTypeSpinner = (CustomSpinner) findViewById(R.id.account_type);
        accountTypeSpinner.setOnItemSelectedListener(new CustomSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(CustomSpinner parentView,
                    Object selectedItem, int position) {
                updateBankFieldVisible();

            }
        });

        // Maps stored type to spinner position: types 0 to 4 map to the same positions, and 6, 7
        // and 8 map to 5, 6 and 7. Type 5 and any other value leave the spinner as it is.
        // getAccountType does the reverse, so type 6 shows position 5 and is saved back as 6.
        switch (mAccount.getType()) {
        case 0:
            accountTypeSpinner.setSelection(0);
            break;
        case 1:
            accountTypeSpinner.setSelection(1);
            break;
        case 2:
            accountTypeSpinner.setSelection(2);
            break;
        case 3:
            accountTypeSpinner.setSelection(3);
            break;
        case 4:
            accountTypeSpinner.setSelection(4);
            break;
        case 6:
            accountTypeSpinner.setSelection(5);
            break;
        case 7:
            accountTypeSpinner.setSelection(6);
            break;
        case 8:
            accountTypeSpinner.setSelection(7);
            break;
        default:
            break;
        }
    }

    private void save() {
        String name = getEditText(R.id.account_name);
        String accountBalance = getEditText(R.id.account_balance);
        String remark = getEditText(R.id.remark);
        String warnBalance = getEditText(R.id.warn_balance);
        // Read before the form overwrites mAccount, so that a balance change can be detected
        // below.
        double originBalance = mAccount.getBalance();
        // An empty field keeps the balance mAccount already holds; the warn balance below follows
        // the same rule.
        if (!accountBalance.equals("")) {
            mAccount.setBalance(Double.valueOf(accountBalance));
        }

        if (!warnBalance.equals("")) {
            mAccount.setWarnBalance(Double.valueOf(warnBalance));
        }
        mAccount.setType(getAccountType());
        // Drops a bank id picked earlier in the dialog when the final type carries no bank.
        if (!hasBank(mAccount.getType())) {
            mAccount.setBankId(0);
        }
        mAccount.setAlias(name);
        mAccount.setRemark(remark);
        CustomSpinner warnState = (CustomSpinner) findViewById(R.id.warn_state);
        // Position 0 of the warn spinner stores warnings as enabled.
        mAccount.setWarnEnabled(warnState.getSelectedItemPosition() == 0);
        TextView textView = ((TextView) findViewById(R.id.currency));
        // The Currency set as the tag by setCurrencyAction or by the currency dialog.
        Currency currency = (Currency) textView.getTag();
        mAccount.setCurrency(currency.getSign());
        mAccount.setState(0);
        // The difference is rounded with MoneyUtils.round before it is compared with zero. Only
        // existing accounts (id > 0) get the dialog: changing 100 to 80.5 gives 19.5 and asks,
        // while a new account always saves directly.
        double imbalance = MoneyUtils.round(originBalance - mAccount.getBalance());
        if (mAccount.getId() > 0 && imbalance != 0.0) {
            showConfirm(originBalance, mAccount.getBalance());
        } else {
            finalSave();
        }
    }

    private void showConfirm(final double originBalance, final double newBalance) {
        double newB = MoneyUtils.round(newBalance);
        double originB = MoneyUtils.round(originBalance);
        // Positive when the balance went down. For example, original 100 and new 120 give -20, so
        // the record gets money 20 and type 1; original 100 and new 80.5 give 19.5 and type 0.
        final double imbalance = MoneyUtils.round(originB - newB);
        CustomDialog dialog = CustomDialog.createSimpleMsgDialog(this);
        dialog.setButton(R.string.button_text_save_as_record, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountRecord record = new AccountRecord();
                record.setAccount(mAccount);
                record.setName(getString(R.string.text_account_imbalance));
                record.setMoney(Math.abs(imbalance));
                record.setOccurAt(System.currentTimeMillis());
                if (imbalance > 0) {
                    record.setType(0);
                } else {
                    record.setType(1);
                }
                Intent intent = new Intent(AccountEditActivity.this,
                        AccountRecordEditActivity.class);
                intent.putExtra("user_account_record_key", record);
                // The account is saved only if that screen returns RESULT_OK to onActivityResult.
                // Otherwise this screen stays open, with mAccount already updated from the form.
                startActivityForResult(intent, 0);
            }
        });
        dialog.setButton(R.string.button_text_ignore, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the new balance without adding a record.
                finalSave();
            }
        });
        // The format arguments are the rounded original balance, the new balance and the
        // difference, in that order.
        dialog.setContent(getString(R.string.dialog_title_account_balance_changed, originB,
                newB, imbalance));
        dialog.setTitle(R.string.dialog_title_text);
        dialog.show();
    }

    /**
     * Saves and finishes with the account as result. AccountAlreadyExistException is treated as a
     * duplicate name, and the screen stays open.
     */
    final void finalSave() {
        try {
            mAccountLogic.saveAccount(mAccount);
            Intent data = new Intent();
            // Returns the saved account under the same key that was used to pass it in.
            data.putExtra("extra_key_account", mAccount);
            setResult(Activity.RESULT_OK, data);
            ToastUtils.show(this, R.string.toast_msg_save_account_success);
            finish();
        } catch (final AccountAlreadyExistException e) {
            ToastUtils.show(this, R.string.toast_msg_account_name_exist);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any OK result, such as one from the imbalance record
        // screen, triggers the save.
        if (resultCode == Activity.RESULT_OK) {
            finalSave();
        }
    }

    private int getAccountType() {
        // Stays -1 when the selected position is outside 0 to 7.
        int type = -1;
        CustomSpinner accountTypeSpinner = (CustomSpinner) findViewById(R.id.account_type);
        int selectedItemIndex = accountTypeSpinner.getSelectedItemPosition();
        switch (selectedItemIndex) {
        case 0:
            type = 0;
            break;
        case 1:
            type = 1;
            break;
        case 2:
            type = 2;
            break;
        case 3:
            type = 3;
            break;
        case 4:
            type = 4;
            break;
        case 5:
            type = 6;
            break;
        case 6:
            type = 7;
            break;
        case 7:
            type = 8;
            break;
        default:
            break;
        }
        return type;
    }

}
