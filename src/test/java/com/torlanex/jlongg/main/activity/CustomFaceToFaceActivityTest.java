/*
 * Stores a share payload with a title, a url and an invite code in the "jlongg" preferences, then
 * calls the web view service's invitation method with a plain host activity. In the share dialog
 * that opens, it clicks the third grid item, builds the face-to-face screen from the intent this
 * starts, and decodes the QR image on it. The decoded text must be the url with the invite code
 * appended as a query parameter.
 */
package com.torlanex.jlongg.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.common.compat.service.IWebViewService;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** 面对面邀请, the invite share dialog's face-to-face button: the invite link (with its code) as a QR code to scan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class CustomFaceToFaceActivityTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000122");
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void faceToFaceShowsTheInviteLinkAsAQrCode() throws Exception {
        // invitation is called with null arguments below, so the share data comes from this stored
        // preference; commit() makes it readable at once.
        UclientApplication.getInstance().getSharedPreferences("jlongg", 0).edit()
                .putString("invite_user", "{\"title\":\"来找活\",\"url\":\"https://share.example/invite\",\"invite_code\":\"K9\"}").commit();
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().navigation(IWebViewService.class).invitation(web, null, null);
        // The dialog the call shows is the latest one Robolectric recorded; it is found this way
        // because the code under test holds no reference to it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridView);
        // Position 2 in the share grid is the face-to-face entry; if the grid's order changes,
        // this click opens a different share target.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(CustomFaceToFaceActivity.class.getName(), next.getComponent().getClassName());

        CustomFaceToFaceActivity page = Robolectric.buildActivity(CustomFaceToFaceActivity.class, next).setup().get();
        // The QR code is the first child of the screen's content, and decodeQr in the scan test
        // reads the text back out of its drawable.
        ImageView qr = (ImageView) page.content.getChildAt(0);
        assertEquals("https://share.example/invite?invite_code=K9", MyScanQrCodeActivityTest.decodeQr(qr));
    }
}
