/*
 * Home-screen widget that reflects backup progress and binds its layout to BackupService. A
 * broadcast carrying a backup state is stored in a static field before the base class handles the
 * intent, and getWidgetView builds the layout from that stored state. Disabling the widget stops
 * the service.
 */
package com.pelvavan.tools.welnelin.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.service.BackupService;

public class BackupWidget extends BaseWidget {
    /**
     * Last reported state, shared by every instance in the process. It stays -1 until a state
     * broadcast arrives, and getRemoteView treats -1 as idle.
     */
    private static int mState = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.pelvavan.tools.welnelin.ACTION_BACKUP_STATE")) {
            int state = intent.getIntExtra("extra_key_backup_state",
                    -1);
            // Assigned before super.onReceive, so any view rebuild the base class does for this
            // same intent already sees the new state.
            mState = state;
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Intent intent = new Intent(context, BackupService.class);
        context.stopService(intent);
    }

    @Override
    protected RemoteViews getWidgetView(Context context, int appId) {
        // Reads the static state, so every widget id gets the same view.
        int state = mState;
        return getRemoteView(context, state);
    }

    // state: 1 backing up, 2 backup finished, 3 backup failed
    public static RemoteViews getRemoteView(Context context, int state) {
        RemoteViews remoteView = new RemoteViews(context.getPackageName(),
                R.layout.widget_backup_layout);
        // While a backup runs (state 1) the layout is not bound to the service.
        if (state != 1) {
            bindServiceAction(remoteView, context, R.id.widget_layout,
                    BackupService.class);
        }
        if (state == 1) {
            remoteView.setTextViewText(R.id.backup,
                    context.getString(R.string.widget_backuping));
        } else if (state == 2) {
            remoteView.setTextViewText(R.id.backup,
                    context.getString(R.string.widget_start_backup));
            // The finish toast appears on every view build while the stored state stays 2, not
            // only once.
            ToastUtils.show(context, R.string.toast_msg_backup_finish);
        } else if (state == 3) {
            remoteView.setTextViewText(R.id.backup,
                    context.getString(R.string.widget_restart_backup));
        } else {
            remoteView.setTextViewText(R.id.backup,
                    context.getString(R.string.widget_start_backup));
        }
        // Every state except 1 stops BackupService, including the idle default -1 and the failure
        // state 3.
        if (state != 1) {
            Intent intent = new Intent(context, BackupService.class);
            context.stopService(intent);
        }
        return remoteView;
    }

}
