/*
 * Shows one pushed article. Because setIsInitRequestData returns true, requestData runs on start
 * and fetches the article by the "id" extra with tag 1. onSuccess then sets the toolbar title from
 * data's "title" and renders data's "content" as HTML in the WebView.
 */
package com.alsavo.user.home.ui.mine;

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

/**
 * 功能：图文消息详情
 * Opened from a push notification with the extras "id" (push_id) and "type". The article's title
 * goes in the toolbar and its HTML content into the WebView.
 */
public class ArticleDeatilsAty extends BaseToolbarAty {

    @Bind(R.id.web)
    WebView mWeb;

    @Override
    public int getLayoutId() {
        return R.layout.article_details_aty;
    }

    @Override
    public void initData() {
        // A placeholder title until the article's own title arrives in onSuccess.
        mToolbar.setTitle("消息详情");
        // JavaScript is turned on before any content is loaded, so scripts in the article's HTML
        // can run.
        mWeb.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Article.class).pushInfo(getIntent().getStringExtra("id")), 1);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Both values are read from the data object; when data is absent getString returns null
        // for each.
        mToolbar.setTitle(AppJsonUtil.getString(result, "title"));
        String content = AppJsonUtil.getString(result, "content");
        // With a null base URL, relative links and image paths in the content have no page address
        // to resolve against.
        mWeb.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        super.onSuccess(result, call, response, what);
    }
}
