/*
 * Shows one merchant's details. requestData reads merchant_id from the host activity's intent and
 * sends it, with the member id, through the Merchant API. onSuccess parses the result into a
 * BusinessHome and fills the views. The click handlers for phone and address are set in initData
 * and depend on fields set in onSuccess, so taps before the data arrives do nothing. A loading
 * dialog is shown once the activity is created.
 */
package com.alsavo.user.home.ui.index;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.normelor.yzy.frame.util.RetrofitUtils;
import com.normelor.yzy.frame.view.dialog.MaterialDialog;
import com.alsavo.user.home.R;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.BusinessHome;
import com.alsavo.user.home.http.Merchant;
import com.alsavo.user.home.ui.BaseFgt;
import com.alsavo.user.home.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class BusinessHomeFgt extends BaseFgt {
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.rb_pinlun)
    RatingBar mRbPinlun;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_pinjun_time)
    TextView mTvPinjunTime;
    @Bind(R.id.tv_take_price)
    TextView mTvTakePrice;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    /**
     * Stays null until onSuccess finds a non-empty service number, and it controls whether the
     * dial prompt appears.
     */
    private String phone = null;
    BusinessHome home;

    @Override
    public int getLayoutId() {
        return R.layout.index_business_home_layout;
    }

    @Override
    public void initData() {
        mTvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phone != null) {
                    new MaterialDialog(getActivity()).setMDMessage("是否立即拨打客服电话?").setMDConfirmBtnClick(new MaterialDialog
                            .DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            // ACTION_DIAL opens the dialer with the number filled in and places no
                            // call itself.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    }).show();
                }
            }
        });
        mTvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the merchant data loaded in onSuccess; until it has loaded the tap does nothing.
                if (home == null) return;
                // The coordinates are passed as strings, exactly as the merchant record holds
                // them.
                Bundle bundle = new Bundle();
                bundle.putString("lat", home.getLat());
                bundle.putString("lng", home.getLng());
                bundle.putString("mer_name", home.getShop_name());
                bundle.putString("address", home.getShop_address());
                startActivity(MerAddressAty.class, bundle);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoadingContentDialog();
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        // merchant_id must be present in the host activity's launch extras.
        String merchant_id = getActivity().getIntent().getExtras().getString("merchant_id");
        String m_id = UserManger.getM_id();
        // The request is tagged with code 1.
        doHttp(RetrofitUtils.createApi(Merchant.class).merchantInfo(merchant_id, m_id), 1);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // home is kept in a field so the address click handler can read it later.
        home = AppJsonUtil.getObject(result, BusinessHome.class);
        mTvName.setText(home.getShop_name());
        mTvTime.setText("营业时间:" + home.getStart_time() + "-" + home.getEnd_time());
        mTvPinjunTime.setText(home.getComment_del_time());
        mTvTakePrice.setText(home.getDelivery_fee());
        mTvAddress.setText("商家地址:" + home.getShop_address());
        // An empty telephone shows a placeholder and leaves phone null, so tapping the phone line
        // shows no dialog.
        if (home.getService_telephone().equals("")) {
            mTvPhone.setText("商家客服:" + "暂未设置电话");
        } else {
            mTvPhone.setText("商家客服:" + home.getService_telephone());
            phone = home.getService_telephone();
        }
        // The score arrives as a string, so "4.5", for example, sets the bar to 4.5.
        mRbPinlun.setRating(Float.parseFloat(home.getComment_score()));
        super.onSuccess(result, call, response, what);
    }
}
