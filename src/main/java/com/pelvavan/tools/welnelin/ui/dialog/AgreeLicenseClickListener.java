/*
 * Confirms the licence by recording the agreement in the app configuration, then passes the click
 * on to an optional follow-up listener.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelvavan.tools.welnelin.global.AppConfigManager;

final class AgreeLicenseClickListener implements OnClickListener {
    final AppConfigManager configManager;
    final OnClickListener onConfirmListener;

    AgreeLicenseClickListener(AppConfigManager configManager,
            OnClickListener onConfirmListener) {
        this.configManager = configManager;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public void onClick(View v) {
        // The agreement is stored before the follow-up runs, so that listener already finds the
        // licence agreed.
        configManager.agreeLicense();
        if (onConfirmListener != null) {
            onConfirmListener.onClick(v);
        }

    }
}
