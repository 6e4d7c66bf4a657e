/*
 * On click, asks PackageUtils to uninstall the package named at construction from the stored
 * activity, with 0 as the third argument.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvavan.tools.welnelin.utils.PackageUtils;

final class UninstallPirateClickListener implements OnClickListener {
    final Activity activity;
    final String packageName;
    
    UninstallPirateClickListener(Activity activity, String packageName) {
        super();
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        PackageUtils.uninstallApk(activity, packageName, 0);
    }
}
