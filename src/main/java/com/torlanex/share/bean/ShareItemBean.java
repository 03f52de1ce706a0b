/*
 * Immutable menu entry: ShareManager shows name in the list dialog and switches on type when the
 * entry is picked; it never reads icon.
 */
package com.torlanex.share.bean;

import android.graphics.drawable.Drawable;

/**
 * One entry of the share menu; type is one of the ShareUtil.SHARE_TO_* codes.
 */
public class ShareItemBean {
    private final String name;
    private final Drawable icon;
    private final int type;

    public ShareItemBean(String name, Drawable icon, int type) {
        this.name = name;
        this.icon = icon;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }
}
