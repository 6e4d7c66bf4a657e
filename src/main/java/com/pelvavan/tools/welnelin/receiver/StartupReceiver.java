/*
 * On its broadcast, logs a startup message, starts MainService and asks the update logic for an
 * automatic update check.
 */
package com.pelvavan.tools.welnelin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvavan.tools.welnelin.logic.AppUpdateLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.service.MainService;
import com.pelvavan.tools.welnelin.utils.LogUtils;

public class StartupReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.log("Android OS startup...");
        context.startService(new Intent(context, MainService.class));
        
        // MainService only checks for updates after its first timer delay, so this call checks at
        // once.
        AppUpdateLogic logic = LogicFactory.getAppUpdateLogic(context);
        logic.autoCheckUpdate();
    }

}
