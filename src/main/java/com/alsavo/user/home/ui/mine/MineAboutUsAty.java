package com.alsavo.user.home.ui.mine;

import android.widget.TextView;

import butterknife.Bind;

import com.normelor.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.home.R;
import com.alsavo.user.home.config.AppConfig;
import com.alsavo.user.home.http.Article;
import com.alsavo.user.home.ui.BaseToolbarAty;
import com.alsavo.user.home.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 关于我们
 */

public class MineAboutUsAty extends BaseToolbarAty {
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_banquan)
    TextView mTvBanquan;
    @Bind(R.id.tv_version)
    TextView mTvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.mine_about_us_layout;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("关于我们");
        // The version shown comes from an app constant, not from the server response.
        mTvVersion.setText("版本 " + AppConfig.APP_VERSON);

    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        //获取关于我们的内容
        showLoadingContentDialog();
        // Flag 1 is passed, but onSuccess does not look at it, so any successful response fills
        // both text fields.
        doHttp(RetrofitUtils.createApi(Article.class).aboutUs(), 1);
    }

    //Http请求回调方法
    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // Both values are read by key from the raw response JSON before the base success handling
        // runs.
        String name = AppJsonUtil.getString(result, "company_name");
        String banquan = AppJsonUtil.getString(result, "copyright");
        mTvName.setText(name);
        mTvBanquan.setText(banquan);
        super.onSuccess(result, call, response, what);
    }
}
