/*
 * Seeds three messages on the server: two in system box -11 and one in partner box -12. It then
 * opens the system message screen for box -11, passing a GroupDiscussionInfo as the "BEAN" extra.
 * The list must hold the two system messages, oldest first. In the workday message, the
 * placeholder must be filled with the real name from its extend data.
 */
package com.torlanex.jlongg.main.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.main.adpter.SystemWorkMessageAdapter;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.R;
import com.torlanex.userimpl.UserTestSession;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** System message box: the group's messages come from the server, oldest first, with the workday name filled in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class SystemWorkMessageActivityTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000074");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void messagesOfTheBoxAreListedFromTheServer() throws Exception {
        String token = "\"token\":\"" + session.token + "\"";
        session.post("debug/system-message", "{" + token + ",\"group_id\":\"-11\",\"class_type\":\"system\",\"msg_type\":\"text\",\"msg_text\":\"账号已开通\"}");
        // The extend real_name replaces the ${} placeholder, so "${}发布了考勤" is expected to read
        // "王五发布了考勤".
        session.post("debug/system-message", "{" + token + ",\"group_id\":\"-11\",\"class_type\":\"system\",\"msg_type\":\"workday_publish\","
                + "\"msg_text\":\"${}发布了考勤\",\"extend\":{\"local_uid\":\"77\",\"real_name\":\"王五\"}}");
        // This message belongs to another box and class, so it must not appear in the list.
        session.post("debug/system-message", "{" + token + ",\"group_id\":\"-12\",\"class_type\":\"partner\",\"msg_type\":\"text\",\"msg_text\":\"别的盒子\"}");

        GroupDiscussionInfo box = new GroupDiscussionInfo();
        box.setGroup_id("-11");
        box.setClass_type("system");
        box.setGroup_name("系统消息");
        // Group id and class type in the bean select which messages the screen loads; the name is
        // only for display.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SystemWorkMessageActivity.class).putExtra("BEAN", box);
        SystemWorkMessageActivity activity = Robolectric.buildActivity(SystemWorkMessageActivity.class, intent).setup().get();
        ListView listView = activity.findViewById(R.id.listView);
        // The header is counted, so more than one means at least one message row has arrived.
        UserTestSession.await(() -> listView.getAdapter() != null && listView.getAdapter().getCount() > 1);

        SystemWorkMessageAdapter adapter = (SystemWorkMessageAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
        List<MessageBean> list = adapter.getList();
        // Two rows, not three: the partner message was filtered out.
        assertEquals(2, list.size());
        // Creation order is kept, so the first message seeded comes first.
        assertEquals("账号已开通", list.get(0).getMsg_text());
        assertEquals("王五发布了考勤", list.get(1).getMsg_text());
    }
}
