// Stand-in for the Alipay SDK (Alipay is a billing service; no payment can be made here): nothing is paid; every order is answered "cancelled by the user" (6001) unless a test sets another result with setResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Test hook of this stand-in: the resultStatus later orders are answered with ("9000" paid, "6001" cancelled, "4000" failed). */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /** Blocks while the cashier is open; answers resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // This returns at once here, unlike the real call, which blocks on the cashier and is
        // meant to run off the main thread.
        Map<String, String> result = new HashMap<>();
        String status = orderInfo == null || orderInfo.isEmpty() ? "4000" : resultStatus;
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "支付成功" : "6001".equals(status) ? "用户中途取消" : "订单支付失败");
        return result;
    }
}
