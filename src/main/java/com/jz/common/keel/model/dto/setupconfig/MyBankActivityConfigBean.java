package com.jz.common.keel.model.dto.setupconfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 网商银行活动配置
 */
public class MyBankActivityConfigBean implements Serializable {
    @SerializedName("switch")
    private int switchX;
    private int popover_switch;
    private String activity_id;
    private String popover_text;
    /** 活动专题页 */
    private String url;

    public int getSwitchX() {
        return switchX;
    }

    public int getPopover_switch() {
        return popover_switch;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getPopover_text() {
        return popover_text;
    }

    public String getUrl() {
        return url;
    }
}
