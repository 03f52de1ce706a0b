/*
 * Seeds two news messages for group -7 on the BookScene backend and opens
 * NewsInformationListActivity through actionStart with a conversation built for that group. It
 * then checks both what the list shows and what was stored locally. The page is built from the
 * intent actionStart fires at a bare host, so it sees the same extras a real caller passes. Rows
 * are read by creating and binding holders directly, with no layout pass.
 */
package com.torlanex.jlongg.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.ui.fragment.model.BookScene;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 资讯消息: the news conversation lists the news the server keeps for the user and stores them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class NewsInformationListActivityTest {
    /**
     * Owns the backend and the signed-in user for one test; stopped in tearDown.
     */
    private BookScene scene;

    @Before
    public void setUp() throws Exception {
        scene = new BookScene("1");
    }

    @After
    public void tearDown() {
        scene.stop();
    }

    @Test
    public void newsConversationListsTheServersNewsOldestFirst() throws Exception {
        // Posted in this order; the list must show them in posting order, so the first one posted
        // is row 0.
        scene.post("debug/system-message", "{\"group_id\":\"-7\",\"class_type\":\"news\",\"title\":\"开工指南\",\"msg_text\":\"节后开工注意事项\"}");
        scene.post("debug/system-message", "{\"group_id\":\"-7\",\"class_type\":\"news\",\"title\":\"安全月\",\"msg_text\":\"安全生产月活动\"}");
        GroupDiscussionInfo news = new GroupDiscussionInfo();
        news.setGroup_id("-7");
        news.setClass_type("news");
        news.setGroup_name("资讯");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewsInformationListActivity.actionStart(host, news);
        // actionStart launches for a result, so the intent comes from that queue.
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        NewsInformationListActivity page = Robolectric.buildActivity(NewsInformationListActivity.class, started).setup().get();

        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Polls until both news items arrive; the assert after it reports the real count if the
        // wait ran out.
        BookScene.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("开工指南", title(list, 0));
        assertEquals("安全月", title(list, 1));
        // Both messages must be stored in LitePal under the signed-in user's uid and group -7.
        assertEquals(2, LitePal.where("message_uid = ? and group_id = ?", scene.user.get("uid").getAsString(), "-7").find(MessageBean.class).size());
    }

    @SuppressWarnings("unchecked")
    private static String title(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_news_title)).getText().toString();
    }
}
