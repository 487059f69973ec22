/*
 * Goods item that can pass between Android components as a Parcelable. Besides the server fields
 * (id, name, price, picture, sales and category name), it holds three local fields: isLast, type
 * and number, which start as false, 0 and 0. The Parcel constructor and writeToParcel must read
 * and write the same fields in the same order. CREATOR is what the platform calls to rebuild an
 * instance from a parcel.
 */
package com.alsavo.user.home.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessSortInfo implements Parcelable {
    private boolean isLast = false;
    private int type;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    private int number = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }


    public BusinessSortInfo() {
    }

    protected BusinessSortInfo(Parcel in) {
        // Reads the fields in exactly the order writeToParcel wrote them. A new field must go at
        // the same position in both methods, or every later value is read from the wrong slot.
        isLast = in.readByte() != 0;
        type = in.readInt();
        goods_id = in.readString();
        goods_name = in.readString();
        goods_price = in.readString();
        goods_picture = in.readString();
        sales = in.readString();
        g_t_name = in.readString();
        number = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as one byte, 1 or 0, and the read side turns any non-zero byte
        // back into true.
        dest.writeByte(isLast ? (byte) 1 : (byte) 0);
        dest.writeInt(type);
        dest.writeString(goods_id);
        dest.writeString(goods_name);
        dest.writeString(goods_price);
        dest.writeString(goods_picture);
        dest.writeString(sales);
        dest.writeString(g_t_name);
        dest.writeInt(number);
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_price(String goods_price) {

        this.goods_price = goods_price;
    }

    public void setGoods_picture(String goods_picture) {
        this.goods_picture = goods_picture;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setG_t_name(String g_t_name) {
        this.g_t_name = g_t_name;
    }

    private String goods_id;
    private String goods_name;
    private String goods_price;
    private String goods_picture;
    private String sales;
    private String g_t_name;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    //    怕空指针情况
    public String getGoods_price() {
        // Never returns null, because a missing price reads as "0". Callers can therefore parse it
        // without a null check.
        return goods_price == null ? "0" : goods_price;
    }

    public String getGoods_picture() {
        return goods_picture;
    }

    public String getSales() {
        return sales;
    }

    public String getG_t_name() {
        return g_t_name;
    }

    /**
     * The platform calls this to rebuild single items and arrays of them from a parcel.
     */
    public static final Creator<BusinessSortInfo> CREATOR = new Creator<BusinessSortInfo>() {
        @Override
        public BusinessSortInfo createFromParcel(Parcel in) {
            return new BusinessSortInfo(in);
        }

        @Override
        public BusinessSortInfo[] newArray(int size) {
            return new BusinessSortInfo[size];
        }
    };
}
