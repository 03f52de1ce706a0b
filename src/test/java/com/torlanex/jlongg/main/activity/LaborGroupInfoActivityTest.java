/*
 * Creates a labour-group project on the test backend and opens its settings screen with the
 * project and group ids. The item helper finds a settings row by business type in the list's
 * wrapped adapter, and toggle() flips a switch, which the row shows only once the server confirms.
 * The tests check the member grid, the pin switch on its own, that both switches and the two names
 * survive a reopen, and that unknown ids close the screen.
 */
package com.torlanex.jlongg.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.adpter.ChatManagerAdapter;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.ChatManagerItem;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Labour-group settings: members come from the server; pinning the chat is saved there before the switch turns on;
 * reopened, the page shows the project and group names and both switches as saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class LaborGroupInfoActivityTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000076");
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * The list has header or footer views, so its adapter is a HeaderViewListAdapter and the
     * settings rows sit in the wrapped adapter; a missing business type throws an AssertionError,
     * not a null.
     */
    private static ChatManagerItem item(ListView list, int businessType) {
        ChatManagerAdapter adapter = (ChatManagerAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        for (ChatManagerItem i : adapter.getList()) if (i.getBusinessType() == businessType) return i;
        throw new AssertionError("no row " + businessType);
    }

    private LaborGroupInfoActivity open(String proId, String groupId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LaborGroupInfoActivity.class)
                .putExtra("pro_id", proId).putExtra("labor_group_id", groupId);
        // setup() runs the lifecycle through resume, so the screen's server requests are sent
        // before this method returns.
        return Robolectric.buildActivity(LaborGroupInfoActivity.class, intent).setup().get();
    }

    @Test
    public void pinningIsSavedAtTheServer() throws Exception {
        // The response's data holds both the pro_id and the group_id, which the screen needs
        // together.
        JsonObject pro = session.post("service/record/group-project/create",
                "{\"token\":\"" + session.token + "\",\"role\":2,\"pro_name\":\"钢筋班\"}").getAsJsonObject("data");
        LaborGroupInfoActivity activity = open(pro.get("pro_id").getAsString(), pro.get("group_id").getAsString());
        GridView members = activity.findViewById(R.id.memberGrid);
        UserTestSession.await(() -> members.getAdapter() != null);
        // The only member is the creator, so a count of 1 shows the grid came from the server's
        // member list and not from a fixed entry.
        assertEquals(1, members.getAdapter().getCount());

        ListView list = activity.findViewById(R.id.listView);
        // The switch turns on only once the server has saved the state, so the wait below ends
        // only after that save.
        activity.toggle(5, true);
        UserTestSession.await(() -> item(list, 5).isSwitchState());
        assertTrue(item(list, 5).isSwitchState());
        // Row 4 staying off shows toggling row 5 touches no other switch.
        assertFalse(item(list, 4).isSwitchState());
    }

    @Test
    public void reopenedPageShowsTheNamesAndTheSavedSwitches() throws Exception {
        JsonObject pro = session.post("service/record/group-project/create",
                "{\"token\":\"" + session.token + "\",\"role\":2,\"pro_name\":\"钢筋班\"}").getAsJsonObject("data");
        LaborGroupInfoActivity first = open(pro.get("pro_id").getAsString(), pro.get("group_id").getAsString());
        ListView firstList = first.findViewById(R.id.listView);
        // Waiting for row 1 to show the project name makes sure the screen has loaded before the
        // toggles, so its load cannot overwrite the switch states afterwards.
        UserTestSession.await(() -> "钢筋班".equals(item(firstList, 1).getValue()));
        first.toggle(5, true);
        first.toggle(4, true);
        UserTestSession.await(() -> item(firstList, 5).isSwitchState() && item(firstList, 4).isSwitchState());

        // The second screen is a new instance, so the switch states it shows can only come from
        // the server.
        LaborGroupInfoActivity again = open(pro.get("pro_id").getAsString(), pro.get("group_id").getAsString());
        ListView list = again.findViewById(R.id.listView);
        UserTestSession.await(() -> item(list, 5).isSwitchState() && item(list, 4).isSwitchState());
        assertEquals("钢筋班", item(list, 15).getValue());
        assertEquals("钢筋班", item(list, 1).getValue());
        assertTrue(item(list, 5).isSwitchState());
        assertTrue(item(list, 4).isSwitchState());
    }

    @Test
    public void screenClosesForAGroupTheServerDoesNotKnow() throws Exception {
        // Ids "1" and "999" match no group on the server, so the screen finishes by itself after
        // its load request comes back.
        LaborGroupInfoActivity activity = open("1", "999");
        UserTestSession.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
