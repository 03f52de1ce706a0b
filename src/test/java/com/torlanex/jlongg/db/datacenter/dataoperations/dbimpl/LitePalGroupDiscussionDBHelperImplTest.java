/*
 * Registers a counting receiver on the local broadcast manager for the refresh action, hands the
 * helper a conversation with a blank group id, drains the main looper, then reads the counter and
 * the latest toast.
 */
package com.torlanex.jlongg.db.datacenter.dataoperations.dbimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/** LitePal conversation helper: a conversation with an empty id counts as present, so inserting it only asks the lists to refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class LitePalGroupDiscussionDBHelperImplTest {

    @Test
    public void conversationWithoutIdOnlyRefreshesTheLists() {
        Context app = ApplicationProvider.getApplicationContext();
        AtomicInteger refreshes = new AtomicInteger();
        // The receiver is registered before the insert so that the broadcast the insert sends is
        // counted; registering it afterwards would leave the count at 0.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes.incrementAndGet();
            }
        }, new IntentFilter("refresh_local_database_main_index_and_chat_list"));
        // initialize() hands back the helper used by the insert below, so it runs against the
        // Robolectric application's LitePal store.
        LitePalGroupDiscussionDBHelperImpl helper = LitePalGroupDiscussionDBHelperImpl.initialize();

        GroupDiscussionInfo noId = new GroupDiscussionInfo();
        noId.setGroup_id("");
        noId.setClass_type("team");
        helper.insert(noId, "已创建");
        // Idling the main looper delivers the broadcast and any toast posted during the insert, so
        // the assertions read them and not a queue that has not yet run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, refreshes.get());
        // A null latest toast shows the insert never reached the branch that toasts the passed
        // text, which the owner test sees shown when the id is real.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
