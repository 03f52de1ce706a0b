/*
 * Immutable value for one share-panel entry. ShareMenuDataRepo builds it, and it is only read
 * afterwards through its getters. businessType is the numeric action code that the repo assigns,
 * from 1 to 7.
 */
package com.jz.common.share;

/**
 * 分享面板的一项：业务类型(1 转发，2 H5 分享页，3 QQ，4 微信，5 QQ 空间，6 朋友圈，7 面对面)、名称、图标
 */
public class ShareMenuConfigBean {
    private final int businessType;
    private final String name;
    private final int iconRes;

    public ShareMenuConfigBean(int businessType, String name, int iconRes) {
        this.businessType = businessType;
        this.name = name;
        this.iconRes = iconRes;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
