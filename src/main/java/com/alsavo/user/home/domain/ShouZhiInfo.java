/*
 * Holds one income or expense entry as Strings with plain getters and setters: title, content,
 * symbol, amount and creation time.
 */
package com.alsavo.user.home.domain;

/**
 * 收支明细（symbol 为 0 是收入，否则是支出）
 */
public class ShouZhiInfo {
    private String title;
    private String content;
    /**
     * symbol is text, so compare it as a String; a null symbol matches no value.
     */
    private String symbol;
    /**
     * money is text. Parse it before adding totals, and take the direction from symbol rather than
     * from this field.
     */
    private String money;
    private String create_time;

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

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
