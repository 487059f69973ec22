/*
 * Wraps a named private SharedPreferences file and stores or reads each value as a boolean or a
 * string, chosen by its runtime type. init must be called with a Context before any instance is
 * created, or the constructor fails on a null context.
 */
package com.normelor.yzy.frame.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 功能：SharedPreferences工具，按值的类型存取
 */
public class SPUtils {

    private static Context mContext;

    private SharedPreferences sp;

    /**
     * 在Application里调用一次
     */
    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * @param fileName 保存的文件名
     */
    public SPUtils(String fileName) {
        sp = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，按值的类型（String/Boolean）保存
     */
    public void put(String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            // Any value that is not a Boolean must be a String, otherwise the cast throws
            // ClassCastException.
            editor.putString(key, (String) object);
        }
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the new value.
        editor.apply();
    }

    /**
     * 读取数据，按默认值的类型读取
     */
    public Object get(String key, Object defaultObject) {
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }
}
