/*
 * Receives the result of an order submission call. On success it casts the value to OrderEntity,
 * has PaymentLogicImpl record the VIP purchase and then reports success with a null value. On
 * failure it passes the code and message on. The callback may be null on both paths.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.OrderEntity;

class OrderSubmitCallback implements ApiDataResult {
    
    final PaymentLogicImpl paymentLogic;
    final LogicCallback callback;

    OrderSubmitCallback(PaymentLogicImpl paymentLogic, LogicCallback callback) {
        this.paymentLogic = paymentLogic;
        this.callback = callback;
    }

    @Override
    public void onSuccessResult(Object value) {
        // The API must deliver an OrderEntity here; any other type throws ClassCastException.
        OrderEntity orderEntity = (OrderEntity) value;
        onOrderSubmitted(orderEntity);
    }

    @Override
    public void onFailureResult(int code, String message) {
        if (callback != null) {
            callback.onFailure(code, message);
        }
    }

    public void onOrderSubmitted(OrderEntity orderEntity) {
        // The purchase is recorded before the caller is told of success.
        paymentLogic.recordVipPurchase(orderEntity);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
