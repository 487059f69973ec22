/*
 * Keeps the signed-in user's data and a few preferences in the "userConfig" store through SPUtils.
 * It stores two coordinate strings, the user record as JSON, the account, the password and a
 * remember flag. Every accessor opens a new SPUtils on the same store name, so each reader sees
 * what any setter wrote, and the class itself holds no state. Getters fall back to fixed defaults
 * when a key was never written.
 */
package com.alsavo.user.home.config;

import com.alibaba.fastjson.JSON;
import com.normelor.yzy.frame.config.UserInfoManger;
import com.normelor.yzy.frame.util.SPUtils;
import com.alsavo.user.home.domain.UserInfo;

public class UserManger extends UserInfoManger {

    public static void setBaiDuLat(String lat) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("BaiDuLat", lat);

    }

    public static void setBaiDuLon(String lon) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("BaiDuLon", lon);
    }

    public static String getBaiDuLat() {
        SPUtils spUtils = new SPUtils("userConfig");
        // Coordinates are kept as strings. When none was saved, this fixed default is returned
        // instead of null, and getBaiDuLon does the same for longitude.
        return (String) spUtils.get("BaiDuLat", "39.098411");
    }

    public static String getBaiDuLon() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("BaiDuLon", "117.159644");
    }


    public static void setUserInfo(UserInfo userInfo) {
        SPUtils spUtils = new SPUtils("userConfig");
        // The record is stored as a fastjson string, so getUserInfo must parse it back with the
        // same library.
        spUtils.put("userInfo", JSON.toJSONString(userInfo));
    }

    public static UserInfo getUserInfo() {
        SPUtils spUtils = new SPUtils("userConfig");
        // When nothing is stored, "{}" is parsed, which gives a UserInfo with no fields set rather
        // than null.
        String userdata = (String) spUtils.get("userInfo", "{}");
        return JSON.parseObject(userdata, UserInfo.class);
    }

    public static String getM_id() {
        // This calls getUserInfo twice, so storage is read and parsed twice for one id.
        return getUserInfo() == null ? null : getUserInfo().getM_id();
    }

    public static void setPwd(String pwd) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("pwd", pwd);
    }

    public static void setAcount(String acount) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("acount", acount);
    }

    public static String getPwd() {
        SPUtils spUtils = new SPUtils("userConfig");
        // "-1" is what comes back when no password was ever saved.
        return (String) spUtils.get("pwd", "-1");
    }

    public static String getAcount() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("acount", "");
    }

    public static void setIsSave(boolean save) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("save", save);
    }

    public static boolean getIsSave() {
        SPUtils spUtils = new SPUtils("userConfig");
        // The cast needs a Boolean under "save", which setIsSave writes.
        return (Boolean) spUtils.get("save", false);
    }
}
