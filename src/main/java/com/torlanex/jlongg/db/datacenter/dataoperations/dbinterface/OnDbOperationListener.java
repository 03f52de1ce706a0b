/*
 * Single-method callback that receives a database operation's result.
 */
package com.torlanex.jlongg.db.datacenter.dataoperations.dbinterface;

/**
 * 数据库异步操作结果回调
 */
public interface OnDbOperationListener<T> {

    void onDbOperationSuccess(T result);
}
