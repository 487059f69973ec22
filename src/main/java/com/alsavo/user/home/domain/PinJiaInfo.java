/*
 * Holds one review as String fields with plain getters and setters: reviewer nickname, time, text,
 * goods_group, score and delivery_time.
 */
package com.alsavo.user.home.domain;

/**
 * 评价
 */
public class PinJiaInfo {
    private String nickname;
    private String create_time;
    private String content;
    private String goods_group;
    /**
     * score is text. A star display or an average must parse it and handle null or non-numeric
     * values.
     */
    private String score;
    /**
     * delivery_time is kept exactly as given; this class fixes no unit or format.
     */
    private String delivery_time;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGoods_group() {
        return goods_group;
    }

    public void setGoods_group(String goods_group) {
        this.goods_group = goods_group;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }
}
