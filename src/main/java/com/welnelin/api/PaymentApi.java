/*
 * Covers the two payment steps for an existing order number: fetching payment parameters for a pay
 * type, then marking payment complete, which returns the updated OrderEntity.
 */
package com.welnelin.api;

import android.content.Context;

import com.welnelin.api.base.BaseApi;
import com.welnelin.api.base.DefaultApiDataCallback;
import com.welnelin.api.base.DefaultApiDataStringCallback;
import com.welnelin.api.entity.OrderEntity;
import com.welnelin.api.entity.PaymentParamEntity;
import com.welnelin.api.utils.ApiUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付相关API
 */
public class PaymentApi extends BaseApi {

    PaymentApi(Context mContext) {
        super(mContext);
    }

    /**
     * This call goes through postString with DefaultApiDataStringCallback, unlike
     * setPaymentComplete, which uses post with the JSONObject-based DefaultApiDataCallback.
     */
    public void generatePaymentParam(String orderNo, Integer payType,
                                     ApiDataResult<PaymentParamEntity> callback) {
        Map<String, String> params = new HashMap<String, String>();
        // A null payType is sent as the text "null", since String.valueOf turns a null object into
        // that string.
        params.put("payType", String.valueOf(payType));
        params.put("orderNo", orderNo);
        ApiUtils.postString(mContext, ApiUrl.API_URI_PAYMENT_PARAM_GENERATE, params,
                new DefaultApiDataStringCallback<PaymentParamEntity>(callback, new PaymentParamEntity()));
    }

    public void setPaymentComplete(String orderNo, Integer payType, ApiDataResult<OrderEntity> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("payType", String.valueOf(payType));
        params.put("orderNo", orderNo);
        ApiUtils.post(mContext, ApiUrl.API_URI_PAYMENT_COMPLETE, params, new DefaultApiDataCallback<OrderEntity>(
                callback, new OrderEntity()));
    }
}
