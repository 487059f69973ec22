package com.alsavo.user.home.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 功能：订单接口
 */
public interface Order {
    /**
     * All paths are "Order/...". The h-prefixed methods post to their own endpoints, so picking
     * the wrong member of a pair such as findStatus and hFindStatus reaches a different path.
     * hBalancePay is overloaded: both versions post to Order/hBalancePay, and the two-argument one
     * adds m_id, with Java choosing by argument count. goods_json must already be a serialized
     * string, because Retrofit form-encodes field values; encoding it beforehand would escape it
     * twice. in_time, out_time and delivery_time are sent in whatever text format the caller
     * built. orderList's page parameter is sent under the key p. A null argument drops that key
     * from the form.
     */
    String module = "Order";

    /**
     * 订单取消
     * 参数：$order_id:订单id
     *
     * @param order_id 订单id
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/cancelOrder")
    Call<ResponseBody> cancelOrder(@Field("order_id") String order_id);

    /**
     * 商家确认订单
     * 参数：$order_id：订单ID
     *
     * @param order_id 订单id
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/confirmOrder")
    Call<ResponseBody> confirmOrder(@Field("order_id") String order_id);


    /**
     * 功能：酒店保存
     * 参数：$m_id:普通会员ID
     * $merchant_id:商家ID
     * $in_time:入住时间
     * $remark:备注
     * $out_time:离店时间
     * $consignee:联系人
     * $mobile:电话
     * $goods_id:商品ID
     *
     * @return 成功返回success，错误提示
     */
    @FormUrlEncoded
    @POST(module + "/hAddOrder")
    Call<ResponseBody> hAddOrder(@Field("m_id") String $m_id,
                                 @Field("merchant_id") String $merchant_id,
                                 @Field("in_time") String $in_time,
                                 @Field("remark") String $remark,
                                 @Field("out_time") String $out_time,
                                 @Field("consignee") String $consignee,
                                 @Field("mobile") String $mobile,
                                 @Field("goods_id") String $goods_id
    );

    /**
     * 功能：查询支付状态
     * 参数：$order_sn:支付凭证号
     *
     * @param $order_sn
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/findStatus")
    Call<ResponseBody> findStatus(@Field("order_sn") String $order_sn);


    /**
     * 功能：酒店查询支付状态
     * 参数：$order_sn:支付凭证号
     *
     * @param $order_sn
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/hFindStatus")
    Call<ResponseBody> hFindStatus(@Field("order_sn") String $order_sn);


    /**
     * 功能：添加订单
     * 参数：$m_id:普通会员ID
     * $merchant_id:商家ID
     * $delivery_time:送餐时间
     * $remark:备注
     * $goods_json:商品信息
     * $address_id:地址ID
     *
     * @return 返回提供支付凭证支付
     */
    @FormUrlEncoded
    @POST(module + "/addOrder")
    Call<ResponseBody> addOrder(@Field("m_id") String $m_id,
                                @Field("merchant_id") String $merchant_id,
                                @Field("delivery_time") String $delivery_time,
                                @Field("remark") String $remark,
                                @Field("goods_json") String $goods_json,
                                @Field("address_id") String $address_id);


    /**
     * 通过余额进行支付订单
     *
     * @param order_sn 支付凭证号
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/balancePay")
    Call<ResponseBody> balancePay(@Field("order_sn") String order_sn);

    /**
     * 功能：订单评论
     * 参数：$order_id:订单id
     *
     * @param order_id      订单id
     * @param score         评分
     * @param content       评论内容
     * @param delivery_time 送餐时间
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/commentOrder")
    Call<ResponseBody> commentOrder(@Field("order_id") String order_id,
                                    @Field("score") String score,
                                    @Field("content") String content,
                                    @Field("delivery_time") String delivery_time
    );

    /**
     * 通过余额进行酒店支付订单
     *
     * @param order_sn 支付凭证号
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/hBalancePay")
    Call<ResponseBody> hBalancePay(@Field("order_sn") String order_sn);

    /**
     * 功能：酒店取消订单
     * 参数：$order_id:订单id
     *
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/hCancelOrder")
    Call<ResponseBody> hCancelOrder(@Field("order_id") String order_id);

    /**
     * 功能：酒店评论订单
     * 参数：$order_id:订单id
     *
     * @param order_id  订单id
     * @param score     评分
     * @param content   评论内容
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/hCommentOrder")
    Call<ResponseBody> hCommentOrder(@Field("order_id") String order_id,
                                     @Field("score") String score,
                                     @Field("content") String content
    );

    /**
     * 功能：酒店详情
     * 参数：$order_id:订单id
     * 除支付状态外其他状态才能访问
     * [返回]
     * $cancel_second:倒计时
     *
     * @param order_id 订单id
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/hOrderInfo")
    Call<ResponseBody> hOrderInfo(@Field("order_id") String order_id);

    /**
     * 功能：订单详情
     * 参数：$order_id:订单id
     * 除支付状态外其他状态才能访问
     * [返回]
     * $cancel_second:倒计时
     *
     * @param order_id 订单id
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/orderInfo")
    Call<ResponseBody> orderInfo(@Field("order_id") String order_id);

    /**
     * 功能：我的订单
     * 参数：$m_id：会员ID
     *
     * @param m_id  会员id
     * @param page  页数
     * @return
     */
    @FormUrlEncoded
    @POST(module + "/orderList")
    Call<ResponseBody> orderList(@Field("m_id") String m_id,
                                 @Field("p") String page);

    /**
     * 功能：酒店订单支付
     * 参数：$m_id：会员ID
     * $order_sn：支付凭证
     *
     * @param m_id      会员id
     * @param order_sn  支付凭证
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/hBalancePay")
    Call<ResponseBody> hBalancePay(@Field("m_id") String m_id,@Field("order_sn") String order_sn);

    /**
     * 功能订单送餐定位
     *参数 $order_id:订单ID
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/deliveryLocation")
    Call<ResponseBody> deliveryLocation(@Field("order_id") String order_id);
}
