package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's client PayTask (the served alipay SDK 15.8.12 has no pay(String)): there is
 * no payment service to reach, so every payment comes back unpaid, as when the user cancels
 * (resultStatus 6001).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** 功能：支付，总是回答"用户取消" */
    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }

    public String getVersion() {
        return "stand-in";
    }
}
