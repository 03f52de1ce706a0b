/*
 * Activity that shows a customer-service web page in an XMWebView loaded from the "url" intent
 * extra. onCreate records entry info in the DBMsgUtil singleton, which onDestroy clears. The
 * chrome client sends file-chooser requests to one of two routes: image or video accept types open
 * the in-app album through AlbumHelper, and anything else opens a system ACTION_GET_CONTENT
 * chooser whose result comes back through onActivityResult. A pending request is kept in one of
 * two callback fields, either the single-Uri one used by the legacy openFileChooser overloads or
 * the Uri-array one used by onShowFileChooser, and each callback is answered and then cleared.
 * Geolocation and web permission requests are granted only when the requesting origin matches the
 * loaded page.
 */
package com.torlanex.jlongg.main.fragment.chat;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.gyf.immersionbar.ImmersionBar;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.emoji.utils.LogUtils;
import com.torlanex.jlongg.main.util.Constance;
import com.torlanex.jlongg.main.util.DBMsgUtil;
import com.jz.album.entity.AlbumParam;
import com.jz.album.entity.LocalMedia;
import com.jz.basic.tools.permissionx.listener.PermissionResultListener;
import com.jz.common.selector.AlbumHelper;
import com.jz.scaffold.navbar.NavbarView;
import com.sdk.xmwebviewsdk.ui.XMWebViewActivity;
import com.sdk.xmwebviewsdk.view.XMWebView;

import java.util.List;

public class CustomerServiceImActivity extends XMWebViewActivity {
    /**
     * Pending callback from the legacy openFileChooser overloads, which take a single Uri.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser; it takes priority whenever both fields are set.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code that marks results from the system chooser in onActivityResult.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    private XMWebView mXMWebView;
    /**
     * Kept for isPageOrigin, which compares permission origins against this URL.
     */
    private String mPageUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in the shared singleton while this screen is open; onDestroy clears it through
        // clearEnterMessageInfo.
        DBMsgUtil.getInstance().currentEnterClassType = "smart";
        DBMsgUtil.getInstance().currentEnterGroupId = "10000";
        setContentView(R.layout.customer_service_layout);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)// 使用该属性,必须指定状态栏颜色
                .statusBarColor(Constance.STATUS_BAR_BG_COLOR_CUSTOM_blue)
                .statusBarDarkFont(false)
                .navigationBarColor(Constance.STATUS_BAR_BG_COLOR_CUSTOM_white)
                .keyboardEnable(true) // 解决软键盘弹出时界面的显示和隐藏不正常的问题
                .init();
        mXMWebView = findViewById(R.id.webView);
        // Hands the web view to the XMWebViewActivity base class.
        setXmWebView(mXMWebView);
        String url = getIntent().getStringExtra("url");
        mPageUrl = url;
        LogUtils.e("customer-1"+url);
        WebSettings websettings = mXMWebView.getSettings();
        // Stops an HTTPS page from loading HTTP subresources; the version check is there because
        // setMixedContentMode exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) websettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        websettings.setUseWideViewPort(true);
        websettings.setGeolocationEnabled(true);
        websettings.setDatabaseEnabled(true);
        websettings.setDomStorageEnabled(true);
        websettings.setLoadWithOverviewMode(true);
        websettings.setJavaScriptEnabled(true);
        mXMWebView.setWebChromeClient(new WebChromeClient() {
            // These overloads have no @Override because they are not public WebChromeClient API;
            // only older WebView versions call them.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                // An empty type always ends up in the system chooser.
                String type = "";
                openImageChooserActivity(type);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity(acceptType);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity(acceptType);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                String acceptType = fileChooserParams != null && fileChooserParams.getAcceptTypes() != null
                        && fileChooserParams.getAcceptTypes().length > 0 ? fileChooserParams.getAcceptTypes()[0] : "";
                openImageChooserActivity(acceptType);
                // Returning true tells WebView that this code will answer filePathCallback.
                return true;
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // A null origin is denied; the same flag both grants access and asks WebView to
                // retain the decision.
                boolean allowed = origin != null && isPageOrigin(Uri.parse(origin));
                callback.invoke(origin, allowed, allowed);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                super.onGeolocationPermissionsShowPrompt(origin, callback);

            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Every requested resource is granted for a matching origin; other origins fall
                // through to the default handling, which denies.
                if (isPageOrigin(request.getOrigin())) {
                    request.grant(request.getResources());
                } else {
                    super.onPermissionRequest(request);
                }
            }
        });
        mXMWebView.loadUrl(url);
        NavbarView navbarView = findViewById(R.id.navbar_view);
        navbarView.getNavbarLeftLayoutView().setOnClickListener(v -> finish());
    }

    private boolean isPageOrigin(Uri origin) {
        if (origin == null || TextUtils.isEmpty(mPageUrl)) return false;
        Uri page = Uri.parse(mPageUrl);
        return origin.getHost() != null && origin.getHost().equalsIgnoreCase(page.getHost())
                && origin.getScheme() != null && origin.getScheme().equalsIgnoreCase(page.getScheme())
                && origin.getPort() == page.getPort();
    }

    private void openSystemChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*"); // 可以根据需求，指定选择的文件类型，例如：image/*为图片类型
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    private void openImageChooserActivity(String acceptType) {
        if (TextUtils.isEmpty(acceptType)) {
            openSystemChooser();
            return;
        }

        AlbumParam albumParam = new AlbumParam();
        // The album returns at most one item, matching the single Uri used below.
        albumParam.canSelectMediaCount = 1;

        // "video" is checked first, so a type string that mentions both video and image opens the
        // album in video mode.
        if (acceptType.contains("video")) {
            albumParam.cameraOrVideoAction = 0;
            albumParam.loadCameraOrVideo = 2;
        } else if (acceptType.contains("image")) {
            albumParam.cameraOrVideoAction = 2;
            albumParam.loadCameraOrVideo = 1;
        } else {
            openSystemChooser();
            return;
        }
        AlbumHelper.openAlbum(this, albumParam, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // On cancel or missing data the pending callback is answered with null and
                // cleared, so the page's request is closed and will not be answered twice.
                if (result == null || result.getData() == null || result.getResultCode() != RESULT_OK) {
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(null);
                        uploadMessageAboveL = null;
                    } else if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                    return;
                }
                Intent data = result.getData();
                List<LocalMedia> selectedMedias = data.getParcelableArrayListExtra("selectedMedias");
                Uri uri = null;
                if (selectedMedias != null && !selectedMedias.isEmpty()) {
                    // Only the first selected item is used, and its path is parsed as a Uri; with
                    // nothing selected uri stays null.
                    uri = Uri.parse(selectedMedias.get(0).getPath());
                }
                if (uploadMessageAboveL != null) {
                    Uri[] uris = new Uri[]{uri};
                    uploadMessageAboveL.onReceiveValue(uris);
                    uploadMessageAboveL = null;
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(uri);
                    uploadMessage = null;
                }
            }
        }, new PermissionResultListener() {
            @Override
            public void GrantedPermission() {
            }

            @Override
            public void DeniedPermission() {
                // A denied album permission is reported to the page the same way as a cancel.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only results from openSystemChooser are handled here; album results come back through
        // the AlbumHelper callback instead.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A cancelled result or missing data gives null for the legacy callback.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // With ClipData, one Uri per clip item is collected, which covers a multi-item
                // pick.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // results stays null on a non-OK result, so the page receives null and its request is
        // closed.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the entry info that onCreate set.
        DBMsgUtil.getInstance().clearEnterMessageInfo();
    }
}
