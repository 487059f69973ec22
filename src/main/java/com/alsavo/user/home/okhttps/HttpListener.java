/*
 * Callback contract for okhttp requests, with separate methods for success, error response, call
 * failure and parse failure.
 */
package com.alsavo.user.home.okhttps;

import okhttp3.Call;
import okhttp3.Response;

/**
 *  okhttp请求回调
 */
public interface HttpListener {

    void onSuccess(String result, Call call, Response response, int what);

    void onError(String error, Call call, Response response, int what);

    void onFailure(Call call, int what);

    void onParseFail();
}
