package com.alsavo.user.home.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
    功能：商家接口
 */
public interface Merchant {
    /**
     * 搜索商家
     * @param lng   地址的经度
     * @param lat   地址的纬度
     * @param keywords  关键字
     * @return
     */
    @FormUrlEncoded
    @POST("Merchant/find")
    Call<ResponseBody> find(@Field("lng") String lng,
                            @Field("lat") String lat,
                            @Field("keywords") String keywords);


    /**
     * 酒店详情评论
     * @param merchant_id   商家的id
     * @param m_id  用户id
     * @param p 页码
     * @return
     */
    @FormUrlEncoded
    @POST("Merchant/hotelCommentList")
    Call<ResponseBody> hotelCommentList(@Field("merchant_id") String merchant_id,
                                        @Field("m_id") String m_id,
                                        @Field("p") String p);

    /**
     * 酒店详情
     * @param merchant_id   商家的id
     * @param m_id  用户的id
     * @return
     */
    @FormUrlEncoded
    @POST("Merchant/hotelInfo")
    Call<ResponseBody> hotelInfo(@Field("merchant_id") String merchant_id,
                                 @Field("m_id") String m_id);

    /**
     * 酒店列表
     * @param order_type    排序类型：1-默认排序 2-销量排序 3-距离排序
     * @param lng   经度
     * @param lat   纬度
     * @return
     */
    @FormUrlEncoded
    @POST("Merchant/hotelList")
    Call<ResponseBody> hotelList(@Field("order_type") String order_type,
                                 @Field("lng") String lng,
                                 @Field("lat") String lat);
    /**
     * 获取主页的数据
     * @param lat   纬度
     * @param lng   经度
     * @return
     */
    @FormUrlEncoded
    @POST("Merchant/index")
    Call<ResponseBody> index(@Field("lng") String lng,
                             @Field("lat") String lat);

    /**
     * 商家评论列表
     * @param merchant_id   商家的id
     * @param m_id  用户id
     * @param p 页码
     * @return
     */
    @FormUrlEncoded
    @POST("Merchant/merchantCommentList")
    Call<ResponseBody> merchantCommentList(@Field("merchant_id") String merchant_id,
                                           @Field("m_id") String m_id,
                                           @Field("p") String p);

    /**
     * 商品详情
     * @param goods_id   商品id
     * @param m_id  用户id
     * @return
     */
    @FormUrlEncoded
    @POST("Merchant/merchantGoodsInfo")
    Call<ResponseBody> merchantGoodsInfo(@Field("goods_id") String goods_id,
                                         @Field("m_id") String m_id);

    /**
     * 商品列表
     * @param merchant_id   商家的id
     * @param m_id  普通用户id
     * @param g_t_id    商品分类id
     * @param keywords  关键字
     * @return
     */
    @FormUrlEncoded
    @POST("Merchant/merchantGoodsList")
    Call<ResponseBody> merchantGoodsList(@Field("merchant_id") String merchant_id,
                                         @Field("m_id") String m_id,
                                         @Field("g_t_id") String g_t_id,
                                         @Field("keywords") String keywords);
    /**
     * 商家详情
     * @param merchant_id   商家id
     * @param m_id  用户id
     * @return
     */
    @FormUrlEncoded
    @POST("Merchant/merchantInfo")
    Call<ResponseBody> merchantInfo(@Field("merchant_id") String merchant_id,
                                          @Field("m_id") String m_id);
    /**
     * 首页分类页
     * @param merchant_type_id   商家分类ID：1=美食，2=购物，3=外卖，4=水果，5=酒店，6=汽车美容，7=母婴
     * @param lng   地址的经度
     * @param lat   纬度
     * @param sort_order    默认排序
     * @return
     */
    @FormUrlEncoded
    @POST("Merchant/merchantTypePage")
    Call<ResponseBody> merchantTypePage(@Field("merchant_type_id") String merchant_type_id,
                                        @Field("lng") String lng,
                                        @Field("lat") String lat,
                                        @Field("sort_order") String sort_order
                                        );
}
