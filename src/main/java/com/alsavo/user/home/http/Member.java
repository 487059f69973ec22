package com.alsavo.user.home.http;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
    功能：会员成员接口
 */
public interface Member {
    String module = "Member";

    /**
     * 添加银行卡
     * @param m_id  用户id
     * @param name  持卡人姓名
     * @param card_number   卡号
     * @param support_bank_id   银行卡id
     * @param mobile    银行卡绑定的手机号
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/addMemberBank")
    Call<ResponseBody> addMemberBank(@Field("m_id") String m_id,
                                     @Field("name") String name,
                                     @Field("card_number") String card_number,
                                     @Field("support_bank_id") String support_bank_id,
                                     @Field("mobile") String mobile);


    /**
     * 通过余额进行支付
     * @param $m_id  用户id
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/balancePayments")
    Call<ResponseBody> balancePayments(@Field("m_id") String $m_id);

    /**
     * 删除银行卡
     * @param $m_bank_id    银行卡id
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/deleteMemberBank")
    Call<ResponseBody> deleteMemberBank(@Field("m_bank_id") String $m_bank_id);

    /**
     * 验证支付状态
     * @param $order_sn 订单号
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/findStatus")
    Call<ResponseBody> findStatus(@Field("order_sn") String $order_sn);

    /**
     * 获取用户银行卡列表
     * @param m_id  用户id
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/memberBankList")
    Call<ResponseBody> memberBankList(@Field("m_id") String m_id);
    /**
     * 会员基础资料
     * @param m_id  普通用户id
     */
    @FormUrlEncoded
    @POST(module+"/memberBaseData")
    Call<ResponseBody> memberBaseData(@Field("m_id") String m_id);
    /**
     * 会员中心
     * @param $m_id 会员ID
     */
    @FormUrlEncoded
    @POST(module+"/memberCenter")
    Call<ResponseBody> memberCenter(@Field("m_id") String $m_id);

    /**
     * 更换手机号（老手机号检验）
     * @param m_id       用户ID
     * @param account    手机号
     * @param verify     验证码
     */
    @FormUrlEncoded
    @POST(module+"/modifyAccountOne")
    Call<ResponseBody> modifyAccountOne(@Field("m_id") String m_id,
                                        @Field("account") String account,
                                        @Field("verify") String verify
    );
    /**
     * 更换手机号（新手机号）
     * @param m_id       用户ID
     * @param account    手机号
     * @param verify     验证码
     */
    @FormUrlEncoded
    @POST(module+"/modifyAccountTwo")
    Call<ResponseBody> modifyAccountTwo(@Field("m_id") String m_id,
                                        @Field("account") String account,
                                        @Field("verify") String verify
    );

    /**
     * 修改基础数据
     * @param m_id      用户id
     * @param nickname  用户昵称
     *
     */
    @Multipart
    @POST(module+"/modifyBaseData")
    Call<ResponseBody> modifyBaseData(@Part("m_id") RequestBody m_id,
                                     @Part("nickname") RequestBody nickname,
                                      @Part("image\"; filename=\"head_pic.jpg") RequestBody head_pic);

    @Multipart
    @POST(module+"/modifyBaseData")
    Call<ResponseBody> modifyBaseData(@PartMap Map<String,RequestBody> args );

    /**
     * 设置密码
     * @param m_id  用户id
     * @param password  原密码
     * @param new_password  新密码
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/modifyPassword")
    Call<ResponseBody> modifyPassword(@Field("m_id") String m_id,
                                      @Field("password") String password,
                                      @Field("new_password") String new_password);

    /**
     * 我的余额
     * @param m_id  用户id
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/myBalance")
    Call<ResponseBody> myBalance(@Field("m_id") String m_id);



    /**
     * 充值
     * @param m_id  用户id
     * @param money 充值金额
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/recharge")
    Call<ResponseBody> recharge(@Field("m_id") String m_id,
                                @Field("money") String money);

    /**
     * 推广会员列表
     * @param m_id  用户ID
     * @param type  推广的类型： 1-推广一级会员；2-查看二级会员；
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/spreadMemList")
    Call<ResponseBody> spreadMemList(@Field("m_id") String m_id,
                                     @Field("type") String type);

    /**
     * 推广页面
     * @param m_id  用户ID
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/spreadPage")
    Call<ResponseBody> spreadPage(@Field("m_id") String m_id);

    /**
     * 推广 团队战况
     * @param $m_id 用户ID
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/spreadTeam")
    Call<ResponseBody> spreadTeam(@Field("m_id") String $m_id);
    @POST(module+"/supportBankList")
    Call<ResponseBody> supportBankList();

    /**
     * 检验验证码
     * @param account    手机号
     * @param verify     验证码
     */
    @FormUrlEncoded
    @POST(module+"/withCheckVerify")
    Call<ResponseBody> withCheckVerify(@Field("account") String account,
                                       @Field("verify") String verify);
    /**
     * 提现
     * @param m_id  用户id
     * @param money 提现金额
     * @return
     */
    @FormUrlEncoded
    @POST(module+"/withdraw")
    Call<ResponseBody> withdraw(@Field("m_id") String m_id,
                                @Field("money") String money,
                                @Field("alipay_number") String alipay_number
    );
}
