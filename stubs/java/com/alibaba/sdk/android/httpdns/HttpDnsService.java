// Stand-in for Alibaba Cloud HttpDNS: resolves through the system's DNS (InetAddress), so host
// settings of this machine apply.
package com.alibaba.sdk.android.httpdns;

import com.alibaba.sdk.android.httpdns.log.HttpDnsLog;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public class HttpDnsService {
    HttpDnsService() {
    }

    /** The host's first address, or null when it does not resolve. */
    public String getIpByHostAsync(String host) {
        try {
            String ip = InetAddress.getByName(host).getHostAddress();
            HttpDnsLog.log("resolved " + host + " -> " + ip);
            return ip;
        } catch (UnknownHostException e) {
            HttpDnsLog.log("cannot resolve " + host);
            return null;
        }
    }

    public void setHTTPSRequestEnabled(boolean enabled) {
    }

    /** Hosts are resolved on demand, nothing is fetched ahead. */
    public void setPreResolveHosts(List<String> hosts) {
    }
}
