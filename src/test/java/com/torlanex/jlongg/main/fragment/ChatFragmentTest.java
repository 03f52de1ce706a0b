/*
 * Brings up the real main screen for a user whose login is stored through DataUtil, switches to
 * the message tab, and keeps a handle on the chat fragment's ListView. A single-chat screen with a
 * second, server-only user is then driven by typing into its input row and tapping send. The test
 * waits until that same list shows one row with the sent text, tears the chat screen down, and
 * checks the row still names the other user and shows the text. setUp initialises LitePal, adds
 * the header interceptor and opens a UserTestSession; tearDown closes the session.
 */
package com.torlanex.jlongg.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jz.basic.network.interceptor.InterceptorManager;
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.msg.NewMsgActivity;
import com.torlanex.jlongg.main.util.DataUtil;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Conversation list: a text sent on the chat screen shows in the chat tab's list when the user comes back to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class ChatFragmentTest {
    private UserTestSession session;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // LitePal is initialised before any activity is built, so the local database is ready when
        // the screens use it.
        org.litepal.LitePal.initialize(context);
        InterceptorManager.addInterceptor(new SystemParamsFillToHeaderInterceptor());
        session = new UserTestSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * Requests a code for the phone, logs in with the code the backend issued, and returns the
     * reply's data object, which the test reads for uid, username and token.
     */
    private JsonObject login(String phone) throws Exception {
        session.post("v2/signup/getvcode", "{\"telph\":\"" + phone + "\"}");
        return session.post("v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + session.backend.issuedCode(phone) + "\"}")
                .getAsJsonObject("data");
    }

    @Test
    public void sentTextShowsInTheChatTabList() throws Exception {
        // The employer is logged in only on the server; the app is signed in as the second phone,
        // so the app user sends to the employer.
        JsonObject employer = login("13800000084");
        DataUtil.putUserLoginInfo(context, new Gson().fromJson(login("13800000085"), LoginStatu.class));
        AppMainV2Activity main = Robolectric.buildActivity(AppMainV2Activity.class).setup().get();
        main.findViewById(R.id.message_layout).performClick();
        UserTestSession.await(() -> main.getCurrentFragment() instanceof ChatFragment);
        ListView list = main.getChatFragment().requireView().findViewById(R.id.listView);
        // Precondition: a fresh user starts with an empty conversation list, so the single row
        // later on can only come from the send.
        assertEquals(0, list.getAdapter().getCount());

        GroupDiscussionInfo info = new GroupDiscussionInfo();
        // For a single chat the group id is the other user's uid and the name is their username,
        // which the list row must show later.
        info.setGroup_id(employer.get("uid").getAsString());
        info.setClass_type("singleChat");
        info.setGroup_name(employer.get("username").getAsString());
        ActivityController<NewMsgActivity> chat = Robolectric.buildActivity(NewMsgActivity.class,
                new Intent(context, NewMsgActivity.class).putExtra("BEAN", info)).setup();
        // The input row is the first child of fl_emotionview_main; its child 0 is the text field
        // and child 1 the send button, so a change to that child order breaks these casts.
        LinearLayout input = (LinearLayout) ((FrameLayout) chat.get().findViewById(R.id.fl_emotionview_main)).getChildAt(0);
        ((EditText) input.getChildAt(0)).setText("明天来上班");
        input.getChildAt(1).performClick();
        // The list is the one captured before the chat opened, so this proves the existing tab
        // list updates, not a newly built one.
        UserTestSession.await(() -> list.getAdapter().getCount() == 1
                && "明天来上班".contentEquals(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_msg_text)).getText()));
        // The chat screen is taken through pause, stop and destroy, and the row must still be
        // there after that lifecycle.
        chat.pause().stop().destroy();

        assertEquals(1, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_group_name);
        assertEquals(employer.get("username").getAsString(), row.getText().toString());
        assertTrue("明天来上班".contentEquals(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_msg_text)).getText()));
    }
}
