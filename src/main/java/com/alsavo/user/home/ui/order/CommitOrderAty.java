/*
 * Checkout screen for one merchant's order. It shows the goods passed in by the caller, loads the
 * user's address, lets the user pick a delivery time, submits the order and then hands off to the
 * payment screen. initData reads the extras and builds goods_json once; requestData fetches the
 * address (code 1) and the commit button posts the order (code 2), with both replies handled in
 * onSuccess. address_id holds "-1" until an address is known, and that value blocks submission; it
 * is set by the address fetch or by AddressListAty's result, and reset when an AddressEvent names
 * the chosen id.
 */
package com.alsavo.user.home.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.normelor.yzy.frame.util.DateTool;
import com.normelor.yzy.frame.util.RetrofitUtils;
import com.normelor.yzy.frame.view.listview.ListViewForScrollView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.orhanobut.logger.Logger;
import com.alsavo.user.home.R;
import com.alsavo.user.home.adapter.OrderCommitAdapter;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.AddressInfo;
import com.alsavo.user.home.domain.BusinessSortInfo;
import com.alsavo.user.home.event.AddressEvent;
import com.alsavo.user.home.http.Address;
import com.alsavo.user.home.http.Order;
import com.alsavo.user.home.ui.BaseAty;
import com.alsavo.user.home.ui.mine.AddressListAty;
import com.alsavo.user.home.util.AppJsonUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 提交订单
 */
