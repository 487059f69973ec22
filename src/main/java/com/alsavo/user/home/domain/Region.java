/*
 * Pairs a region_id with a region_name. Both are Strings kept exactly as set, with plain getters
 * and setters.
 */
package com.alsavo.user.home.domain;

/**
 * 地区
 */
public class Region {
    private String region_id;
    private String region_name;

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }
}
