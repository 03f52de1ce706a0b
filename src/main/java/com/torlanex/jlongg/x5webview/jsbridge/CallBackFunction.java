/*
 * Receives the string answer to send back to the calling H5 page.
 */
package com.torlanex.jlongg.x5webview.jsbridge;

/**
 * 回给 H5(JS)的结果回调
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
