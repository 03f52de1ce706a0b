package com.torlanex.workimpl.ui.searchwork;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonParser;
import com.jz.scaffold.refresh.common.CommonRefreshLayoutContainer;
import com.jz.workimpl.R;
import com.torlanex.userimpl.UserTestSession;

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

/** Job search page: a keyword handed to the page lists the matching open jobs and goes into the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchWorkActivityTest {
    private UserTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new UserTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    private long publish(String desc) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(s.backend.getBaseUrl() + "service/jobs/publish").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "A " + s.token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"pro_description\":\"" + desc + "\",\"work_type\":\"3\"}").getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
    }

    @Test
    public void keywordListsMatchingJobs() throws Exception {
        s.signIn("13800000081");
        long carpenter = publish("招木工两名，包吃住");
        publish("招瓦工一名");
        s.signIn("13800000082");

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SearchWorkActivity.class)
                .putExtra(SearchWorkActivity.SEARCH_WORK_KEY, "木工");
        SearchWorkActivity activity = Robolectric.buildActivity(SearchWorkActivity.class, intent).setup().get();
        CommonRefreshLayoutContainer results = activity.findViewById(R.id.rc_work_list);
        WorkListSearchAdapter adapter = (WorkListSearchAdapter) results.getRecyclerView().getAdapter();
        UserTestSession.await(() -> !adapter.getData().isEmpty());

        assertEquals(1, adapter.getData().size());
        assertEquals(carpenter, adapter.getData().get(0).getWork_info().getPid());
        assertEquals("木工", com.torlanex.workimpl.common.oldspcompat.SPCompatUtils.INSTANCE.getHistorySearchWork().get(0).getSearch_name());
    }
}
