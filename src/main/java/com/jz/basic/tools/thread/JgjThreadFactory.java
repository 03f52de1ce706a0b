/*
 * Thread factory that names threads after a base name and a per-factory counter.
 */
package com.jz.basic.tools.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 以 name-序号 命名线程
 */
public class JgjThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public JgjThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        // The counter starts at 1, so a factory named "io" produces "io-1", "io-2" and so on.
        return new Thread(r, name + "-" + count.incrementAndGet());
    }
}
