package com.jalvelix.baselib.utils.payUtils;

import java.util.Map;

/**
 * Alipay's answer. resultStatus "9000" means paid; "8000" and "6004" mean the result is not known
 * yet; anything else means not paid.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
