/*
 * Screen-level actions: show version updates, accounts, recurring items with a count and bank
 * messages, open pages or tabs by index with a Bundle, react to resume and pause, refresh, and
 * dismiss dialogs.
 */
package com.pelvavan.tools.welnelin.logic;

import android.os.Bundle;

import com.pelvavan.tools.welnelin.bank.model.FinancialMessage;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.Recurrent;
import com.pelvavan.tools.welnelin.model.Version;

import java.util.List;

public interface AppLogic {

    void showVersionUpdate(Version version);

    void openPage(int index, Bundle bundle);

    void handleBankMessage(FinancialMessage message);

    void showAccounts(List<Account> accountList);

    void onResumeState();

    void onPauseState();

    void refreshMain();

    void dismissDialog();

    void showRecurrents(List<Recurrent> recurrentList, int count);

    void showBankMessage(FinancialMessage message);

    void showTab(int index);

    void showRemindAddNotify();
}
