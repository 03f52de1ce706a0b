// Stand-in for Alibaba Cloud HttpDNS: where its log lines go.
package com.alibaba.sdk.android.httpdns.log;

import com.alibaba.sdk.android.httpdns.ILogger;

public class HttpDnsLog {
    private static volatile ILogger logger;

    public static void setLogger(ILogger l) {
        logger = l;
    }

    public static void log(String msg) {
        ILogger l = logger;
        if (l != null) {
            l.log(msg);
        }
    }
}
