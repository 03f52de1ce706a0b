/*
 * Resolves host names for OkHttp through the Alibaba Cloud HttpDns service and falls back to the
 * system resolver when that service gives no address. The shared instance is set up by chaining
 * setHttpDnsId, setPreResolveHosts and setChannelSwitch, and then init builds the service from
 * those fields. Until init runs, every lookup goes to the system resolver. In debug mode, an
 * account id and a switch value saved in DataStoreProxy override the ones set in code.
 */
package com.jz.basic.network.dns;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.alibaba.sdk.android.httpdns.ILogger;
import com.alibaba.sdk.android.httpdns.log.HttpDnsLog;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.log.LogProxy;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

/**
 * 描述：阿里云 HttpDns sdk 单例
 */
public class JgjHttpDns implements Dns {

    private static JgjHttpDns instance;

    private JgjHttpDns() {

    }

    /**
     * The null check and assignment are not synchronized, so two threads arriving together could
     * each create an instance.
     */
    public static JgjHttpDns getInstance() {
        if (instance == null) {
            instance = new JgjHttpDns();
        }
        return instance;
    }

    private static final String TAG = "JgjHttpDns";
    private static final Dns SYSTEM = Dns.SYSTEM;

    private boolean isDebug ;
    private HttpDnsService httpDnsService;

    /**
     * 阿里云控制台账号 ID
     */
    private String httpDnsId;

    /***
     * 配置阿里云预解析域名
     */
    private List<String> preResolveHosts;

    /**
     * 开关
     */
    private boolean channelSwitch;


    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (httpDnsService != null) {
            // A null ip sends the lookup to the system resolver below instead of failing.
            String ip = httpDnsService.getIpByHostAsync(hostname);
            LogProxy.instance().i(TAG, "lookup-hostname:" + hostname + "/ip:" + ip);
            if (ip != null) {
                // ip is an address literal, so getAllByName parses it into a one-element list
                // without another DNS query.
                List<InetAddress> inetAddresses = Arrays.asList(InetAddress.getAllByName(ip));
                LogProxy.instance().i(TAG, "lookup-inetAddresses:" + inetAddresses);
                return inetAddresses;
            }
        }
        return SYSTEM.lookup(hostname);
    }


    /*================================= 构建 ================================*/

    /**
     * @param httpDnsId 阿里云控制台账号 ID
     */
    public JgjHttpDns setHttpDnsId(boolean isDebug, String httpDnsId) {
        // Also sets isDebug, which getHttpDnsId and the switch read, so call this before init.
        this.isDebug = isDebug;
        this.httpDnsId = httpDnsId;
        return this;
    }

    /**
     * @param preResolveHosts 配置阿里云预解析域名
     */
    public JgjHttpDns setPreResolveHosts(List<String> preResolveHosts) {
        this.preResolveHosts = preResolveHosts;
        return this;
    }

    /**
     * 开关
     */
    public JgjHttpDns setChannelSwitch(boolean channelSwitch) {
        this.channelSwitch = channelSwitch;
        return this;
    }


    /*================================= 初始化 ================================*/

    public void init(final Context context) {
        // 获取阿里云 HTTPDNS 服务
        httpDnsService = HttpDns.getService(context, getHttpDnsId());
        // 开启HTTPS请求服务能力
        httpDnsService.setHTTPSRequestEnabled(true);

        // 创建ArrayList并初始化list内容
        if(preResolveHosts != null){
            // The hosts are copied into a fresh ArrayList, and that copy is what the service
            // receives.
            ArrayList<String> list = new ArrayList<>(preResolveHosts);
            httpDnsService.setPreResolveHosts(list);
        }

        // 调试模式下设置日志 Logger
        if (isDebug) {
            HttpDnsLog.setLogger(new ILogger() {
                @Override
                public void log(String s) {
                    LogProxy.instance().i(TAG,"resultILogger:" + s);
                }
            });
        }
    }


    /***
     * 设置HttpDnsId
     */
    public void setHttpDnsId(String httpDnsId) {
        // Saves only in debug mode and leaves the httpDnsId field unchanged; the saved id takes
        // effect the next time init calls getHttpDnsId.
        if(isDebug){
            DataStoreProxy.instance().putValue("HttpDnsId",httpDnsId);
        }
    }

    public String getHttpDnsId() {
        if (isDebug) {
            // The id set in code is the default when nothing has been saved.
            return DataStoreProxy.instance().getValue("HttpDnsId",httpDnsId);
        } else {
            return httpDnsId;
        }
    }

    /**
     * 设置阿里云域名服务开关
     */
    public void setHttpDnsServiceSwitch(boolean switchValue) {
        if(isDebug){
            DataStoreProxy.instance().putValue("HttpDnsServiceSwitch",switchValue);
        }
    }

    /**
     * 获取域名服务开关
     */
    public boolean getHttpDnsServiceSwitch() {
        if (isDebug) {
            // Both must be on: the saved value, which is true if never saved, and channelSwitch; a
            // saved false turns it off even when channelSwitch is true.
            return DataStoreProxy.instance().getValue("HttpDnsServiceSwitch", true) && channelSwitch;
        } else {
            return channelSwitch;
        }
    }

}
