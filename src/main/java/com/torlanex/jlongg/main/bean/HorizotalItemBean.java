/*
 * Describes one grid cell. The constructor fixes menuId, and no setter exists for it, so the id
 * stays stable while the label, icon and value can change later. The class is not Serializable and
 * holds a Drawable, so it is passed around only as a live object.
 */
package com.torlanex.jlongg.main.bean;

import android.graphics.drawable.Drawable;

/**
 * An item of a function grid: its menu id, label, icon and an optional red tip.
 */
public class HorizotalItemBean {
    private int menuId;
    private String menu;
    private Drawable menuDrawable;
    private String red_tips;
    private String value;

    /**
     * The constructor leaves red_tips and value null; value can be given later through setValue.
     */
    public HorizotalItemBean(int menuId, String menu, Drawable menuDrawable) {
        this.menuId = menuId;
        this.menu = menu;
        this.menuDrawable = menuDrawable;
    }

    public int getMenuId() {
        return menuId;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public Drawable getMenuDrawable() {
        return menuDrawable;
    }

    public void setMenuDrawable(Drawable menuDrawable) {
        this.menuDrawable = menuDrawable;
    }

    public String getRed_tips() {
        return red_tips;
    }

    /** Current setting shown under the label (may be null). */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
