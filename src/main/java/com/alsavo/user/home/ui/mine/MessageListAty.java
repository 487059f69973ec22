/*
 * Shows a paged list of messages of one kind, system or order, chosen by the "type" intent extra.
 * The screen has pull-to-refresh and a tap-to-load footer. initData reads the type and wires the
 * refresh frame, footer, adapter and tap handling. requestData, getMessage and the two handler
 * callbacks then send messageList requests through doHttp with a flag: 0 replaces the list and 1
 * appends a page. onSuccess and onFailure read that flag to reset or advance the page counter p
 * and to close the refresh and footer states.
 */
package com.alsavo.user.home.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.normelor.yzy.frame.util.RetrofitUtils;
import com.orhanobut.logger.Logger;
import com.alsavo.user.home.R;
import com.alsavo.user.home.adapter.MessageAdapter;
import com.alsavo.user.home.config.UserManger;
import com.alsavo.user.home.domain.MessageInfo;
import com.alsavo.user.home.http.Message;
import com.alsavo.user.home.ui.BaseToolbarAty;
import com.alsavo.user.home.ui.order.OrderDetailsAty;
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

public class MessageListAty extends BaseToolbarAty implements PtrHandler, LoadMoreHandler {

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
     * Backing list shared with the adapter; it is only changed in place (clear, addAll), so the
     * adapter keeps seeing the same object.
     */
    private List<MessageInfo> list;
    private MessageAdapter adapter;
    /**
     * Last page loaded successfully: set to 1 after a replace and raised by one after each
     * appended page. Example: after two appends p is 3, so the next load-more asks for page 4.
     */
    private int p = 1;
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.message_list_aty;
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        // A missing extra leaves type null and this call throws. Any value other than "1" is
        // treated as order messages.
        if (type.equals("1")) {
            mToolbar.setTitle("系统信息");
        } else {
            mToolbar.setTitle("订单信息");
        }

        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);

        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(false);//是否自动滚动
        // Starts the footer as not empty and with more data available, so a tap can load a page
        // before any refresh has run.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(this);


        list = new ArrayList<>();
        adapter = new MessageAdapter(this, list, R.layout.mine_meesage_item);
        listview.setAdapter(adapter);
        // The ListView shows llEmpty instead of rows whenever the adapter has no items.
        listview.setEmptyView(llEmpty);
        //item 点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (type.equals("1")) {
                    //系统信息跳转 详情界面
                    Bundle bundle = new Bundle();
                    bundle.putString("message_id", list.get(position).getMessage_id());
                    bundle.putString("title", list.get(position).getTitle());
                    startActivity(SysMessDeatilsAty.class, bundle);
                } else {
                    //订单信息跳转   详情界面
                    Bundle bundle = new Bundle();
                    // Order messages pass only the order id on to the order detail screen.
                    bundle.putString("order_id", list.get(position).getOrder_id());
                    startActivity(OrderDetailsAty.class, bundle);
                }
            }
        });
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        // The first load uses the current p, which is 1 on start, with flag 0, so its result
        // replaces the list.
        showLoadingContentDialog();
        if (type.equals("1")) {
            doHttp(RetrofitUtils.createApi(Message.class).messageList("1", UserManger.getM_id(), "1", p + ""), 0);
        } else {
            doHttp(RetrofitUtils.createApi(Message.class).messageList("1", UserManger.getM_id(), "2", p + ""), 0);
        }
    }

    /**
     * Same request as requestData but with an explicit page and flag. The message kind sent is "1"
     * for system and "2" for order messages.
     */
    private void getMessage(int page, int what) {
        if (type.equals("1")) {
            doHttp(RetrofitUtils.createApi(Message.class).messageList("1", UserManger.getM_id(), "1", page + ""), what);
        } else {
            doHttp(RetrofitUtils.createApi(Message.class).messageList("1", UserManger.getM_id(), "2", page + ""), what);
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests the list itself rather than the content view passed in, so a pull only starts
        // while the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Refresh asks for page 0 with flag 0; on success p becomes 1 whichever page was sent.
        getMessage(0, 0);
    }

    @Override
    public void onLoadMore(final LoadMoreContainer loadMoreContainer) {
        // p is not changed here, only in onSuccess, so after a failed page p stays put and the
        // same page is asked for again next time.
        getMessage(p + 1, 1);

    }

    @Override
    public void onFailure(String resultJson, Call<ResponseBody> call, Response<ResponseBody> response, int flag) {
        if (flag == 0) {
            // For flag 0 requests the base failure toast is suppressed. The flag is set back to
            // true after the base call so later requests toast again.
            isShowToast = false;
        }
        ptrFrame.refreshComplete();
        // Marks the footer as not empty but with no more data.
        loadMoreListViewContainer.loadMoreFinish(false, false);
        super.onFailure(resultJson, call, response, flag);
        isShowToast = true;
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        Logger.json(result);
        if (what == 0) {
            // A replace resets paging, so the next load-more asks for page 2.
            p = 1;
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, MessageInfo.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        } else if (what == 1) {
            p = p + 1;
            List<MessageInfo> more = AppJsonUtil.getArrayList(result, MessageInfo.class);
            list.addAll(more);
            adapter.notifyDataSetChanged();
            // Any refresh animation still running is closed after an append as well.
            ptrFrame.refreshComplete();
            // The footer stays ready for the next page; an empty page, or a failed one, ends the
            // paging.
            loadMoreListViewContainer.loadMoreFinish(false, more.size() > 0);

        }
        // The base success handling runs last, after the list and footer have been updated.
        super.onSuccess(result, call, response, what);
    }
}
