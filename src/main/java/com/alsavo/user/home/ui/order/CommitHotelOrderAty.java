/*
 * Shows a booking form for one hotel room passed in the intent and submits it as an order. In
 * full-day mode (isQuan) the form shows start and end dates, and the total is whole days times the
 * unit price. In hourly mode it shows only the start date, and the total is the unit price. A date
 * row opens the time picker with request code 1; onActivityResult writes the picked times back.
 * Submit checks name and phone, sends hAddOrder with code 1, and on success returns RESULT_OK.
 */
package com.alsavo.user.home.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.normelor.yzy.frame.util.DateTool;
import com.normelor.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.home.R;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.HotelDetail;
import com.alsavo.user.home.http.Order;
import com.alsavo.user.home.ui.BaseToolbarAty;
import com.alsavo.user.home.ui.index.HotelChooseTimeAty;
import com.alsavo.user.home.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CommitHotelOrderAty extends BaseToolbarAty {

    @Override
    public int getLayoutId() {
        return R.layout.order_commit_hotel_layout;
    }

    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_beizhu)
    EditText mEtBeizhu;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_tip)
    TextView mTvTip;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.rl_start_time)
    RelativeLayout mLlStartTime;
    @Bind(R.id.tv_tol_price)
    TextView mTvTolPrice;
    @Bind(R.id.rl_end_time)
    RelativeLayout mLlEndTime;

    /**
     * The times are epoch milliseconds, as the day length 24*60*60*1000 in the price math shows.
     * end_time is set only in full-day mode.
     */
    private long start_time, end_time;
    private String price;
    private boolean isQuan;

    @Override
    public void initData() {
        mToolbar.setTitle("提交订单");
        // The intent extras must be present and carry isQuan, the room parcelable under info, and
        // start_time, plus end_time in full-day mode. merchant_id is read again at submit time.
        isQuan = getIntent().getExtras().getBoolean("isQuan");
        HotelDetail.RoomBean roomBean = getIntent().getExtras().getParcelable("info");
        mTvName.setText(roomBean.getGoods_name());
        mTvTip.setText(roomBean.getHotel_attr());
        mTvPrice.setText(roomBean.getGoods_price());
        good_id = roomBean.getGoods_id();
        if(isQuan){//全日房
            start_time = getIntent().getExtras().getLong("start_time");
            end_time = getIntent().getExtras().getLong("end_time");

            mTvStartTime.setText(DateTool.timesToStrTime(start_time+"","yyyy-MM-dd"));
            mTvEndTime.setText(DateTool.timesToStrTime(end_time+"","yyyy-MM-dd"));

            mLlStartTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("start_time",start_time);
                    bundle.putLong("end_time",end_time);
                    bundle.putBoolean("isQuan",true);
                    // Both date rows open the same picker with request code 1 and the current
                    // times, so one result handler covers either tap.
                    startActivityForResult(HotelChooseTimeAty.class,bundle,1);
                }
            });

            mLlEndTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("start_time",start_time);
                    bundle.putLong("end_time",end_time);
                    bundle.putBoolean("isQuan",true);
                    startActivityForResult(HotelChooseTimeAty.class,bundle,1);
                }
            });
            //价格计算，单价*天数
            mTvTolPrice.setText("￥"+(int)((end_time-start_time)/(24*60*60*1000))*Double.parseDouble(roomBean.getGoods_price()));
            // Days are whole 24-hour spans, truncated. A 48-hour stay gives 2, and 2 times a unit
            // price of 199 gives 398.0; a 36-hour stay gives 1. A price that is not numeric makes
            // parseDouble throw.
            price = ""+((int)((end_time-start_time)/(24*60*60*1000))*Double.parseDouble(roomBean.getGoods_price()));
        }else{//钟点房
            start_time = getIntent().getExtras().getLong("start_time");
            // Hourly rooms have no end date, so the end row is hidden and end_time stays 0.
            mLlEndTime.setVisibility(View.GONE);

            mTvStartTime.setText(DateTool.timesToStrTime(start_time+"","yyyy-MM-dd"));

            mLlStartTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("start_time",start_time);
                    bundle.putBoolean("isQuan",false);
                    startActivityForResult(HotelChooseTimeAty.class,bundle,1);
                }
            });
            // The shown total is the price string as given, while price holds it parsed, so 199
            // shows as ￥199 and is stored as 199.0.
            mTvTolPrice.setText("￥"+roomBean.getGoods_price());
            price = ""+Double.parseDouble(roomBean.getGoods_price());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK&&requestCode == 1){
            if(data!= null){
                // A missing extra falls back to the current value, so a result without end_time
                // keeps the old end date.
                start_time = data.getLongExtra("start_time",start_time);
                mTvStartTime.setText(DateTool.timesToStrTime(start_time+"","yyyy-MM-dd"));
                if(isQuan) {
                    end_time = data.getLongExtra("end_time",end_time);
                    mTvEndTime.setText(DateTool.timesToStrTime(end_time+"","yyyy-MM-dd"));
                    // The unit price is read back from the price view that initData filled with
                    // goods_price, so that view must keep holding a plain number. Hourly picks
                    // change only the start date and leave the total as it was.
                    mTvTolPrice.setText("￥" + (int)((end_time-start_time)/(24*60*60*1000))*Double.parseDouble(mTvPrice.getText().toString()));
                    price = ""+(int)((end_time-start_time)/(24*60*60*1000))*Double.parseDouble(mTvPrice.getText().toString());
                }
            }
        }
    }

    private String good_id;

    @Override
    public void requestData() {
    }

    @Override
    @OnClick({R.id.tv_commit})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_commit:
                // Only a fully empty field is rejected; text made only of spaces passes. The first
                // empty field gets focus, and nothing is sent.
                if (mEtName.getText().toString().equals("")) {
                    showToast("请填写入住人");
                    mEtName.requestFocus();
                } else if (mEtPhone.getText().toString().equals("")) {
                    showToast("请填写入住人电话");
                    mEtPhone.requestFocus();
                } else {
                    showLoadingDialog(null);
                    // Both branches send the member id, merchant id, start date, remark, end date,
                    // name, phone and room id with code 1. Hourly orders pass null for the end
                    // date.
                    if(isQuan){
                        doHttp(RetrofitUtils.createApi(Order.class).hAddOrder(UserManger.getM_id(),
                                getIntent().getExtras().getString("merchant_id"), DateTool.timesToStrTime(start_time+"","yyyy-MM-dd"),
                                mEtBeizhu.getText().toString(),DateTool.timesToStrTime(end_time+"","yyyy-MM-dd"),
                                mEtName.getText().toString(),mEtPhone.getText().toString(), good_id), 1);
                    }else{//钟点房没有离场时间
                        doHttp(RetrofitUtils.createApi(Order.class).hAddOrder(UserManger.getM_id(),
                                getIntent().getExtras().getString("merchant_id"), DateTool.timesToStrTime(start_time+"","yyyy-MM-dd"),
                                mEtBeizhu.getText().toString(),null,
                                mEtName.getText().toString(),mEtPhone.getText().toString(), good_id), 1);
                    }

                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1:
                showToast("下单成功");

                Bundle bundle = new Bundle();
                bundle.putString("type","2");
                bundle.putString("price",AppJsonUtil.getString(result,"order_price"));
                bundle.putString("order_sn",AppJsonUtil.getString(result,"order_sn"));
                bundle.putString("order_id",AppJsonUtil.getString(result,"order_id"));
                // The result is set before finish, so the screen that started this one for a
                // result receives RESULT_OK.
                setHasAnimiation(false);
                setResult(RESULT_OK);
                finish();
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}
