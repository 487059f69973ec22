/*
 * Describes one bank entry as an id, a name and an icon, each held as a string exactly as its
 * setter received it.
 */
package com.alsavo.user.home.domain;

public class SuportBank {
    /**
     * Member.addMemberBank sends support_bank_id as a String form field, so this value can be
     * passed straight through.
     */
    private String support_bank_id;
    private String bank_name;
    private String bank_icon;

    public String getSupport_bank_id() {
        return support_bank_id;
    }

    public void setSupport_bank_id(String support_bank_id) {
        this.support_bank_id = support_bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_icon() {
        return bank_icon;
    }

    public void setBank_icon(String bank_icon) {
        this.bank_icon = bank_icon;
    }
}
