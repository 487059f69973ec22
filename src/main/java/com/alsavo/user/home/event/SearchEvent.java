/*
 * key is fixed at construction and has no setter, so each search needs a new event.
 */
package com.alsavo.user.home.event;

/**
 * 商家内搜索商品，带搜索关键字
 */
public class SearchEvent {
    private String key;

    public SearchEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
