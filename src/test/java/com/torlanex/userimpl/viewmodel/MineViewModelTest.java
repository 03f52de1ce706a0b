/*
 * Signs PHONE into a fresh session, sets that user's bean count on the session's backend, and
 * checks that the view model's extras load carries the count into its LiveData.
 */
package com.torlanex.userimpl.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab's data: the signed-in user's work beans come from the server. */
@RunWith(RobolectricTestRunner.class)
public class MineViewModelTest {
    private static final String PHONE = "13800000051";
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
    public void mineTabShowsTheUsersBeans() throws Exception {
        // The count is set on the backend before the view model exists, so its first load reads
        // 12.
        session.backend.setBeans(PHONE, 12);
        MineViewModel vm = new MineViewModel((Application) ApplicationProvider.getApplicationContext());
        vm.loadUserInfoExtras(false);
        // The amount is posted after a network round trip, so await polls until it is non-null.
        UserTestSession.await(() -> vm.getKaigongBeanAmountLive().getValue() != null);

        assertEquals(Integer.valueOf(12), vm.getKaigongBeanAmountLive().getValue());
    }
}
