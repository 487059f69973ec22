/*
 * Converts between epoch timestamps and formatted local-time text with SimpleDateFormat, creating
 * a new formatter on every call.
 */
package com.normelor.yzy.frame.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功能：时间工具
 */
public class DateTool {

    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm";

    /**
     * 秒级时间戳转时间文字
     *
     * @param seconds 秒级时间戳（服务器返回的时间）
     * @param format  格式，为空时用 yyyy-MM-dd HH:mm
     */
    public static String timestampToStrTime(String seconds, String format) {
        // Seconds are scaled to milliseconds and passed on as text, so "1" becomes "1000";
        // non-numeric input throws NumberFormatException.
        return timesToStrTime(Long.parseLong(seconds) * 1000 + "", format);
    }

    /**
     * 毫秒时间戳转时间文字
     *
     * @param millis 毫秒时间戳
     * @param format 格式，为空时用 yyyy-MM-dd HH:mm
     */
    public static String timesToStrTime(String millis, String format) {
        if (format == null || format.length() == 0) {
            format = DEFAULT_FORMAT;
        }
        return new SimpleDateFormat(format).format(new Date(Long.parseLong(millis)));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 格式的时间转毫秒时间戳
     */
    public static long strTimeToTimestamp(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable text yields 0, which cannot be told apart from the epoch itself.
            return 0;
        }
    }

    /**
     * 当前时间的分钟（0-59）
     */
    public static String getNowMin() {
        // Gives two digits, zero padded, such as "05".
        return new SimpleDateFormat("mm").format(new Date());
    }
}
