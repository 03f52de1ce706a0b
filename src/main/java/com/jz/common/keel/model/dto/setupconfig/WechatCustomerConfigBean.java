package com.jz.common.keel.model.dto.setupconfig;

import java.io.Serializable;

/**
 * 微信客服配置(wechat_customer_config)
 */
public class WechatCustomerConfigBean implements Serializable {
    private int wechat_customer_switch;
    private PositionConfig wechat_customer_position_config;
    private AccountData wechat_account_data;

    public int getWechat_customer_switch() {
        return wechat_customer_switch;
    }

    public PositionConfig getWechat_customer_position_config() {
        return wechat_customer_position_config;
    }

    public AccountData getWechat_account_data() {
        return wechat_account_data;
    }

    public static class PositionConfig implements Serializable {
        private int wechat_customer_worker_detail_switch;

        public int getWechat_customer_worker_detail_switch() {
            return wechat_customer_worker_detail_switch;
        }
    }

    public static class AccountData implements Serializable {
        private CommonConfig common_config;

        public CommonConfig getCommon_config() {
            return common_config;
        }
    }

    public static class CommonConfig implements Serializable {
        private String wechat_account;

        public String getWechat_account() {
            return wechat_account;
        }
    }
}
