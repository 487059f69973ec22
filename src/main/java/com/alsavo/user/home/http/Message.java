/*
 * Declares a Retrofit service for the message endpoints: an index summary, the detail of one
 * message, and a paged list. Each method is a form-encoded POST whose parameters go out as string
 * form fields, and the raw ResponseBody is handed back for the caller to parse.
 */
package com.alsavo.user.home.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
    功能：消息接口
 */
public interface Message {
    /**
     * Prefix for every path in this interface, so the list call is built as module +
     * "/messageList", which gives "Message/messageList".
     */
    String module = "Message";
    /**
     * 功能：首页信息
     * 参数：$object_type：接收对象类型：1-商家，2-游客，3-用户，6-多个用户
     $object_id：接收对象id：1-商家，2-用户，3-用户
     [返回]
     msg【val2】：全部消息未读数
     $object_id:商家id
     */
    @FormUrlEncoded
    @POST(module+"/messageIndex")
    Call<ResponseBody> messageIndex(@Field("object_type") String object_type,
                                    @Field("object_id") String object_id);

    /**
     * 功能：消息详情
     [参数]
     $message_id:消息id
     [返回]
     $info：消息详情
     */
    @FormUrlEncoded
    @POST(module+"/messageInfo")
    Call<ResponseBody> messageInfo(@Field("message_id") String message_id);

    /**
     * 功能：消息列表
     [参数]
     $object_type:接收对象类型：1-商家，2-游客，3-用户，6-多个用户
     $object_id:接收对象id：1-商家，2-用户，3-用户
     $type:消息类型:1-系统消息，2-告警信息------
     */
    @FormUrlEncoded
    @POST(module+"/messageList")
    Call<ResponseBody> messageList(@Field("object_type") String object_type,
                                   @Field("object_id") String object_id,
                                   @Field("type") String type,
                                   @Field("p") String p
    );
}
