/*
 * Lists a merchant's hotel reviews page by page, with pull-to-refresh and automatic load-more.
 * Each request goes through doHttp with a request code: 1 loads page 1 and replaces the adapter
 * contents, and 2 appends the page held in p. onSuccess, onFailure and onError advance p, switch
 * the empty view and tell the load-more container whether more pages remain. isLoadMoreFinish
 * keeps at most one load-more request pending.
 */
package com.alsavo.user.home.ui.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.normelor.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.home.R;
import com.alsavo.user.home.adapter.HotelPinJiaAdapter;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.PinJiaInfo;
import com.alsavo.user.home.http.Merchant;
import com.alsavo.user.home.ui.BaseToolbarAty;
import com.alsavo.user.home.util.AppJsonUtil;
import com.alsavo.user.home.util.PtrInitHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @描述:酒店评价
 */

public class HotelPinJiaAty extends BaseToolbarAty {
     @Bind(R.id.lv_data)
    ListView mLvData;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;

    private HotelPinJiaAdapter adapter;

    /**
     * Next page to request; it starts at 1 and each non-empty response increments it, so after
     * page 1 loads the next load-more asks for page 2.
     */
    private int p = 1;
    private String merchant_id;

    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;

    @Override
    public int getLayoutId() {
        return R.layout.index_hotel_pinjia_layout;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("评价");

        merchant_id= getIntent().getExtras().getString("merchant_id");

        PtrInitHelper.initPtr(this, ptrFrame);

        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh resets paging and re-enables load-more before requesting page 1 under
                // code 1, which replaces the list on success.
                p = 1;
                loadMoreListViewContainer.loadMoreFinish(false, true);
                doHttp(RetrofitUtils.createApi(Merchant.class).hotelCommentList(merchant_id,UserManger.getM_id(), "1"), 1);
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                // Pull-down is allowed only when mLvData itself is scrolled to the top, checked on
                // the list rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvData, header);
            }
        });

        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);//是否自动加载更多数据
        // loadMoreFinish(emptyResult, hasMore) with hasMore true starts the footer in a state
        // where load-more can fire.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The flag blocks a second load-more while one is pending; the code 2 success and
                // failure paths and every error set it back to true.
                if (isLoadMoreFinish) {
                    isLoadMoreFinish = false;
                    doHttp(RetrofitUtils.createApi(Merchant.class).hotelCommentList(merchant_id,UserManger.getM_id(), p + ""), 2);
                }
            }
        });
    }


    private boolean isLoadMoreFinish = true;

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        isShowToast = false;
        doHttp(RetrofitUtils.createApi(Merchant.class).hotelCommentList(merchant_id,UserManger.getM_id(), "1"), 1);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1:
                // Code 1 result: the adapter is built on the first load and refilled afterwards;
                // an empty list hides the container, shows llEmpty and marks no more pages.
                List<PinJiaInfo> list = AppJsonUtil.getArrayList(result,PinJiaInfo.class);
                ptrFrame.refreshComplete();
                if (adapter == null) {
                    adapter = new HotelPinJiaAdapter(this, list, R.layout.index_hotel_pinjia_item);
                    mLvData.setAdapter(adapter);
                } else {
                    adapter.removeAll();
                    adapter.addAll(list);
                }

                if (list.size() > 0) {
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                    loadMoreListViewContainer.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    p++;
                } else {
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                    loadMoreListViewContainer.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }

                break;
            case 2:
                List<PinJiaInfo> infoList = AppJsonUtil.getArrayList(result,PinJiaInfo.class);
                // Code 2 result: a non-empty page is appended and p advances, while an empty page
                // tells the container there is nothing more to load.
                if (infoList.size() > 0) {
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                    adapter.addAll(infoList);
                    p++;
                } else {
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                }
                isLoadMoreFinish = true;
                break;
        }

        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // The views are null after unbinding, so a late callback for a closed screen returns
        // before touching them.
        if (loadMoreListViewContainer == null) return;
        switch (what) {
            // A failed first load shows the empty view and disables load-more; a failed page
            // append only disables load-more and releases the guard.
            case 1:
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, false);
                loadMoreListViewContainer.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
                break;
            case 2:
                loadMoreListViewContainer.loadMoreFinish(false, false);
                isLoadMoreFinish = true;
                break;
        }
        super.onFailure(result, call, response, what);
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        if (loadMoreListViewContainer == null) return;
        // Errors are handled the same for both codes: the refresh header closes and hasMore stays
        // true, so load-more remains available for another try.
        ptrFrame.refreshComplete();
        loadMoreListViewContainer.loadMoreFinish(false, true);
        isLoadMoreFinish = true;
        super.onError(call, t,what);
    }


}
