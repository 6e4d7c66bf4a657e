package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.SoftwareLogic;
import com.pelvavan.tools.welnelin.ui.ActivityUtils;

/**
 * 软件推荐的通知，点开进入软件推荐列表
 */
public class SoftwareLogicImpl implements SoftwareLogic {

    private static final int NOTIFY_ID_SOFTWARE = 111;

    private static SoftwareLogic instance;

    private Context mContext;

    static SoftwareLogic getInstance(Context context) {
        if (instance == null) {
            instance = new SoftwareLogicImpl(context.getApplicationContext());
        }
        return instance;
    }

    private SoftwareLogicImpl(Context context) {
        mContext = context;
    }

    @Override
    public void showNotify() {
        Intent intent = ActivityUtils.getRecommendIntent(mContext);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, NOTIFY_ID_SOFTWARE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(mContext)
                .setSmallIcon(R.drawable.notify_ico)
                .setContentTitle(mContext.getString(R.string.software_notify_title))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFY_ID_SOFTWARE, notification);
    }
}
