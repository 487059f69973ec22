/*
 * Bank card record with plain accessors for name, number, icon, id and mobile. It also has
 * getTailnum, which derives the card's last four characters for display.
 */
package com.alsavo.user.home.domain;

public class BankInfo {
    private String bank_name;
    private String card_number;
    private String bank_icon;
    private String m_bank_id;
    private String mobile;

    public String getM_bank_id() {
        return m_bank_id;
    }

    public void setM_bank_id(String m_bank_id) {
        this.m_bank_id = m_bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getBank_icon() {
        return bank_icon;
    }

    public void setBank_icon(String bank_icon) {
        this.bank_icon = bank_icon;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getTailnum(){
        // Returns the last four characters, so "6222021234567890" gives "7890". A number shorter
        // than four comes back whole, such as "123". card_number must be set, since a null value
        // makes length() throw here.
        return card_number.length() < 4 ? card_number : card_number.substring(card_number.length() - 4, card_number.length());
    }
}
