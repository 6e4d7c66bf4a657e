package com.pelvavan.tools.welnelin.logic.impl;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 的返回结果：resultStatus（9000 为支付成功）、result 和 memo。
 */
class PayResult {

    private final Map<String, String> rawResult;
    private String resultStatus;
    private String result;
    private String memo;

    PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    /**
     * 从原始结果中取出各项；没有结果时各项为 null。
     */
    void parse() {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
