/*
 * One row of the find-work list. Gson fills the server fields by name, with @SerializedName
 * mapping two snake-case booleans. Gson skips the transient fields, so they start empty and must
 * be set locally after parsing. pullTime is not transient, so Gson keeps it when the entity is
 * serialized.
 */
package com.torlanex.workimpl.bean.worklist;

import com.google.gson.annotations.SerializedName;
import com.torlanex.workimpl.bean.workdetail.WorkDetailProject;
import com.torlanex.workimpl.bean.workdetail.WorkUserInfo;

import java.util.List;

/**
 * 找活列表的一项（招工）。layout_type 0 为普通招工卡片，其它值为列表内插入的提示/推荐行。
 * sessData、plan 来自列表接口的 sess_data / plan，由列表页逐项填入；browse、unReadTip 为本地状态。
 */
public class WorkListEntity {
    private WorkDetailProject work_info;
    private WorkUserInfo user_info;
    /**
     * Defaults to 0 when the key is absent, so such a row is treated as a normal posting card.
     */
    private int layout_type;
    /** 埋点内容 ID */
    private String features;
    /** 招聘来源 */
    private String source;
    /** 浏览时间（秒） */
    private long view_time;
    /** 订阅推荐工种（订阅推荐行） */
    private List<SubScribeRecommendBean.Item> recommend_jbs;
    /** 发布者是否新用户 1 是 */
    private int is_new_user;
    @SerializedName("is_ai_recommend")
    private Boolean isAIRecommend;
    /**
     * This is a boxed Boolean that is null when absent, and both getNearbyInfo and isNearbyInfo
     * return it as is, so unboxing either result can throw.
     */
    @SerializedName("is_nearby_info")
    private Boolean nearbyInfo;

    /**
     * sessData and plan copy the page's sess_data and plan onto each row, so every row carries its
     * own tracking data.
     */
    private transient String sessData;
    private transient Integer plan;
    /**
     * browse and unReadTip start as false on every newly parsed row.
     */
    private transient boolean browse;
    private transient boolean unReadTip;
    /** 本地拉取时间（毫秒），随新招工消息缓存保存 */
    private long pullTime;

    public WorkDetailProject getWork_info() { return work_info; }

    public void setWork_info(WorkDetailProject work_info) { this.work_info = work_info; }

    public WorkUserInfo getUser_info() { return user_info; }

    public void setUser_info(WorkUserInfo user_info) { this.user_info = user_info; }

    public int getLayout_type() { return layout_type; }

    public void setLayout_type(int layout_type) { this.layout_type = layout_type; }

    public String getFeatures() { return features; }

    public void setFeatures(String features) { this.features = features; }

    public String getSource() { return source; }

    public void setSource(String source) { this.source = source; }

    public long getView_time() { return view_time; }

    public void setView_time(long view_time) { this.view_time = view_time; }

    public List<SubScribeRecommendBean.Item> getRecommend_jbs() { return recommend_jbs; }

    public void setRecommend_jbs(List<SubScribeRecommendBean.Item> recommend_jbs) { this.recommend_jbs = recommend_jbs; }

    /**
     * Returns the raw int, where 1 means a new user.
     */
    public int is_new_user() { return is_new_user; }

    public Boolean getIsAIRecommend() { return isAIRecommend; }

    public void setIsAIRecommend(Boolean isAIRecommend) { this.isAIRecommend = isAIRecommend; }

    public Boolean getNearbyInfo() { return nearbyInfo; }

    public void setNearbyInfo(Boolean nearbyInfo) { this.nearbyInfo = nearbyInfo; }

    /** 是否“附近”插入的招工 */
    public Boolean isNearbyInfo() { return nearbyInfo; }

    public String getSessData() { return sessData; }

    public void setSessData(String sessData) { this.sessData = sessData; }

    public Integer getPlan() { return plan; }

    public void setPlan(Integer plan) { this.plan = plan; }

    public boolean getBrowse() { return browse; }

    public void setBrowse(boolean browse) { this.browse = browse; }

    public boolean getUnReadTip() { return unReadTip; }

    public void setUnReadTip(boolean unReadTip) { this.unReadTip = unReadTip; }

    /**
     * Returns milliseconds, and 0 until the value is set.
     */
    public long getPullTime() { return pullTime; }

    public void setPullTime(long pullTime) { this.pullTime = pullTime; }
}
