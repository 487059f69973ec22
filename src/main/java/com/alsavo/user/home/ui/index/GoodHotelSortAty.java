/*
 * Shows a pull-to-refresh list of hotels whose sort order is chosen by three tabs, loading it from
 * Merchant.hotelList with the user's stored longitude and latitude. order_type holds the current
 * sort code, and the tab clicks, the pull-to-refresh and requestData all send that same request
 * with request code 1. onSuccess for code 1 either builds the adapter or refills it. Success,
 * failure and error each end the refresh animation. updateTab walks tabs and ivs by index, so
 * initData must have filled both lists before any tab click is handled.
 */
package com.alsavo.user.home.ui.index;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.normelor.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.home.R;
import com.alsavo.user.home.adapter.HotelInfoAdapter;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.HotelInfo;
import com.alsavo.user.home.http.Merchant;
import com.alsavo.user.home.ui.BaseAty;
import com.alsavo.user.home.util.AppJsonUtil;
import com.alsavo.user.home.util.PtrInitHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class GoodHotelSortAty extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_tab_01)
    ImageView mIvTab01;
    @Bind(R.id.iv_tab_02)
    ImageView mIvTab02;
    @Bind(R.id.iv_tab_03)
    ImageView mIvTab03;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    @Bind(R.id.lv_data)
    ListView mLvData;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
@Bind(R.id.tv_tab_01)
TextView mTvTab01;
    @Bind(R.id.tv_tab_02)
    TextView mTvTab02;
    @Bind(R.id.tv_tab_03)
    TextView mTvTab03;
    @Bind(R.id.rl_tab_01)
    RelativeLayout rlTab01;
    @Bind(R.id.rl_tab_02)
    RelativeLayout rlTab02;
    @Bind(R.id.rl_tab_03)
    RelativeLayout rlTab03;
    /**
     * Created on the first successful load and reused afterwards, so the list keeps a single
     * adapter.
     */
    private HotelInfoAdapter infoAdapter;
    /**
     * Sort code sent to hotelList: "1", "2" and "3" belong to tabs one to three, and "1" matches
     * the first tab as the starting choice.
     */
    private String order_type = "1";
    /**
     * tabs and ivs are parallel lists, so index i in each refers to the same tab.
     */
    private List<TextView> tabs;
    private List<ImageView> ivs;

    @Override
    public int getLayoutId() {
        return R.layout.index_hotel_sort_layout;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "酒店");
        tabs = new ArrayList<>();
        tabs.add(mTvTab01);
        tabs.add(mTvTab02);
        tabs.add(mTvTab03);
        ivs = new ArrayList<>();
        ivs.add(mIvTab01);
        ivs.add(mIvTab02);
        ivs.add(mIvTab03);

        PtrInitHelper.initPtr(this, mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-to-refresh keeps the current tab's order_type instead of resetting it.
                doHttp(RetrofitUtils.createApi(Merchant.class).hotelList(order_type, UserManger.getBaiDuLon(), UserManger.getBaiDuLat()), 1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows the pull only when the list is scrolled to its top, so a downward scroll
                // inside the list is not taken as a refresh.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvData, header);
            }
        });

        // The ListView shows ll_empty in place of the list while the adapter is missing or has no
        // items.
        mLvData.setEmptyView(ll_empty);
        mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the adapter holding HotelInfo items, which is what onSuccess
                // puts in it.
                HotelInfo hotelInfo = (HotelInfo) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("merchant_id", hotelInfo.getMerchant_id());
                bundle.putString("shop_name", hotelInfo.getShop_name());
                startActivity(HotelDetailAty.class, bundle);
            }
        });
    }

    @Override
    @OnClick({R.id.rl_tab_01, R.id.rl_tab_02, R.id.rl_tab_03})
    public void btnClick(View view) {
        super.btnClick(view);
        // Only these three ids are bound to this handler, so every click sets one of the three
        // codes before the request.
        switch (view.getId()) {
            case R.id.rl_tab_01://默认
                order_type = "1";
                updateTab(mTvTab01);
                break;
            case R.id.rl_tab_02:
                order_type = "2";
                updateTab(mTvTab02);
                break;
            case R.id.rl_tab_03:
                order_type = "3";
                updateTab(mTvTab03);
                break;
        }
        showLoadingContentDialog(96, 0);
        // Re-requests even when the already selected tab is clicked again, so that click works as
        // a reload.
        doHttp(RetrofitUtils.createApi(Merchant.class).hotelList(order_type, UserManger.getBaiDuLon(), UserManger.getBaiDuLat()), 1);

    }

    /**
     * Matches tabs by reference. For example, passing mTvTab02 colours index 1 and shows its
     * indicator, while indexes 0 and 2 turn gray and hide theirs with INVISIBLE, which keeps their
     * layout space so the tab row does not shift.
     */
    private void updateTab(TextView view) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i) == view) {
                tabs.get(i).setTextColor(getResources().getColor(R.color.toolbar_bg));
                tabs.get(i).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shangjiatou2), null);
                ivs.get(i).setVisibility(View.VISIBLE);
            } else {
                tabs.get(i).setTextColor(getResources().getColor(R.color.black_gray));
                tabs.get(i).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.xiaojiantou), null);
                ivs.get(i).setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        // Sends the same request that the tabs and the refresh use, with the current order_type
        // and request code 1.
        showLoadingContentDialog(96, 0);
        doHttp(RetrofitUtils.createApi(Merchant.class).hotelList(order_type, UserManger.getBaiDuLon(), UserManger.getBaiDuLat()), 1);
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        // The refresh is ended here as well, because otherwise a failed load would leave the pull
        // header spinning.
        mPtrFrame.refreshComplete();
        super.onError(call, t, what);
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        mPtrFrame.refreshComplete();
        super.onFailure(result, call, response, what);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1:
                if (infoAdapter == null) {
                    // On the first result, builds the adapter from the parsed HotelInfo list and
                    // attaches it to the list.
                    infoAdapter = new HotelInfoAdapter(GoodHotelSortAty.this, AppJsonUtil.getArrayList(result, HotelInfo.class), R.layout.index_hotel_item);
                    mLvData.setAdapter(infoAdapter);
                } else {
                    // On later results, clears the rows before adding the new ones, so a re-sort
                    // replaces the list instead of appending to it.
                    infoAdapter.removeAll();
                    infoAdapter.addAll(AppJsonUtil.getArrayList(result, HotelInfo.class));
                }

                mPtrFrame.refreshComplete();
                break;
        }
        // The base class handling runs after the list has been updated, for every request code.
        super.onSuccess(result, call, response, what);
    }
}
