/*
 * Checks whether a string is an 11-digit mobile number that begins with 1 followed by a digit from
 * 3 to 9; null gives false.
 */
package com.normelor.yzy.frame.util;

import java.util.regex.Pattern;

/**
 * 功能：正则匹配
 */
public class MatchStingUtil {

    /**
     * 手机号：1开头，第二位3-9，共11位数字
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }
}
