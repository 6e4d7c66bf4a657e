/*
 * Stand-in for the Alipay client payment SDK (com.alipay.sdk.app, alipaySdk jar; not served by
 * any registry). No Alipay app or server can be reached here, so every payment answers
 * resultStatus "4000" (payment failed): nothing is ever paid. setResultStatus is for tests only;
 * the app never calls it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

	/** 订单支付失败 */
	private static final String STATUS_FAILED = "4000";

	private static volatile String sResultStatus = STATUS_FAILED;

	public PayTask(Activity activity) {
	}

	/**
	 * Only a test calls this, to have the following payments answer another resultStatus (for
	 * example "9000", paid); null sets the answer back to failed.
	 */
	public static void setResultStatus(String resultStatus) {
		sResultStatus = resultStatus == null ? STATUS_FAILED : resultStatus;
	}

	/**
	 * Answers with the keys of the real SDK: resultStatus, result and memo.
	 */
	public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
		Map<String, String> result = new HashMap<String, String>();
		result.put("resultStatus", sResultStatus);
		result.put("result", "");
		result.put("memo", "");
		return result;
	}
}
