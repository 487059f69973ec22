/*
 * Collects product feedback and a mobile number and submits both. Nothing is loaded on start. A
 * submit tap checks the inputs in order and, only when all checks pass, posts the trimmed texts;
 * onSuccess then confirms with a toast and closes the screen.
 */
package com.alsavo.user.home.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.normelor.yzy.frame.util.MatchStingUtil;
import com.normelor.yzy.frame.util.RetrofitUtils;
import com.alsavo.user.home.R;
import com.alsavo.user.home.http.Article;
import com.alsavo.user.home.ui.BaseToolbarAty;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 提交意见反馈
 */
public class MineYiJianAty extends BaseToolbarAty {

    @Bind(R.id.et_content) EditText mEtContent;
    @Bind(R.id.et_phone)   EditText mEtPhone;

    @Override
    public int getLayoutId() {
        return R.layout.mine_yijian_layout;
    }

    @Override
    public void initData() {

        mToolbar.setTitle("意见反馈");
    }

    /**
     * Left empty because the screen needs no server data before the user types.
     */
    @Override
    public void requestData() {

    }

    @OnClick(R.id.tv_commit)
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()){
            case R.id.tv_commit:


                // Checks run in order and stop at the first failure, which shows a toast and
                // focuses that field; for example, content of only spaces trims to empty and fails
                // here before the phone is looked at.
                if (mEtContent.getText().toString().trim().equals("")){

                    showToast("请填写产品意见");
                    mEtContent.requestFocus();
                }
                else if (mEtPhone.getText().toString().trim().equals("")){

                    showToast("手机号不能为空");
                    mEtPhone.requestFocus();
                }
                else if (!MatchStingUtil.isMobile(mEtPhone.getText().toString().trim())){

                    showToast("手机号格式不对");
                    mEtPhone.requestFocus();
                }else {

                    showLoadingDialog("正在提交");
                    // Both values are trimmed again when the request is built, so leading or
                    // trailing spaces never reach the server.
                    doHttp(RetrofitUtils.createApi(Article.class).addFeedback(mEtContent.getText().toString().trim(),
                            mEtPhone.getText().toString().trim()),1);

                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        showToast("提交意见成功");
        // finish closes the screen right after the toast, before the base handler runs.
        finish();
        super.onSuccess(result, call, response, what);
    }
}
