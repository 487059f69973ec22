/*
 * Renders one row per order: shop picture, shop name, order time, a status label, the price, up to
 * two action buttons and a clickable shop name. convert fills the shared fields, then branches on
 * the type field: type "1" goes to initTakeBtn and every other value goes to initGrogBtn. Each of
 * those reads the numeric status to choose which buttons show and what they do. Button presses do
 * no work here; they pass the item and an action code to the AdapterCallback (0 pay, 1 cancel, 2
 * confirm receipt, 3 review). Cancel and receipt must first be confirmed in a dialog.
 */
package com.alsavo.user.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.normelor.yzy.frame.adapter.AdapterCallback;
import com.normelor.yzy.frame.adapter.CommonAdapter;
import com.normelor.yzy.frame.adapter.ViewHolder;
import com.normelor.yzy.frame.base.BaseFrameAty;
import com.normelor.yzy.frame.util.DateTool;
import com.normelor.yzy.frame.view.dialog.MaterialDialog;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.OrderItem;
import com.alsavo.user.home.ui.index.BusinessTabAty;
import com.alsavo.user.home.ui.index.HotelDetailAty;

import java.util.List;

/**
 * 订单Adapter
 */

public class OrderAdapter extends CommonAdapter<OrderItem> {

    /**
     * Labels for type "1" orders, indexed by the parsed status. There are ten entries, so the
     * status string must parse to 0 through 9; otherwise parseInt or the array lookup in convert
     * throws.
     */
    private String[] takestatus = {"待支付", "待接单", "待配送", "待收货", "待评价", "已完成", "申请取消订单中", "已取消", "已退货","已删除"};
    /**
     * Labels for every other order type, indexed by the same parsed status. The order differs from
     * takestatus: here 0 is 待接单 and 1 is 待支付, and 7 to 9 are all 已拒绝, as in initGrogBtn.
     */
    private String[] grogstatus = {"待接单", "待支付", "待服务", "待评价", "已完成", "申请取消订单中", "已取消","已拒绝","已拒绝","已拒绝"};

    private BaseFrameAty activity;

