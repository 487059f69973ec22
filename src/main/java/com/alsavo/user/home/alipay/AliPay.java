package com.alsavo.user.home.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.normelor.yzy.frame.util.AppManger;
import com.normelor.yzy.frame.util.Toolkit;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝支付
 */
public class AliPay implements Handler.Callback, Runnable {

    private final int WHAT = 35;
    private String body;
    private String subject;
    private String total_fee;
    private AliPayCallBack payCallBack;
    private String out_trade_no;
    private String outTime = "30";
    private String extern_token;
    private String return_url = "m.alipay.com";
    private String notify_url = "http://notify.msp.hk/notify.htm";
    private boolean expressGateway;

    /**
     * @param subject      商品的标题/交易标题/订单标题/订单关键字等
     * @param body         对一笔交易的具体描述信息。如果是多种商品，请将商品描述字符串累加传给body。 可空
     * @param total_fee    该笔订单的资金总额，单位为RMB-Yuan
     * @param out_trade_no 商户网站唯一订单号
     */
    public AliPay(String subject, String body, String total_fee, String out_trade_no) {
        this.total_fee = total_fee;
        this.subject = subject;
        this.body = body;
        this.out_trade_no = out_trade_no;
    }


    public AliPay(String subject, String body, String total_fee, String out_trade_no, AliPayCallBack payCallBack) {
        this.total_fee = total_fee;
        this.subject = subject;
        this.body = body;
        this.out_trade_no = out_trade_no;
        this.payCallBack = payCallBack;
    }

    /**
     * 设置支付回调地址
     *
     * @param notify_url
     */
    public void setNotifyUrl(String notify_url) {
        this.notify_url = notify_url;
    }

    /**
     * 设置未付款交易的超时时间，单位为分钟。默认：30
     *
     * @param outTime
     */
    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    /**
     * 经过快登授权获取到的alipay_open_id，带上此参数用户将使用授权的账户进行支付
     *
     * @param extern_token
     */
    public void setExtern_token(String extern_token) {
        this.extern_token = extern_token;
    }

    /**
     * 设置支付后跳转的url
     */
    public void setReturn_url(String return_url) {
        this.return_url = return_url;
    }

    /**
     * 设置是否在订单信息中加入 paymethod="expressGateway"
     *
     * @param expressGateway
     */
    public void setIsUserExpressGateway(boolean expressGateway) {
        this.expressGateway = expressGateway;
    }







// the seller's account, an email or a phone number. Put the string between "\"" and "\"";
    // Notice: for a phone number, use the entire number, including the country code and area code. e.g. if the phone number is "12345678", and the country code is 86, the field should have a value of "8612345678";
    // Notice: the account here must be related to the RSA private key. Make sure to keep the two belong to the same Alipay account.

    private String getOrderInfo() {
        // partner id
        String orderInfo = "partner=" + "\"" + Toolkit.getConfigProperties("DEFAULT_PARTNER") + "\"";
        orderInfo += "&seller_id=" + "\"" + Toolkit.getConfigProperties("DEFAULT_SELLER") + "\"";
        // merchant's unique order number
        orderInfo += "&out_trade_no=" + "\""
                + (TextUtils.isEmpty(out_trade_no) ? getOutTradeNo() : out_trade_no) + "\"";
        // the name of product/transaction
        orderInfo += "&subject=" + "\"" + (TextUtils.isEmpty(subject) ? "充值金额" : subject) + "\"";
        // the detailed description of product/transaction
        orderInfo += "&body=" + "\"" + (TextUtils.isEmpty(body) ? "充值" : body) + "\"";
        // the amount of transaction
        orderInfo += "&total_fee=" + "\"" + total_fee + "\"";
        // notify url
        orderInfo += "&notify_url=" + "\"" + notify_url + "\"";

        // 接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";
        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间，单位为分钟，默认30分钟。

        orderInfo += "&it_b_pay=\"" + outTime + "m\"";

        if (!TextUtils.isEmpty(extern_token)) {
            orderInfo += "&extern_token=" + "\"" + extern_token + "\"";
        }

        orderInfo += "&return_url=\"" + return_url + "\"";
        if (expressGateway) {
            // paymethod
            orderInfo += "&paymethod=\"expressGateway\"";
        }

        Logger.e(orderInfo);
        return orderInfo;
    }

    /**
     * get the out_trade_no for an order. generate a unique number if out_trade_no
     * is empty;
     *
     * @return 最多15位的数字串
     */
    private String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);

        String regEx = "[^0-9]"; // 正则表达式，用来去掉非数字字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(key);
        return m.replaceAll("").trim();
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content 待签名订单信息
     * @return
     */
    public String sign(String content) {
        return SignUtils.sign(content, Toolkit.getConfigProperties("PRIVATE"));
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * get the sdk version. 获取SDK版本号
     */
    public void getSDKVersion() {
        PayTask payTask = new PayTask(AppManger.getInstance().getTopActivity());
        String version = payTask.getVersion();
        Toast.makeText(AppManger.getInstance().getTopActivity(), version, Toast.LENGTH_SHORT).show();
    }

    private Handler handler = new Handler(this);
    private Thread thread = new Thread(this);

    public void pay() {
        thread.start();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT: {
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (payCallBack != null) {
                        payCallBack.onComplete();
                    }
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    if (payCallBack != null) {
                        payCallBack.onProcessing();
                    }
                    //  支付结果确认中
                } else {
                    if (payCallBack != null) {
                        payCallBack.onFailure();
                    }
                    // 支付失败
                }
            }
        }
        return false;
    }

    @Override
    public void run() {
        // start the pay.
        String info = getOrderInfo();

        String sign = sign(info);
        try {
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String payInfo = info + "&sign=\"" + sign + "\"&" + getSignType();

        PayTask alipay = new PayTask(AppManger.getInstance().getTopActivity());

        String result = alipay.pay(payInfo);

        Log.i("Alipay", "result = " + result);
        Message msg = new Message();
        msg.what = WHAT;
        msg.obj = result;
        handler.sendMessage(msg);
    }


    /**
     * 支付回调
     */
    public interface AliPayCallBack {
        void onComplete();

        void onProcessing();

        void onFailure();
    }

}
