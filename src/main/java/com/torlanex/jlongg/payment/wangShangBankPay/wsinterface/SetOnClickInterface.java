/*
 * A callback that receives the tapped share target as an int code.
 */
package com.torlanex.jlongg.payment.wangShangBankPay.wsinterface;

/**
 * Told which share target of an invitation dialog was tapped (1 微信好友, 2 朋友圈, 3 面对面, 4 私信).
 */
public interface SetOnClickInterface {
    void onClickType(int type);
}