    public OrderAdapter(Context context, List<OrderItem> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId,adapterCallback);
        // The context is cast to BaseFrameAty here, so building the adapter with any other kind of
        // context throws ClassCastException.
        activity = (BaseFrameAty) context;
    }

    /**
     * Binds one row. Rows are recycled, so every visibility and listener set here and in the init
     * methods is set again for each item; otherwise a row would keep the buttons of the order it
     * showed before.
     */
    @Override
    public void convert(ViewHolder holder, final OrderItem item, int positon) {

        holder.setImageByUrl(R.id.iv_good, item.getHead_pic());
        holder.setTextViewText(R.id.tv_name, item.getShop_name());
        holder.setTextViewText(R.id.tv_time, "下单时间：" + DateTool.timestampToStrTime(item.getCreate_time(), ""));

        // Both label arrays use the same status index but give it different meanings, so the type
        // must be checked before the lookup. For example, status "1" reads 待接单 for a type "1"
        // order and 待支付 for any other type.
        if (item.getType().equals("1"))
            holder.setTextViewText(R.id.tv_state, takestatus[Integer.parseInt(item.getStatus())]);
        else
            holder.setTextViewText(R.id.tv_state, grogstatus[Integer.parseInt(item.getStatus())]);

        holder.setTextViewText(R.id.tv_price, item.getOrder_price());

        // The divider is made visible before the branch. Final statuses set it INVISIBLE, and the
        // type "1" status 4 branch never touches it, so without this reset a recycled row could
        // keep it hidden.
        holder.getView(R.id.v_02).setVisibility(View.VISIBLE);
        if (item.getType().equals("1"))
            initTakeBtn(holder, item);
        else
            initGrogBtn(holder, item);
    }


    //淘货
    private void initTakeBtn(ViewHolder holder, final OrderItem item) {
        // Sets the buttons for type "1" orders. Status 0 shows both buttons, statuses 1 to 4 show
        // only the right one, and statuses 5 to 9 hide both buttons and the divider. Each visible
        // button gets a new listener bound to this item, which replaces any listener left over
        // from a recycled row.
        final int status = Integer.parseInt(item.getStatus());

        if (status == 0) {  //待支付 立即支付 取消订单  付款
            holder.getView(R.id.v_02).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_btn_left).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_btn_right).setVisibility(View.VISIBLE);


            holder.setTextViewText(R.id.tv_btn_left, "立即付款");
            // Paying needs no confirmation, so code 0 goes straight to the callback.
            holder.getView(R.id.tv_btn_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapterCallback.adapterInfotoActiity(item, 0);
                }
            });

            holder.setTextViewText(R.id.tv_btn_right, "取消订单");
            holder.getView(R.id.tv_btn_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancelling asks first. The only call that sends code 1 is inside the
                    // dialog's confirm-button callback.
                    MaterialDialog dialog = new MaterialDialog(mContext);
                    dialog.setMDTitle("提示");
                    dialog.setMDMessage("确定要取消该订单吗?");
                    dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            adapterCallback.adapterInfotoActiity(item, 1);
                        }
                    });
                    dialog.show();
                }
            });
        } else if (status == 1) {  //待接单 取消订单
            // Awaiting acceptance: there is no payment option, but the order can still be
            // cancelled through the same dialog and code 1.
            holder.getView(R.id.v_02).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
            holder.getView(R.id.tv_btn_right).setVisibility(View.VISIBLE);

            holder.setTextViewText(R.id.tv_btn_right, "取消订单");
            holder.getView(R.id.tv_btn_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialDialog dialog = new MaterialDialog(mContext);
                    dialog.setMDTitle("提示");
                    dialog.setMDMessage("确定要取消该订单吗?");
                    dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            adapterCallback.adapterInfotoActiity(item, 1);
                        }
                    });
                    dialog.show();
                }
            });
        } else if (status == 2) {  //待配送 取消订单
            // Awaiting delivery still allows cancellation, with the same dialog and code 1.
            holder.getView(R.id.v_02).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
            holder.getView(R.id.tv_btn_right).setVisibility(View.VISIBLE);

            holder.setTextViewText(R.id.tv_btn_right, "取消订单");
            holder.getView(R.id.tv_btn_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialDialog dialog = new MaterialDialog(mContext);
                    dialog.setMDTitle("提示");
                    dialog.setMDMessage("确定要取消该订单吗?");
                    dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            adapterCallback.adapterInfotoActiity(item, 1);
                        }
                    });
                    dialog.show();
                }
            });
        } else if (status == 3) {  //待收货 确认收货
            holder.getView(R.id.v_02).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
            holder.getView(R.id.tv_btn_right).setVisibility(View.VISIBLE);

            // Confirming receipt has its own prompt and sends code 2 only after the user confirms.
            holder.setTextViewText(R.id.tv_btn_right, "确认收货");
            holder.getView(R.id.tv_btn_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialDialog dialog = new MaterialDialog(mContext);
                    dialog.setMDTitle("提示");
                    dialog.setMDMessage("确定已收到货物?");
                    dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            adapterCallback.adapterInfotoActiity(item, 2);
                        }
                    });
                    dialog.show();
                }
            });

        } else if (status == 4) {  //待评价 立即评价
            // v_02 keeps the visible state that convert set. Reviewing sends code 3 directly, with
            // no dialog.
            holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
            holder.getView(R.id.tv_btn_right).setVisibility(View.VISIBLE);

            holder.setTextViewText(R.id.tv_btn_right, "立即评价");
            holder.getView(R.id.tv_btn_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapterCallback.adapterInfotoActiity(item, 3);
                }
            });
        } else if (status == 5) { //已完成
            // Final states offer no action, so both buttons and the divider are hidden. INVISIBLE
            // keeps the divider's space in the layout, while GONE removes the space of the
            // buttons.
            holder.getView(R.id.v_02).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
            holder.getView(R.id.tv_btn_right).setVisibility(View.GONE);
        } else if (status == 6) { //申请取消订单中
            holder.getView(R.id.v_02).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
            holder.getView(R.id.tv_btn_right).setVisibility(View.GONE);
        } else if (status == 7 || status == 8 || status == 9) { //已取消 已退货 已删除
            // Statuses 7 to 9 read 已取消, 已退货 and 已删除 and are laid out like 5 and 6. A status above
            // 9 never reaches this branch, because the label lookup in convert throws first.
            holder.getView(R.id.v_02).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
            holder.getView(R.id.tv_btn_right).setVisibility(View.GONE);
        }

        // Tapping the shop name opens BusinessTabAty with the order's merchant_id and shop_name in
        // a bundle. The target screen is the only difference from the shop link in initGrogBtn.
        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle mBundle = new Bundle();
                mBundle.putString("merchant_id", item.getMerchant_id());
                mBundle.putString("shop_name", item.getShop_name());
                ((BaseFrameAty) mContext).startActivity(BusinessTabAty.class, mBundle);
            }
        });
    }

    //淘酒
    private void initGrogBtn(ViewHolder holder, final OrderItem item) {
        // Sets the buttons for every order type other than "1", using the grogstatus meanings.
        // Statuses 0 and 2 show cancel only, 1 shows pay and cancel, 3 shows review, and 4 to 9
        // hide both buttons and the divider. The action codes match initTakeBtn, but no branch
        // here sends code 2.
        int status = Integer.parseInt(item.getStatus());
        // Awaiting acceptance is index 0 here, the reverse of initTakeBtn, where 0 is the payment
        // state.
        if (status == 0) {   //待接单 取消订单
            holder.getView(R.id.v_02).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
            holder.getView(R.id.tv_btn_right).setVisibility(View.VISIBLE);

            holder.setTextViewText(R.id.tv_btn_right, "取消订单");
            holder.getView(R.id.tv_btn_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialDialog dialog = new MaterialDialog(mContext);
                    dialog.setMDTitle("提示");
                    dialog.setMDMessage("确定要取消该订单吗?");
                    dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            adapterCallback.adapterInfotoActiity(item, 1);
                        }
                    });
                    dialog.show();
                }
            });
        } else if (status == 1) { //待支付 取消订单  付款
            // Awaiting payment: the left button pays with code 0 at once, and the right button
            // cancels with code 1 after the confirm dialog.
            holder.getView(R.id.v_02).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_btn_left).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_btn_right).setVisibility(View.VISIBLE);

            holder.setTextViewText(R.id.tv_btn_left, "立即付款");
            holder.getView(R.id.tv_btn_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapterCallback.adapterInfotoActiity(item, 0);
                }
            });

            holder.setTextViewText(R.id.tv_btn_right, "取消订单");
            holder.getView(R.id.tv_btn_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialDialog dialog = new MaterialDialog(mContext);
                    dialog.setMDTitle("提示");
                    dialog.setMDMessage("确定要取消该订单吗?");
                    dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            adapterCallback.adapterInfotoActiity(item, 1);
                        }
                    });
                    dialog.show();
                }
            });

        } else if (status == 2) { //待服务 取消订单
            // Awaiting service can still be cancelled through the dialog and code 1.
            holder.getView(R.id.v_02).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
            holder.getView(R.id.tv_btn_right).setVisibility(View.VISIBLE);

            holder.setTextViewText(R.id.tv_btn_right, "取消订单");
            holder.getView(R.id.tv_btn_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialDialog dialog = new MaterialDialog(mContext);
                    dialog.setMDTitle("提示");
                    dialog.setMDMessage("确定要取消该订单吗?");
                    dialog.setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            adapterCallback.adapterInfotoActiity(item, 1);
                        }
                    });
                    dialog.show();
                }
            });

        } else if (status == 3) { //待评价 立即评价
            // Awaiting review sends code 3 with no dialog.
            holder.getView(R.id.v_02).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
            holder.getView(R.id.tv_btn_right).setVisibility(View.VISIBLE);

            holder.setTextViewText(R.id.tv_btn_right, "立即评价");
            holder.getView(R.id.tv_btn_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapterCallback.adapterInfotoActiity(item, 3);
                }
            });
        } else if (status == 4) {  //已完成
            holder.getView(R.id.v_02).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
            holder.getView(R.id.tv_btn_right).setVisibility(View.GONE);
        } else if (status == 5) {  //申请取消订单中
            holder.getView(R.id.v_02).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
            holder.getView(R.id.tv_btn_right).setVisibility(View.GONE);
        } else if (status == 6) { //已取消
            holder.getView(R.id.v_02).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
            holder.getView(R.id.tv_btn_right).setVisibility(View.GONE);
        } else if (status == 7 || status == 8 || status == 9) { // 已拒绝
            // Indexes 7, 8 and 9 all read 已拒绝 in grogstatus and get the same hidden layout as the
            // other final states.
            holder.getView(R.id.v_02).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_btn_left).setVisibility(View.GONE);
            holder.getView(R.id.tv_btn_right).setVisibility(View.GONE);
        }

        // The shop name opens HotelDetailAty with the same merchant_id and shop_name bundle.
        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle mBundle = new Bundle();
                mBundle.putString("merchant_id", item.getMerchant_id());
                mBundle.putString("shop_name", item.getShop_name());
                ((BaseFrameAty) mContext).startActivity(HotelDetailAty.class, mBundle);
            }
        });
    }
}
