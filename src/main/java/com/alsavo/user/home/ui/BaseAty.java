/*
 * Base screen that runs a fixed start-up order and turns Retrofit calls into three callbacks.
 * onCreate sets the layout, binds the views, runs initData and then, unless a subclass opts out,
 * requestData. doHttp enqueues a call and sorts the outcome by the caller's what code: a body
 * whose flag is success goes to onSuccess, any other readable body goes to onFailure, and
 * transport or read errors go to onError.
 */
package com.alsavo.user.home.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.normelor.yzy.frame.base.BaseFrameAty;
import com.alsavo.user.home.util.AppJsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：应用界面基类。加载布局、绑定控件、初始化、首次请求，以及网络请求的分发。
 * 子类实现 getLayoutId / initData / requestData。
 */
public abstract class BaseAty extends BaseFrameAty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it. That way
        // initData runs with every bound view ready.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
        if (setIsInitRequestData()) {
            requestData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding drops the bound view references once the screen is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * 布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化（控件已绑定）
     */
    public abstract void initData();

    /**
     * 请求数据
     */
    public abstract void requestData();

    /**
     * 创建时是否调用 requestData，默认是
     */
    public boolean setIsInitRequestData() {
        return true;
    }

    /**
     * 点击事件
     */
    public void btnClick(View v) {

    }

    /**
     * 发起请求，结果按 what 回到 onSuccess / onFailure / onError
     */
    public void doHttp(Call<ResponseBody> call, final int what) {
        // enqueue runs the request off the main thread. Retrofit on Android delivers its callbacks
        // on the main thread, so they may touch views.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Drops results that arrive after the screen has started closing, so no dialog or
                // toast is shown on a finished activity.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                String result;
                boolean success;
                try {
                    // A non-2xx status or a missing body becomes an IOException, so it takes the
                    // same onError path as a network failure.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // string() reads the whole body and closes it, so the body can be read only
                    // once.
                    result = response.body().string();
                    success = AppJsonUtil.isSuccess(result);
                } catch (Exception e) {
                    onError(call, e, what);
                    return;
                }
                // The dispatch sits outside the try, so an exception thrown inside a subclass's
                // onSuccess or onFailure is not reported as a network error.
                if (success) {
                    onSuccess(result, call, response, what);
                } else {
                    // The qualifier is required. Inside this Callback, the name onFailure refers
                    // to the callback's own two-argument method, which hides the outer
                    // four-argument one.
                    BaseAty.this.onFailure(result, call, response, what);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                onError(call, t, what);
            }
        });
    }

    /**
     * 请求成功（flag 为 success），result 为返回的整个json
     */
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        dismissLoadingDialog();
    }

    /**
     * 请求失败（flag 不为 success），提示服务器返回的message
     */
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        dismissLoadingDialog();
        if (isShowToast) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
        }
    }

    /**
     * 网络错误（无响应或读取失败）
     */
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        dismissLoadingDialog();
        if (isShowToast) {
            showToast("网络连接失败，请检查网络");
        }
    }
}
