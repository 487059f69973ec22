package com.normelor.yzy.frame.update;

/**
 * 功能：检查更新的结果回调
 */
public interface UpdateCallBack {

    /**
     * 请求失败或返回的数据无法解析
     */
    void onError();

    /**
     * 有新版本
     *
     * @param isForce "1" 强制更新
     */
    void isUpdate(String isForce);

    /**
     * 已是最新版本
     */
    void isNoUpdate();
}
