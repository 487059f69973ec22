/*
 * Pays for one order by WeChat, Alipay or account balance; the order's type, id, serial number and
 * price arrive as intent extras. The radio group sets payType, and the confirm button starts the
 * matching payment. The two third-party paths set isThreedPay, so the next onResume asks the
 * server for the order status, while balance pay calls the server directly. Each request uses a
 * code that onSuccess switches on: 0 for the status check and 1 for balance pay. Type "1" orders
 * use one set of endpoints and notify URLs and other types the "h" variants, and success opens the
 * matching detail screen.
 */
package com.alsavo.user.home.ui.order;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.normelor.yzy.frame.util.RetrofitUtils;
import com.normelor.yzy.frame.wxpay.WxPay;
import com.orhanobut.logger.Logger;
import com.alsavo.user.home.R;
import com.alsavo.user.home.alipay.AliPay;
import com.alsavo.user.home.config.AppConfig;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.http.Order;
import com.alsavo.user.home.ui.BaseAty;
import com.alsavo.user.home.util.AppJsonUtil;

import info.hoang8f.widget.FButton;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PayOrderAty extends BaseAty implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.radiobtn_pay_wx)
    RadioButton radiobtnPayWx;
    @Bind(R.id.radiobtn_pay_zfb)
    RadioButton radiobtnPayZfb;
    @Bind(R.id.radiobtn_pay_yue)
    RadioButton radiobtnPayYue;
    @Bind(R.id.radiogroup_type)
    RadioGroup radiogroupType;
    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;
    /**
     * Starts at 1, so confirming before any radio change takes the WeChat branch.
     */
    private int payType = 1;

    private String type;
    private String order_id, order_sn, price;
    /**
     * True only between launching a WeChat or Alipay payment and the next onResume.
     */
    private boolean isThreedPay;

    @Override
    public int getLayoutId() {
        return R.layout.order_pay_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "支付订单");
        radiogroupType.setOnCheckedChangeListener(this);

        type = getIntent().getStringExtra("type");

        order_id = getIntent().getStringExtra("order_id");
        order_sn = getIntent().getStringExtra("order_sn");
        price = getIntent().getStringExtra("price");
        tvPrice.setText(price);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the third-party app resumes this screen, and that is when the status is
        // checked. The flag is cleared afterwards, so each payment launch triggers one check and
        // ordinary resumes trigger none.
        if (isThreedPay) {//第三方支付返回的
            showLoadingDialog("");
            if (type.equals("1")) {
                doHttp(RetrofitUtils.createApi(Order.class).findStatus(order_sn), 0);
            } else {
                doHttp(RetrofitUtils.createApi(Order.class).hFindStatus(order_sn), 0);
            }
        }
        isThreedPay = false;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves payType as it was.
        switch (checkedId) {
            case R.id.radiobtn_pay_wx:
                payType = 1;
                break;
            case R.id.radiobtn_pay_zfb:
                payType = 2;
                break;
            case R.id.radiobtn_pay_yue:
                payType = 3;
                break;
        }
    }

    @Override
    @OnClick(R.id.fbtn_confirm)
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.fbtn_confirm:
                Logger.i("paytype" + payType);
                switch (payType) {
                    case 1://微信支付
                        Logger.i("微信支付进入");
                        isThreedPay = true;
                        WxPay wxPay = new WxPay(this);

                        if (type.equals("1")) {
                            // Type "1" orders use ORDER_WX_NOTIFY_URL and other types
                            // ORDER_H_WX_NOTIFY_URL. The amount is the price string exactly as
                            // received in the intent.
                            wxPay.pay("订单支付", price, order_sn, AppConfig.ORDER_WX_NOTIFY_URL);
                        } else {
                            wxPay.pay("订单支付", price, order_sn, AppConfig.ORDER_H_WX_NOTIFY_URL);
                        }
                        break;
                    case 2://支付宝支付
                        isThreedPay = true;
                        AliPay aliPay = new AliPay("订单支付", "支付", price, order_sn);
                        if (type.equals("1")) {
                            aliPay.setNotifyUrl(AppConfig.ORDER_ZFB_NOTIFY_URL);
                        } else {
                            aliPay.setNotifyUrl(AppConfig.ORDER_H_ZFB_NOTIFY_URL);
                        }
                        aliPay.pay();
                        break;
                    case 3://余额支付
                        // Balance pay does not leave the app, so the flag is cleared and the
                        // result comes back as code 1.
                        isThreedPay = false;
                        showLoadingDialog("");
                        if (type.equals("1")) {
                            doHttp(RetrofitUtils.createApi(Order.class).balancePay(order_sn), 1);
                        } else {
                            // For orders whose type is not "1", the balance call also sends
                            // UserManger.getM_id().
                            doHttp(RetrofitUtils.createApi(Order.class).hBalancePay(UserManger.getM_id(), order_sn), 1);
                        }

                        break;
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {//验证第三方支付状态
            // Only a status of "1" counts as paid. Any other value shows the failure toast and
            // leaves this screen open.
            if (AppJsonUtil.getString(result, "status").equals("1")) {//支付成功

                showToast("支付成功");
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order_id);
                if (type.equals("1")) {
                    // The detail screen is opened before finish, so the paid order is shown once
                    // this screen closes.
                    startActivity(OrderDetailsAty.class, bundle);
                } else {
                    startActivity(GrogOrderDetailsAty.class, bundle);
                }
                finish();
            } else {
                showToast("支付失败");
            }
        } else if (what == 1) {
            // Balance pay shows the server's message and moves on to the detail screen without
            // checking a status field.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            Bundle bundle = new Bundle();
            bundle.putString("order_id", order_id);
            if (type.equals("1")) {
                startActivity(OrderDetailsAty.class, bundle);
            } else {
                startActivity(GrogOrderDetailsAty.class, bundle);
            }
            finish();
        }
        super.onSuccess(result, call, response, what);
    }
}
