package com.alsavo.user.home.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * 功能：开屏获取
 */
public interface OpenPage {
    /**
     * 开屏
     *
     * @return
     */
    @POST("OpenPage/getPic")
    Call<ResponseBody> getPic();
}
