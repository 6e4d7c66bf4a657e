/*
 * Handles the payment-parameter response. On success it starts the payment flow with the order
 * number, order type 2 and the parameter value; on failure it forwards the code and message to the
 * callback, which must not be null.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Activity;

import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.OrderEntity;
import com.welnelin.api.entity.PaymentParamEntity;

class PaymentParamCallback implements ApiDataResult {
    
    final PaymentLogicImpl paymentLogic;
    final Activity activity;
    final OrderEntity orderEntity;
    final LogicCallback callback;

    PaymentParamCallback(PaymentLogicImpl paymentLogic, Activity activity,
            OrderEntity orderEntity, LogicCallback callback) {
        this.paymentLogic = paymentLogic;
        this.activity = activity;
        this.orderEntity = orderEntity;
        this.callback = callback;
    }

    @Override
    public void onSuccessResult(Object value) {
        PaymentParamEntity paramEntity = (PaymentParamEntity) value;
        onPaymentParam(paramEntity);
    }

    @Override
    public void onFailureResult(int code, String message) {
        callback.onFailure(code, message);
    }

    public void onPaymentParam(PaymentParamEntity paramEntity) {
        // The boxed order type 2 is passed on to startPaymentFlow.
        paymentLogic.startPaymentFlow(activity, orderEntity.getOrderNo(),
                Integer.valueOf(2), paramEntity.getValue(), callback);
    }
}
