package com.normelor.yzy.frame.wxpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 功能：微信支付
 * 先向微信统一下单得到prepay_id，再签名生成PayReq交给微信app支付
 */
public class WxPay {

    /**
     * 微信开放平台的AppID、商户号、API密钥（占位值，上线前换成自己的）
     */
    private static final String APP_ID = "wx0000000000000000";
    private static final String MCH_ID = "0000000000";
    private static final String API_KEY = "00000000000000000000000000000000";

    private static final String UNIFIED_ORDER_URL = "https://api.mch.weixin.qq.com/pay/unifiedorder";

    private Activity mActivity;
    private IWXAPI mWXApi;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public WxPay(Activity activity) {
        this.mActivity = activity;
        mWXApi = WXAPIFactory.createWXAPI(activity, APP_ID);
        mWXApi.registerApp(APP_ID);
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
        Map<String, String> params = new TreeMap<String, String>();
        params.put("appid", APP_ID);
        params.put("mch_id", MCH_ID);
        params.put("nonce_str", getNonceStr());
        params.put("body", body);
        params.put("out_trade_no", order_sn);
        // 微信的金额单位是分
        params.put("total_fee", new BigDecimal(price).multiply(new BigDecimal(100)).intValue() + "");
        params.put("spbill_create_ip", "127.0.0.1");
        params.put("notify_url", notifyUrl == null || notifyUrl.length() == 0 ? WXConfig.DEFAULT_NOTIFY_URL : notifyUrl);
        params.put("trade_type", "APP");
        params.put("sign", sign(params));

        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            xml.append("<").append(entry.getKey()).append("><![CDATA[").append(entry.getValue())
                    .append("]]></").append(entry.getKey()).append(">");
        }
        xml.append("</xml>");

        Request request = new Request.Builder().url(UNIFIED_ORDER_URL)
                .post(RequestBody.create(MediaType.parse("text/xml; charset=utf-8"), xml.toString()))
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onPayError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Matcher matcher = Pattern.compile("<prepay_id><!\\[CDATA\\[(.*?)]]></prepay_id>")
                        .matcher(response.body().string());
                if (matcher.find()) {
                    sendPayReq(matcher.group(1));
                } else {
                    onPayError();
                }
            }
        });
    }

    /**
     * 生成PayReq并调起微信
     */
    private void sendPayReq(String prepayId) {
        final PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = MCH_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = getNonceStr();
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);

        Map<String, String> params = new TreeMap<String, String>();
        params.put("appid", req.appId);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId);
        params.put("package", req.packageValue);
        params.put("noncestr", req.nonceStr);
        params.put("timestamp", req.timeStamp);
        req.sign = sign(params);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mWXApi.sendReq(req);
            }
        });
    }

    private void onPayError() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, "微信支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 签名：参数按名字排序拼成 k=v&...&key=API_KEY，MD5后转大写
     */
    private String sign(Map<String, String> sortedParams) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sortedParams.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        sb.append("key=").append(API_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private String getNonceStr() {
        return Long.toHexString(new Random().nextLong()) + Long.toHexString(System.nanoTime());
    }
}
