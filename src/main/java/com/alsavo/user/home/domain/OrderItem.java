/*
 * Summarizes one order for a list row: ids, shop name and picture, creation time, kind, status and
 * price. All fields are Strings with plain getters and setters.
 */
package com.alsavo.user.home.domain;

/**
 * 订单列表项（type 为 1 是商品订单，否则是酒店订单）
 */
public class OrderItem {
    /**
     * order_id and order_sn are separate fields; nothing here derives one from the other.
     */
    private String order_id;
    private String order_sn;
    private String merchant_id;
    private String shop_name;
    private String head_pic;
    private String create_time;
    /**
     * type is text, so compare it as a String; a null type matches no value.
     */
    private String type;
    /**
     * status and order_price are raw text, to be mapped or parsed by whatever shows them.
     */
    private String status;
    private String order_price;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }
}
