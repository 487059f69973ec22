/*
 * Carries the details of one hotel order as String fields with plain getters and setters: order
 * number, shop, service phone, guest contact, room name, status, price and shop coordinates.
 */
package com.alsavo.user.home.domain;

/**
 * 酒店订单详情
 */
public class GrogOrderDetails {
    private String order_sn;
    private String shop_name;
    private String shop_address;
    private String service_telephone;
    private String consignee;
    private String mobile;
    /**
     * time is opaque text; this class fixes and checks no date format.
     */
    private String time;
    private String goods_name;
    /**
     * status is a String code with no mapping in this class. The screen that shows the order
     * decides what each value means.
     */
    private String status;
    /**
     * order_price is text, so it must be parsed before any arithmetic. A null or malformed value
     * fails at that parse, not here.
     */
    private String order_price;
    /**
     * lat and lng are Strings that stay null until set. Parse both before using them as a map
     * position.
     */
    private String lat;
    private String lng;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public String getService_telephone() {
        return service_telephone;
    }

    public void setService_telephone(String service_telephone) {
        this.service_telephone = service_telephone;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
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

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
