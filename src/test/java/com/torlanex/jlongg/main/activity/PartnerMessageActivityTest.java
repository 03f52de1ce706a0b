/*
 * Seeds two server-side messages for the signed-in user, one in the partner box and one in the
 * system box. It then opens the partner message screen with nothing stored locally. The list must
 * show only the partner message, and the same single message must now be in the local store under
 * the partner type.
 */
package com.torlanex.jlongg.main.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.adpter.RecruitMessageAdapter;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.util.DBMsgUtil;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Partner/recruit messages: with nothing stored, the box's messages come from the server and are kept locally. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class PartnerMessageActivityTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        // LitePal is initialized with the application context before anything touches the local
        // database that DBMsgUtil is queried from later.
        org.litepal.LitePal.initialize(ApplicationProvider.getApplicationContext());
        session = new UserTestSession();
        session.signIn("13800000075");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void partnerMessagesComeFromTheServerAndAreStored() throws Exception {
        // The JSON token field is built once and spliced into each debug request body.
        String token = "\"token\":\"" + session.token + "\"";
        session.post("debug/system-message", "{" + token + ",\"group_id\":\"-12\",\"class_type\":\"partner\",\"msg_type\":\"text\",\"msg_text\":\"有新的合伙人加入\"}");
        // A message in another box (group -11, class system) must not show here, which proves the
        // screen filters by box.
        session.post("debug/system-message", "{" + token + ",\"group_id\":\"-11\",\"class_type\":\"system\",\"msg_type\":\"text\",\"msg_text\":\"别的盒子\"}");

        PartnerMessageActivity activity = Robolectric.buildActivity(PartnerMessageActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), PartnerMessageActivity.class)).setup().get();
        ListView listView = activity.findViewById(R.id.listView);
        // The count includes the list's header, so more than one means at least one message row;
        // one message plus the header gives 2.
        UserTestSession.await(() -> listView.getAdapter() != null && listView.getAdapter().getCount() > 1);

        // The list's adapter is a header wrapper, so it is unwrapped to reach
        // RecruitMessageAdapter and its backing list.
        List<MessageBean> shown = ((RecruitMessageAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter()).getList();
        assertEquals(1, shown.size());
        assertEquals("有新的合伙人加入", shown.get(0).getMsg_text());
        // Exactly one stored partner row means the fetched message was saved once and the system
        // message was not saved under this type.
        List<MessageBean> stored = DBMsgUtil.getInstance().selecteMessageBySysMsgType(null, "partner");
        assertEquals(1, stored.size());
        assertEquals("有新的合伙人加入", stored.get(0).getMsg_text());
    }
}
