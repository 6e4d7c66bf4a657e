/*
 * Routes DownloadManager broadcasts. A click on a download notification opens SoftwareActivity. A
 * completed download opens DownloadFinishRemindActivity with the broadcast's extras, but only when
 * the frontmost activity does not belong to this app's package. Other actions are ignored.
 */
package com.pelvavan.tools.welnelin.ui.software.game;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvavan.tools.welnelin.utils.LogUtils;

import java.util.List;

/**
 * 下载通知栏点击广播接收器
 */
public class DownloadNotificationClickBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.log("view downloads");
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
            Intent myIntent = new Intent(context, SoftwareActivity.class);
            // NEW_TASK is needed to start an activity from a receiver's non-activity context.
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(myIntent);
        } else if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                && !isWelnelinUIRun(context)) {
            Intent myIntent = new Intent(context, DownloadFinishRemindActivity.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Copies DownloadManager's extras, such as the finished download's id, on to the
            // reminder screen.
            myIntent.putExtras(intent.getExtras());
            context.startActivity(myIntent);
        }
    }

    private boolean isWelnelinUIRun(Context context) {
        ActivityManager mAm = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for only the frontmost task; an empty list counts as the app not running.
        List<RunningTaskInfo> taskList = mAm.getRunningTasks(1);
        if (taskList.isEmpty()) {
            return false;
        }
        String topActivityClassName = taskList.get(0).topActivity.getClassName();
        LogUtils.log("top activity is " + topActivityClassName);
        // A substring test: for example, package com.x matches the top class com.x.ui.Main.
        int index = topActivityClassName.indexOf(context.getPackageName());
        return index > -1;
    }

}
