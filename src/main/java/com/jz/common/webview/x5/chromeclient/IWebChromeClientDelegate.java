/*
 * Declares the callbacks a chrome client forwards. These cover page progress, the single- and
 * multi-Uri file choosers, a generic file picker, web permission requests, and a camera permission
 * request whose outcome is reported back through a String callback.
 */
package com.jz.common.webview.x5.chromeclient;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IWebChromeClientDelegate {

    void onProgressChanged(int progress);

    void onOpenFileChooser(ValueCallback<Uri> valueCallback);

    void onShowFileChooser(ValueCallback<Uri[]> valueCallback);

    void onOpenFileChooseProcess();

    void onPermissionRequest(PermissionRequest permissionRequest);

    void onRequestCameraPermission(Function1<? super String, Unit> callBack);
}
