/*
 * Finishes the given activity on click; the licence dialog's cancel button uses it, so declining
 * closes the screen.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

final class FinishActivityClickListener implements OnClickListener {
    final Activity activity;

    FinishActivityClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
