/*
 * Holds only the is_collection string, with a plain getter and setter and no check on its value.
 */
package com.alsavo.user.home.domain;

public class BusinessSortResult {
    private String is_collection;

    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }
}
