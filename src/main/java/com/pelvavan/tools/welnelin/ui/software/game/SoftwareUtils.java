/*
 * Static helpers for the app list: they map a rating to a drawable by name, record that the list
 * page was visited, and decide whether to show a reminder notification. The last two are backed by
 * AppConfigManager values.
 */
package com.pelvavan.tools.welnelin.ui.software.game;

import android.content.Context;

import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;

public class SoftwareUtils {
	private final static String VISIT_SOFTWARE_PAGE = "visit_software_page";
	private final static String LAST_SHOW_SOFTWARE_NOTIFY = "last_show_software_notify";

	/**
	 * Clamps rate to 1..10 and looks up the drawable rating_bg_N in the app's package; for
	 * example, 0 gives rating_bg_1 and 15 gives rating_bg_10. getIdentifier returns 0 when no such
	 * drawable exists.
	 */
	public static int getRateResId(Context context, int rate) {
		if (rate <= 0) {
			rate = 1;
		} else if (rate > 10) {
			rate = 10;
		}
		String rateDrawableName = "rating_bg_" + rate;
		String packgetName = context.getPackageName();
		return context.getResources().getIdentifier(rateDrawableName, "drawable", packgetName);
	}

    public static void setHaveVisitedSoftwarePage(Context context) {
        AppConfigManager.getInstance(context).putBoolean(SoftwareUtils.VISIT_SOFTWARE_PAGE, true);
    }

    /**
     * Returns early unless a full day has passed both since the config's last check time and since
     * the last reminder. Then, if the page was never visited, it shows the notification through
     * the software logic and stores the current time, so the reminder repeats at most daily until
     * a visit.
     */
    public static void showRemindNotifyIfNeed(Context context){
        long lastCheckTime = System.currentTimeMillis();
        AppConfigManager configManager = AppConfigManager.getInstance(context);
		long short_period = 24 * 60 * 60 * 1000L;
        if(lastCheckTime - configManager.getLastCheckTime() < short_period){
            return ;
        }
        long lastRemindTime = configManager.getLong(SoftwareUtils.LAST_SHOW_SOFTWARE_NOTIFY, 0);
        if(System.currentTimeMillis() - lastRemindTime < short_period){
            return ;
        }

        if(!configManager.getBoolean(SoftwareUtils.VISIT_SOFTWARE_PAGE, false)){
            LogicFactory.getSoftwareLogic(context).showNotify();
            configManager.putLong(SoftwareUtils.LAST_SHOW_SOFTWARE_NOTIFY, System.currentTimeMillis());
        }
    }
}
