/*
 * data is typed as Object, so a receiver must cast it to the type that its tag implies.
 */
package com.alsavo.user.home.event;

/**
 * 通用事件：一个标记和一份数据（如 "area" 和选中的地区）
 */
public class EventBean {
    private String tag;
    private Object data;

    public EventBean(String tag, Object data) {
        this.tag = tag;
        this.data = data;
    }
}
