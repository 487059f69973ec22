/*
 * Merchant category with id, name and picture strings, the same fields as
 * IndexResult.MerchantTypeListEntity but without type. Its accessors do no conversion.
 */
package com.alsavo.user.home.domain;

public class IndexSort {
    private String merchant_type_id;
    private String merchant_type_name;
    private String merchant_type_pic;


    public void setMerchant_type_id(String merchant_type_id) {
        this.merchant_type_id = merchant_type_id;
    }

    public void setMerchant_type_name(String merchant_type_name) {
        this.merchant_type_name = merchant_type_name;
    }

    public void setMerchant_type_pic(String merchant_type_pic) {
        this.merchant_type_pic = merchant_type_pic;
    }

    public String getMerchant_type_id() {
        return merchant_type_id;
    }

    public String getMerchant_type_name() {
        return merchant_type_name;
    }

    public String getMerchant_type_pic() {
        return merchant_type_pic;
    }

}
