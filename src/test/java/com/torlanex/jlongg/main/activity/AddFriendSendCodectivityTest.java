/*
 * Signs in a first user and reads its uid, then signs in a second user, who opens the add-friend
 * route with that uid as param1. A plain host activity receives the intent ARouter starts, and the
 * page is built from it; the test types a greeting, presses send and waits for the page to finish
 * with RESULT_SENT. The first user's system box, read through the roam-list call with the token
 * kept from the first sign-in, must then hold exactly one friend message ending with the greeting.
 */
package com.torlanex.jlongg.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Add a friend (route /message/AddFriendSendCode, as the web page's create-chat call opens it): the request reaches the other user's system box. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class AddFriendSendCodectivityTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        // routes() runs before any navigation, since the ARouter build call below needs its path
        // to resolve to an activity.
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void requestReachesTheOtherUsersBox() throws Exception {
        session.signIn("13800000091");
        // The token is copied because the next signIn replaces session.token; the later roam-list
        // read must use the first user's token.
        String other = session.token;
        String otherUid = session.post("service/user/self/info", "{\"token\":\"" + other + "\"}")
                .getAsJsonObject("data").getAsJsonObject("user_info").get("uid").getAsString();
        session.signIn("13800000092");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/message/AddFriendSendCode").withString("param1", otherUid).navigation(host);
        // Navigating with an Activity context starts the target with startActivity, so the shadow
        // records the intent, and the page is then built from that intent by hand.
        Intent next = shadowOf(host).getNextStartedActivity();
        AddFriendSendCodectivity page = Robolectric.buildActivity(AddFriendSendCodectivity.class, next).setup().get();
        // The text field is the content view's second child, so a change to that layout's child
        // order breaks this cast.
        EditText text = (EditText) page.content.getChildAt(1);
        text.setText("我是李四");
        FinderTestSession.withText(page.getWindow().getDecorView(), "发送").performClick();
        UserTestSession.await(page::isFinishing);

        assertTrue(page.isFinishing());
        assertEquals(AddFriendSendCodectivity.RESULT_SENT, shadowOf(page).getResultCode());
        JsonArray box = session.post("v2/message/roam-list", "{\"token\":\"" + other + "\",\"group_id\":\"-100\",\"class_type\":\"jgjSystem\"}")
                .getAsJsonArray("data");
        // Exactly one entry means the send produced one request and nothing else landed in that
        // box.
        assertEquals(1, box.size());
        JsonObject request = box.get(0).getAsJsonObject();
        assertEquals("friend", request.get("msg_type").getAsString());
        assertTrue(request.get("msg_text").getAsString().endsWith("请求添加你为好友：我是李四"));
    }
}
