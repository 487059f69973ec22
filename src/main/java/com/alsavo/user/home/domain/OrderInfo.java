/*
 * Holds one goods order as plain String fields with getters and setters: ids, status, money
 * amounts, delivery time, remark, buyer contact and address. A nested list of GoodsListBean lines
 * holds the goods.
 */
package com.alsavo.user.home.domain;

import java.util.List;

/**
 * 商品订单详情
 */
public class OrderInfo {
    private String order_id;
    private String order_sn;
    /**
     * status is a raw String code with no meaning attached in this class.
     */
    private String status;
    /**
     * order_price and delivery_price are both text. This class does not settle whether order_price
     * already includes delivery, and any sum must parse both first.
     */
    private String order_price;
    private String delivery_price;
    private String delivery_time;
    private String remark;
    private String consignee;
    private String mobile;
    private String address;
    /**
     * goods_list starts null, and the same list object is stored and returned. Callers should
     * handle null and should know that editing the returned list edits this order.
     */
    private List<GoodsListBean> goods_list;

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

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * 订单里的商品
     */
    public static class GoodsListBean {
        private String goods_name;
        private String number;
        private String goods_price;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }
    }
}
