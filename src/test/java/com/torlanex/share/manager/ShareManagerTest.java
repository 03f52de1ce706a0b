/*
 * Drives the JS bridge of H5Activity the way a page would: the page queues an openShareModal call,
 * the bridge fetches the queue, and the app shows a menu of the share entries asked for. Choosing
 * face-to-face opens ShareActionDialog, and its text is searched for the invite link built from
 * open_url. A signed-in session is set up before each test and closed after it.
 */
package com.torlanex.share.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.jz.common.webview.H5Activity;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.jz.common.webview.jsbridge.IWebViewJsBridge;
import com.torlanex.jlongg.payment.wangShangBankPay.ui.wangshangdialog.ShareActionDialog;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;

/**
 * Share: a page's openShareModal shows the menu entries it asks for; "face to face" is handled in the app and
 * shows the invitation with the page's link.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000205");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void faceToFaceShowsTheInvitationWithThePagesLink() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // about:blank gives a page with no content of its own. Bridge messages are fed in directly
        // below instead of coming from a script.
        Intent page = new Intent(app, H5Activity.class).putExtra(H5Helper.KEY_H5_PARAMS, new H5ParamsBean("about:blank"));
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, page).setup().get();
        IWebViewJsBridge bridge = h5.getWebView().getBridgeHelper();
        // share_menu_type [1,3] asks for two entries, so the menu has two rows. open_url is a
        // path; the expected link at the end ends with the same invite/a1.
        String share = "{\"key\":\"invite\",\"dialog\":{\"share_menu_type\":[1,3]},\"wechat_users\":{\"title\":\"邀请\","
                + "\"redirect_url\":\"https://share.example/a\",\"open_url\":\"invite/a1\"}}";
        // The share JSON goes into the queue as a string value, so JsonPrimitive quotes and
        // escapes it. callbackId names where the bridge sends its answer.
        String queue = "[{\"handlerName\":\"openShareModal\",\"data\":" + new com.google.gson.JsonPrimitive(share) + ",\"callbackId\":\"cb_1_1\"}]";
        // This is the bridge's two-step handshake. The first URL announces that a queue is
        // waiting, and the second returns the queue from the _fetchQueue call, URL-encoded as
        // UTF-8. handleUrl must claim both.
        assertTrue(bridge.handleUrl("yy://__QUEUE_MESSAGE__/"));
        assertTrue(bridge.handleUrl("yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8")));
        ShadowLooper.idleMainLooper();

        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        assertEquals(2, items.getAdapter().getCount());
        // Row 1 of the two is the face-to-face entry, matching type 3 being second in the
        // requested list.
        assertEquals("当面邀请", items.getAdapter().getItem(1).toString());
        // The click is given the row view that the adapter built, as a real tap would provide,
        // with position and id 1.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        ShadowLooper.idleMainLooper();

        Dialog invite = ShadowDialog.getLatestDialog();
        assertTrue(invite instanceof ShareActionDialog);
        assertTrue(invite.isShowing());
        assertTrue(hasText(invite.getWindow().getDecorView(), "https://nm.app.example/invite/a1"));
    }

    /**
     * A TextView matches only when its whole text equals text. The search recurses depth-first
     * through every ViewGroup.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
