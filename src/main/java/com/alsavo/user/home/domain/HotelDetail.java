/*
 * Describes one hotel and its bookable rooms: plain String fields for the shop, plus two lists of
 * RoomBean. RoomBean is the only Parcelable type here, so a single room can be put into a Bundle
 * while the hotel itself cannot.
 */
package com.alsavo.user.home.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 酒店详情。quan_room 为全天房，zhong_room 为钟点房
 */
public class HotelDetail {
    private String merchant_id;
    private String shop_name;
    private String head_pic;
    private String shop_address;
    private String service_telephone;
    /**
     * is_collection is kept as raw text; this class does not turn it into a boolean.
     */
    private String is_collection;
    private String comment_score;
    /**
     * Both room lists start null and the setters store whatever they receive, so either list may
     * be null or empty when read.
     */
    private List<RoomBean> quan_room;
    private List<RoomBean> zhong_room;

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

    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public String getComment_score() {
        return comment_score;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }

    /**
     * Returns the stored list object itself, so changes made by the caller change this hotel's
     * rooms.
     */
    public List<RoomBean> getQuan_room() {
        return quan_room;
    }

    public void setQuan_room(List<RoomBean> quan_room) {
        this.quan_room = quan_room;
    }

    public List<RoomBean> getZhong_room() {
        return zhong_room;
    }

    public void setZhong_room(List<RoomBean> zhong_room) {
        this.zhong_room = zhong_room;
    }

    /**
     * 房间（可放进 Bundle 传给提交订单界面）
     */
    public static class RoomBean implements Parcelable {
        private String goods_id;
        private String goods_name;
        private String hotel_attr;
        private String goods_price;

        /**
         * The empty constructor lets callers build a room and then fill it through the setters.
         */
        public RoomBean() {
        }

        /**
         * Reads the four strings in the same order that writeToParcel writes them. A new field
         * must go at the same position in both methods, or the values shift into the wrong fields.
         */
        protected RoomBean(Parcel in) {
            goods_id = in.readString();
            goods_name = in.readString();
            hotel_attr = in.readString();
            goods_price = in.readString();
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getHotel_attr() {
            return hotel_attr;
        }

        public void setHotel_attr(String hotel_attr) {
            this.hotel_attr = hotel_attr;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        @Override
        public int describeContents() {
            // Returns 0 because a room holds only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(goods_id);
            dest.writeString(goods_name);
            dest.writeString(hotel_attr);
            dest.writeString(goods_price);
        }

        /**
         * Android looks up this static field by the name CREATOR to rebuild rooms from a Parcel.
         * Without it, unparcelling a RoomBean fails.
         */
        public static final Creator<RoomBean> CREATOR = new Creator<RoomBean>() {
            @Override
            public RoomBean createFromParcel(Parcel in) {
                return new RoomBean(in);
            }

            @Override
            public RoomBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, which the framework fills when
                // it reads an array of rooms.
                return new RoomBean[size];
            }
        };
    }
}
