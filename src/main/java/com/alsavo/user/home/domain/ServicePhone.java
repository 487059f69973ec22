/*
 * Carries customer-service contact details as six strings, each written by its own setter and read
 * back by its own getter, with nothing derived between them.
 */
package com.alsavo.user.home.domain;

public class ServicePhone {
    /**
     * All six fields are null until set, so a getter called before its setter returns null.
     */
    private String email_account;
    private String email_address;
    private String hours;
    private String postcodes;
    private String service_email;
    private String service_line;

    /**
     * The setters come before the getters, and each stores its argument exactly as given, null
     * included, so an empty or malformed value passes through unchanged.
     */
    public void setEmail_account(String email_account){
        this.email_account = email_account;
    }
    public void setEmail_address(String email_address){
        this.email_address = email_address;
    }
    public void setHours(String hours){
        this.hours = hours;
    }
    public void setPostcodes(String postcodes){
        this.postcodes = postcodes;
    }
    public void setService_email(String service_email){
        this.service_email = service_email;
    }
    public void setService_line(String service_line){
        this.service_line = service_line;
    }
    public String getEmail_account() {
        return email_account;
    }

    public String getEmail_address() {
        return email_address;
    }

    public String getHours() {
        return hours;
    }

    public String getPostcodes() {
        return postcodes;
    }

    public String getService_email() {
        return service_email;
    }

    public String getService_line() {
        return service_line;
    }

}
