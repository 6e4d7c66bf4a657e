/*
 * Runs one Alipay payment with the given order string on whatever thread executes it.
 * PayTask.payV2 blocks until the payment finishes, so the result map is handed back through the
 * handler as a Message rather than returned.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class PayRunnable implements Runnable {
    
    final PaymentLogicImpl paymentLogic;
    final Activity activity;

    final String orderInfo;
    final Handler handler;

    PayRunnable(PaymentLogicImpl paymentLogic, Activity activity, String orderInfo, Handler handler) {
        this.paymentLogic = paymentLogic;
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // The true argument asks the SDK to show its loading indicator.
        Map<String, String> result = alipay.payV2(orderInfo, true);

        Message msg = new Message();
        // The value 1 matches the only case handled by PaymentResultHandler.
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
