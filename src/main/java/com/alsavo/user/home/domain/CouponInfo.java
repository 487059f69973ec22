/*
 * Coupon record with id, name, condition, value, end time and used flag, each a string set and
 * read through plain accessors. No method parses or validates them. Comparing value against
 * condition, checking the end time or reading the used flag is left to callers.
 */
package com.alsavo.user.home.domain;

public class CouponInfo {
    private String m_cou_id;
    private String cou_name;
    private String condition;
    private String value;
    private String use_end_time;
    /**
     * Kept as text, and the class gives no meaning to its values.
     */
    private String is_used;

    public void setM_cou_id(String m_cou_id) {
        this.m_cou_id = m_cou_id;
    }

    public void setCou_name(String cou_name) {
        this.cou_name = cou_name;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setUse_end_time(String use_end_time) {
        this.use_end_time = use_end_time;
    }

    public void setIs_used(String is_used) {
        this.is_used = is_used;
    }

    public String getM_cou_id() {
        return m_cou_id;
    }

    public String getCou_name() {
        return cou_name;
    }

    public String getCondition() {
        return condition;
    }

    public String getValue() {
        return value;
    }

    public String getUse_end_time() {
        return use_end_time;
    }

    public String getIs_used() {
        return is_used;
    }
}
