/*
 * Lists the member's coupons, lets the user redeem a code for a new coupon, and, when launched
 * with extras, lets a tapped coupon be applied to an order. requestData loads the list with
 * request code 1. The menu dialog sends an exchange with code 2, whose success reloads the list
 * with code 1. A chosen coupon's value and id are returned to the caller only if it is unused, not
 * past its end date and no larger than the passed order price.
 */
package com.alsavo.user.home.ui.mine;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.normelor.yzy.frame.util.DateTool;
import com.normelor.yzy.frame.util.RetrofitUtils;
import com.normelor.yzy.frame.view.dialog.MaterialDialog;
import com.alsavo.user.home.R;
import com.alsavo.user.home.adapter.CouponAdapter;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.CouponInfo;
import com.alsavo.user.home.http.Coupon;
import com.alsavo.user.home.ui.BaseToolbarAty;
import com.alsavo.user.home.util.AppJsonUtil;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CouponAty extends BaseToolbarAty {
    @Bind(R.id.lv_data)
    ListView mLvData;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * Created on the first list response; later responses replace its contents instead of building
     * a new adapter.
     */
    private CouponAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.mine_coupon_layout;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("我的代金券");
        // The empty layout shows while the list has no items, including before the first response
        // arrives.
        mLvData.setEmptyView(mLlEmpty);
        mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection only works when the activity was started with extras; a launch without
                // extras just browses and ignores taps.
                if (getIntent().getExtras() != null) {
                    CouponInfo info = (CouponInfo) parent.getItemAtPosition(position);
                    // Both dates are formatted as yyyyMMdd so numeric order matches calendar
                    // order, and only end < now counts as expired, so a coupon ending today is
                    // still usable.
                    String end = DateTool.timestampToStrTime(info.getUse_end_time(), "yyyyMMdd");
                    String now = DateTool.timesToStrTime(System.currentTimeMillis() + "", "yyyyMMdd");

                    // Only "0" counts as unused; any other value falls through to the already-used
                    // toast.
                    if (info.getIs_used().equals("0")) {
                        if (Double.parseDouble(end) < Double.parseDouble(now)) {
                            showToast("该代金券已过期");
                        } else {
                            // A missing "order_price" defaults to 0, so any coupon worth more than
                            // 0 is refused. With a value of "20" and a price of 15.5, 20 > 15.5
                            // shows the toast, while an equal price is allowed.
                            double price = getIntent().getDoubleExtra("order_price", 0);
                            if (Double.parseDouble(info.getValue()) > price) {
                                showToast("订单金额未满" + info.getValue() + "元,无法使用");
                            } else {
                                // The launching intent is reused as the result, so the caller's
                                // own extras come back alongside "price" and "m_cou_id".
                                Intent intent = getIntent();
                                intent.putExtra("price", info.getValue());
                                intent.putExtra("m_cou_id", info.getM_cou_id());
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    } else {
                        showToast("该代金券已使用过");
                    }
                }
            }
        });
    }

    @Override
    public void requestData() {
        isShowToast = false;
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Coupon.class).couponList(UserManger.getM_id()), 1);
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_coupon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_coupon) {
            // Click-dismiss is turned off so an empty code keeps the dialog open; it is dismissed
            // by hand only when a code was entered.
            final MaterialDialog materialDialog = new MaterialDialog(this);
            View contentView = getLayoutInflater().inflate(R.layout.mine_get_coupon_dialog, null, false);
            final EditText editText = contentView.findViewById(R.id.et_code);


            materialDialog.setMDTitle("兑换代金券")
                    .setMDCustomView(contentView)
                    .setMDClickDismiss(false)
                    .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            if (editText.getText().toString().length() == 0) {
                                showToast("请输入兑换码");
                                editText.requestFocus();
                            } else {
                                materialDialog.dismiss();
                                // The list load muted failures; an exchange shows the server's message.
                                isShowToast = true;
                                showLoadingDialog(null);
                                doHttp(RetrofitUtils.createApi(Coupon.class).exchangeCoupon(UserManger.getM_id(), editText.getText().toString().trim()), 2);
                            }
                        }
                    }).show();

        }
        // The parent's result is returned for every item, including the coupon menu item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1:
                List<CouponInfo> couponInfos = AppJsonUtil.getArrayList(result, CouponInfo.class);
                if (mAdapter == null) {
                    mAdapter = new CouponAdapter(this, couponInfos, R.layout.mine_coupon_item);
                    mLvData.setAdapter(mAdapter);
                } else {
                    // Clearing and then adding all replaces the whole list with the server's
                    // current coupons.
                    mAdapter.removeAll();
                    mAdapter.addAll(couponInfos);
                }
                break;
            case 2:
                showToast("兑换成功");
                // After a successful exchange the list is fetched again with code 1, so the new
                // coupon appears through the case above.
                doHttp(RetrofitUtils.createApi(Coupon.class).couponList(UserManger.getM_id()), 1);
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}
