/*
 * Holds one delivery address as plain String fields with getters and setters. It is Serializable,
 * so it can be put into an Intent or Bundle as a Serializable extra.
 */
package com.alsavo.user.home.domain;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressInfo implements Serializable {
    private String address_id;
    private String consignee;
    private String mobile;
    private String neighbourhoods;
    private String block_number;
    /**
     * is_default is kept as the raw String that was set; nothing here turns it into a boolean.
     */
    private String is_default;
    /**
     * lat and lng are Strings and may be null. Callers must parse them to numbers before using
     * them as coordinates.
     */
    private String lat;
    private String lng;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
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

    public String getNeighbourhoods() {
        return neighbourhoods;
    }

    public void setNeighbourhoods(String neighbourhoods) {
        this.neighbourhoods = neighbourhoods;
    }

    public String getBlock_number() {
        return block_number;
    }

    public void setBlock_number(String block_number) {
        this.block_number = block_number;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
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
