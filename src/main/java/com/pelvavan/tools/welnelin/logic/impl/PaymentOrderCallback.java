/*
 * Handles the order-creation response. On success it passes the new OrderEntity, with the activity
 * and callback, to PaymentLogicImpl.requestPaymentParam to fetch payment parameters. On failure it
 * forwards the code and message, so the callback must not be null here.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Activity;

import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.OrderEntity;

class PaymentOrderCallback implements ApiDataResult {
    
    final PaymentLogicImpl paymentLogic;
    final LogicCallback callback;
    final Activity activity;

    PaymentOrderCallback(PaymentLogicImpl paymentLogic, LogicCallback callback, Activity activity) {
        this.paymentLogic = paymentLogic;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(Object value) {
        OrderEntity orderEntity = (OrderEntity) value;
        onOrderCreated(orderEntity);
    }

    @Override
    public void onFailureResult(int code, String message) {
        callback.onFailure(code, message);
    }

    public void onOrderCreated(OrderEntity orderEntity) {
        paymentLogic.requestPaymentParam(activity, callback, orderEntity);
    }
}
