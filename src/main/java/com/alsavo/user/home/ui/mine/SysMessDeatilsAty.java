/*
 * Shows one system message. initData reads the message id and title from the launching Intent,
 * puts the title on the toolbar and configures the WebView. requestData then fetches the message
 * by that id. onSuccess, for request code 1, fills the title and time views and renders the HTML
 * body.
 */
package com.alsavo.user.home.ui.mine;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.normelor.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.home.R;
import com.alsavo.user.home.domain.MessageInfo;
import com.alsavo.user.home.http.Message;
import com.alsavo.user.home.ui.BaseToolbarAty;
import com.alsavo.user.home.util.AppJsonUtil;

import info.hoang8f.widget.FButton;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 系统消息详情
 */

public class SysMessDeatilsAty extends BaseToolbarAty {


    @Bind(R.id.tv_message_title)  TextView   tvMessageTitle;
    @Bind(R.id.tv_message_time)   TextView   tvMessageTime;
    @Bind(R.id.fbtn_confirm) FButton          fbtnConfirm;
    @Bind(R.id.webView) WebView webView;

    /**
     * Both are read from the Intent extras message_id and title in initData, and requestData sends
     * message_id.
     */
    private String  message_id,title;


    @Override
    public int getLayoutId() {
        return R.layout.message_details_aty;
    }

    @Override
    public void initData() {
        message_id=getIntent().getStringExtra("message_id");
        title=getIntent().getStringExtra("title");
        mToolbar.setTitle(title);
        //支持js
        webView.getSettings().setJavaScriptEnabled(true);
        //允许访问文件
        webView.getSettings().setAllowFileAccess(true);
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Message.class).messageInfo(message_id),1);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {

        // Only request code 1, the one requestData sends, is handled; any other code goes straight
        // to the base handler.
        if(what == 1){
            MessageInfo messageInfo=AppJsonUtil.getObject(result,MessageInfo.class);
            tvMessageTitle.setText(messageInfo.getTitle());
            tvMessageTime.setText(messageInfo.getCreate_time());
            webView.loadDataWithBaseURL(null,messageInfo.getContent(), "text/html",  "utf-8", null);
        }



        super.onSuccess(result, call, response, what);
    }
}
