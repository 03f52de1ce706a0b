/*
 * An immutable event that carries only the type string given at construction.
 */
package com.torlanex.jlongg.main.msg;

/**
 * RxBus 事件：推荐类会话(如 "daily_recommend")被打开，订阅方据此刷新
 */
public class RxBusReCommend {
    private final String type;

    public RxBusReCommend(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
