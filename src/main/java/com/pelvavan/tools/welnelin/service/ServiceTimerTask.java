/*
 * Each run, on the Timer's thread, sends reminders, queues the update check on the handler,
 * refreshes messageParser, reports startup stats and resumes appLogic state.
 */
package com.pelvavan.tools.welnelin.service;

import java.util.TimerTask;

class ServiceTimerTask extends TimerTask {

    final MainService service;

    ServiceTimerTask(MainService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.sendReminders();
        service.handler.sendEmptyMessage(0);
        service.messageParser.refresh();
        service.backupManager.reportStartupStats();
        service.appLogic.onResumeState();
    }
}
