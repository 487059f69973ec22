/*
 * Home page response with four separate lists: merchant categories, page advert slots, nearby
 * merchants as GoodInfo items, and advert pictures. Each list has its own nested static type and
 * is set and returned by reference, or null if the response lacked it. PageAdvertListEntity is the
 * only part with field defaults, so its end_time and merchant_id getters return a value even when
 * those keys were absent.
 */
package com.alsavo.user.home.domain;

import java.util.List;

public class IndexResult {

    private List<MerchantTypeListEntity> merchant_type_list;
    private List<PageAdvertListEntity> page_advert_list;
    /**
     * Merchant entries reuse GoodInfo, so its getDistance rules apply to them.
     */
    private List<GoodInfo> merchant_list;
    private List<AdvertEntity> advert;

    public List<AdvertEntity> getAdvert() {
        return advert;
    }

    public void setAdvert(List<AdvertEntity> advert) {
        this.advert = advert;
    }

    public void setMerchant_type_list(List<MerchantTypeListEntity> merchant_type_list) {
        this.merchant_type_list = merchant_type_list;
    }

    public void setPage_advert_list(List<PageAdvertListEntity> page_advert_list) {
        this.page_advert_list = page_advert_list;
    }

    public void setMerchant_list(List<GoodInfo> merchant_list) {
        this.merchant_list = merchant_list;
    }

    public List<MerchantTypeListEntity> getMerchant_type_list() {
        return merchant_type_list;
    }

    public List<PageAdvertListEntity> getPage_advert_list() {
        return page_advert_list;
    }

    public List<GoodInfo> getMerchant_list() {
        return merchant_list;
    }


    /**
     * Category entry with the same id, name and picture fields as IndexSort, plus a type string.
     */
    public static class MerchantTypeListEntity {
        private String merchant_type_id;
        private String merchant_type_name;
        private String merchant_type_pic;
        private String type;

        public void setMerchant_type_id(String merchant_type_id) {
            this.merchant_type_id = merchant_type_id;
        }

        public void setMerchant_type_name(String merchant_type_name) {
            this.merchant_type_name = merchant_type_name;
        }

        public void setMerchant_type_pic(String merchant_type_pic) {
            this.merchant_type_pic = merchant_type_pic;
        }

        public void setType(String type) {
            this.type = type;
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


        public String getType() {
            return type;
        }
    }

    /**
     * Each slot pairs a picture with a link type and its parameter. How type picks a target is up
     * to callers, not this class.
     */
    public static class PageAdvertListEntity {
        private String pic;  //图片地址
        private String type; //连接类型
        /**
         * Defaults to "0", so a missing countdown reads as zero rather than null. A setter call
         * with null still overwrites it.
         */
        private String end_time="0";  //倒计时
        /**
         * Starts empty rather than null for slots that carry no merchant. A null passed to the
         * setter still replaces it.
         */
        private String merchant_id ="";  //爆品区商家id
        private String parameter;  //连接参数

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setParameter(String parameter) {
            this.parameter = parameter;
        }

        public String getPic() {
            return pic;
        }

        public String getType() {
            return type;
        }

        public String getParameter() {
            return parameter;
        }
    }

    /**
     * Holds only one picture address per advert, with no link data.
     */
    public static class AdvertEntity {

        private String ad_pic;

        public String getAd_pic() {
            return ad_pic;
        }

        public void setAd_pic(String ad_pic) {
            this.ad_pic = ad_pic;
        }
    }
}
