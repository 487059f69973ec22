/*
 * Reads and writes a single boolean login flag under the key isLogin in the userConfig preferences
 * file through SPUtils, which must already be initialised.
 */
package com.normelor.yzy.frame.config;

import com.normelor.yzy.frame.util.SPUtils;

/**
 * 功能：用户信息管理（登录状态），保存在 userConfig 里
 */
public class UserInfoManger {

    public UserInfoManger() {
    }

    /**
     * 是否已登录
     */
    public static boolean isLogin() {
        SPUtils spUtils = new SPUtils("userConfig");
        // Returns false until setIsLogin has stored a value.
        return (Boolean) spUtils.get("isLogin", false);
    }

    /**
     * 设置登录状态
     */
    public static void setIsLogin(boolean isLogin) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("isLogin", isLogin);
    }
}
