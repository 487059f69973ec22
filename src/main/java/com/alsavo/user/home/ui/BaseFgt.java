/*
 * Base fragment with the same start-up order and request dispatch as the screen base class, plus a
 * visibility hook for hosts that set the user-visible hint. Views are inflated and bound in
 * onCreateView. initData, the optional first requestData and the first onUserVisible follow in
 * onActivityCreated. isPrepared ties the lifecycle to setUserVisibleHint, so onUserVisible fires
 * only while the views exist. Toasts, loading dialogs and navigation are passed to the host when
 * it is a BaseFrameAty and skipped otherwise.
 */
package com.alsavo.user.home.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.normelor.yzy.frame.base.BaseFrameAty;
import com.alsavo.user.home.util.AppJsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：应用Fragment基类。加载布局、绑定控件、初始化、首次请求、可见回调，以及网络请求的分发。
 * 吐司、加载框和跳转交给所在的界面（BaseFrameAty）。
 */
public abstract class BaseFgt extends Fragment {

    /**
     * 请求失败或出错时是否吐司提示
     */
    public boolean isShowToast = true;

    /**
     * 控件已创建并初始化
     */
    private boolean isPrepared;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view is bound and the activity exists, so initData can use both.
        initData();
        if (setIsInitRequestData()) {
            requestData();
        }
        // Set only after initData and the first requestData, so onUserVisible never runs before
        // the fragment's own setup is done.
        isPrepared = true;
        // Covers a fragment that was marked visible before its views existed. Its earlier hint was
        // ignored by the isPrepared check, so onUserVisible runs here instead.
        if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView. The isPrepared check keeps onUserVisible from
        // running while the views are not bound yet.
        if (isVisibleToUser && isPrepared) {
            onUserVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that hints arriving after the view is destroyed are ignored until the view is
        // rebuilt and isPrepared is set again.
        isPrepared = false;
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
     * 每次对用户可见时调用
     */
    public void onUserVisible() {

    }

    /**
     * 点击事件
     */
    public void btnClick(View view) {

    }

    /**
     * 发起请求，结果按 what 回到 onSuccess / onFailure / onError
     */
    public void doHttp(Call<ResponseBody> call, final int what) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Drops results once the fragment is detached or its view is gone, so callbacks
                // never touch unbound views or a missing host.
                if (!isAdded() || getView() == null) {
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
                    // string() reads and closes the body, so it can be read only once.
                    result = response.body().string();
                    success = AppJsonUtil.isSuccess(result);
                } catch (Exception e) {
                    onError(call, e, what);
                    return;
                }
                // The dispatch sits outside the try, so an exception thrown inside a subclass's
                // callback is not reported as a network error.
                if (success) {
                    onSuccess(result, call, response, what);
                } else {
                    // The qualifier is required because the callback's own onFailure hides the
                    // fragment's four-argument onFailure inside this anonymous class.
                    BaseFgt.this.onFailure(result, call, response, what);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isAdded() || getView() == null) {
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

    private BaseFrameAty getBaseActivity() {
        // Returns null when the fragment is not attached or the host is not a BaseFrameAty. Each
        // forwarding method below then does nothing, so toasts and dialogs are quietly skipped.
        return getActivity() instanceof BaseFrameAty ? (BaseFrameAty) getActivity() : null;
    }

    public void showToast(String msg) {
        if (getBaseActivity() != null) {
            getBaseActivity().showToast(msg);
        }
    }

    public void showLoadingDialog(String msg) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoadingDialog(msg);
        }
    }

    public void showLoadingContentDialog() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoadingContentDialog();
        }
    }

    public void dismissLoadingDialog() {
        if (getBaseActivity() != null) {
            getBaseActivity().dismissLoadingDialog();
        }
    }

    /**
     * 跳转界面
     *
     * @param className 目标界面
     * @param bundle    参数，可为null
     */
    public void startActivity(Class<?> className, Bundle bundle) {
        // Overloads Fragment's startActivity with a class and a Bundle. It does nothing when the
        // host is not a BaseFrameAty, so navigation can be skipped silently.
        if (getBaseActivity() != null) {
            getBaseActivity().startActivity(className, bundle);
        }
    }
}
