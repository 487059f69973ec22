/*
 * Immutable holder: address_id is set once in the constructor and has no setter.
 */
package com.alsavo.user.home.event;

/**
 * 地址被删除时发出，带被删地址的 address_id
 */
public class AddressEvent {
    private String address_id;

    public AddressEvent(String address_id) {
        this.address_id = address_id;
    }

    public String getAddress_id() {
        return address_id;
    }
}
