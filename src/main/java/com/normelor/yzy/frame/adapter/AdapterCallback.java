package com.normelor.yzy.frame.adapter;

import android.os.Bundle;

/**
 * 功能：adapter回调到界面（跳转界面、传递数据）
 */
public interface AdapterCallback {

    /**
     * 跳转界面
     */
    void adapterstartActivity(Class<?> className, Bundle options);

    /**
     * 跳转界面并等待返回结果
     */
    void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode);

    /**
     * 把数据交给界面处理，what区分不同的操作
     */
    void adapterInfotoActiity(Object data, int what);
}
