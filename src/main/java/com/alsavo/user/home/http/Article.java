package com.alsavo.user.home.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
    功能：文章接口
 */
public interface Article {

    /*****************************以下都不用传参数***********************************/
    //服务热线
    @POST("Article/serviceLine")
    Call<ResponseBody> serviceLine();
    //用户注册协议
    @POST("Article/userRegAgr")
    Call<ResponseBody> userRegAgr();
    //提现说明
    @POST("Article/withdrawExplain")
    Call<ResponseBody> withdrawExplain();
    //如何赚钱
    @POST("Article/howProfit")
    Call<ResponseBody> howProfit();
    //关于我们
    @POST("Article/aboutUs")
    Call<ResponseBody> aboutUs();
    //前端基本页面配置
    @POST("Article/setPage")
    Call<ResponseBody> setPage();

    /***************************需要传参数的接口（用于跳转界面使用）****************************/
    /**
     * 功能：获取图文消息信息详情
     参数：$push_id:消息id
     */
    @FormUrlEncoded
    @POST("Article/pushInfo")
    Call<ResponseBody> pushInfo(@Field("push_id") String push_id);

    /************************意见反馈*********************************************/

    /**
     * @param content 反馈内容
     * @param contact 联系方式
     * @return
     */
    @FormUrlEncoded
    @POST("Feedback/addFeedback")
    Call<ResponseBody> addFeedback(@Field("content") String content, @Field("contact") String contact);
}
