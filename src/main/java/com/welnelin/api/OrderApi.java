/*
 * Requests a new order: generateOrder sends product type, id, name, price and a uniqueness flag as
 * text fields and fills a fresh OrderEntity from the reply.
 */
package com.welnelin.api;

import android.content.Context;

import com.welnelin.api.base.BaseApi;
import com.welnelin.api.base.DefaultApiDataCallback;
import com.welnelin.api.entity.OrderEntity;
import com.welnelin.api.utils.ApiUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单生成API
 */
public class OrderApi extends BaseApi {

    OrderApi(Context mContext) {
        super(mContext);
    }

    public void generateOrder(Integer productDataType, Long productDataId, String name, Double currentPrice,
                              boolean unique, ApiDataResult<OrderEntity> callback) {
        // Each value goes through String.valueOf, so a null Integer, Long or Double is sent as the
        // text "null" rather than omitted; name is put as given.
        Map<String, String> params = new HashMap<String, String>();
        params.put("productDataType", String.valueOf(productDataType));
        params.put("productDataId", String.valueOf(productDataId));
        params.put("currentPrice", String.valueOf(currentPrice));
        params.put("name", name);
        params.put("unique", String.valueOf(unique));
        ApiUtils.post(mContext, ApiUrl.API_URI_ORDER_GENERATE, params, new DefaultApiDataCallback<OrderEntity>(
                callback, new OrderEntity()));
    }
}
