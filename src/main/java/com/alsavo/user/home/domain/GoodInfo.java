/*
 * Merchant entry for the home page list, with shop name, picture, score, prices, sales, status,
 * address, distance and type as strings. Most accessors pass values straight through. getDistance
 * is the exception: it turns the raw metre count into display text and switches to kilometres with
 * two decimals above 1000. IndexResult holds a list of these as merchant_list.
 */
package com.alsavo.user.home.domain;

import java.text.DecimalFormat;

public class GoodInfo {
    private String merchant_id;
    private String shop_name;
    private String head_pic;
    private String comment_score;
    private String comment_del_time;
    private String lowest_price;
    private String delivery_fee;
    private String sales;
    private String status;
    private String shop_address;
    private String distance;

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * distance is a number of metres held as text. "2500" becomes 2.5 and then "2.50千米". "800" and
     * "1000" stay as "800米" and "1000米", because only values strictly above 1000 are converted.
     * distance must be set and numeric: null or non-numeric text makes Double.parseDouble throw.
     */
    public String getDistance() {//超过1000米时换算为千米
        String strDistance;
        if (Double.parseDouble(distance) > 1000) {
            // The pattern always prints two decimal places, so 1500 gives "1.50" rather than
            // "1.5".
            DecimalFormat df = new DecimalFormat("0.00");
            double number = Double.parseDouble(distance) / 1000;
            strDistance = df.format(number) + "千米";
        } else {
            // Below the cutoff the original string is reused unchanged, so "800.5" shows as
            // "800.5米" with no rounding.
            strDistance = distance + "米";
        }
        return strDistance;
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

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }

    public void setComment_del_time(String comment_del_time) {
        this.comment_del_time = comment_del_time;
    }

    public void setLowest_price(String lowest_price) {
        this.lowest_price = lowest_price;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getComment_score() {
        return comment_score;
    }

    public String getComment_del_time() {
        return comment_del_time;
    }

    public String getLowest_price() {
        return lowest_price;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public String getSales() {
        return sales;
    }

    public String getStatus() {
        return status;
    }
}
