/*
 * Shows the registration agreement. initData sets the toolbar title and enables JavaScript in the
 * web view. Returning true from setIsInitRequestData opts into the initial load done by
 * requestData, which fetches the agreement with tag 1. onSuccess takes the "content" field from
 * the JSON reply and renders it as UTF-8 HTML with no base URL.
 */
package com.alsavo.user.home.ui.login;

import android.webkit.WebView;

import butterknife.Bind;

import com.normelor.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.home.R;
import com.alsavo.user.home.http.Article;
import com.alsavo.user.home.ui.BaseToolbarAty;
import com.alsavo.user.home.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class RegistTipAty extends BaseToolbarAty {

    @Bind(R.id.web)
    WebView mWeb;

    @Override
    public int getLayoutId() {
        return R.layout.regist_tip_layout;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("注册协议");
        mWeb.getSettings().setJavaScriptEnabled(true);

    }


    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Article.class).userRegAgr(), 1);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // The HTML is taken from the reply's "content" field rather than from the whole body.
        String content = AppJsonUtil.getString(result, "content");
        mWeb.loadDataWithBaseURL(null,content, "text/html", "utf-8", null);
        super.onSuccess(result, call, response, what);
    }
}
