/*
 * Starts FindWorkCardBActivity with is_back 1 and from 3 and checks the hand-off to the city
 * selector. The page must start CitySelectorActivity for a result at once, with the new-user
 * expected-city type, mNewUserBackWay set and from passed through. The test then returns OK with
 * an empty city list and expects the page to finish with OK as well.
 */
package com.torlanex.workimpl.ui.findworkcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.workimpl.ui.cityselector.CitySelectorActivity;
import com.torlanex.workimpl.ui.findworkcardb.FindWorkCardBActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Publishing a job-seeker card starts at the expected-city page, and its answer goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class FindWorkCardActivityTest {

    @Test
    public void opensExpectedCityPageAndHandsBackItsResult() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FindWorkCardBActivity.class)
                .putExtra("is_back", 1).putExtra("from", 3);
        // setup takes the activity through create, start and resume, and by then it has already
        // launched the city page.
        FindWorkCardBActivity page = Robolectric.buildActivity(FindWorkCardBActivity.class, intent).setup().get();

        // Returns null, and so fails here, unless the page asked for a result when it started the
        // selector.
        Intent cityPage = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(CitySelectorActivity.class.getName(), cityPage.getComponent().getClassName());
        assertEquals(CitySelectorActivity.CitySelectorType.NEW_USER_EXPECTED_CITY, cityPage.getStringExtra("citySelectorType"));
        assertTrue(cityPage.getBooleanExtra("mNewUserBackWay", false));
        assertEquals(3, cityPage.getIntExtra("from", 0));

        // An empty cityDataList is enough for the page to pass the result on.
        shadowOf(page).receiveResult(cityPage, Activity.RESULT_OK, new Intent().putExtra("cityDataList", new java.util.ArrayList<>()));
        // Runs posted main-looper work, so a finish scheduled by the result handler happens before
        // the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
