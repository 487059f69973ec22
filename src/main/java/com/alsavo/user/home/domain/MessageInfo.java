/*
 * Holds one message as String fields (id, title, body, creation time and an order_id that links it
 * to an order) with plain getters and setters. Nothing is validated: create_time is text in
 * whatever format was set, and order_id stays null unless set.
 */
package com.alsavo.user.home.domain;

/**
 * 消息
 */
public class MessageInfo {
    private String message_id;
    private String title;
    private String content;
    private String create_time;
    private String order_id;

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
