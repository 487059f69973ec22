/*
 * Shows one service order fetched by id and offers the actions its status allows. initData takes
 * order_id from the launching intent, and requestData and each onResume after the first send the
 * info request tagged 0. onSuccess parses that reply into orderDetails, then calls setShowData to
 * fill the text views and initBtns to set up the action bar. A confirmed cancel sends a request
 * tagged 1, and its success only rewrites the cached status to "5" and re-renders. Clicks on the
 * route link and the call row read the cached orderDetails, so they depend on an info reply having
 * arrived.
 */
package com.alsavo.user.home.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.normelor.yzy.frame.util.RetrofitUtils;
import com.normelor.yzy.frame.view.dialog.MaterialDialog;
import com.orhanobut.logger.Logger;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.GrogOrderDetails;
import com.alsavo.user.home.http.Order;
import com.alsavo.user.home.ui.BaseAty;
import com.alsavo.user.home.ui.index.LookLineAty;
import com.alsavo.user.home.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class GrogOrderDetailsAty extends BaseAty {

    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_shop_address)
    TextView tvShopAddress;
    @Bind(R.id.linerly_find_line)
    LinearLayout linerlyFindLine;
    @Bind(R.id.tv_service_telephone)
    TextView tvServiceTelephone;
    @Bind(R.id.linerly_call)
    LinearLayout linerlyCall;
    @Bind(R.id.tv_yuyue_time)
    TextView tvYuyueTime;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_consignee)
    TextView tvConsignee;
    @Bind(R.id.tv_yuyue_mobile)
    TextView tvYuyueMobile;
    @Bind(R.id.tv_order_sn)
    TextView tvOrderSn;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.tv_btn_left)
    TextView tvBtnLeft;
    @Bind(R.id.tv_btn_right)
    TextView tvBtnRight;
    @Bind(R.id.linerly_btn)
    LinearLayout linerlyBtn;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Indexed by the numeric status string from the server, so status must be a decimal in 0..9
     * (7 to 9 are all 已拒绝, as in the order list). For example, "3" shows status[3] and makes
     * initBtns offer review.
     */
    private String[] status = {"待接单","待支付","待服务","待评价","已完成","申请取消订单中","已取消","已拒绝","已拒绝","已拒绝"};
    /**
     * Set from the launching intent's "order_id" extra and sent with every info and cancel
     * request, then passed on to the pay and review screens; it is null if the extra is missing.
     */
    private String order_id;

    /**
     * False until the first onResume finishes, so only the second and later resumes refetch, such
     * as on returning from payment or review; the first load is left to requestData.
     */
    private boolean isResume;

    /**
     * Null until the first tag-0 reply is parsed; each later reply replaces it whole, and the
     * cancel branch edits its status in place.
     */
    private GrogOrderDetails orderDetails;

    @Override
    public int getLayoutId() {
        return R.layout.grog_order_details_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar,"订单详情");

        order_id = getIntent().getStringExtra("order_id");



    }

    @Override
    public void requestData() {
        // Only this initial load shows the content loading dialog; refetches from onResume run
        // without it.
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Order.class).hOrderInfo(order_id),0);
    }


    @Override
    protected void onResume() {
        super.onResume();

        if(isResume){
            doHttp(RetrofitUtils.createApi(Order.class).hOrderInfo(order_id),0);
        }
        isResume = true;
    }

    @OnClick({R.id.tv_look_line,R.id.linerly_call})
    @Override
    public void btnClick(View view) {
        // The base handler runs first, then the view id picks the action; both ids reach this
        // method through the view binder.
        super.btnClick(view);

        switch (view.getId()){
            case R.id.tv_look_line:

                // Coordinates are passed on as the strings the server returned.
                Bundle bundle = new Bundle();
                bundle.putString("lat",orderDetails.getLat());
                bundle.putString("lng",orderDetails.getLng());
                startActivity(LookLineAty.class,bundle);

                break;
            case R.id.linerly_call:
                // A confirm dialog guards the call, and ACTION_DIAL only opens the dialer
                // prefilled with "tel:" plus the service number, so the user still places the
                // call.
                new MaterialDialog(this).setMDTitle("提示").setMDMessage("是否要拨打电话？").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+orderDetails.getService_telephone()));
                        startActivity(intent);
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        Logger.json(result);
        // The tag says which request replied: 0 is the order info, and 1 is the cancel, which is
        // handled without reading its body.
        if(what==0){
            orderDetails = AppJsonUtil.getObject(result, GrogOrderDetails.class);
            setShowData();
            initBtns();
        }else if(what==1){
            // The cancel reply is not parsed; the status is set to "5" locally, so setShowData
            // shows status[5] (申请取消订单中) and initBtns hides the action bar, with no refetch.
            orderDetails.setStatus("5");
            setShowData();
            initBtns();
        }
        super.onSuccess(result, call, response, what);
    }

    /**
     * Must run before initBtns. A non-numeric status throws here and a value outside 0..9 overruns
     * the status array, so the buttons are never touched.
     */
    private void setShowData() {
        tvOrderSn.setText(orderDetails.getOrder_sn());
        tvShopName.setText(orderDetails.getShop_name());
        tvShopAddress.setText(orderDetails.getShop_address());
        tvServiceTelephone.setText(orderDetails.getService_telephone());


        tvConsignee.setText(orderDetails.getConsignee());
        tvYuyueMobile.setText(orderDetails.getMobile());
        tvYuyueTime.setText(orderDetails.getTime());
        tvGoodsName.setText(orderDetails.getGoods_name());
        tvOrderStatus.setText(status[Integer.parseInt(orderDetails.getStatus())]);
        // The price string is shown after a yuan sign, so "128.00" becomes "¥128.00".
        tvOrderPrice.setText("¥"+orderDetails.getOrder_price());

    }

    /**
     * Matches the status string exactly against "0" to "9": 0 and 2 offer cancel on the right
     * button, 1 offers cancel on the left and pay on the right, 3 offers review, and 4 to 9 hide
     * the bar, while any other string changes nothing. The same two button views are reused on
     * every call, so each case sets their text and replaces their click listener.
     */
    private void initBtns() {

        switch (orderDetails.getStatus()) {
            case "0":
                linerlyBtn.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                tvBtnLeft.setVisibility(View.GONE);
                tvBtnRight.setVisibility(View.VISIBLE);
                tvBtnRight.setText("取消订单");
                tvBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new MaterialDialog(GrogOrderDetailsAty.this).setMDTitle("提示").setMDMessage("确定要取消该订单，取消之后不可撤销").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                // Once the cancel is confirmed, a loading dialog is shown and the
                                // request is tagged 1, so onSuccess applies the local cancel
                                // state.
                                showLoadingDialog("");
                                doHttp(RetrofitUtils.createApi(Order.class).hCancelOrder(order_id),1);
                            }
                        }).show();
                    }
                });
                break;
            case "1":
                linerlyBtn.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                tvBtnLeft.setVisibility(View.VISIBLE);
                tvBtnRight.setVisibility(View.VISIBLE);
                tvBtnLeft.setText("取消订单");
                tvBtnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This is the same confirm-then-cancel flow as status 0, placed on the
                        // left button because the right one pays.
                        new MaterialDialog(GrogOrderDetailsAty.this).setMDTitle("提示").setMDMessage("确定要取消该订单，取消之后不可撤销").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                showLoadingDialog("");
                                doHttp(RetrofitUtils.createApi(Order.class).hCancelOrder(order_id),1);
                            }
                        }).show();
                    }
                });
                tvBtnRight.setText("立即付款");
                tvBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Bundle bundle = new Bundle();
                        // PayOrderAty receives type "2" with the order id, price and order number
                        // as strings; the status shown here refreshes when this screen resumes
                        // afterwards.
                        bundle.putString("type","2");
                        bundle.putString("order_id",order_id);
                        bundle.putString("price",orderDetails.getOrder_price());
                        bundle.putString("order_sn",orderDetails.getOrder_sn());
                        startActivity(PayOrderAty.class,bundle);

                    }
                });
                break;
            case "2":
                linerlyBtn.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                tvBtnLeft.setVisibility(View.GONE);
                tvBtnRight.setVisibility(View.VISIBLE);
                tvBtnRight.setText("取消订单");
                tvBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new MaterialDialog(GrogOrderDetailsAty.this).setMDTitle("提示").setMDMessage("确定要取消该订单，取消之后不可撤销").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                showLoadingDialog("");
                                doHttp(RetrofitUtils.createApi(Order.class).hCancelOrder(order_id),1);
                            }
                        }).show();
                    }
                });
                break;
            case "3":
                linerlyBtn.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                tvBtnLeft.setVisibility(View.GONE);
                tvBtnRight.setVisibility(View.VISIBLE);
                tvBtnRight.setText("立即评价");
                tvBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id",order_id);
                        // OrderPinjiaAty gets the order id and the same type "2" that is passed to
                        // payment.
                        bundle.putString("type","2");
                        startActivity(OrderPinjiaAty.class,bundle);
                    }
                });

                break;
            // Statuses 4 to 9 offer no action, so the bar and its divider are hidden together.
            case "4":
            // After a successful cancel the status is "5", so the bar disappears here without a
            // refetch.
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":

                linerlyBtn.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                break;
        }



    }
}
