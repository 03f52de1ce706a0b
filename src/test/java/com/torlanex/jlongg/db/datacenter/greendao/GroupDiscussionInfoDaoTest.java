/*
 * Opens the conversation database through MOpenHelper and DaoMaster the way the application does,
 * inserts one conversation, and closes the connection. It then opens a fresh session and reads the
 * row back by group id and class type, so every field is checked after a round trip through the
 * file and not out of a live session.
 */
package com.torlanex.jlongg.db.datacenter.greendao;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.db.datacenter.MOpenHelper;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The greenDAO conversation store, opened as the application opens it: a saved conversation reads back after the database is reopened. */
@RunWith(RobolectricTestRunner.class)
public class GroupDiscussionInfoDaoTest {

    /**
     * Every call builds a new helper, database and session, so the second open in the test shares
     * no session cache with the first and must read the row from the file.
     */
    private static DaoSession open(Context context) {
        SQLiteDatabase db = new MOpenHelper(context, "jgj_cloud_database.db").getWritableDatabase();
        return new DaoMaster(db).newSession();
    }

    @Test
    public void savedConversationReadsBackAfterReopen() {
        Context context = ApplicationProvider.getApplicationContext();
        DaoSession session = open(context);
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setCuid("100");
        info.setGroup_id("200");
        info.setClass_type("singleChat");
        info.setGroup_name("张师傅");
        // The member pictures are a list, so reading them back equal to a new two-element list
        // covers however the DAO turns that list into a column and back.
        info.setMembers_head_pic(Arrays.asList("a.png", "b.png"));
        info.setRecommendWorkStatus(2);
        session.getGroupDiscussionInfoDao().insert(info);
        // Closing the first session's database makes the read below depend on what was written to
        // disk.
        session.getDatabase().close();

        // unique() throws if more than one row matches the group id and class type, and returns
        // null if none does, so a lost row fails on the first getter below.
        GroupDiscussionInfo read = open(context).getGroupDiscussionInfoDao().queryBuilder()
                .where(GroupDiscussionInfoDao.Properties.Group_id.eq("200"),
                        GroupDiscussionInfoDao.Properties.Class_type.eq("singleChat")).unique();
        assertEquals("张师傅", read.getGroup_name());
        assertEquals(Arrays.asList("a.png", "b.png"), read.getMembers_head_pic());
        assertEquals(2, read.getRecommendWorkStatus());
        // insert sets the generated key on the saved object, so equal ids show the same row came
        // back and not a second copy.
        assertEquals(info.getId(), read.getId());
    }
}
