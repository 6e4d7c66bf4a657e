/*
 * Receives the Alipay result map posted by PayRunnable and parses it with PayResult. Status "9000"
 * hands the stored order info, order type and callback to confirmPaymentComplete. Any other status
 * reports failure code 2 with a message that includes the status. Messages with any other what
 * value are ignored.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.LogicCallback;

import java.util.Map;

class PaymentResultHandler extends Handler {
    
    final PaymentLogicImpl paymentLogic;
    final String orderInfo;
    final Integer orderType;
    final LogicCallback callback;
    final Activity activity;

    /**
     * The Handler superclass is built with its no-argument constructor, so it binds to the looper
     * of the thread that creates this object, and handleMessage runs there.
     */
    PaymentResultHandler(PaymentLogicImpl paymentLogic, String orderInfo, Integer orderType,
            LogicCallback callback, Activity activity) {
        this.paymentLogic = paymentLogic;
        this.orderInfo = orderInfo;
        this.orderType = orderType;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // msg.obj must be the Map<String, String> from payV2; the cast is unchecked.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.parse();
                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    paymentLogic.confirmPaymentComplete(orderInfo, orderType, callback);
                } else {
                    // A null callback is tolerated on the failure path. On the success path the
                    // callback goes to confirmPaymentComplete unchanged.
                    if (callback != null) {
                        callback.onFailure(2,
                                activity.getString(R.string.payment_failed, resultStatus));
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
