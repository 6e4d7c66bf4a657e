/*
 * Finish callback for the send backup. It ignores the backup file path and opens the send screen
 * with the click listener's context.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import com.pelvavan.tools.welnelin.ui.navigation.Navigator;

class SendTransferFinishListener implements BackupProcessorDialog.OnFinishListener {
    final SendTransferClickListener outer;

    SendTransferFinishListener(SendTransferClickListener listener) {
        outer = listener;
    }

    @Override
    public void handle(String filePath) {
        Navigator.startSendTransfer(outer.context);
    }
}
