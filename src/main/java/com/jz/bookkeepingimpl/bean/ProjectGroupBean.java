/*
 * Gson target that pairs the pro_info and group_info objects of the create answer; either
 * reference is null when its key is absent.
 */
package com.jz.bookkeepingimpl.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to creating a group project: the project and its group.
 */
public class ProjectGroupBean {
    @SerializedName("pro_info")
    private RecordProInfoBean proInfo;
    @SerializedName("group_info")
    private RecordGroupInfoBean groupInfo;

    public RecordProInfoBean getProInfo() {
        return proInfo;
    }

    public RecordGroupInfoBean getGroupInfo() {
        return groupInfo;
    }
}
