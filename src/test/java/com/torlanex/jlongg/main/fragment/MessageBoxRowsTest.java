/*
 * Checks three box rows on the message tab, fed by a debug endpoint that puts box messages on the
 * server. The test signs one user in, posts a system message, opens the main screen, and checks
 * the row and the tab's unread badge. It lays the screen out at 1080 by 1920 to check where the
 * badge sits and saves a PNG of the result under target. It opens the system box from the row,
 * checks the box holds that message, and checks that leaving the box zeroes the local unread
 * count. It then posts partner and news messages, builds a second main screen, and checks that
 * each of the three rows opens its own page while the system row stays read.
 */
package com.torlanex.jlongg.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.activity.PartnerMessageActivity;
import com.torlanex.jlongg.main.activity.SystemWorkMessageActivity;
import com.torlanex.jlongg.main.adpter.SystemWorkMessageAdapter;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.util.DataUtil;
import com.torlanex.jlongg.main.widget.TabItem;
import com.torlanex.jlongg.message.NewsInformationListActivity;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 消息 tab: the system, partner and news boxes are rows of the server's chat list (name, last text, unread count);
 * each row opens its own box page, and the tab's unread count stands small beside the tab title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageBoxRowsTest {
    private FinderTestSession session;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        session = FinderTestSession.withMessageStore();
    }

    @After
    public void tearDown() {
        session.close();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Posts a box message as user through the debug endpoint, with text used both as title and as
     * message text; groupId and classType choose the box.
     */
    private void boxMessage(JsonObject user, String groupId, String classType, String text) throws Exception {
        session.call("POST", "debug/system-message", "{\"group_id\":\"" + groupId + "\",\"class_type\":\"" + classType
                + "\",\"msg_type\":\"text\",\"title\":\"" + text + "\",\"msg_text\":\"" + text + "\"}", user.get("token").getAsString());
    }

    /**
     * Taps the message tab, waits for the chat fragment and then for exactly rows rows; the
     * assertion makes a wrong count fail here rather than in later steps.
     */
    private ListView chatTab(AppMainV2Activity main, int rows) throws InterruptedException {
        main.findViewById(R.id.message_layout).performClick();
        FinderTestSession.await(() -> main.getCurrentFragment() instanceof ChatFragment);
        ListView list = main.getChatFragment().requireView().findViewById(R.id.listView);
        FinderTestSession.await(() -> list.getAdapter().getCount() == rows);
        assertEquals(rows, list.getAdapter().getCount());
        return list;
    }

    @Test
    public void systemRowOpensTheSystemBoxAndEachBoxRowItsOwnPage() throws Exception {
        JsonObject me = session.loginData("13800000131");
        // The system box is group -100 of class jgjSystem; the unread checks below load the same
        // pair from the local database.
        boxMessage(me, "-100", "jgjSystem", "实名认证未通过，请重新提交");
        DataUtil.putUserLoginInfo(context, new Gson().fromJson(me, LoginStatu.class));

        AppMainV2Activity main = Robolectric.buildActivity(AppMainV2Activity.class).setup().get();
        ListView list = chatTab(main, 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("系统消息", text(row, R.id.tv_group_name));
        assertEquals("实名认证未通过，请重新提交", text(row, R.id.tv_msg_text));
        assertEquals("1", text(row, R.id.tv_unread_count));

        // the tab's unread count: a small count beside the tab title
        TabItem tab = main.findViewById(R.id.message_layout);
        // The tab's first child is the title and its second the badge, so a change to that child
        // order breaks these casts.
        TextView title = (TextView) tab.getChildAt(0);
        TextView badge = (TextView) tab.getChildAt(1);
        // The badge turns visible only after the unread count arrives, so this waits for it.
        FinderTestSession.await(() -> badge.getVisibility() == View.VISIBLE);
        View root = main.getWindow().getDecorView();
        // Measuring and laying out the decor view at a fixed 1080 by 1920 gives stable bounds for
        // the checks below and matches the bitmap's size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertEquals("1", badge.getText().toString());
        // The badge must start right of the title, overlap it vertically and be narrower than a
        // quarter of the tab; for example, a tab 270 wide allows a badge of at most 67, since 270
        // / 4 is 67 in integer division.
        assertTrue(badge.getLeft() >= title.getRight());
        assertTrue(badge.getTop() < title.getBottom() && badge.getBottom() > title.getTop());
        assertTrue(badge.getWidth() < tab.getWidth() / 4);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The drawn screen is saved as a PNG under target; mkdirs creates that folder when it does
        // not exist yet.
        File png = new File("target/message-tab-boxes.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        list.performItemClick(row, 0, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SystemWorkMessageActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<SystemWorkMessageActivity> box = Robolectric.buildActivity(SystemWorkMessageActivity.class, opened).setup();
        ListView messages = box.get().findViewById(R.id.listView);
        // The ListView's adapter is a HeaderViewListAdapter, whose count includes header and
        // footer views; the wrapped list is checked for the real content below.
        FinderTestSession.await(() -> messages.getAdapter() != null && messages.getAdapter().getCount() > 1);
        SystemWorkMessageAdapter adapter = (SystemWorkMessageAdapter) ((HeaderViewListAdapter) messages.getAdapter()).getWrappedAdapter();
        assertEquals(1, adapter.getList().size());
        assertEquals("实名认证未通过，请重新提交", adapter.getList().get(0).getMsg_text());
        // The box is taken through pause, stop and destroy before the local unread count is
        // checked.
        box.pause().stop().destroy();
        assertEquals(0, DBFactory.getGroupDiscussionDbHelper().loadByGroupId("-100", "jgjSystem", false).getUnread_msg_count());

        // read in the box: the server's next chat list (pulled by the next main screen, which also brings the new
        // partner and news rows) keeps the system row read; the partner and news rows open their own boxes
        boxMessage(me, "-12", "partner", "有新的合伙人加入");
        boxMessage(me, "-7", "news", "节后开工注意事项");
        // A second main screen pulls the server's chat list again, which now holds all three
        // boxes.
        AppMainV2Activity again = Robolectric.buildActivity(AppMainV2Activity.class).setup().get();
        ListView rows = chatTab(again, 3);
        // The new pull must not bring back an unread count for the system row that was read in the
        // box.
        assertEquals(0, DBFactory.getGroupDiscussionDbHelper().loadByGroupId("-100", "jgjSystem", false).getUnread_msg_count());
        for (int i = 0; i < 3; i++) {
            View boxRow = rows.getAdapter().getView(i, null, rows);
            // Each click records one started intent, and getNextStartedActivity consumes it, so
            // every pass of the loop reads its own.
            rows.performItemClick(boxRow, i, i);
            Intent started = shadowOf(again).getNextStartedActivity();
            // Rows are matched by name, not by index, because the order of the three rows is not
            // asserted.
            String name = text(boxRow, R.id.tv_group_name);
            if (name.equals("合伙人消息")) {
                assertEquals("有新的合伙人加入", text(boxRow, R.id.tv_msg_text));
                assertEquals(PartnerMessageActivity.class.getName(), started.getComponent().getClassName());
            } else if (name.equals("资讯消息")) {
                assertEquals("节后开工注意事项", text(boxRow, R.id.tv_msg_text));
                assertEquals(NewsInformationListActivity.class.getName(), started.getComponent().getClassName());
                assertEquals("-7", ((GroupDiscussionInfo) started.getSerializableExtra("BEAN")).getGroup_id());
            } else {
                assertEquals("系统消息", name);
                assertEquals(SystemWorkMessageActivity.class.getName(), started.getComponent().getClassName());
            }
        }
    }
}
