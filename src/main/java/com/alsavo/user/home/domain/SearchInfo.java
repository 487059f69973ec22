/*
 * Wraps one search record's key string with a getter and a setter.
 */
package com.alsavo.user.home.domain;

/**
 * 搜索记录
 */
public class SearchInfo {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
