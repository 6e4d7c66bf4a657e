/*
 * Handles messages on the service's main-thread handler: each message, whatever it contains,
 * triggers the update logic's automatic update check.
 */
package com.pelvavan.tools.welnelin.service;

import android.os.Handler;
import android.os.Message;

class MainServiceHandler extends Handler {

    final MainService service;

    MainServiceHandler(MainService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        service.updateLogic.autoCheckUpdate();
    }

}
