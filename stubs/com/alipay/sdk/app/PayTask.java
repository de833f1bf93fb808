package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask. Alipay's payment hands over to the Alipay app, which
 * can't run here: payV2 never pays and always answers resultStatus "4000" (payment failed).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers the SDK's result map, of which the app reads resultStatus. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        return result;
    }
}
