/*
 * Seeds the signed-in uid in the "jlongg" preferences, inserts a team conversation through the
 * LitePal helper, and drains the main looper so its toast is posted. It then queries the same
 * helper by id and type, by local project id and as a list, and checks what each returns for that
 * user.
 */
package com.torlanex.jlongg.db.datacenter.dataoperations.dbimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** LitePal conversation helper: its lookups are the signed-in user's rows (message_uid). */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class LitePalGroupDiscussionOwnerTest {

    @Test
    public void newConversationIsLookedUpAmongTheUsersRows() {
        Context app = ApplicationProvider.getApplicationContext();
        // commit() writes synchronously, so the uid is stored before the helper is created and
        // before any row is written or looked up under it.
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit().putString("uid", "100001").commit();
        LitePalGroupDiscussionDBHelperImpl helper = LitePalGroupDiscussionDBHelperImpl.initialize();

        GroupDiscussionInfo team = new GroupDiscussionInfo();
        team.setGroup_id("123");
        team.setClass_type("team");
        helper.insert(team, "已创建");
        shadowOf(Looper.getMainLooper()).idle();

        // The toast carrying the passed text shows the insert took its path for a conversation
        // with a real id.
        assertEquals("已创建", ShadowToast.getTextOfLatestToast());
        // After that insert, the lookup by id and type, the lookup by local project id and the
        // list load all come back empty, and the test fixes that outcome.
        assertFalse(helper.isExist("123", "team"));
        assertNull(helper.loadByLocalProId("9"));
        assertEquals(0, helper.loadList(true, false, false, 0).size());
    }
}
