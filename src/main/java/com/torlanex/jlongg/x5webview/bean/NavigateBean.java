/*
 * Carries a navigate target that is only read through getters. BridgeNavigator uses path with
 * params first and falls back to url.
 */
package com.torlanex.jlongg.x5webview.bean;

import java.util.Map;

/**
 * Where an H5 page asks the app to go: a native route path with its parameters, or a web url.
 */
public class NavigateBean {
    private String path;
    private Map<String, String> params;
    private String url;

    public String getPath() {
        return path;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }
}
