/*
 * Read-only result holder: it has getters only, with no setters or constructor arguments.
 */
package com.torlanex.workimpl.bean;

/** H5 购买企业 VIP 的结果：close 为 0 表示购买完成需关闭页面 */
public class BusinessBuyVipBean {
    private Integer close;
    private String orderNo;

    public Integer getClose() { return close; }

    public String getOrderNo() { return orderNo; }
}
