package com.torlanex.jlongg.main.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background threads of the app module.
 */
public class ThreadPoolUtils {

    /** A fixed pool for short background jobs (database, file and network work). */
    public static final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(4);
}
