/*
 * Groups constants for the wxpay package: an action string, a default notify URL and an integer
 * code.
 */
package com.normelor.yzy.frame.wxpay;

public class WXConfig {
	public static final String ACTION_WX_PAY = "ACTION_WX_PAY";
	public static final String DEFAULT_NOTIFY_URL = "";
	public static final int SELECT_IMAGE = 0X823;
}
