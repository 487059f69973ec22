/*
 * Holds app-wide string constants: two action names, a version string, the server base address,
 * and six payment notify addresses, each built by appending a path to BASE_URL.
 */
package com.alsavo.user.home.config;

/**
 * 功能:app配置文件
 */
public class AppConfig {

    public static String ACTION_LOGOUT = "action_logout";

    public static String ACTION_LOGIN = "action_login";

    public static String APP_VERSON = "1.0.0";


    public static String BASE_URL = "http://www.shop-api.example/index.php/Api/";

    /**
     * These addresses are joined once when the class is initialized, so assigning a new BASE_URL
     * later does not change them.
     */
    public static String RECHARGE_ZFB_NOTIFY_URL = BASE_URL + "Member/alipayNotify"; //支付宝充值
    public static String RECHARGE_WX_NOTIFY_URL = BASE_URL + "Member/wXinNotify";//微信充值

    public static String ORDER_ZFB_NOTIFY_URL = BASE_URL + "Order/alipayNotify";//付款订单 支付宝
    public static String ORDER_WX_NOTIFY_URL = BASE_URL + "Order/wXinNotify";//付款订单 微信

    public static String ORDER_H_ZFB_NOTIFY_URL = BASE_URL + "Order/hAlipayNotify";//酒店订单 支付宝
    public static String ORDER_H_WX_NOTIFY_URL = BASE_URL + "Order/hWXinNotify";//酒店订单 微信
}
