/*
 * Saves and reads one JSON string through DataStoreProxy under a fixed key, turning null into ""
 * on both save and read.
 */
package com.jz.common.mamanger;

import com.jz.basic.datastore.DataStoreProxy;

/**
 * 微信客服/群配置(系统配置 wechat_customer_config 的 json，保存在 "jlongg" 的同名键)
 */
public class WeChatGroupConfigManager {
    private static final String KEY = "wechat_customer_config";

    public String getConfig() {
        String config = DataStoreProxy.instance().getValue(KEY, "");
        return config == null ? "" : config;
    }

    public void saveConfig(String json) {
        DataStoreProxy.instance().putValue(KEY, json == null ? "" : json);
    }
}
