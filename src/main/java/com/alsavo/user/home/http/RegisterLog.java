package com.alsavo.user.home.http;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * There is no module constant here, so each path is written out as "RegisterLog/...". The "Login"
 * segment is capitalised, unlike the others, so keep its case when editing. threeLogin is
 * multipart only: every map key becomes a part name and each RequestBody sets its own content
 * type. The other methods send form fields, where a null argument leaves its key out.
 */
public interface RegisterLog {
    /**
     * 用户登录接口
     * @param account  手机号
     * @param password 密码
     * @return
     */
    @FormUrlEncoded
    @POST("RegisterLog/Login")
    Call<ResponseBody> Login(@Field("account") String account,
                             @Field("password") String password);


    /**
     * 用户注册
     * @param account   手机号
     * @param password  密码
     * @param verify    验证码
     * @return
     */
    @FormUrlEncoded
    @POST("RegisterLog/register")
    Call<ResponseBody> register(@Field("account") String account,
                                @Field("password") String password,
                                @Field("verify") String verify);

    /**
     * 重设密码
     * @param account   手机号
     * @param password  密码
     * @param verify    验证码
     * @return
     */
    @FormUrlEncoded
    @POST("RegisterLog/resetPassword")
    Call<ResponseBody> resetPassword(@Field("account") String account,
                                     @Field("password") String password,
                                     @Field("verify") String verify);

    /**
     * 发送短信
     * @param account 手机号
     * @param type    发送短信类型（1=注册，2=忘记密码）
     * @return
     */
    @FormUrlEncoded
    @POST("RegisterLog/sendVerify")
    Call<ResponseBody> sendVerify(@Field("account") String account,
                                  @Field("type") String type);
                                     /*
                             * 第三方登录
                             * @param openid  第三方openid（微信,QQ,微博三选一必传）
                             * @param nickname  第三方昵称（微信,QQ,微博三选一必传）
                             * @param head_img  第三方头像图片（微信,QQ,微博三选一必传）
                             * @param appid   登录平台标识：1=WE_CHART，2=QQ，3=SINA
                             * @return
                             */
    @Multipart
    @POST("RegisterLog/threeLogin")
    Call<ResponseBody> threeLogin(@PartMap Map<String,RequestBody> args);
}
