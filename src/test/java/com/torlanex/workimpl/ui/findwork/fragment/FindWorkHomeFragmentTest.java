package com.torlanex.workimpl.ui.findwork.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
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
import java.util.Collections;

/** Find-work home (hosted in a plain activity): one tab per chosen work type, whose list shows that type's open jobs. */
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

    private long publish(String desc, String workType) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(s.backend.getBaseUrl() + "service/jobs/publish").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "A " + s.token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"pro_description\":\"" + desc + "\",\"work_type\":\"" + workType + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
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
        SPCompatUtils.INSTANCE.saveFindWorkFilterWorkType(Collections.singletonList(carpentry));

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FindWorkHomeFragment home = new FindWorkHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        TabLayout tabs = home.requireView().findViewById(R.id.tab_layout);
        UserTestSession.await(() -> childList(home) != null && !childList(home).getData().isEmpty());
        assertEquals(1, tabs.getTabCount());
        WorkListFindWorkAdapter list = childList(home);
        assertNotNull(list);
        assertEquals(1, list.getData().size());
        assertEquals(carpenter, list.getData().get(0).getWork_info().getPid());
    }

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
