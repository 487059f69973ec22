/*
 * Lists the merchants of one category, sorted by one of three tabs, with pull-to-refresh and an
 * empty view. Every load, whether from requestData, a tab click or a pull, sends the same
 * merchantTypePage request with code 1, using the category id from the intent, the user's stored
 * coordinates and the current sort_order. onSuccess fills the list and ends the refresh; onError
 * and onFailure end it too. Tapping a row opens BusinessTabAty with the merchant_id and shop_name
 * extras that activity reads.
 */
package com.alsavo.user.home.ui.index;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.normelor.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.home.R;
import com.alsavo.user.home.adapter.GoodInfoAdapter;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.GoodInfo;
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

/**
 * 功能：首页分类页（商家列表），extras merchant_type_id、merchant_type_name
 */
public class GoodSortAty extends BaseAty {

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
    /**
     * Created on the first successful load and reused afterwards.
     */
    private GoodInfoAdapter infoAdapter;
    private String merchant_type_id;
    /**
     * 排序：1-默认 2-销量 3-距离，只由tab点击改变，下拉刷新沿用当前排序
     */
    private String sort_order = "1";
    /**
     * tabs and ivs are parallel lists filled in tab order in initData; updateTab matches them by
     * index, so both must keep the same order.
     */
    private List<TextView> tabs;
    private List<ImageView> ivs;

    @Override
    public int getLayoutId() {
        return R.layout.good_sort_aty;
    }

    @Override
    public void initData() {
        merchant_type_id = getIntent().getStringExtra("merchant_type_id");
        initToolbar(toolbar, getIntent().getStringExtra("merchant_type_name"));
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
                // A pull reloads with the current sort_order and without the loading dialog that
                // requestData and tab clicks show.
                doHttp(RetrofitUtils.createApi(Merchant.class).merchantTypePage(merchant_type_id, UserManger.getBaiDuLon(), UserManger.getBaiDuLat(), sort_order), 1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the list rather than the content argument, so a pull starts a refresh
                // only when mLvData is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvData, header);
            }
        });

        // ListView shows ll_empty whenever it has no adapter or an empty one, so it is visible
        // until the first load fills the list.
        mLvData.setEmptyView(ll_empty);
        mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 休息中的商家由adapter的遮罩拦截点击（提示暂未营业）
                GoodInfo goodInfo = (GoodInfo) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("merchant_id", goodInfo.getMerchant_id());
                bundle.putString("shop_name", goodInfo.getShop_name());
                // These two extras are exactly what BusinessTabAty.initData reads.
                startActivity(BusinessTabAty.class, bundle);
            }
        });
    }

    @Override
    @OnClick({R.id.rl_tab_01, R.id.rl_tab_02, R.id.rl_tab_03})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.rl_tab_01://默认
                sort_order = "1";
                updateTab(mTvTab01);
                break;
            case R.id.rl_tab_02://销量
                sort_order = "2";
                updateTab(mTvTab02);
                break;
            case R.id.rl_tab_03://距离
                sort_order = "3";
                updateTab(mTvTab03);
                break;
        }
        // The reload runs after every tab click, including a tap on the tab already selected.
        showLoadingContentDialog(96, 0);
        doHttp(RetrofitUtils.createApi(Merchant.class).merchantTypePage(merchant_type_id, UserManger.getBaiDuLon(), UserManger.getBaiDuLat(), sort_order), 1);
    }

    /**
     * 选中的tab高亮并显示下划线，其余复原
     */
    private void updateTab(TextView view) {
        // Example: tapping rl_tab_02 passes mTvTab02, so index 1 gets the toolbar_bg colour, the
        // shangjiatou2 arrow and a visible underline, while indexes 0 and 2 go black_gray with the
        // xiaojiantou arrow and an INVISIBLE underline that still keeps its space.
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
        showLoadingContentDialog(96, 0);
        // Initial load; it uses whatever sort_order is set, "1" unless a tab has been tapped.
        doHttp(RetrofitUtils.createApi(Merchant.class).merchantTypePage(merchant_type_id, UserManger.getBaiDuLon(), UserManger.getBaiDuLat(), sort_order), 1);
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        // Ends the pull animation on a failed request as well, so the header does not stay
        // expanded.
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
                // 第一次创建adapter，之后替换全部数据
                if (infoAdapter == null) {
                    infoAdapter = new GoodInfoAdapter(GoodSortAty.this, AppJsonUtil.getArrayList(result, GoodInfo.class), R.layout.index_good_item);
                    mLvData.setAdapter(infoAdapter);
                } else {
                    // Replaces rather than appends, so every load, including a pull, shows only
                    // the latest response.
                    infoAdapter.removeAll();
                    infoAdapter.addAll(AppJsonUtil.getArrayList(result, GoodInfo.class));
                }
                mPtrFrame.refreshComplete();
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}
