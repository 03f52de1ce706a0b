/*
 * Checks that starting AppMainV2Activity while the backend offers a newer version shows
 * UpdateAppNoticeDialog with the backend's description. The version endpoint is seeded before the
 * activity is built. The test waits for the dialog among Robolectric's shown dialogs and reads its
 * content text through the view binding.
 */
package com.torlanex.jlongg.main.appMainV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jz.common.dialog.appupdate.UpdateAppNoticeDialog;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's start asks the backend for the latest version and offers a newer one in the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppMainV2VersionCheckTest {
    /**
     * Signed-in session, closed after each test.
     */
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000104");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void aNewerVersionAtTheBackendShowsTheUpdateDialogAtStart() throws Exception {
        // Seeds version 99.0.0, far above any current app version, before the activity exists, so
        // its start-up check sees it.
        session.post("debug/app-version", "{\"version\":\"99.0.0\",\"describe\":\"修复若干问题\",\"download_link\":\"app/jlongg.apk\"}");
        Robolectric.buildActivity(AppMainV2Activity.class).setup();
        // The check and its response are asynchronous, so the test waits until a dialog of this
        // type has been shown.
        UserTestSession.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UpdateAppNoticeDialog));
        // Picks the first dialog of this type, because other dialogs may be in the list too.
        UpdateAppNoticeDialog dialog = (UpdateAppNoticeDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof UpdateAppNoticeDialog).findFirst().get();
        assertTrue(dialog.isShowing());
        assertEquals("修复若干问题", dialog.getViewBinding().tvNewVersionContent.getText().toString());
    }
}
