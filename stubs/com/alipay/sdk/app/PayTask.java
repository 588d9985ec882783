/*
 * Stand-in for Alipay's com.alipay.sdk.app.PayTask (the Alipay app and its payment server). No
 * one can pay here, so pay() answers as if the user cancelled: resultStatus {6001}, in Alipay's
 * "resultStatus={...};memo={...};result={...}" form. Only a test may switch it to paid; then it
 * answers {9000} and, as Alipay's server would, tells the backend stand-in the order is paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean sPaidForTests;

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    /** FOR TESTS ONLY: makes every later pay() succeed and notify the backend stand-in. */
    public static void setPaidForTests(boolean paid) {
        sPaidForTests = paid;
    }

    /**
     * Pays the server-signed order. Blocking, so it is called off the main thread.
     */
    public String pay(String orderInfo, boolean showLoading) {
        if (sPaidForTests) {
            server.PaymentNotify.paid(orderInfo);
            return "resultStatus={9000};memo={处理成功};result={}";
        }
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
