package com.torlanex.workimpl.bean.wechatview;

import com.google.gson.annotations.SerializedName;

/** 微信客服配置（系统配置中的 JSON）：是否开启客服弹窗及客服微信号 */
public class WechatCustomerConfigBean {
    @SerializedName("wechat_customer_switch")
    public Boolean wechatCustomerSwitch;
    @SerializedName("wechat_account_data")
    public WechatAccountData wechatAccountData;

    public static class WechatAccountData {
        @SerializedName("common_config")
        public CommonConfig commonConfig;
    }

    public static class CommonConfig {
        @SerializedName("wechat_account")
        public String wechatAccount;
    }
}
