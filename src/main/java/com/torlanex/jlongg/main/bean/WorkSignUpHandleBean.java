/*
 * Immutable wrapper that sets one MessageBean once in the constructor, so an event can carry the
 * answered message.
 */
package com.torlanex.jlongg.main.bean;

/**
 * The message whose sign-up or invitation was just answered.
 */
public class WorkSignUpHandleBean {
    private final MessageBean messageBean;

    public WorkSignUpHandleBean(MessageBean messageBean) {
        this.messageBean = messageBean;
    }

    public MessageBean getMessageBean() {
        return messageBean;
    }
}
