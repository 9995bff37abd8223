// Stand-in for the Alipay SDK's PayTask (not served; billing): Alipay is not available here, so every payment
// answers UNPAID.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Answers resultStatus "6001" (the user cancelled; there is no Alipay here), an empty result and a short memo.
     * It never answers a paid status. Called off the main thread, like the real SDK call.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("result", "");
        answer.put("memo", "未安装支付宝，支付已取消");
        return answer;
    }
}
