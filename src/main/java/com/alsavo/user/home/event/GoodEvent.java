/*
 * Bundles an int code, a goods id and a number string into one object, filled by the constructor
 * and changeable later through setters.
 */
package com.alsavo.user.home.event;

public class GoodEvent {
    private int what;
    private String good_id;
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    /**
     * With no no-argument constructor, each instance must be given all three values when it is
     * created.
     */
    public GoodEvent(int what ,  String good_id,String number) {
        this.what = what;
        this.good_id = good_id;
        this.number = number;
    }
}
