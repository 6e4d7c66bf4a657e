/*
 * Wraps the Baidu mobile statistics service behind one shared instance: the first call configures
 * the service, and later calls only swap in the current activity that page and event reports are
 * tied to.
 */
package com.pelvavan.tools.welnelin.utils;

import android.app.Activity;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;
import com.pelvavan.tools.welnelin.R;

public class BaiduStatUtils {
    private static BaiduStatUtils instance = null;

    private static final String APP_KEY = "YOUR_BAIDU_APP_KEY";

    private Activity mActivity;

    private static final String EVENT_ID_ADD_OR_EDIT_ACCOUNT_RECORD = "1";

    /**
     * Each call replaces the stored activity, so onActivityResume and onActivityPause report
     * whichever activity asked last.
     */
    public static BaiduStatUtils getInstance(Activity context) {
        if (instance == null) {
            instance = new BaiduStatUtils(context);
        }else {
            instance.mActivity = context;
        }
        return instance;
    }

    /**
     * Runs only when no instance exists yet, setting the app key, the channel from the channel_id
     * string and a once-a-day send policy.
     */
    private BaiduStatUtils(Activity context) {
        mActivity = context;
        StatService.setAppKey(APP_KEY);
        StatService
                .setAppChannel(context.getString(R.string.channel_id));
        StatService
                .setSendLogStrategy(context, SendStrategyEnum.ONCE_A_DAY, 0);
    }

    public void onActivityResume() {
        StatService.onResume(mActivity);
    }

    public void onActivityPause() {
        StatService.onPause(mActivity);
    }

    /**
     * 新增或编辑了流水账
     */
    public void onAddOrEditAccountRecord() {
        // Each call logs event id 1 with a count of 1.
        StatService.onEvent(mActivity, EVENT_ID_ADD_OR_EDIT_ACCOUNT_RECORD, "新增或编辑流水账", 1);
    }

}
