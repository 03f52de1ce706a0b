// Stand-in for Alibaba Cloud HttpDNS: receives its log lines.
package com.alibaba.sdk.android.httpdns;

public interface ILogger {
    void log(String msg);
}
