/*
 * Runs a backup through BackupProcessorDialog with two boolean flags; when it finishes, a
 * SendTransferFinishListener opens the send screen.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

final class SendTransferClickListener implements OnClickListener {
    final Context context;

    SendTransferClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        new BackupProcessorDialog(context, false, true,
                new SendTransferFinishListener(this));
    }
}
