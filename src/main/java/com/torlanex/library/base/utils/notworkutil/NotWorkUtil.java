/*
 * Remembers per url when a message last passed and lets a new one through only after 10 seconds.
 */
package com.torlanex.library.base.utils.notworkutil;

import java.util.HashMap;
import java.util.Map;

/**
 * Rate limit for "service error" messages: a given url reports at most once every 10 seconds.
 */
public final class NotWorkUtil {

    private static final long INTERVAL_MS = 10_000L;
    private static final Map<String, Long> LAST_SHOWN = new HashMap<>();

    private NotWorkUtil() {
    }

    /**
     * True when a message for url may be shown now; the time is then recorded.
     */
    public static synchronized boolean notNetWorkMessage(String url) {
        long now = System.currentTimeMillis();
        Long last = LAST_SHOWN.get(url);
        // A refused call does not update the time; a message shown at 0 ms is refused at 4000 ms
        // and allowed again at 10000 ms.
        if (last != null && now - last < INTERVAL_MS) {
            return false;
        }
        // A null url is a valid HashMap key and is rate-limited like any other.
        LAST_SHOWN.put(url, now);
        return true;
    }
}
