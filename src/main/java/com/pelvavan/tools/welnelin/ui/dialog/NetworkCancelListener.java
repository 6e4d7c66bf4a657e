/*
 * Turns a dialog cancel into a click on the given listener, passing null as the view, so the
 * handler must not rely on a view.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.view.View.OnClickListener;

final class NetworkCancelListener implements OnCancelListener {
    final OnClickListener onCancelListener;

    NetworkCancelListener(OnClickListener listener) {
        this.onCancelListener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (onCancelListener != null) {
            onCancelListener.onClick(null);
        }
    }
}
