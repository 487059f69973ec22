/*
 * Shows one order's details and the actions allowed for its status. initData reads order_id from
 * the launching intent and attaches an adapter over a shared goods list. requestData and later
 * resumes fetch the order with request code 0; onSuccess dispatches on the code (0 fetch, 2
 * cancel, 3 confirm receipt), updates orderinfo, then always calls showorderData before
 * initBtnStatus. The order status is a numeric string that indexes the status labels and selects
 * which buttons appear and what each does.
 */
package com.alsavo.user.home.ui.order;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.normelor.yzy.frame.util.DateTool;
import com.normelor.yzy.frame.util.RetrofitUtils;
import com.normelor.yzy.frame.view.dialog.MaterialDialog;
import com.normelor.yzy.frame.view.linearlistview.LinearListView;
import com.alsavo.user.home.R;
import com.alsavo.user.home.adapter.OrderGoodsAdapter;
import com.alsavo.user.home.domain.OrderInfo;
import com.alsavo.user.home.http.Order;
import com.alsavo.user.home.ui.BaseAty;
import com.alsavo.user.home.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 订单详情
 */

public class OrderDetailsAty extends BaseAty {
    @Bind(R.id.listview)
    LinearListView listview;
    @Bind(R.id.tv_delivery_price)
    TextView tvDeliveryPrice;
    @Bind(R.id.v_divier)
    View vDivier;
    @Bind(R.id.tv_all_price)
    TextView tvAllPrice;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_peisonginfo_name)
    TextView tvPeisonginfoName;
    @Bind(R.id.tv_peisonginfo_phone)
    TextView tvPeisonginfoPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.linerly_peisong_info)
    LinearLayout linerlyPeisongInfo;
    @Bind(R.id.tv_state)
    TextView tvState;
    /**
     * Labels indexed by the numeric status string: "0" shows 待支付 and "7" shows 已取消; the same index
     * picks the buttons in initBtnStatus.
     */
    private String[] status = {"待支付", "待接单", "待配送", "待收货", "待评价", "已完成", "申请取消订单中", "已取消"};
    @Bind(R.id.tv_deliveryman_index)
    TextView tvDeliverymanIndex;
    @Bind(R.id.tv_order_sn)
    TextView tvOrderSn;
    @Bind(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.linerly_pay_type)
    LinearLayout linerlyPayType;
    @Bind(R.id.tv_btn_left)
    TextView tvBtnLeft;
    @Bind(R.id.tv_btn_right)
    TextView tvBtnRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Taken from the intent extra "order_id"; sent with every fetch and passed on to the
     * delivery-man and review screens.
     */
    private String order_id;
    /**
     * Null until the first code-0 response is parsed; the cancel and confirm handlers change its
     * status in place instead of fetching again.
     */
    private OrderInfo orderinfo;
    /**
     * The same list instance the adapter holds, so it is refilled in place rather than replaced.
     */
    private List<OrderInfo.GoodsListBean> list;
    private OrderGoodsAdapter adapter;
    /**
     * False until the first onResume has run.
     */
    private boolean isResume;


    @Override
    public int getLayoutId() {
        return R.layout.order_details_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "订单详情");
        order_id = getIntent().getStringExtra("order_id");
        // The list is created before the adapter so the adapter wraps this exact instance, which
        // showorderData later refills.
        list = new ArrayList<>();
        adapter = new OrderGoodsAdapter(this, list, R.layout.order_details_goods_item);
        listview.setAdapter(adapter);
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after creation the flag is still false, so no fetch runs here and
        // requestData's load is the only one; each later resume, for example coming back from the
        // pay or review screen, refetches the order with code 0.
        if (isResume) {
            showLoadingDialog("");
            doHttp(RetrofitUtils.createApi(Order.class).orderInfo(order_id), 0);
        }
        isResume = true;
    }

    /**
     * Same request and code as onResume, but with the content loading dialog instead of the plain
     * one.
     */
    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Order.class).orderInfo(order_id), 0);
    }

    @OnClick(R.id.tv_deliveryman_index)
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        // Only the delivery-man-position view is handled; the generated binder attaches this
        // method to that view alone.
        switch (view.getId()) {
            case R.id.tv_deliveryman_index:
                //配送员位置
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order_id);
                startActivity(DeliveryManPlaceAty.class, bundle);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // The codes match the doHttp calls in this class: 0 from the fetches, 2 from cancel, 3
        // from confirm receipt.
        if (what == 0) {
            orderinfo = AppJsonUtil.getObject(result, OrderInfo.class);
            showorderData();
            initBtnStatus();
        } else if (what == 2) {
            //取消订单
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // The status is set locally instead of fetching again: "6" shows the
            // cancellation-requested label, and initBtnStatus hides both buttons for 6.
            orderinfo.setStatus("6");
            showorderData();
            initBtnStatus();
        } else if (what == 3) {
            //确认订单
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // "4" shows the awaiting-review label and makes initBtnStatus offer the review button.
            orderinfo.setStatus("4");
            showorderData();
            initBtnStatus();
        }
        // The base handler runs after the local handling, for every code.
        super.onSuccess(result, call, response, what);
    }

    private void showorderData() {
        // Clearing and then adding keeps the list instance the adapter holds, and
        // notifyDataSetChanged makes it redraw.
        list.clear();
        list.addAll(orderinfo.getGoods_list());
        adapter.notifyDataSetChanged();
        tvDeliveryPrice.setText("¥ " + orderinfo.getDelivery_price());
        tvAllPrice.setText("¥ " + orderinfo.getOrder_price());
        tvRemark.setText(orderinfo.getRemark());
        tvPeisonginfoName.setText(orderinfo.getConsignee());
        tvPeisonginfoPhone.setText(orderinfo.getMobile());
        tvAddress.setText(orderinfo.getAddress());
        // The status must parse as an integer from 0 to 7; a non-numeric value throws
        // NumberFormatException and 8 or more throws ArrayIndexOutOfBoundsException.
        tvState.setText(status[Integer.parseInt(orderinfo.getStatus())]);
        tvOrderSn.setText(orderinfo.getOrder_sn());
        // The delivery-man-position link is visible only when the status is exactly "3".
        if (orderinfo.getStatus().equals("3")) {//配送中，显示配送员位置按钮
            tvDeliverymanIndex.setVisibility(View.VISIBLE);
        } else {
            tvDeliverymanIndex.setVisibility(View.GONE);
        }
        // "0" means no scheduled time, so a fixed immediate-delivery label is shown; any other
        // value is formatted as a timestamp by DateTool. Both branches expect a non-null string.
        if (orderinfo.getDelivery_time().equals("0")) {
            tvDeliveryTime.setText("立即送达");
        } else {
            tvDeliveryTime.setText(DateTool.timestampToStrTime(orderinfo.getDelivery_time(), ""));
        }
    }

    /**
     * Parses the status again and gives each button its visibility, text and a new listener;
     * setOnClickListener replaces the previous one. A status outside 0 to 7 leaves the buttons as
     * they were.
     */
    private void initBtnStatus() {
        int status = Integer.parseInt(orderinfo.getStatus());
        // Unpaid orders get two actions: pay on the right and cancel on the left.
        if (status == 0) {
            tvBtnLeft.setVisibility(View.VISIBLE);
            tvBtnRight.setVisibility(View.VISIBLE);
            tvBtnRight.setText("立即付款");
            tvBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The pay screen receives type "1", the order number, id and price; when the
                    // user returns, onResume refetches the order and the new status.
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    bundle.putString("order_sn", orderinfo.getOrder_sn());
                    bundle.putString("order_id", orderinfo.getOrder_id());
                    bundle.putString("price", orderinfo.getOrder_price());
                    startActivity(PayOrderAty.class, bundle);
                }
            });
            tvBtnLeft.setText("取消订单");
            tvBtnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialDialog dialog = new MaterialDialog(OrderDetailsAty.this);
                    dialog.setMDTitle("提示");
                    dialog.setMDMessage("确定要取消该订单吗?");
                    // The cancel request (code 2) is sent only after the user confirms in the
                    // dialog; its response is handled in onSuccess.
                    dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            showLoadingDialog("");
                            doHttp(RetrofitUtils.createApi(Order.class).cancelOrder(orderinfo.getOrder_id()), 2);
                        }
                    });
                    dialog.show();
                }
            });
        } else if (status == 1) {
            tvBtnLeft.setVisibility(View.GONE);
            tvBtnRight.setVisibility(View.VISIBLE);
            tvBtnRight.setText("取消订单");
            tvBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialDialog dialog = new MaterialDialog(OrderDetailsAty.this);
                    dialog.setMDTitle("提示");
                    dialog.setMDMessage("确定要取消该订单吗?");
                    dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            showLoadingDialog("");
                            doHttp(RetrofitUtils.createApi(Order.class).cancelOrder(orderinfo.getOrder_id()), 2);
                        }
                    });
                    dialog.show();
                }
            });
        } else if (status == 2) {
            tvBtnLeft.setVisibility(View.GONE);
            tvBtnRight.setVisibility(View.VISIBLE);
            tvBtnRight.setText("取消订单");
            tvBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialDialog dialog = new MaterialDialog(OrderDetailsAty.this);
                    dialog.setMDTitle("提示");
                    dialog.setMDMessage("确定要取消该订单吗?");
                    dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            showLoadingDialog("");
                            doHttp(RetrofitUtils.createApi(Order.class).cancelOrder(orderinfo.getOrder_id()), 2);
                        }
                    });
                    dialog.show();
                }
            });
        } else if (status == 3) {
            tvBtnLeft.setVisibility(View.GONE);
            tvBtnRight.setVisibility(View.VISIBLE);
            tvBtnRight.setText("确认收货");
            tvBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialDialog dialog = new MaterialDialog(OrderDetailsAty.this);
                    dialog.setMDTitle("提示");
                    dialog.setMDMessage("确定已收到货物，该操作不可撤销?");
                    dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            showLoadingDialog("");
                            doHttp(RetrofitUtils.createApi(Order.class).confirmOrder(orderinfo.getOrder_id()), 3);
                        }
                    });
                    dialog.show();
                }
            });
        } else if (status == 4) {
            tvBtnLeft.setVisibility(View.GONE);
            tvBtnRight.setVisibility(View.VISIBLE);
            tvBtnRight.setText("立即评价");
            tvBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Uses the order_id from the intent rather than orderinfo's id, together with
                    // type "1".
                    bundle.putString("order_id", order_id);
                    bundle.putString("type", "1");
                    startActivity(OrderPinjiaAty.class, bundle);
                }
            });
        } else if (status == 5) {
            tvBtnLeft.setVisibility(View.GONE);
            tvBtnRight.setVisibility(View.GONE);
        } else if (status == 6) {
            tvBtnLeft.setVisibility(View.GONE);
            tvBtnRight.setVisibility(View.GONE);
        } else if (status == 7) {
            tvBtnLeft.setVisibility(View.GONE);
            tvBtnRight.setVisibility(View.GONE);
        }
    }

}
