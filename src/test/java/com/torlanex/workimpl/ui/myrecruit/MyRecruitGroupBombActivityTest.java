/*
 * Checks the routing chain for the group-bomb record. The navigation call must start
 * MyRecruitGroupBombActivity. That page, built from the very intent the route produced, must
 * finish itself and start GroupChatBombActivity in its place.
 */
package com.torlanex.workimpl.ui.myrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.jz.worki.aroute.WorkARouteNavigationUtil;
import com.torlanex.jlongg.main.activity.bomb.GroupChatBombActivity;
import com.torlanex.userimpl.UserTestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 我的群发招工记录: the group-bomb record route leads to the mass-invite records page. */
@RunWith(RobolectricTestRunner.class)
public class MyRecruitGroupBombActivityTest {

    @Test
    public void recordRouteOpensTheMassInviteRecords() throws Exception {
        // Called before navigating, so the route the navigation call takes is already registered.
        UserTestSession.routes();
        WorkARouteNavigationUtil.navigationGroupBombRecord();
        Application app = ApplicationProvider.getApplicationContext();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MyRecruitGroupBombActivity.class.getName(), started.getComponent().getClassName());

        // The page is built from the captured intent rather than a fresh one, so any extras the
        // route added reach it. setup() takes it through create, start and resume, during which it
        // already hands off to the next page and finishes.
        MyRecruitGroupBombActivity page = Robolectric.buildActivity(MyRecruitGroupBombActivity.class, started).setup().get();
        assertTrue(page.isFinishing());
        assertEquals(GroupChatBombActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
