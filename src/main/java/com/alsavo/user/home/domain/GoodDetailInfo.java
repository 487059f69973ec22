/*
 * Goods detail holder with name, price, picture, lowest price and delivery fee, all strings passed
 * through unchanged. Unlike BusinessSortInfo, this class's getGoods_price can return null when no
 * price was set, so callers must check.
 */
package com.alsavo.user.home.domain;

public class GoodDetailInfo {
    private String goods_name;
    private String goods_price;
    private String lowest_price;
    private String delivery_fee;
    private String goods_picture;

    public String getGoods_picture() {
        return goods_picture;
    }

    public void setGoods_picture(String goods_picture) {
        this.goods_picture = goods_picture;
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

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_name() {
        return goods_name;
    }

    /**
     * Returns the stored value as it is, null included.
     */
    public String getGoods_price() {
        return goods_price;
    }
}
