/*
 * Mutable holder for the texts and icon of the permission dialogs. GrantedPermissionXDialog reads
 * openPermContent as its title, grantedPermContent as its body and grantRightText as its confirm
 * label. DeniedPermissionXDialog and ContentAndTitleDialog read the three denied fields. All of
 * them take the icon from openPermDrawable.
 */
package com.jz.basic.tools.permissionx.bean;

/**
 * 权限申请弹窗的文案及图标
 */
public class PermissionBean {
    /** 申请前说明弹窗的内容 */
    private String grantedPermContent;
    /** 申请前说明弹窗的标题 */
    private String openPermContent;
    /** 说明弹窗的图标 */
    private int openPermDrawable;
    /** 说明弹窗确认按钮文字 */
    private String grantRightText;
    /** 拒绝后(去设置)弹窗的标题 */
    private String deniedPermistitle;
    /** 拒绝后(去设置)弹窗的内容 */
    private String deniedPermisContent;
    /** 拒绝后弹窗取消按钮文字 */
    private String deniedLeftText;

    public String getGrantedPermContent() {
        return grantedPermContent;
    }

    public void setGrantedPermContent(String grantedPermContent) {
        this.grantedPermContent = grantedPermContent;
    }

    public String getOpenPermContent() {
        return openPermContent;
    }

    public void setOpenPermContent(String openPermContent) {
        this.openPermContent = openPermContent;
    }

    public int getOpenPermDrawable() {
        // A value of 0 makes PermissionDialogViews hide the icon view entirely.
        return openPermDrawable;
    }

    public void setOpenPermDrawable(int openPermDrawable) {
        this.openPermDrawable = openPermDrawable;
    }

    public String getGrantRightText() {
        // Null or empty makes GrantedPermissionXDialog fall back to "去开启".
        return grantRightText;
    }

    public void setGrantRightText(String grantRightText) {
        this.grantRightText = grantRightText;
    }

    public String getDeniedPermistitle() {
        // An empty title hides the title view in the dialogs that use it.
        return deniedPermistitle;
    }

    public void setDeniedPermistitle(String deniedPermistitle) {
        this.deniedPermistitle = deniedPermistitle;
    }

    public String getDeniedPermisContent() {
        return deniedPermisContent;
    }

    public void setDeniedPermisContent(String deniedPermisContent) {
        this.deniedPermisContent = deniedPermisContent;
    }

    public String getDeniedLeftText() {
        // Null or empty makes PermissionDialogViews fall back to "取消".
        return deniedLeftText;
    }

    public void setDeniedLeftText(String deniedLeftText) {
        this.deniedLeftText = deniedLeftText;
    }

    private boolean hideHint;

    public boolean getHideHint() {
        return hideHint;
    }

    public void setHideHint(boolean hideHint) {
        this.hideHint = hideHint;
    }
}
