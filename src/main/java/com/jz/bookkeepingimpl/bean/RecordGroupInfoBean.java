/*
 * Gson target for group_info; groupId is a boxed Integer, so a missing id stays null and can be
 * told apart from a real 0.
 */
package com.jz.bookkeepingimpl.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Group of a bookkeeping project.
 */
public class RecordGroupInfoBean {
    @SerializedName("group_id")
    private Integer groupId;
    @SerializedName("group_name")
    private String groupName;

    public Integer getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
