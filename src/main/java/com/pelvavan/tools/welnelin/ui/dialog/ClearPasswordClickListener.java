/*
 * Starts the password manager activity with the clearing intent that PasswordMgrActivity builds,
 * launched from the stored activity.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvavan.tools.welnelin.ui.localpassword.PasswordMgrActivity;

final class ClearPasswordClickListener implements OnClickListener {
    final Activity activity;

    ClearPasswordClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(PasswordMgrActivity
                .getClearIntent(activity));
    }
}
