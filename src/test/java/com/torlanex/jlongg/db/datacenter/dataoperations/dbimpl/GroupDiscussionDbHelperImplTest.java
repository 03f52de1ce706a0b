/*
 * Uses the real database behind DBFactory's conversation helper, with the app's own Application
 * class. login writes the uid to the SPUtils preferences file, and the helper's reads are bound to
 * that uid, so switching the uid hides another user's rows. The second test checks how a row from
 * the server treats the unread count of a row saved here.
 */
package com.torlanex.jlongg.db.datacenter.dataoperations.dbimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.hcs.uclient.utils.SPUtils;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.db.datacenter.dataoperations.dbinterface.GroupDiscussionDbHelper;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The greenDAO conversation store: what one user saves is read back from the database, for that user only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class GroupDiscussionDbHelperImplTest {

    /**
     * Committed at once so the helper's next read sees the new uid.
     */
    private void login(String uid) {
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE).edit().putString("uid", uid).commit();
    }

    @Test
    public void savedConversationIsReadBackForItsUserOnly() {
        login("100");
        GroupDiscussionDbHelper helper = DBFactory.getGroupDiscussionDbHelper();
        // loadEmptyGroup gives the row to fill; group id and class type together are the key the
        // later loads use.
        GroupDiscussionInfo info = helper.loadEmptyGroup();
        info.setGroup_id("200");
        info.setClass_type("singleChat");
        info.setGroup_name("张师傅");
        info.setMembers_head_pic(Arrays.asList("a.png", "b.png"));
        helper.insert(info);
        // Sets the sticked flag to 1 for the same key, which the read below checks.
        helper.updateStickedInfo("200", "singleChat", 1);

        GroupDiscussionInfo read = helper.loadByGroupId("200", "singleChat", false);
        assertEquals("张师傅", read.getGroup_name());
        // The head picture list comes back equal and in the same order.
        assertEquals(Arrays.asList("a.png", "b.png"), read.getMembers_head_pic());
        assertEquals(1, read.getIs_sticked());
        assertEquals(1, helper.loadList(true, false, false, 0).size());

        login("101");
        // Same key, other user: no row is found, though user 100's row is still stored.
        assertNull(helper.loadByGroupId("200", "singleChat", false));
    }

    @Test
    public void serverRowKeepsWhatWasReadHereUntilANewerMessage() {
        login("100");
        GroupDiscussionDbHelper helper = DBFactory.getGroupDiscussionDbHelper();
        GroupDiscussionInfo stored = helper.loadEmptyGroup();
        stored.setGroup_id("200");
        stored.setClass_type("singleChat");
        // The saved row's unread count is 0, the value the first check expects back.
        stored.setSend_time(1000);
        helper.insert(stored);

        // the server's row of the same last message, still counting it unread: read here stays read
        helper.update(serverRow(1000, 1), true, false);
        assertEquals(0, helper.loadByGroupId("200", "singleChat", false).getUnread_msg_count());
        // a newer message the app has not seen: the server's count
        helper.update(serverRow(1005, 2), true, false);
        assertEquals(2, helper.loadByGroupId("200", "singleChat", false).getUnread_msg_count());
    }

    /**
     * Only the key, send time and unread count are set; update compares the send time with the
     * stored one: 1000 against 1000 keeps the local 0, 1005 against 1000 takes the server's 2.
     */
    private static GroupDiscussionInfo serverRow(long sendTime, int unread) {
        GroupDiscussionInfo row = new GroupDiscussionInfo();
        row.setGroup_id("200");
        row.setClass_type("singleChat");
        row.setSend_time(sendTime);
        row.setUnread_msg_count(unread);
        return row;
    }
}
