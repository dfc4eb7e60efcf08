// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which the registry does not serve:
// only the members the app calls. No payment is made: every order is answered as not paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    /**
     * Pays the signed order string. Answers resultStatus "6001" (the user left the payment), so the
     * order stays unpaid; never "9000".
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
