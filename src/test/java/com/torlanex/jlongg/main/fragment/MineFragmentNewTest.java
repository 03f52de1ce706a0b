/*
 * Drives the main screen's Mine tab for a signed-in non-member and checks the membership card's
 * offer text and the page its open button starts. Each test signs a fresh user in before it runs
 * and closes the session after. The card is read only once the masked phone number shows, because
 * the profile and the membership arrive in the same answer.
 */
package com.torlanex.jlongg.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.jz.common.webview.H5Activity;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/** The Mine tab's membership card: a non-member is offered the membership, whose page the card opens. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentNewTest {
    /**
     * Signed-in user for one test. It is created in setUp and closed in tearDown.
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
    public void cardOffersANonMemberTheMembershipPage() throws Exception {
        AppMainV2Activity main = Robolectric.buildActivity(AppMainV2Activity.class).setup().get();
        // The click switches the main screen's current fragment, which the next line casts. The
        // cast fails if the Mine tab did not become current.
        main.findViewById(R.id.my_layout).performClick();
        MineFragmentNew mine = (MineFragmentNew) main.getCurrentFragment();
        TextView open = mine.requireView().findViewById(R.id.tv_open_vip);
        // the user's answer has arrived (its profile and membership are shown together; the card's words are the layout's)
        TextView phone = mine.requireView().findViewById(R.id.tv_telephone);
        // The sign-in number 13800000104 shows masked as 138****0104. contentEquals compares the
        // CharSequence directly, without toString.
        UserTestSession.await(() -> "138****0104".contentEquals(phone.getText()));
        assertEquals("立即开通", open.getText().toString());
        assertEquals("送 1200 个电话", ((TextView) mine.requireView().findViewById(R.id.tv_phone_num)).getText().toString());

        open.performClick();
        Application app = ApplicationProvider.getApplicationContext();
        Intent page = shadowOf(app).getNextStartedActivity();
        // Started intents are read in order and skipped until one targets H5Activity. If none
        // does, page ends up null and the assertion below fails.
        while (page != null && !H5Activity.class.getName().equals(page.getComponent().getClassName())) {
            page = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(page);
        // The web page's address travels as a parcelable H5ParamsBean under
        // H5Helper.KEY_H5_PARAMS.
        H5ParamsBean params = page.getParcelableExtra(H5Helper.KEY_H5_PARAMS);
        assertEquals(Backend.MEMBERSHIP_URL, params.h5Url);
    }
}
