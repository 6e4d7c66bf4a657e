/*
 * Starts a restore of the given file path by constructing a RestoreProcessorDialog; the dialog
 * object is not kept here.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

final class RestoreClickListener implements OnClickListener {
    final Context context;
    final String file;

    RestoreClickListener(Context context, String file) {
        this.context = context;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        new RestoreProcessorDialog(context, file);
    }
}
