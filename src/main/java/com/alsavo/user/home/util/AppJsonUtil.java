/*
 * Reads server replies that share one envelope, using fastjson. Each helper parses the whole reply
 * again, so calling two helpers on the same string parses it twice. getObject, getArrayList and
 * getString read only the data member.
 */
package com.alsavo.user.home.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：解析服务器返回的json {"flag":"success|error","message":"...","data":...}
 */
public class AppJsonUtil {

    /**
     * flag 是否为 success
     */
    public static boolean isSuccess(String json) {
        // Any flag other than exactly "success", including a missing one, counts as failure.
        return "success".equals(JSON.parseObject(json).getString("flag"));
    }

    /**
     * 把 data 解析为对象
     */
    public static <T> T getObject(String json, Class<T> clazz) {
        // data is taken back as text and parsed again into clazz; a missing data gives null text
        // and a null result.
        String data = JSON.parseObject(json).getString("data");
        return JSON.parseObject(data, clazz);
    }

    /**
     * 把 data 解析为列表，data 为空时返回空列表
     */
    public static <T> List<T> getArrayList(String json, Class<T> clazz) {
        String data = JSON.parseObject(json).getString("data");
        List<T> list = JSON.parseArray(data, clazz);
        // parseArray gives null for missing data, which is turned into an empty list so callers
        // never receive null.
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * 取 data 中 key 对应的字符串
     */
    public static String getString(String json, String key) {
        JSONObject data = JSON.parseObject(json).getJSONObject("data");
        // An absent data member yields null rather than throwing.
        return data == null ? null : data.getString(key);
    }

    /**
     * 取返回的 message
     */
    public static ResultInfo getResultInfo(String json) {
        // The whole reply is mapped, but ResultInfo keeps only message, and the other members are
        // ignored.
        return JSON.parseObject(json, ResultInfo.class);
    }

    public static class ResultInfo {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
