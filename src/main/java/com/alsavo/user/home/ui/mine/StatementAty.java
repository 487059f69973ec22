/*
 * Shows a statement page. requestData fetches it with request code 0 under a loading dialog, and
 * onSuccess renders the HTML found in the reply's content field in the WebView.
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

public class StatementAty extends BaseToolbarAty {
    @Bind(R.id.webView)
    WebView webView;


    @Override
    public int getLayoutId() {
        return R.layout.statement_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("声明");
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Article.class).withdrawExplain(), 0);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // With a null base URL the string loads as text/html in UTF-8, leaving no page address for
        // relative links to resolve against.
        webView.loadDataWithBaseURL(null, AppJsonUtil.getString(result,"content"), "text/html",  "utf-8", null);
        super.onSuccess(result, call, response, what);
    }


}
