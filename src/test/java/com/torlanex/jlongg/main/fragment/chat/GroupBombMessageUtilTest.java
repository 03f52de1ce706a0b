/*
 * Calls the mass-invite lookup twice against the local conversation table and changes the stored
 * row's text between the calls. This shows that the second call keeps the existing row instead of
 * replacing it.
 */
package com.torlanex.jlongg.main.fragment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Mass-invite conversation row: created once in the conversation table, then reused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class GroupBombMessageUtilTest {

    @Test
    public void createsTheMassInviteRowOnce() {
        GroupBombMessageUtil.INSTANCE.getGroupBombMessageInfo();
        // The row is found by group id "-98" and class type "massBombs". The first call must have
        // inserted it.
        GroupDiscussionInfo row = DBFactory.getGroupDiscussionDbHelper().loadByGroupId("-98", "massBombs", true);
        assertNotNull(row);
        assertEquals("群发炸弹", row.getGroup_name());
        row.setMsg_text("有人回复了");
        DBFactory.getGroupDiscussionDbHelper().update(row, true, true);

        // If this call recreated the row, the text set above would be lost and the assertion below
        // would fail.
        GroupBombMessageUtil.INSTANCE.getGroupBombMessageInfo();
        assertEquals("有人回复了", DBFactory.getGroupDiscussionDbHelper().loadByGroupId("-98", "massBombs", true).getMsg_text());
    }
}
