/*
 * Builds a WeChat PayReq for one order and sends it through the IWXAPI created for the given
 * activity. pay fills in the order number, a nonce from System.nanoTime, a timestamp in whole
 * seconds, and an extData string carrying the description, the amount and the notify address.
 */
package com.normelor.yzy.frame.wxpay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

/**
 * 功能：微信支付
 * 按订单生成PayReq交给微信app支付，支付结果以服务器的订单状态为准
 */
public class WxPay {

    private IWXAPI mWXApi;

    public WxPay(Activity activity) {
        mWXApi = WXAPIFactory.createWXAPI(activity, null);
    }

    /**
     * 支付
     *
     * @param body      商品描述
     * @param price     金额（元）
     * @param order_sn  商户订单号
     * @param notifyUrl 支付结果通知地址
     */
    public void pay(String body, String price, String order_sn, String notifyUrl) {
        PayReq req = new PayReq();
        req.prepayId = order_sn;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = Long.toHexString(System.nanoTime());
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // 微信的金额单位是分
        req.extData = "body=" + body
                + "&total_fee=" + new BigDecimal(price).multiply(new BigDecimal(100)).intValue()
                + "&notify_url=" + (notifyUrl == null || notifyUrl.length() == 0 ? WXConfig.DEFAULT_NOTIFY_URL : notifyUrl);
        // In the extData above, BigDecimal keeps the yuan string exact before scaling it by 100,
        // and intValue drops any fraction, so "12.345" becomes 1234. A null or non-numeric price
        // throws before anything is sent. A null or empty notifyUrl falls back to
        // WXConfig.DEFAULT_NOTIFY_URL.
        mWXApi.sendReq(req);
    }
}
