/*
 * Menu entry with an id, a name and a selected flag. The two-argument constructor sets the name
 * and flag but leaves menu_id null, so callers that need an id must call setMenu_id afterwards.
 */
package com.alsavo.user.home.domain;

public class LeftMenuInfo {

    public LeftMenuInfo() {
    }

    /**
     * isSelect starts false when the no-argument constructor is used.
     */
    public LeftMenuInfo(String menu, boolean isSelect) {
        this.menu_name = menu;
        this.isSelect = isSelect;
    }

    private String menu_id;

    private String menu_name;

    private boolean isSelect = false;

    public String getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }


    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }
}
