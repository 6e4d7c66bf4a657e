package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.FundLogic;
import com.pelvavan.tools.welnelin.model.partner.InvestProject;
import com.pelvavan.tools.welnelin.ui.partner.licaifan.LicaifanActivity;

/**
 * 推荐理财项目的通知，点开进入项目详情页
 */
public class FundLogicImpl implements FundLogic {

    private static final int NOTIFY_ID_INVEST_PROJECT = 110;

    private static FundLogic instance;

    private Context mContext;

    static FundLogic getInstance(Context context) {
        if (instance == null) {
            instance = new FundLogicImpl(context.getApplicationContext());
        }
        return instance;
    }

    private FundLogicImpl(Context context) {
        mContext = context;
    }

    @Override
    public void addProject(InvestProject project) {
        Intent intent = new Intent(mContext, LicaifanActivity.class);
        LicaifanActivity.setInvestIntentExtras(mContext, intent);
        intent.putExtra("extra_key_url", project.getDetailUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, NOTIFY_ID_INVEST_PROJECT, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(mContext)
                .setSmallIcon(R.drawable.notify_ico)
                .setContentTitle(project.getName())
                .setContentText(mContext.getString(R.string.invest_person_count, project.getInvestPersonCount()))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFY_ID_INVEST_PROJECT, notification);
    }
}
