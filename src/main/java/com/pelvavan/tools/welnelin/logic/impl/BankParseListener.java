/*
 * Forwards bank parse callbacks to a ProgressListener, starting it once with the first reported
 * total and passing each index and address on.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import com.pelvavan.tools.welnelin.bank.BankManager;
import com.pelvavan.tools.welnelin.utils.ProgressListener;

class BankParseListener implements BankManager.ParseCallback {

    /**
     * Stays -1 until the first progress call and then holds that call's total, so onParseEnd
     * reports -1 if no progress call came.
     */
    int sessionId;

    final BankSmsLogicImpl owner;

    final ProgressListener listener;

    BankParseListener(BankSmsLogicImpl owner, ProgressListener listener) {
        this.owner = owner;
        this.listener = listener;
        sessionId = -1;
    }

    @Override
    public void onParseProgress(String parsingAddress, int total, int index) {
        if (sessionId == -1) {
            listener.onStart(total);
            sessionId = total;
        }
        listener.onProgress(index, parsingAddress);
    }

    @Override
    public void onParseEnd() {
        listener.onEnd(sessionId);
    }
}
