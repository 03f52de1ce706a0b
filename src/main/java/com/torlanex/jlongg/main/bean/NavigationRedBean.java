/*
 * Read-only view of the saved red-dot data: find holds the two unread counts, and both top-level
 * fields stay null when absent, so callers must null-check getFind before reading the counts.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * 底部导航红点数据(保存为 json)：发现/社区的未读数与个人信息
 */
public class NavigationRedBean implements Serializable {
    private FindBean find;
    private Object user_profile_info;

    public FindBean getFind() {
        return find;
    }

    public Object getUser_profile_info() {
        return user_profile_info;
    }

    /**
     * The counts are primitive ints, so they read 0 when missing from the data.
     */
    public static class FindBean implements Serializable {
        /** 封场活动未读数 */
        private int jigsaw_num;
        /** 圈子动态未读数 */
        private int dynamic_num;

        public int getJigsaw_num() {
            return jigsaw_num;
        }

        public int getDynamic_num() {
            return dynamic_num;
        }
    }
}
