/*
 * Builds the find-work home in a plain activity and checks the tabs it makes and the list under
 * them, with the test server as backend. call posts JSON under the session token and is the base
 * for publish. openHome attaches the home with commitNow, and childList takes the first child
 * tab's adapter from the home's child fragment manager. The first test chooses work types through
 * SPCompatUtils and the second gives the user a worker card; in both, that setup finishes before
 * openHome is called.
 */
package com.torlanex.workimpl.ui.findwork.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.workimpl.R;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto;
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils;
import com.torlanex.workimpl.ui.findwork.adapter.WorkListFindWorkAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Find-work home (hosted in a plain activity): one tab per chosen work type, whose list shows that type's open jobs;
 * a card holder's home has a tab per card type after 推荐.
 */
@RunWith(RobolectricTestRunner.class)
public class FindWorkHomeFragmentTest {
    private UserTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new UserTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    /** Posts json to path as the signed-in user and answers the reply. */
    private JsonObject call(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(s.backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The token is read on each call, so the acting user is whoever signIn chose last.
        c.setRequestProperty("Authorization", "A " + s.token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Returns the whole reply object and callers pick the data members. An error status throws
        // from getInputStream.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Publishes a job of the given work type as the signed-in user and returns its id from
     * data.work_info.id.
     */
    private long publish(String desc, String workType) throws Exception {
        return call("service/jobs/publish", "{\"pro_description\":\"" + desc + "\",\"work_type\":\"" + workType + "\"}")
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
    }

    /**
     * commitNow makes the home's view exist on return, so callers can look up views at once; tabs
     * and lists still fill in later.
     */
    private static FindWorkHomeFragment openHome() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FindWorkHomeFragment home = new FindWorkHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return home;
    }

    @Test
    public void chosenWorkTypeGetsATabListingItsJobs() throws Exception {
        s.signIn("13800000071");
        long carpenter = publish("招木工两名，包吃住", "3");
        publish("招瓦工一名", "4");
        s.signIn("13800000072");
        WorkTypeDto carpentry = new WorkTypeDto();
        carpentry.setId(3L);
        carpentry.setName("木工");
        // Stored before the home opens, so the saved filter is already there when the home builds
        // its tabs.
        SPCompatUtils.INSTANCE.saveFindWorkFilterWorkType(Collections.singletonList(carpentry));

        FindWorkHomeFragment home = openHome();

        TabLayout tabs = home.requireView().findViewById(R.id.tab_layout);
        // Waits for a child tab that has a view and a filled list; the tab count is read only
        // after that.
        UserTestSession.await(() -> childList(home) != null && !childList(home).getData().isEmpty());
        assertEquals(1, tabs.getTabCount());
        WorkListFindWorkAdapter list = childList(home);
        assertNotNull(list);
        assertEquals(1, list.getData().size());
        // Only the type-3 job is listed, matched by the id that publish returned.
        assertEquals(carpenter, list.getData().get(0).getWork_info().getPid());
    }

    @Test
    public void cardHoldersHomeHasATabPerCardType() throws Exception {
        // Seeds the server's work types 3 and 5 with names, and those names become the tab titles.
        s.post("debug/worktypes", "{\"list\":[{\"id\":3,\"level\":3,\"pid\":1,\"name\":\"木工\"},"
                + "{\"id\":5,\"level\":3,\"pid\":1,\"name\":\"钢筋工\"}]}");
        s.signIn("13800000073");
        // Gives the signed-in user a worker card listing work types 3 and 5 before the home opens.
        call("service/worker/info/worker", "{\"work_type\":\"3,5\",\"expect_addr\":\"510100\",\"type\":1}");

        FindWorkHomeFragment home = openHome();

        TabLayout tabs = home.requireView().findViewById(R.id.tab_layout);
        // Three tabs are expected: 推荐 first, then one per card type in the card's order, 3 and
        // then 5.
        UserTestSession.await(() -> tabs.getTabCount() == 3);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(Arrays.asList("推荐", "木工", "钢筋工"), titles);
    }

    /**
     * Returns the adapter of the first child tab that has a view, or null while no tab exists or
     * none is laid out yet, so a polling condition can call it from the start without failing.
     */
    private static WorkListFindWorkAdapter childList(FindWorkHomeFragment home) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof FindWorkChildFragment && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.rv_work);
                return (WorkListFindWorkAdapter) rv.getAdapter();
            }
        }
        return null;
    }
}
