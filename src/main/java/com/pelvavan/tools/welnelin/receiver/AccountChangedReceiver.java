/*
 * On each broadcast, asks the account logic for accounts that need a warning and passes them to
 * the notification logic for display; an empty list shows nothing.
 */
package com.pelvavan.tools.welnelin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.AppLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;

import java.util.List;

public class AccountChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AccountLogic accountLogic = LogicFactory.getAccountLogic(context);
        AppLogic notificationLogic = LogicFactory.getNotificationLogic(context);
        List<Account> accounts = accountLogic.listWarningAccounts();
        // Skipping the empty case means showAccounts is never called with no accounts to present.
        if (!accounts.isEmpty()) {
            notificationLogic.showAccounts(accounts);
        }
    }
}
