/*
 * Holds summary figures as strings: spread count, total spread reward, total reward and withdraw
 * money. It then has three parallel groups of invite count, order money and reward, prefixed a_,
 * b_ and c_. Every accessor only copies the string in or out. Sums and number parsing are left to
 * callers, and nothing here checks that the totals match the three groups.
 */
package com.alsavo.user.home.domain;

public class PopInfo {
    private String spread_num;
    private String all_spread_reward;
    private String all_reward;
    /**
     * Like every field here it is stored as text, so a missing value stays null rather than "0".
     */
    private String withdraw_money;
    /**
     * The a_, b_ and c_ fields each form a group with the same three figures. A figure added to
     * one group should be added to all three, with matching getters and setters.
     */
    private String a_invite_num;
    private String a_order_money;
    private String a_reward;
    private String b_invite_num;
    private String b_order_money;
    private String b_reward;
    private String c_invite_num;
    private String c_order_money;
    private String c_reward;

    public String getA_invite_num() {
        return a_invite_num;
    }

    public void setA_invite_num(String a_invite_num) {
        this.a_invite_num = a_invite_num;
    }

    public String getA_order_money() {
        return a_order_money;
    }

    public void setA_order_money(String a_order_money) {
        this.a_order_money = a_order_money;
    }

    public String getA_reward() {
        return a_reward;
    }

    public void setA_reward(String a_reward) {
        this.a_reward = a_reward;
    }

    public String getAll_spread_reward() {
        return all_spread_reward;
    }

    public void setAll_spread_reward(String all_spread_reward) {
        this.all_spread_reward = all_spread_reward;
    }

    public String getSpread_num() {
        return spread_num;
    }

    public void setSpread_num(String spread_num) {
        this.spread_num = spread_num;
    }

    public String getAll_reward() {
        return all_reward;
    }

    public void setAll_reward(String all_reward) {
        this.all_reward = all_reward;
    }

    public String getWithdraw_money() {
        return withdraw_money;
    }

    public void setWithdraw_money(String withdraw_money) {
        this.withdraw_money = withdraw_money;
    }

    public String getB_invite_num() {
        return b_invite_num;
    }

    public void setB_invite_num(String b_invite_num) {
        this.b_invite_num = b_invite_num;
    }

    public String getB_order_money() {
        return b_order_money;
    }

    public void setB_order_money(String b_order_money) {
        this.b_order_money = b_order_money;
    }

    public String getB_reward() {
        return b_reward;
    }

    public void setB_reward(String b_reward) {
        this.b_reward = b_reward;
    }

    public String getC_invite_num() {
        return c_invite_num;
    }

    public void setC_invite_num(String c_invite_num) {
        this.c_invite_num = c_invite_num;
    }

    public String getC_order_money() {
        return c_order_money;
    }

    public void setC_order_money(String c_order_money) {
        this.c_order_money = c_order_money;
    }

    public String getC_reward() {
        return c_reward;
    }

    public void setC_reward(String c_reward) {
        this.c_reward = c_reward;
    }
}
