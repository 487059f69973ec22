/*
 * Holds one goods entry from a search result as six strings, each set and read through a plain
 * accessor that does no checking or conversion.
 */
package com.alsavo.user.home.domain;

public class SearchGoodInfo {
    /**
     * Every field starts null and stays null until its setter is called, and no setter trims,
     * validates or copies its argument.
     */
    private String goods_id;            //商品id
    private String merchant_id;         //商家id
    private String goods_logo;          //商品头像地址
    private String goods_name;          //商品名称
    /**
     * Sales and price are stored as text rather than numbers, so code that compares, sorts or adds
     * them must parse them first.
     */
    private String sales;               //销售量
    private String goods_price;         //商品价格

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_logo() {
        return goods_logo;
    }

    public void setGoods_logo(String goods_logo) {
        this.goods_logo = goods_logo;
    }
}
