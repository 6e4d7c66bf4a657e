package com.pelvavan.tools.welnelin.service;

import android.os.Handler;
import android.os.Message;

/**
 * Redraws the backup widget each time BackupService posts message 0.
 */
class RefreshHandler extends Handler {

    final BackupService service;

    RefreshHandler(BackupService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        service.refreshWidget();
    }

}
