/*
 * Describes one row of a menu-like list as a mutable value object: the two constructors cover its
 * two uses, and every other attribute is set afterwards through its setter. A row built with the
 * icon constructor is always tappable. The other constructor takes the tapping and divider flags
 * explicitly and leaves the icon null.
 */
package com.torlanex.jlongg.main.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * One row of a settings list or one entry of a share panel: its name, icon, kind (businessType), value text and colour, switch state, whether it can be tapped and whether a divider follows it.
 */
public class ChatManagerItem implements Serializable {
    private String menuName;
    /**
     * transient keeps the Drawable out of Java serialization, so a deserialized item has a null
     * icon and needs setIcon again before it can be drawn.
     */
    private transient Drawable icon;
    private int businessType;
    private boolean click;
    private boolean showLine;
    private String value;
    private int valueColor;
    private int itemType;
    private boolean hideRightImage;
    private boolean switchState;

    /**
     * Leaves icon and value null, itemType and valueColor 0, and switchState and hideRightImage
     * false until their setters run.
     */
    public ChatManagerItem(String menuName, boolean click, boolean showLine, int businessType) {
        this.menuName = menuName;
        this.click = click;
        this.showLine = showLine;
        this.businessType = businessType;
    }

    /**
     * Sets click to true but leaves showLine false, so no divider follows unless setShowLine(true)
     * is called.
     */
    public ChatManagerItem(String menuName, int businessType, Drawable icon) {
        this.menuName = menuName;
        this.businessType = businessType;
        this.icon = icon;
        this.click = true;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getValueColor() {
        return valueColor;
    }

    public void setValueColor(int valueColor) {
        this.valueColor = valueColor;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isHideRightImage() {
        return hideRightImage;
    }

    public void setHideRightImage(boolean hideRightImage) {
        this.hideRightImage = hideRightImage;
    }

    public boolean isSwitchState() {
        return switchState;
    }

    public void setSwitchState(boolean switchState) {
        this.switchState = switchState;
    }
}
