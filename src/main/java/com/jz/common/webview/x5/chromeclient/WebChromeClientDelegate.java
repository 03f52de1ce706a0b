/*
 * Handles WebView chrome events for one X5 WebView. It resolves the hosting Activity lazily from
 * the WebView, forwards load progress to it, answers file-chooser requests by opening the album
 * picker, and requests the camera permission for face-verification pages. The file-chooser
 * callbacks are stored in fields when a chooser opens. They are answered later from the album
 * result or from a denied album permission, since the WebView expects each stored callback to
 * receive a value. Camera permission outcomes go to an optional Kotlin callback as "1" for granted
 * or "0" for denied.
 */
package com.jz.common.webview.x5.chromeclient;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.jz.album.entity.AlbumParam;
import com.jz.album.entity.LocalMedia;
import com.jz.basic.log.LogProxy;
import com.jz.basic.tools.permissionx.XPermissionUtils;
import com.jz.basic.tools.permissionx.bean.PermissionBean;
import com.jz.basic.tools.permissionx.listener.PermissionResultListener;
import com.jz.common.selector.AlbumHelper;
import com.jz.common.webview.IH5BridgeConnection;
import com.jz.common.webview.faceverify.WBH5FaceVerifySDK;
import com.jz.common.webview.jsbridge.BridgeUtils;
import com.jz.common.webview.jsbridge.IWebViewJsBridge;
import com.jz.common.webview.jsbridge.Message;
import com.jz.common.webview.utils.WebViewUtil;
import com.jz.common.webview.x5.BridgeX5WebView;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WebChromeClientDelegate implements IWebChromeClientDelegate {
    private static final String TAG = "WebChromeClientDelegate";

    /**
     * The m upload callback above l.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    /**
     * The m upload message.
     */
    private ValueCallback<Uri> mUploadMessage;

    private final WebView webView;

    /**
     * Resolved on first use by initActivity and then cached. It stays null if the WebView has no
     * Activity host, in which case the methods that need it do nothing.
     */
    private Activity activity;

    private IWebViewJsBridge bridgeHelper;

    /**
     * Only a BridgeX5WebView supplies a bridge helper. With any other WebView, bridgeHelper stays
     * null and dispatching the startup messages is skipped.
     */
    public WebChromeClientDelegate(WebView webView) {
        this.webView = webView;
        if (webView instanceof BridgeX5WebView) {
            bridgeHelper = ((BridgeX5WebView) webView).getBridgeHelper();
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        initActivity();
        // Progress reaches the host only when that Activity implements IH5BridgeConnection.
        if (activity instanceof IH5BridgeConnection) {
            ((IH5BridgeConnection) activity).onProgressChanged(progress);
        }
    }

    @Override
    public void onOpenFileChooser(ValueCallback<Uri> valueCallback) {
        // Stores the single-Uri callback so the album result can answer it later.
        mUploadMessage = valueCallback;
        openAlbum();
    }

    /**
     * 选择图片
     *
     * @param valueCallback Field properties (  mUploadCallbackAboveL )
     */
    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> valueCallback) {
        mUploadCallbackAboveL = valueCallback;
        openAlbum();
    }

    @Override
    public void onOpenFileChooseProcess() {
        initActivity();
        // Opens a picker for any openable content type. The result arrives in the Activity's
        // onActivityResult with request code 0, not in this class.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        Activity activity = this.activity;
        if (activity != null) {
            activity.startActivityForResult(Intent.createChooser(intent, "test"), 0);
        }

    }

    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        // 仅腾讯h5刷脸时申请相机权限
        if (permissionRequest != null && permissionRequest.getOrigin() != null && WBH5FaceVerifySDK.instance().isTencentH5FaceVerify(permissionRequest.getOrigin().toString())) {
            LogProxy.instance().d(TAG, "onPermissionRequest 发起腾讯h5刷脸的相机授权");
            requestCameraPermission(permissionRequest);
        }
    }

    /**
     * Set by onRequestCameraPermission and kept afterwards. Later grants or denials that start
     * from onPermissionRequest therefore also invoke it.
     */
    private Function1<? super String, Unit> cameraPermissionCallback;

    @Override
    public void onRequestCameraPermission(Function1<? super String, Unit> callBack) {
        this.cameraPermissionCallback = callBack;
        // Passing null marks a request that does not come from a web page. On grant, the WebView
        // goes back one page instead of granting a web request.
        requestCameraPermission(null);
    }

    private void requestCameraPermission(PermissionRequest permissionRequest) {
        initActivity();
        if (activity == null) {
            return;
        }
        String camera = Manifest.permission.CAMERA;
        PermissionBean cameraInfo = XPermissionUtils.getInstance().getCameraInfo(true);
        XPermissionUtils.getInstance().getPermission(activity, new PermissionResultListener() {
            @Override
            public void GrantedPermission() {
                if (cameraPermissionCallback != null) {
                    cameraPermissionCallback.invoke("1");
                }
                // On API levels above 21, a web request from a face-verification origin is granted
                // with every resource it asked for. A null request instead makes the WebView go
                // back one page if it can.
                if (Build.VERSION.SDK_INT > 21) {
                    if (permissionRequest != null && permissionRequest.getOrigin() != null) {
                        LogProxy.instance().d(TAG, "enterTrtcFaceVerify getOrigin()!=null");
                        if (WBH5FaceVerifySDK.instance().isTencentH5FaceVerify(permissionRequest.getOrigin().toString())) {
                            permissionRequest.grant(permissionRequest.getResources());
                            Uri origin = permissionRequest.getOrigin();
                        }
                    } else if (permissionRequest == null) {
                        LogProxy.instance().d(TAG, "enterTrtcFaceVerify request==null");
                        if (webView.canGoBack()) {
                            webView.goBack();
                        }
                    }
                }
            }

            @Override
            public void DeniedPermission() {
                if (cameraPermissionCallback != null) {
                    cameraPermissionCallback.invoke("0");
                }
            }
        }, cameraInfo, camera);

    }

    private void openAlbum() {
        initActivity();
        // The album opens only when the host is a FragmentActivity. Otherwise this method returns
        // without answering either stored callback.
        if (activity instanceof FragmentActivity) {
            AlbumParam albumParam = new AlbumParam();
            albumParam.cameraOrVideoAction = 2;
            // Limits the picker to one item, so only the first selection is ever used below.
            albumParam.canSelectMediaCount = 1;

            AlbumHelper.openAlbum((FragmentActivity) activity, albumParam, result -> {
                // A cancelled pick, missing data or a non-OK result answers both stored callbacks
                // with null.
                if (result == null || result.getData() == null || result.getResultCode() != Activity.RESULT_OK) {
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                    }
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                    }
                } else {
                    List<LocalMedia> localMedia = result.getData().getParcelableArrayListExtra("selectedMedias");
                    // On API 21+ only the Uri[] callback is answered; below that only the
                    // single-Uri callback. Either one receives a file Uri built from the first
                    // selected item's real path, or null if nothing was selected.
                    if (Build.VERSION.SDK_INT >= 21) {
                        if (mUploadCallbackAboveL != null) {
                            Uri[] uploadCallback = null;
                            if (localMedia != null && !localMedia.isEmpty()) {
                                File compressFile = new File(localMedia.get(0).getRealPath());
                                Uri uri = Uri.fromFile(compressFile);
                                uploadCallback = new Uri[]{uri};
                            }
                            mUploadCallbackAboveL.onReceiveValue(uploadCallback);
                        }
                    } else {
                        if (mUploadMessage != null) {
                            Uri uploadCallback = null;
                            if (localMedia != null && !localMedia.isEmpty()) {
                                File compressFile = new File(localMedia.get(0).getRealPath());
                                uploadCallback = Uri.fromFile(compressFile);
                            }
                            mUploadMessage.onReceiveValue(uploadCallback);
                        }
                    }
                }
            }, new PermissionResultListener() {
                @Override
                public void GrantedPermission() {

                }

                @Override
                public void DeniedPermission() {
                    // A denied album permission also answers both stored callbacks with null.
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                    }
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                    }
                }
            });
        }
    }


    /**
     * 加载JS代码
     */
    private void executeWebViewBridgeJs() {
        // Injects the bridge script, then dispatches the messages queued before the bridge was
        // ready. Clearing the queue afterwards makes sure each queued message is sent only once.
        loadJs(webView);
        if (bridgeHelper != null && bridgeHelper.getStartupMessage() != null) {
            for (Message m : bridgeHelper.getStartupMessage()) {
                bridgeHelper.dispatchMessage(m);
            }
            bridgeHelper.setStartupMessage(null);
        }
    }

    private void loadJs(WebView view) {
        // Reads WebViewJavascriptBridge.js from assets and runs it in the page as a javascript:
        // URL.
        String js = "javascript:" + BridgeUtils.assetFile2Str(view.getContext(), "WebViewJavascriptBridge.js");
        view.loadUrl(js);
    }

    /**
     * Init activity.
     */
    private void initActivity() {
        if (activity == null) {
            activity = WebViewUtil.getWebViewActivity(webView);
        }
    }
}
