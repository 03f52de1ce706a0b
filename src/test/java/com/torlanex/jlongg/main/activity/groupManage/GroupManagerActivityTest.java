/*
 * Creates a group on the server for the signed-in user and opens 班组管理 for it through
 * GroupManagerActivity.actionStart, as the bookkeeping drawer does. The page is built from the
 * captured intent. The test waits until the member count and the user's masked phone are shown.
 */
package com.torlanex.jlongg.main.activity.groupManage;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** 班组管理, opened for a group of the user's as the bookkeeping drawer opens it: the group's members from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class GroupManagerActivityTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000096");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void membersOfTheGroupAreShown() throws Exception {
        String groupId = session.post("service/record/group-project/create", "{\"token\":\"" + session.token
                + "\",\"role\":2,\"pro_name\":\"二班\"}").getAsJsonObject("data").get("group_id").getAsString();
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        // Only the group id is set on the info object passed to the page.
        info.setGroup_id(groupId);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GroupManagerActivity.actionStart(host, info, true, 1);
        // actionStart only launches the page; the intent is captured and the page is built from it
        // so its extras carry over.
        Intent next = shadowOf(host).getNextStartedActivity();
        GroupManagerActivity page = Robolectric.buildActivity(GroupManagerActivity.class, next).setup().get();
        View screen = page.getWindow().getDecorView();
        // One member is expected, the signed-in user. Their phone 13800000096 is shown masked as
        // 138****0096: the first three and last four digits are kept.
        UserTestSession.await(() -> FinderTestSession.withText(screen, "班组成员（1人）") != null);

        assertNotNull(FinderTestSession.withText(screen, "班组成员（1人）"));
        assertNotNull(FinderTestSession.withText(screen, "138****0096"));
    }
}
