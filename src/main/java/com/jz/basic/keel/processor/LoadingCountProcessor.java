/*
 * Contract for paired increment and decrement calls made around each request's loading indicator.
 */
package com.jz.basic.keel.processor;

/**
 * 加载框计数处理：每个请求开始时加一，结束时减一，计数为0时关闭加载框
 */
public interface LoadingCountProcessor {
    void increaseLoadingCount();

    void decreaseLoadingCount();
}
