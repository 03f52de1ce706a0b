/*
 * Has getters only, so every field holds what deserialization put there: an absent list or string
 * stays null and wechat_bind_status stays 0, which is not the bound value 1.
 */
package com.torlanex.jlongg.db.datacenter.entity;

import com.torlanex.jlongg.work.bean.HomeTabRedDotBean;

import java.io.Serializable;
import java.util.List;

/**
 * 心跳(heartbeat)拉取的结果：需要同步的变更、微信绑定状态、底部红点、消息页横幅
 */
public class PullResult implements Serializable {
    /** 各设备的数据变更，逐条拉取 */
    private List<JgjChangeTotal> change_num_list;
    /** 微信绑定状态：1 已绑定 */
    private int wechat_bind_status;
    /**
     * A single HomeTabRedDotBean object, not a list.
     */
    private HomeTabRedDotBean navigation_bar_list;
    /** 消息页横幅(json) */
    private String message_banner;

    public List<JgjChangeTotal> getChange_num_list() {
        return change_num_list;
    }

    public int getWechat_bind_status() {
        return wechat_bind_status;
    }

    public HomeTabRedDotBean getNavigation_bar_list() {
        return navigation_bar_list;
    }

    public String getMessage_banner() {
        return message_banner;
    }
}
