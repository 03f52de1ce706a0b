/*
 * Mirrors the customer-service config JSON, where the account is nested three levels deep
 * (wechatAccountData, then commonConfig, then wechatAccount) and any level may be null.
 */
package com.torlanex.workimpl.bean.wechatview;

import com.google.gson.annotations.SerializedName;

/** 微信客服配置（系统配置中的 JSON）：是否开启客服弹窗及客服微信号 */
public class WechatCustomerConfigBean {
    /** 1 开启 */
    @SerializedName("wechat_customer_switch")
    public Integer wechatCustomerSwitch;
    /** 是否只对新用户限制点击次数 */
    @SerializedName("is_new_user")
    public Boolean isNewUser;
    @SerializedName("wechat_customer_position_config")
    public PositionConfig wechatCustomerPositionConfig;
    @SerializedName("wechat_account_data")
    public WechatAccountData wechatAccountData;

    /** 各页面是否展示客服入口：1 展示 */
    public static class PositionConfig {
        /**
         * This is a boxed Integer like the top-level switch, so an omitted switch is null rather
         * than 0; compare it with equals instead of unboxing it.
         */
        @SerializedName("wechat_customer_project_detail_switch")
        public Integer projectDetailSwitch;
    }

    public static class WechatAccountData {
        @SerializedName("common_config")
        public CommonConfig commonConfig;
    }

    public static class CommonConfig {
        @SerializedName("wechat_account")
        public String wechatAccount;
    }
}
