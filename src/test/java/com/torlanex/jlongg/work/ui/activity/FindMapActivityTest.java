/*
 * Fixes the user's position through system properties and sends a chat location to FindMapActivity
 * via ActionStartUtils. It then starts the page from the intent this produced and waits for the
 * place name and the distance text. tearDown clears both properties, so later tests see no fixed
 * position.
 */
package com.torlanex.jlongg.work.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torlanex.jlongg.main.util.ActionStartUtils;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A chat's location message opens the map page on that place, with how far it is from the user. */
@RunWith(RobolectricTestRunner.class)
public class FindMapActivityTest {

    @After
    public void tearDown() {
        System.clearProperty("stub.location.latitude");
        System.clearProperty("stub.location.longitude");
    }

    @Test
    public void locationMessageShowsThePlaceAndItsDistance() throws Exception {
        // the user stands 0.01 degree of latitude (about 1.1 km) south of the sent place
        System.setProperty("stub.location.latitude", "30.64");
        System.setProperty("stub.location.longitude", "104.06");
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        // Longitude comes before latitude in this call. Both longitudes are 104.06, so the
        // distance is purely in latitude: 30.65 − 30.64 = 0.01 degree × about 111 km per degree ≈
        // 1.1 km, which matches the expected text.
        ActionStartUtils.actionFindMapActivity(chat, 104.06, 30.65, "春熙路工地", false);
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(FindMapActivity.class.getName(), opened.getComponent().getClassName());

        // The page is started from the captured intent, so it gets exactly the extras the helper
        // put in.
        FindMapActivity page = Robolectric.buildActivity(FindMapActivity.class, opened).setup().get();
        View root = page.findViewById(android.R.id.content);
        // The distance is shown only after the position is read, so the test waits for it before
        // asserting either text.
        FinderTestSession.await(() -> FinderTestSession.withText(root, "距您 1.1 公里") != null);
        assertNotNull(FinderTestSession.withText(root, "春熙路工地"));
        assertNotNull(FinderTestSession.withText(root, "距您 1.1 公里"));
    }
}
