/*
 * Fetches an advertisement by type: getAD sends the int type as a string form field to the ad
 * detail endpoint and gives the callback a fresh ADCloudEntity to fill.
 */
package com.welnelin.api;

import android.content.Context;

import com.welnelin.api.base.BaseApi;
import com.welnelin.api.base.DefaultApiDataCallback;
import com.welnelin.api.entity.ADCloudEntity;
import com.welnelin.api.utils.ApiUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告API
 */
public class ADApi extends BaseApi {

    /**
     * Public, unlike the package-private constructors of the other API classes here.
     */
    public ADApi(Context mContext) {
        super(mContext);
    }

    public void getAD(int type, ApiDataResult<ADCloudEntity> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", String.valueOf(type));
        ApiUtils.post(mContext, ApiUrl.API_URI_AD_DETAIL, params, new DefaultApiDataCallback<ADCloudEntity>(callback,
                new ADCloudEntity()));
    }
}
