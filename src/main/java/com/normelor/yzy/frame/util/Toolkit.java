/*
 * Holds the application Context set by init and uses it to read keys from the config.properties
 * asset; it also offers a null-or-empty string check.
 */
package com.normelor.yzy.frame.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 功能：常用工具（读取assets/config.properties配置等）
 */
public class Toolkit {

    private static Context mContext;

    /**
     * 在Application里调用一次
     */
    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 读取 assets/config.properties 里的配置
     */
    public static String getConfigProperties(String key) {
        Properties properties = new Properties();
        try {
            // The file is reopened and parsed on every lookup.
            InputStream in = mContext.getAssets().open("config.properties");
            properties.load(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns null when the key is absent or the file could not be read.
        return properties.getProperty(key);
    }

    /**
     * 字符串是否为空（null 或 长度为0）
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
