/*
 * Starts the password manager activity with the reset intent that PasswordMgrActivity builds for
 * the stored activity.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvavan.tools.welnelin.ui.localpassword.PasswordMgrActivity;

final class ResetPasswordClickListener implements OnClickListener {
    final Activity activity;

    ResetPasswordClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity
                .startActivity(PasswordMgrActivity.getResetIntent(activity));
    }
}
