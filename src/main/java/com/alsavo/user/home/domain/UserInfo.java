/*
 * Holds the logged-in user's account data (id, account, nickname, picture, mobile and balance) as
 * Strings with plain getters and setters.
 */
package com.alsavo.user.home.domain;

/**
 * 登录用户
 */
public class UserInfo {
    /**
     * m_id is kept apart from account; nothing here derives one from the other.
     */
    private String m_id;
    private String account;
    private String nickname;
    private String head_pic;
    private String mobile;
    /**
     * balance is text, so parse it before comparing it with a price. As strings, "8" sorts after
     * "12.50", but as numbers 8 is less than 12.50.
     */
    private String balance;

    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
