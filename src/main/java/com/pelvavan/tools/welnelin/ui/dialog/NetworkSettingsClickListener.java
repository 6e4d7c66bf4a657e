/*
 * On click, asks CommonUtils to open the device's wireless settings using the stored context.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvavan.tools.welnelin.utils.CommonUtils;

final class NetworkSettingsClickListener implements OnClickListener {
    final Context context;

    NetworkSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.openWirelessSettings(context);
    }
}
