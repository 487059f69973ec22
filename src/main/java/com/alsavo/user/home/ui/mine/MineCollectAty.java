/*
 * Lists the user's saved goods merchants and hotels in two row layouts; a row can be opened or
 * deleted. The list is fetched in onResume with flag 0, so it reloads whenever the screen returns
 * to the front, and onSuccess then replaces the shared list. The adapter reports a delete through
 * adapterInfotoActiity, which remembers the row in item and sends a delete with flag 1. onSuccess
 * then shows the server message and removes that row. The footer starts marked as having no more
 * data, and the screen does no paging.
 */
package com.alsavo.user.home.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.normelor.yzy.frame.adapter.AdapterCallback;
import com.normelor.yzy.frame.adapter.MultiItemTypeSupport;
import com.normelor.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.home.R;
import com.alsavo.user.home.adapter.CollectAdapter;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.CollectGood;
import com.alsavo.user.home.http.Collection;
import com.alsavo.user.home.ui.BaseAty;
import com.alsavo.user.home.ui.index.BusinessTabAty;
import com.alsavo.user.home.ui.index.HotelDetailAty;
import com.alsavo.user.home.util.AppJsonUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的收藏界面。
 */

public class MineCollectAty extends BaseAty implements AdapterCallback {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;

    /**
     * The row last sent for deletion. If a second delete starts before the first one returns, it
     * overwrites this field, and only the newer row is removed.
     */
    private CollectGood item;
    private List<CollectGood> list;
    private CollectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.mine_collect_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "我的收藏");
        ptrFrame.setPullToRefresh(false);

        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(false);//是否自动滚动
        // Footer starts as not empty and with no more data, so it offers no further page.
        loadMoreListViewContainer.loadMoreFinish(false, false);

        list = new ArrayList<>();
        adapter = new CollectAdapter(this, list, new MultiItemTypeSupport<CollectGood>() {
            @Override
            public int getLayoutId(int position, CollectGood collectGood) {
                int layoutId;
                // The layout follows the view type, so this method and getItemViewType must agree:
                // type 1 gets the shop row, 0 the hotel row.
                if (getItemViewType(position, collectGood) == 1) {
                    layoutId = R.layout.mine_colloect_item;//布局1
                } else {
                    layoutId = R.layout.mine_hotel_collect_item;//布局2
                }

                return layoutId;
            }

            @Override
            public int getViewTypeCount() {
                // Two row kinds, matching the values 0 and 1 returned by getItemViewType.
                return 2;
            }

            /**
             * 根据type 判断返回布局
             * @param position
             * @param collectGood
             * @return
             */
            @Override
            public int getItemViewType(int position, CollectGood collectGood) {
                // Type "1" (goods merchant) gives 1, the shop row; anything else gives 0, the hotel
                // row. A null type throws.
                return collectGood.getType().equals("1") ? 1 : 0;
            }
        }, this);
        listview.setAdapter(adapter);
        listview.setEmptyView(llEmpty);

        // Errors stay silent until onError first runs. From then on, onError keeps the toast off
        // only for its own list-load calls.
        isShowToast = false;//默认不提示任何错误信息

        /**
         * item点击事件
         */
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is taken from the adapter, so it is the same object held in list.
                CollectGood collectGood = (CollectGood) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("merchant_id", collectGood.getMerchant_id());
                bundle.putString("shop_name", collectGood.getShop_name());
                // Same type test as getItemViewType: "1" opens the shop tabs screen, anything else
                // the hotel screen. A null type throws here too.
                if (collectGood.getType().equals("1")) {
                    startActivity(BusinessTabAty.class, bundle);
                } else {
                    startActivity(HotelDetailAty.class, bundle);
                }
            }
        });
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the user id plus the stored longitude and latitude. Because this runs on every
        // resume, the list reloads after returning from a detail screen.
        doHttp(RetrofitUtils.createApi(Collection.class).collectionList(
                UserManger.getM_id(),
                UserManger.getBaiDuLon(),
                UserManger.getBaiDuLat()), 0);
    }

    @Override
    public void requestData() {
        // Only shows the loading dialog; the list request itself is sent from onResume.
        showLoadingContentDialog();

    }

    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    /**
     * 删除接口
     *
     * @param data
     * @param what
     */
    @Override
    public void adapterInfotoActiity(Object data, int what) {
        // The adapter passes the tapped row as data; the what argument is not read.
        item = (CollectGood) data;
        showLoadingDialog("");
        // The delete is keyed by the user id and the row's merchant id, with flag 1.
        doHttp(RetrofitUtils.createApi(Collection.class).deleteCollection(UserManger.getM_id(), item.getMerchant_id()), 1);
    }

    //Http请求回调方法
    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        // List-load errors (flag 0) skip the base toast. The flag is set back to true afterwards
        // for later requests.
        if (what == 0)
            isShowToast = false;
        super.onError(call, t, what);
        isShowToast = true;
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {

        //请求列表接口
        if (what == 0) {
            // Clearing and refilling in place keeps the adapter's reference to the same list.
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, CollectGood.class));
            adapter.notifyDataSetChanged();
            /*
            删除接口返回
             */
        } else if (what == 1) {
            // The server message is shown first. list.remove(Object) then drops the first element
            // equal to item, and the adapter is told to redraw.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            list.remove(item);
            adapter.notifyDataSetChanged();
        }
        // Base success handling runs after the list has been updated for either flag.
        super.onSuccess(result, call, response, what);
    }
}
