/*
 * Shows the member's balance income and expense entries with pull-to-refresh and a tap-driven
 * load-more footer, all fed by one balancePayments request keyed by the member id. Each request
 * carries a code: 0 for the first load and for refreshes, 1 for load-more. The shared success and
 * failure callbacks branch on that code to replace or extend the list and to stop the matching
 * indicator. initData must create the list and adapter before any response arrives.
 */
package com.alsavo.user.home.ui.mine.balance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.normelor.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.home.R;
import com.alsavo.user.home.adapter.ShouzhiAdapter;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.ShouZhiInfo;
import com.alsavo.user.home.http.Member;
import com.alsavo.user.home.ui.BaseToolbarAty;
import com.alsavo.user.home.util.AppJsonUtil;
import com.alsavo.user.home.util.PtrInitHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ShouzhiMingxiAty extends BaseToolbarAty implements PtrHandler, LoadMoreHandler {

    @Override
    public int getLayoutId() {
        return R.layout.shouzhi_mingxi_aty;
    }

    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;

    @Override
    public void initData() {
        mToolbar.setTitle("收支明细");
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        // The footer starts with auto loading off and with no more data flagged; only a successful
        // code 1 response flags more data again.
        loadMoreListViewContainer.setAutoLoadMore(false);
        loadMoreListViewContainer.loadMoreFinish(false, false);
        loadMoreListViewContainer.setLoadMoreHandler(this);
        list = new ArrayList<>();
        adapter = new ShouzhiAdapter(this, list, R.layout.shouzhi_mingxi_item);
        listView.setAdapter(adapter);
        // The empty view appears whenever the list has no rows, including after a refresh that
        // returns nothing.
        listView.setEmptyView(llEmpty);
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Member.class).balancePayments(UserManger.getM_id()), 0);
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The list view, not the passed content view, decides whether a pull may start, so a pull
        // begins only with the list scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        doHttp(RetrofitUtils.createApi(Member.class).balancePayments(UserManger.getM_id()), 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // This sends the same request as a refresh but with code 1, so its rows are appended
        // instead of replacing the list.
        doHttp(RetrofitUtils.createApi(Member.class).balancePayments(UserManger.getM_id()), 1);
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // For codes 0 and 1 the toast flag is cleared while the parent handles the failure;
        // afterwards it is set to true for every code.
        if (what == 0) {
            isShowToast = false;
            ptrFrame.refreshComplete();
        } else if (what == 1) {
            isShowToast = false;
            loadMoreListViewContainer.setAutoLoadMore(false);
            loadMoreListViewContainer.loadMoreFinish(false, false);
        }
        super.onFailure(result, call, response, what);
        isShowToast = true;
    }

    private ShouzhiAdapter adapter;

    private List<ShouZhiInfo> list;


    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Code 0 replaces: 3 rows followed by a refresh returning 5 leaves 5. Any other code
        // appends, so the same case gives 8.
        if (what == 0) {
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, ShouZhiInfo.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
        } else {
            list.addAll(AppJsonUtil.getArrayList(result, ShouZhiInfo.class));
            adapter.notifyDataSetChanged();
            loadMoreListViewContainer.setAutoLoadMore(false);
            loadMoreListViewContainer.loadMoreFinish(false, true);
        }
        super.onSuccess(result, call, response, what);
    }
}
