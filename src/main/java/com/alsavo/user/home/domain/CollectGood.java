/*
 * Carries one favorited shop as String fields with plain getters and setters. Nothing is parsed or
 * checked here, so every value comes back exactly as it was set, including null.
 */
package com.alsavo.user.home.domain;

/**
 * 收藏的商家（type 为 1 是商家，否则是酒店）
 */
public class CollectGood {
    private String merchant_id;
    private String shop_name;
    private String head_pic;
    /**
     * comment_score, lowest_price, delivery_fee and distance are numbers in meaning but are stored
     * as text. A screen that does arithmetic or sorting must parse them and handle null or
     * malformed values.
     */
    private String comment_score;
    private String comment_del_time;
    private String lowest_price;
    private String delivery_fee;
    private String distance;
    private String shop_address;
    /**
     * type is a String, so it has to be compared as text. A null type matches no value.
     */
    private String type;

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getComment_score() {
        return comment_score;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }

    public String getComment_del_time() {
        return comment_del_time;
    }

    public void setComment_del_time(String comment_del_time) {
        this.comment_del_time = comment_del_time;
    }

    public String getLowest_price() {
        return lowest_price;
    }

    public void setLowest_price(String lowest_price) {
        this.lowest_price = lowest_price;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
