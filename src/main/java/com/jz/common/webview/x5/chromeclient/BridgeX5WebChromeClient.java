/*
 * Adapts the X5 WebChromeClient callbacks to an IWebChromeClientDelegate. File-chooser, progress
 * and permission events go to a WebChromeClientDelegate bound to the same WebView. The delegate is
 * exposed so other code can call it directly, for example to request the camera permission.
 */
package com.jz.common.webview.x5.chromeclient;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class BridgeX5WebChromeClient extends WebChromeClient {

    private final WebView webView;

    private final IWebChromeClientDelegate webChromeClientDelegate;

    public IWebChromeClientDelegate getWebChromeClientDelegate() {
        return webChromeClientDelegate;
    }

    public BridgeX5WebChromeClient(WebView webView) {
        this.webView = webView;
        this.webChromeClientDelegate = new WebChromeClientDelegate(webView);
    }

    /**
     * Returning true tells the WebView that the chooser is handled and that uploadMsg will be
     * answered later through the delegate.
     */
    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
        webChromeClientDelegate.onShowFileChooser(uploadMsg);
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        webChromeClientDelegate.onOpenFileChooser(valueCallback);
    }

    /**
     * This overload without the capture argument takes the same delegate path as the
     * three-argument version.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        webChromeClientDelegate.onOpenFileChooser(valueCallback);
    }

    public void openFileChooseProcess() {
        webChromeClientDelegate.onOpenFileChooseProcess();
    }


    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);

        webChromeClientDelegate.onProgressChanged(newProgress);
    }

    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        // After the base handling, the delegate decides whether to grant the request.
        super.onPermissionRequest(permissionRequest);
        webChromeClientDelegate.onPermissionRequest(permissionRequest);
    }
}
