/*
 * Calls the find-worker shortcut and inspects the start Robolectric recorded. The intent must
 * target AppMainV2Activity and name the tab under "change_app_navigation_string". Routes are
 * registered in setup, before the shortcut runs.
 */
package com.jz.common.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Navigation: the main-page shortcut opens the main screen on the tab it names. */
@RunWith(RobolectricTestRunner.class)
public class CommonARouterNavigationUtilsTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void findWorkerShortcutOpensTheMainScreenOnThatTab() {
        // No activity is built here. The start is read from the application's shadow.
        CommonARouterNavigationUtils.openAppMainPageToFindWorker();

        Intent started = shadowOf(ApplicationProvider.<Application>getApplicationContext()).getNextStartedActivity();
        assertEquals(AppMainV2Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("to_find_worker", started.getStringExtra("change_app_navigation_string"));
    }
}
