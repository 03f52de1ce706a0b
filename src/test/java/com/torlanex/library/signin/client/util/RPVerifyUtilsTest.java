/*
 * Runs the face-check sign-in of RPVerifyUtils for a signed-in user. getServerToken asks the
 * backend for a certify id, and the face check's failure comes back through
 * SignListener.faceVerifyFail. The one-element arrays let the anonymous listener set flags that
 * the test reads after awaiting.
 */
package com.torlanex.library.signin.client.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Face-verified sign-in: the server hands out a certify id, the face SDK (stand-in: unavailable) answers a failure,
 * and the sign-in fails without asking the server for a verdict.
 */
@RunWith(RobolectricTestRunner.class)
public class RPVerifyUtilsTest {
    private static final String PHONE = "13800000203";
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn(PHONE);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void unavailableFaceCheckFailsTheSignIn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] signed = {false}, failed = {false};
        RPVerifyUtils verify = RPVerifyUtils.initialize();
        // The listener is installed before getServerToken starts the exchange, so the failure
        // callback has somewhere to go.
        verify.setActivity(activity, new RPVerifyUtils.SignListener() {
            @Override
            public void getSignClick() {
                signed[0] = true;
            }

            @Override
            public void faceVerifyFail() {
                failed[0] = true;
            }
        });
        verify.getServerToken();
        UserTestSession.await(() -> failed[0]);

        // Exactly one certify id was issued for this phone, so the server request was made once.
        // getSignClick never ran, so no sign-in verdict was asked for.
        assertEquals(1, session.backend.certifyIdsIssued(PHONE));
        assertFalse(signed[0]);
        // the init answered: no "init failed" notice
        assertNull(ShadowToast.getLatestToast());
        assertEquals(true, failed[0]);
    }
}