public class CommitOrderAty extends BaseAty {
    @Bind(R.id.lv_data)
    ListViewForScrollView mLv;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.ll_have_address)
    LinearLayout mLlHaveAddress;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.et_beizhu)
    EditText mEtBeizhu;
    @Bind(R.id.tv_take_price)
    TextView mTvTakePrice;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_price_2)
    TextView mTvPrice2;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_tip)
    ImageView ivTip;
    @Bind(R.id.rl_time)
    RelativeLayout rlTime;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    /**
     * The value "-1" means no address has been chosen; btnClick refuses to submit while address_id
     * holds it.
     */
    private String address_id = "-1";
    private OptionsPickerView pvOptions;//时间选择器
    private String merchant_id;
    /**
     * Sent as-is to addOrder: "0" for the immediate option, otherwise today's yyyy-MM-dd date, a
     * space and the picked HH:mm slot.
     */
    private String delivery_time = "0";
    private String goods_json;
    private String order_price;
    /**
     * Joined to today's date and ":00" in initTime, e.g. "18:30" gives "<today> 18:30:00" as the
     * last slot.
     */
    private String end_time;
    /**
     * Today's date as yyyy-MM-dd, set in initTime and put in front of a picked slot to form
     * delivery_time.
     */
    private String time;

    @Override
    public int getLayoutId() {
        return R.layout.index_commit_order_layout;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        initToolbar(toolbar, "提交订单");
        order_price = getIntent().getExtras().getString("price");
        end_time = getIntent().getExtras().getString("end_time");
        mTvPrice.setText("￥" + getIntent().getExtras().getString("price"));
        mTvPrice2.setText("￥" + getIntent().getExtras().getString("price"));
        // delivery_fee is read as a double and concatenated, so it shows in Java's default double
        // text, e.g. 5 appears as ￥5.0.
        mTvTakePrice.setText("￥" + getIntent().getExtras().getDouble("delivery_fee"));
        merchant_id = getIntent().getExtras().getString("merchant_id");
        List<BusinessSortInfo> infos = getIntent().getExtras().getParcelableArrayList("data");
        OrderCommitAdapter commitAdapter = new OrderCommitAdapter(this, infos, R.layout.index_commit_order_lv_item);
        mLv.setAdapter(commitAdapter);

        // Builds the goods list by hand as a JSON array with goods_id and number as strings, e.g.
        // [{"goods_id":"3","number":"2"},{"goods_id":"7","number":"1"}].
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        for (BusinessSortInfo info : infos) {
            buffer.append("{\"goods_id\":\"" + info.getGoods_id() + "\",\"number\":\"" + info.getNumber() + "\"");
            buffer.append("},");
        }
        // Removes the comma after the last object before the array is closed.
        buffer.delete(buffer.length() - 1, buffer.length());
        buffer.append("]");
        goods_json = buffer.toString();
    }

    /**
     * times[0] is the immediate option and times[i] is the label for longList[i-1], so a picker
     * index maps onto both lists this way.
     */
    ArrayList<String> times;
    List<Long> longList;

    /**
     * 初始化时间
     */
    private void initTime() {
        // Builds the delivery options from now until end_time today in 20-minute steps. It must
        // run after pvOptions is created, because it loads the labels into the picker.
        times = new ArrayList<>();
        times.add("立即送出");
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        time = format.format(date);
        String lastTimestr = format.format(date) + " " + end_time + ":00";
        Logger.v("time=="+ lastTimestr);
        long lastTime = DateTool.strTimeToTimestamp(lastTimestr);

        // Rounds the current minute up to the next multiple of ten, e.g. 13 becomes 13 + (10 - 3)
        // = 20, while 40 stays 40.
        int newMin = Integer.parseInt(DateTool.getNowMin());
        if (newMin % 10 != 0) {
            newMin = newMin + (10 - newMin % 10);
        }
        // The first slot is the current hour with the rounded minute, e.g. at 14:13 it is
        // 14:20:00.
        String newTiemStr = DateTool.timesToStrTime(System.currentTimeMillis() + "", "yyyy-MM-dd HH:") + newMin + ":00";
         long newTime = DateTool.strTimeToTimestamp(newTiemStr);

        longList = new ArrayList<>();
        // Adds a slot every 20 minutes while the slot is before the closing time, then adds the
        // closing time itself. For example, a start of 14:20 and a close of 15:00 give 14:20,
        // 14:40 and 15:00.
        while (newTime < lastTime) {
            longList.add(newTime);
            newTime += 20 * 60 * 1000;
        }
        longList.add(lastTime);


        for (int i = 0; i < longList.size(); i++) {
            times.add(DateTool.timesToStrTime(longList.get(i) + "", "HH:mm"));
        }
        pvOptions.setPicker(times);
        // Turns off wrapping, so the wheel does not jump from the last slot back to the immediate
        // option.
        pvOptions.setCyclic(false, false, false);
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    @OnClick({R.id.ll_empty, R.id.tv_commit, R.id.ll_have_address, R.id.rl_time})
    public void btnClick(View view) {
        // The base handling runs first for every click.
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.ll_empty:
            case R.id.ll_have_address:
                // Request code 1 links the address list's answer to the branch in
                // onActivityResult.
                startActivityForResult(AddressListAty.class, new Bundle(), 1);
                break;
            case R.id.tv_commit:
                // No request is sent while no address has been chosen.
                if (address_id.equals("-1")) {
                    showToast("请选择地址");
                    return;
                }
                showLoadingDialog(null);
                // The reply arrives in onSuccess with what == 2. goods_json and delivery_time are
                // sent as built earlier, and the note is trimmed first.
                doHttp(RetrofitUtils.createApi(Order.class).addOrder(
                        UserManger.getM_id(),
                        merchant_id,
                        delivery_time,  //配送时间
                        mEtBeizhu.getText().toString().trim(),
                        goods_json,
                        address_id), 2);
                break;
            case R.id.rl_time:
                // The picker and its slots are built only on the first tap, so the slots reflect
                // the time of that tap and are not rebuilt when the picker is opened again.
                if (pvOptions == null) {
                    pvOptions = new OptionsPickerView(this);
                    pvOptions.setTitle("送达时间");
                    initTime();
                    //选择送达时间
                    pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int option1, int option2, int options3) {
                            // option1 indexes times directly: index 0 is the immediate option, and
                            // any other index is an HH:mm slot joined to today's date.
                            mTvTime.setText(times.get(option1));
                            if (times.get(option1).equals("立即送出")) delivery_time = "0";
                            else delivery_time = time + " " + times.get(option1);
                        }
                    });
                }
                pvOptions.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call made in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread. If the event names the chosen address, the screen
     * returns to the empty prompt and submission is blocked again.
     */
    public void onEventMainThread(AddressEvent event) {
        if (event.getAddress_id().equals(address_id)) {
            address_id = "-1";
            mLlEmpty.setVisibility(View.VISIBLE);
            mLlHaveAddress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK reply to request 1 that carries data is used; the chosen AddressInfo comes in
        // the extras under "info".
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            AddressInfo info = (AddressInfo) data.getExtras().getSerializable("info");
            address_id = info.getAddress_id();
            mLlEmpty.setVisibility(View.GONE);
            mLlHaveAddress.setVisibility(View.VISIBLE);
            mTvName.setText(info.getConsignee());
            mTvPhone.setText(info.getMobile());
            // The address line is the neighbourhood text followed directly by the block number,
            // with no separator between them.
            mTvAddress.setText(info.getNeighbourhoods() + info.getBlock_number());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        // Request code 1 routes the reply to the address case in onSuccess.
        doHttp(RetrofitUtils.createApi(Address.class).getOneAddress(UserManger.getM_id()), 1);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1: {
                // If parsing or reading the address throws, the empty prompt is shown and
                // address_id keeps its previous value.
                try {
                    AddressInfo info = AppJsonUtil.getObject(result, AddressInfo.class);
                    address_id = info.getAddress_id();
                    mLlEmpty.setVisibility(View.GONE);
                    mLlHaveAddress.setVisibility(View.VISIBLE);
                    mTvName.setText(info.getConsignee());
                    mTvPhone.setText(info.getMobile());
                    mTvAddress.setText(info.getNeighbourhoods() + info.getBlock_number());
                } catch (Exception e) {
                    e.printStackTrace();
                    mLlEmpty.setVisibility(View.VISIBLE);
                    mLlHaveAddress.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                // Passes the server's order_price, order_sn and order_id to PayOrderAty, marked
                // with type "1".
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("price", AppJsonUtil.getString(result, "order_price"));
                bundle.putString("order_sn", AppJsonUtil.getString(result, "order_sn"));
                bundle.putString("order_id", AppJsonUtil.getString(result, "order_id"));

                startActivity(PayOrderAty.class, bundle);
                setHasAnimiation(false);
                // finish takes checkout off the back stack, so Back from the payment screen does
                // not return here.
                finish();
                break;
            }
        }
        // The base handling runs after the screen's own case, for every request code.
        super.onSuccess(result, call, response, what);
    }
}
