/*
 * A callback with one method, so a lambda can implement it.
 */
package com.torlanex.jlongg.main.msg;

import com.torlanex.jlongg.main.bean.MessageBean;

import java.util.List;

/**
 * Receives a page of stored news messages, oldest first.
 */
public interface SelectNewsMsgListener {
    void selectNewsListener(List<MessageBean> list);
}
