package com.alsavo.user.home.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
    功能：更多接口
 */
public interface Address {
    String module = "Address";
    /**
     * 获取普通用户的地址列表
     * @param m_id  用户id
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/addressList")
    Call<ResponseBody> addressList(@Field("m_id") String m_id);

    /**
     * 获取单条地址的信息
     * @param m_id  用户id
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/getOneAddress")
    Call<ResponseBody> getOneAddress(@Field("m_id") String  m_id);

    /**
     * 获取地址库
     * @param parent_id  地址父级id
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/getAddressLibrary")
    Call<ResponseBody> getAddressLibrary(@Field("parent_id") String parent_id);

    /**
     * （普通用户）地址添加编辑列表
     * @param region_id 区id
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/streetList")
    Call<ResponseBody> streetList(@Field("region_id") String region_id);

    /**
     * （普通用户）地址添加编辑
     * @param m_id    用户id
     * @param consignee    地址联系人
     * @param mobile    地址联系电话
     * @param neighbourhoods  地址信息
     * @param block_number  门牌号
     * @param lng   经度
     * @param lat   纬度
     * @param is_default  是否默认地址(0=否，1=是)
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/addAddress")
    Call<ResponseBody> addAddress(@Field("m_id") String m_id,
                                  @Field("consignee") String consignee,
                                  @Field("mobile") String mobile,
                                  @Field("neighbourhoods") String neighbourhoods,
                                  @Field("block_number") String block_number,
                                  @Field("lng") String lng,
                                  @Field("lat") String lat,
                                  @Field("is_default") String is_default);

    /**
     * （普通用户）地址修改
     * @param address_id    地址id
     * @param m_id    用户id
     * @param consignee    地址联系人
     * @param mobile    地址联系电话
     * @param neighbourhoods  地址信息
     * @param block_number  门牌号
     * @param lng   经度
     * @param lat   纬度
     * @param is_default  是否默认地址(0=否，1=是)
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/modifyAddress")
    Call<ResponseBody> modifyAddress(@Field("address_id") String address_id,
                                     @Field("m_id") String m_id,
                                     @Field("consignee") String consignee,
                                     @Field("mobile") String mobile,
                                     @Field("neighbourhoods") String neighbourhoods,
                                     @Field("block_number") String block_number,
                                     @Field("lng") String lng,
                                     @Field("lat") String lat,
                                     @Field("is_default") String is_default);
    /**
     * （普通用户）地址删除
     * @param address_id    地址id
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/deleteAddress")
    Call<ResponseBody> deleteAddress(@Field("address_id") String address_id);
}
