/*
 * Keeps the network factory in one static field; each setApiFactory call replaces the previous
 * one.
 */
package com.library.signinretrosign.network;

/**
 * 签到模块的网络请求工厂：由 app 在启动时交给本模块。
 */
public class HttpFactory {

    private static com.torlanex.jlongg.network.HttpFactory apiFactory;

    public static void setApiFactory(com.torlanex.jlongg.network.HttpFactory factory) {
        apiFactory = factory;
    }
}
