package com.welnelin.api;

import android.content.Context;

import com.welnelin.api.base.BaseApi;
import com.welnelin.api.base.DefaultApiDataListCallback;
import com.welnelin.api.entity.VipProductEntity;
import com.welnelin.api.utils.ApiUtils;

import java.util.List;

/**
 * Fetches the VIP product list, which is parsed into VipProductEntity items.
 */
public class VipApi extends BaseApi {

	/**
	 * The constructor is package-private, so code outside this package obtains instances from
	 * WelneLinApiFactory.
	 */
	VipApi(Context context) {
		super(context);
	}

	public void getVipProductList(ApiDataResult<List<VipProductEntity>> callBack) {
		ApiUtils.postList(mContext, "/api/vip/product/list", null,
				new DefaultApiDataListCallback<>(callBack, new VipProductEntity()));
	}
}
