/*
 * Drives the captcha gate end to end under Robolectric. A signed-in test session tells the backend
 * to hold back the rights-info call. The first call then fails with a BusinessException while an
 * H5CaptchaDialog opens, and posting a result through the page's bridge closes it so a repeat call
 * yields code 0. The second test closes the captcha with back, destroys that screen, and checks
 * that the next held-back call opens a fresh dialog on a new screen. Every test relies on setUp
 * signing in and registering routes first, and tearDown closes the session.
 */
package com.jz.common.captcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.jz.basic.keel.error.BusinessException;
import com.jz.common.R;
import com.jz.common.keel.repo.CommonRepository;
import com.jz.common.webview.PageCalls;
import com.jz.common.webview.x5.BridgeX5WebView;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Security captcha: a call the server holds back opens the captcha page; once passed, the next call goes through. */
@RunWith(RobolectricTestRunner.class)
public class H5CaptchaDialogTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000071");
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * Runs one rights-info request and puts either the response code or the thrown error into a
     * thread-safe list, since the callbacks may arrive off the test thread. It returns once await
     * sees the list non-empty, so callers treat element 0 as the single outcome.
     */
    private List<Object> rightsInfo() throws InterruptedException {
        List<Object> out = new CopyOnWriteArrayList<>();
        CommonRepository.getUserRightsInfo().subscribe(r -> out.add(r.getCode()), out::add);
        UserTestSession.await(() -> !out.isEmpty());
        return out;
    }

    @Test
    public void passedCaptchaLetsTheNextCallThrough() throws Exception {
        // A resumed activity gives the captcha dialog a screen to open on.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Marks rights-info as captcha-gated on the backend, so the next request to that path is
        // held back.
        session.post("debug/captcha", "{\"path\":\"service/user/rights-info\"}");

        List<Object> first = rightsInfo();
        assertTrue(first.get(0) instanceof BusinessException);
        // The dialog opens asynchronously after the failed call, so the test polls until the
        // latest Robolectric dialog is the captcha.
        UserTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof H5CaptchaDialog);
        H5CaptchaDialog dialog = (H5CaptchaDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // the captcha page reports its result
        BridgeX5WebView page = dialog.findViewById(R.id.web_view);
        // Invokes the bridge handler the captcha page calls with its ticket and random string; the
        // dialog is already closed when the call returns.
        PageCalls.call(page.getBridgeHelper(), "sendCaptchaResult", "{\"ticket\":\"t-9f2\",\"randstr\":\"@kq1\"}");
        assertFalse(dialog.isShowing());

        assertEquals(List.of(0), rightsInfo());
    }

    @Test
    public void captchaClosedByBackOpensAgainOnTheNextScreen() throws Exception {
        ActivityController<AppCompatActivity> first = Robolectric.buildActivity(AppCompatActivity.class).setup();
        session.post("debug/captcha", "{\"path\":\"service/user/rights-info\"}");

        rightsInfo();
        UserTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof H5CaptchaDialog);
        H5CaptchaDialog closed = (H5CaptchaDialog) ShadowDialog.getLatestDialog();
        // the user closes the captcha with back and leaves the screen
        closed.onBackPressed();
        assertFalse(closed.isShowing());
        // Destroying the first screen means the next captcha has to open on the second activity.
        first.pause().stop().destroy();

        Robolectric.buildActivity(AppCompatActivity.class).setup();
        rightsInfo();
        // Waits until a different dialog object is the latest one, which shows the closed dialog
        // was not reused.
        UserTestSession.await(() -> ShadowDialog.getLatestDialog() != closed);
        assertNotSame(closed, ShadowDialog.getLatestDialog());
        H5CaptchaDialog shown = (H5CaptchaDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());

        BridgeX5WebView page = shown.findViewById(R.id.web_view);
        PageCalls.call(page.getBridgeHelper(), "sendCaptchaResult", "{\"ticket\":\"t-5c8\",\"randstr\":\"@zp4\"}");
        assertEquals(List.of(0), rightsInfo());
    }
}
