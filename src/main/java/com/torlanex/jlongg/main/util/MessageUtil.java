/*
 * Has no members; the private constructor stops any instance being made.
 */
package com.torlanex.jlongg.main.util;

/**
 * 消息工具：其 Class 对象用作消息/会话表写入的锁。
 */
public final class MessageUtil {
    private MessageUtil() {
    }
}
