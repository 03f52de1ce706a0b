package com.jz.bookkeepingimpl.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Bookkeeping project.
 */
public class RecordProInfoBean {
    @SerializedName("pro_id")
    private Integer proId;
    @SerializedName("pro_name")
    private String proName;

    public Integer getProId() {
        return proId;
    }

    public String getProName() {
        return proName;
    }
}
