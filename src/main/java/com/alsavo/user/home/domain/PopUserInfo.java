/*
 * Holds one promoted user as three Strings: account, head_pic picture and create_time text, with
 * no checks or conversion.
 */
package com.alsavo.user.home.domain;

/**
 * 推广的用户
 */
public class PopUserInfo {
    private String account;
    private String head_pic;
    private String create_time;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
