/*
 * Creates a single-thread ExecutorService that builds its worker thread through the supplied
 * ThreadFactory.
 */
package com.jz.basic.tools.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class JgjExecutorFactory {
    private JgjExecutorFactory() {
    }

    public static ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory) {
        return Executors.newSingleThreadExecutor(threadFactory);
    }
}
