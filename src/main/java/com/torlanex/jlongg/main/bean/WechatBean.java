/*
 * Read-only binding status; a missing value reads 0, the unbound case.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * 微信服务通知的绑定状态：status 0 未绑定，其他为已绑定。
 */
public class WechatBean implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }
}
