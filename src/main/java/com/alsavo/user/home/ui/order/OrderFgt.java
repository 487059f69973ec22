/*
 * Shows the signed-in user's orders in a pull-to-refresh list that pages automatically, and turns
 * adapter actions into payment, cancel, confirm and review steps. Every request goes through
 * doHttp with a code that the shared onSuccess and onFailure switch on. Code 0 reloads page 1,
 * code 1 appends the next page, code 2 is a cancel and code 3 a confirm. Pull-to-refresh,
 * onUserVisible, requestData and later resumes all send code 0, and the load-more footer sends
 * code 1. The page counter p and the item field are the state those callbacks read back.
 */
package com.alsavo.user.home.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.normelor.yzy.frame.adapter.AdapterCallback;
import com.normelor.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.home.R;
import com.alsavo.user.home.adapter.OrderAdapter;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.OrderItem;
import com.alsavo.user.home.http.Order;
import com.alsavo.user.home.ui.BaseFgt;
import com.alsavo.user.home.util.AppJsonUtil;
import com.alsavo.user.home.util.PtrInitHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class OrderFgt extends BaseFgt implements AdapterCallback {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;
    private OrderAdapter adapter;
    private List<OrderItem> list;
    /**
     * Last page loaded into the list. Code 0 resets it to 1 and a successful code 1 increments it,
     * so after a refresh the footer asks for page 2, then 3. A failed page leaves p unchanged, so
     * the same page is asked for again.
     */
    private int p = 1;
    /**
     * Stays false through the first onResume, so that resume sends no request and only later ones
     * do.
     */
    private boolean isResume;

    @Override
    public int getLayoutId() {
        return R.layout.order_fgt;
    }

    @Override
    public void initData() {

        PtrInitHelper.initPtr(getActivity(), ptrFrame);
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doHttp(RetrofitUtils.createApi(Order.class).orderList(UserManger.getM_id(), "1"), 0);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the list itself is scrolled to the top. The check
                // uses listview rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listview, header);
            }
        });


        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // Starts with no empty result and more pages available, so the footer can trigger the
        // first load-more.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Requests page p + 1 as a string; p itself only moves when that page arrives in
                // onSuccess.
                doHttp(RetrofitUtils.createApi(Order.class).orderList(UserManger.getM_id(), p + 1 + ""), 1);
            }
        });

        list = new ArrayList<>();
        // The adapter shares this list instance, so onSuccess changes it in place and notifies the
        // adapter instead of replacing it.
        adapter = new OrderAdapter(getContext(), list, R.layout.mine_order_item, this);
        listview.setAdapter(adapter);

        // The ListView shows llEmpty whenever the adapter holds no orders, for example before the
        // first load or after a refresh returns none.
        listview.setEmptyView(llEmpty);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", adapter.getItem(position).getOrder_id());

                // Orders of type "1" open OrderDetailsAty and any other type opens
                // GrogOrderDetailsAty, both keyed by order_id.
                if (adapter.getItem(position).getType().equals("1")) {
                    startActivity(OrderDetailsAty.class, bundle);
                } else {
                    startActivity(GrogOrderDetailsAty.class, bundle);
                }
            }
        });
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (UserManger.isLogin()) {
            showLoadingDialog("");
            doHttp(RetrofitUtils.createApi(Order.class).orderList(UserManger.getM_id(), "1"), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Like the detail screens: later resumes (back from paying or reviewing) reload page 1.
        if (isResume && UserManger.isLogin()) {
            doHttp(RetrofitUtils.createApi(Order.class).orderList(UserManger.getM_id(), "1"), 0);
        }
        isResume = true;
    }

    @Override
    public void requestData() {
        if (UserManger.isLogin()) {
            showLoadingContentDialog();
            doHttp(RetrofitUtils.createApi(Order.class).orderList(UserManger.getM_id(), "1"), 0);
        }
    }

    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    /**
     * Order whose action was last started from the adapter. onSuccess codes 2 and 3 update the
     * status on this same object.
     */
    private OrderItem item;

    @Override
    public void adapterInfotoActiity(Object data, int what) {
        // The cast requires the adapter to pass an OrderItem; action codes outside 0 to 3 do
        // nothing.
        item = (OrderItem) data;
        switch (what) {
            case 0://去支付
                Bundle bundle = new Bundle();
                // These four keys are the extras PayOrderAty reads in its initData.
                bundle.putString("type", item.getType());
                bundle.putString("order_sn", item.getOrder_sn());
                bundle.putString("order_id", item.getOrder_id());
                bundle.putString("price", item.getOrder_price());
                startActivity(PayOrderAty.class, bundle);
                break;
            case 1://取消订单
                showLoadingDialog("");
                // Type "1" orders cancel through cancelOrder and others through hCancelOrder; both
                // report back as code 2.
                if (item.getType().equals("1")) {
                    doHttp(RetrofitUtils.createApi(Order.class).cancelOrder(item.getOrder_id()), 2);
                } else {
                    doHttp(RetrofitUtils.createApi(Order.class).hCancelOrder(item.getOrder_id()), 2);
                }

                break;
            case 2://确认收货
                showLoadingDialog("");
                doHttp(RetrofitUtils.createApi(Order.class).confirmOrder(item.getOrder_id()), 3);
                break;
            case 3://评价

                Bundle bundle1 = new Bundle();
                bundle1.putString("order_id", item.getOrder_id());
                // OrderPinjiaAty reads both extras, and its type decides whether the delivery-time
                // row is shown.
                bundle1.putString("type", item.getType());

                startActivity(OrderPinjiaAty.class, bundle1);
                break;
        }
    }


    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            // A failed reload clears the inherited isShowToast flag before the base handler runs.
            // It also ends the pull-to-refresh spinner so the header does not stay open.
            isShowToast = false;
            ptrFrame.refreshComplete();
        } else if (what == 1) {
            // A failed page is reported as having no more data, which stops auto load-more until a
            // reload resets the footer.
            loadMoreListViewContainer.loadMoreFinish(false, false);
        }
        super.onFailure(result, call, response, what);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        isShowToast = true;
        if (what == 0) {
            // A reload replaces the whole list and sets p back to 1, whatever page the user had
            // reached.
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, OrderItem.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
            p = 1;
        } else if (what == 1) {
            List<OrderItem> more = AppJsonUtil.getArrayList(result, OrderItem.class);
            list.addAll(more);
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            // An empty page ends the paging, as a failed one does.
            loadMoreListViewContainer.loadMoreFinish(false, more.size() > 0);
            p++;
        } else if (what == 2) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // Marks the cancelled order locally with status "6" and redraws, without reloading the
            // list.
            item.setStatus("6");
            adapter.notifyDataSetChanged();
        } else if (what == 3) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // Does the same for a confirmed order, with status "4".
            item.setStatus("4");
            adapter.notifyDataSetChanged();
        }
        super.onSuccess(result, call, response, what);
    }

}
