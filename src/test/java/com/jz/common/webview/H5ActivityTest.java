/*
 * Drives the web container activity under Robolectric with a blank page and checks two native
 * behaviours. In the first test, a message queued through the JS bridge reaches the copy handler
 * and fills the clipboard. In the second, a camera request from the web chrome client is granted.
 * Both tests use the same setup order: activate the app globals, initialise the data store, then
 * build the activity with H5 params. ShadowLooper idles the main looper so work posted during the
 * calls runs before the assertions.
 */
package com.jz.common.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.jz.basic.datastore.DataStoreProxy;
import com.jz.common.AppGlobal;
import com.jz.common.webview.jsbridge.IWebViewJsBridge;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;

/** Web container: a page's "copy" call goes through the JS bridge to its native handler. */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    @Test
    public void pageCallOfCopyPutsTheTextOnTheClipboard() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        Intent intent = new Intent(app, H5Activity.class).putExtra(H5Helper.KEY_H5_PARAMS, new H5ParamsBean("about:blank"));
        H5Activity activity = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        IWebViewJsBridge bridge = activity.getWebView().getBridgeHelper();

        // the page signals queued messages, native fetches the queue, the page returns it
        assertTrue(bridge.handleUrl("yy://__QUEUE_MESSAGE__/"));
        // The queue is a JSON array holding one message: it names the copy handler and a callback
        // id, and its data field is itself a JSON string escaped inside it. It is URL-encoded
        // before being appended to the return URL, since its quotes, braces and non-ASCII text
        // can't stand raw in a URL.
        String queue = "[{\"handlerName\":\"copy\",\"data\":\"{\\\"content\\\":\\\"老王 13800000000\\\"}\",\"callbackId\":\"cb_1_1\"}]";
        assertTrue(bridge.handleUrl("yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8")));
        // Lets any work the bridge posted to the main looper run before the clipboard is read.
        ShadowLooper.idleMainLooper();

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of the primary clip is checked, and it must equal the content field
        // of the message data.
        assertEquals("老王 13800000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void faceVerifyPageAskingForTheCameraIsGrantedIt() {
        Application app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        // The app holds CAMERA beforehand, so the test covers the case where the system permission
        // is already granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(app, H5Activity.class).putExtra(H5Helper.KEY_H5_PARAMS, new H5ParamsBean("about:blank"));
        H5Activity activity = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        // This one-slot array lets the anonymous request record what was granted. It stays null if
        // grant is never called, and assertArrayEquals then fails against the asked array.
        String[][] granted = new String[1][];
        String[] asked = {PermissionRequest.RESOURCE_VIDEO_CAPTURE};

        // the face-verify page asks the web view for the camera
        activity.getWebView().getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                // Reports the face-verification page as the origin of the request.
                return Uri.parse("https://kyc.qcloud.com/");
            }

            @Override
            public String[] getResources() {
                return asked;
            }

            @Override
            public void grant(String[] resources) {
                granted[0] = resources;
            }

            // deny records nothing, so a denial leaves granted[0] null and the final assertion
            // fails.
            @Override
            public void deny() {
            }
        });
        ShadowLooper.idleMainLooper();

        // The grant must hand back exactly the video-capture resource that was asked for, no more
        // and no less.
        assertArrayEquals(asked, granted[0]);
    }
}
