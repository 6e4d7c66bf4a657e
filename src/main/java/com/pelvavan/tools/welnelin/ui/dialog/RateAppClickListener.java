/*
 * When clicked, opens the market page for this app's own package name through PackageUtils.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvavan.tools.welnelin.utils.PackageUtils;

final class RateAppClickListener implements OnClickListener {
    final Context context;

    RateAppClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        PackageUtils.openMarket(context, context.getPackageName());
    }
}
