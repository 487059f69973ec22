/*
 * Declares a Retrofit service for the coupon endpoints, where each method sends a form-encoded
 * POST and returns the raw response body.
 */
package com.alsavo.user.home.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 功能：优惠券接口
 */
public interface Coupon {
    /**
     * Every path here is this prefix joined to an action, so module + "/couponList" gives
     * "Coupon/couponList", resolved against the Retrofit base URL.
     */
    String module = "Coupon";

    /**
     * 功能：优惠券列表
     * 参数：$m_id:普通会员ID
     *
     * @param m_id $m_id:普通会员ID
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/couponList")
    Call<ResponseBody> couponList(@Field("m_id") String m_id);

    /**
     * 功能：兑换优惠券
     * 参数：$m_id:普通会员ID
     *
     * @param $cou_code
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/exchangeCoupon")
    Call<ResponseBody> exchangeCoupon(@Field("m_id") String m_id, @Field("cou_code") String $cou_code);
}
