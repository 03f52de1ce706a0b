/*
 * Holds app-wide constants in two nested groups: integer codes in ChatFromTypeKey that tell which
 * list a chat page was opened from, and the string keys collected in SpKey.
 */
package com.torlanex.jlongg.config;

/**
 * The outer class has no members of its own and only groups the nested static classes.
 */
public class JgjConstConfig {

    /**
     * 聊天类型
     */
    public static class ChatFromTypeKey {
        /**
         * 1.从找活列表进入聊天页面
         */
        public static final int CHAT_FROM_FIND_JOB = 7;
        /**
         * 2.从找人（工人）列表进入聊天页面
         */
        public static final int CHAT_FROM_FIND_WORKER = 8;
    }

    /**
     * All fourteen string values here are distinct, so no two constants name the same entry.
     */
    public static class SpKey {
        /**
         * The value leaves out the word job that the constant's name contains, so a search by
         * value will not match the name.
         */
        public static final String IS_FIRST_OPEN_JOB_WORKER = "is_first_open_worker";
        public static final String IS_FIRST_OPEN_JOB = "is_first_open_job";
        public static final String PUSH_BADGE_NUM = "push_badge_num";
        public static final String USER_DAILY_RECOMMEND = "user_daily_recommend";
        /**
         * The value drops the open prefix that the constant's name carries.
         */
        public static final String OPEN_CURRENT_TIME = "current_time";

        public static final String USER_RECOMMEND_DIALOG_TIME = "user_recommend_dialog_time";

        public static final String CHAT_OPEN_TIPS_DIALOG_TIME = "chat_open_tips_dialog_time";

        public static final String MINE_OPEN_TIPS_DIALOG_TIME = "mine_open_tips_dialog_time";

        public static final String WS_TIPS_DIALOG_TIME = "ws_tips_dialog_time";

        /**
         * 是否展过订阅
         */
        public static final String DISPLAY_SUBSCRIBE_JOBS = "display_subscribe_jobs";

        public static final String USER_BURY_TIME = "user_bury_time";

        public static final String FIND_JOB_PUSH_TIME = "find_job_push_time";
        public static final String FIND_JOB_PUSH_CASE = "find_job_push_case";
        public static final String FIND_JOB_PUSH_CLICK = "find_job_push_click";
    }

}
