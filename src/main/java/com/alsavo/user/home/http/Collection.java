package com.alsavo.user.home.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
    功能：收藏接口
 */
public interface Collection {
    /**
     * This interface has the same simple name as java.util.Collection. A file that needs both must
     * fully qualify one of them. addCollection and deleteCollection send the same m_id and
     * merchant_id pair.
     */
    String module = "Collection";
    /**
     * 收藏列表
     * @param m_id  用户id
     * @param lng   经度
     * @param lat   纬度
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/collectionList")
    Call<ResponseBody> collectionList(@Field("m_id") String m_id,
                                      @Field("lng") String lng,
                                      @Field("lat") String lat);

    /**
     * 添加收藏
     * @param m_id  用户id
     * @param merchant_id  商家id
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/addCollection")
    Call<ResponseBody> addCollection(@Field("m_id") String m_id,
                                      @Field("merchant_id") String merchant_id);

    /**
     * 取消收藏
     * @param m_id  用户id
     * @param merchant_id  商家id
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/deleteCollection")
    Call<ResponseBody> deleteCollection(@Field("m_id") String m_id,
                                     @Field("merchant_id") String merchant_id);
}
