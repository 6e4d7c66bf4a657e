/*
 * Reacts to the theme change broadcast: it shows a toast through the manager's app context, then
 * passes the intent's "pkg" extra to setCurrThemePackage, where null resets to the default.
 */
package com.pelvavan.tools.framework.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class ThemeChangeReceiver extends BroadcastReceiver {
    final AbsThemeManager manager;

    ThemeChangeReceiver(AbsThemeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(manager.appContext, "change theme", Toast.LENGTH_LONG).show();
        String pkg = intent.getStringExtra("pkg");
        manager.setCurrThemePackage(pkg);
    }
}
