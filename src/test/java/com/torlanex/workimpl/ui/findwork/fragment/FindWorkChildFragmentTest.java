/*
 * Hosts FindWorkChildFragment for one work type in a plain activity against a UserTestSession
 * backend and checks the jobs its adapter shows. One signed-in account publishes jobs over raw
 * HTTP, then a second account signs in to browse. The first test expects only the carpenter job to
 * be listed out of two jobs of different types. The second test publishes another job while the
 * host is paused, then sets a filter and refreshes another tab. It expects the list to hold both
 * jobs after resume. UserTestSession.await waits for the adapter's data to reach the expected
 * state.
 */
package com.torlanex.workimpl.ui.findwork.fragment;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.jz.workimpl.R;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto;
import com.torlanex.workimpl.bean.worklist.WorkListEntity;
import com.torlanex.workimpl.ui.findwork.adapter.WorkListFindWorkAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Find-work list of one work-type tab (hosted in a plain activity): it lists the open jobs of that work type. */
@RunWith(RobolectricTestRunner.class)
public class FindWorkChildFragmentTest {
    /**
     * Session holding the test backend and the current token; signIn switches the token.
     */
    private UserTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new UserTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    /**
     * Posts a job to the backend with the session's current token and returns the new job's id
     * from data.work_info.id. The description is inserted into the JSON unescaped, so it must not
     * contain quotes or backslashes.
     */
    private long publish(String desc, String workType) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(s.backend.getBaseUrl() + "service/jobs/publish").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "A " + s.token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"pro_description\":\"" + desc + "\",\"work_type\":\"" + workType + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream sends the request; an error status makes getInputStream throw
        // instead of returning a body to parse.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
    }

    @Test
    public void workTypeTabListsJobsOfThatType() throws Exception {
        s.signIn("13800000061");
        long carpenter = publish("招木工两名，包吃住", "3");
        publish("招瓦工一名", "4");
        // Switches to another account so the jobs are browsed by someone other than their
        // publisher.
        s.signIn("13800000062");

        // Work type 3 matches the carpenter job published above and not the type-4 job.
        WorkTypeDto carpentry = new WorkTypeDto();
        carpentry.setId(3L);
        carpentry.setName("木工");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FindWorkChildFragment tab = FindWorkChildFragment.Companion.newInstance(1, carpentry);
        // commitNow attaches the fragment synchronously, so its view exists for the lookup that
        // follows.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        RecyclerView list = tab.requireView().findViewById(R.id.rv_work);
        WorkListFindWorkAdapter adapter = (WorkListFindWorkAdapter) list.getAdapter();
        // Waits until the first load fills the adapter.
        UserTestSession.await(() -> !adapter.getData().isEmpty());

        List<WorkListEntity> jobs = adapter.getData();
        assertEquals(1, jobs.size());
        // The listed entry's pid must equal the id that publish returned for the carpenter job.
        assertEquals(carpenter, jobs.get(0).getWork_info().getPid());
    }

    @Test
    public void filterChosenInBackgroundReloadsOnResumeAfterAnotherTabIsRefreshed() throws Exception {
        s.signIn("13800000063");
        publish("招木工两名，包吃住", "3");
        s.signIn("13800000064");

        WorkTypeDto carpentry = new WorkTypeDto();
        carpentry.setId(3L);
        carpentry.setName("木工");
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FindWorkChildFragment tab = FindWorkChildFragment.Companion.newInstance(1, carpentry);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        WorkListFindWorkAdapter adapter = (WorkListFindWorkAdapter) ((RecyclerView) tab.requireView().findViewById(R.id.rv_work)).getAdapter();
        UserTestSession.await(() -> !adapter.getData().isEmpty());

        s.signIn("13800000063");
        // A second carpenter job is published so that a reload shows up as the size going from 1
        // to 2.
        publish("再招木工一名", "3");
        s.signIn("13800000064");
        // While the host is paused, a null filter and a refresh of tab 0 are delivered. The test
        // then expects the list to reload once the host resumes.
        host.pause();
        tab.onSelectedSortFilterData(null);
        tab.refreshAssignTab(0);
        host.resume();
        // The wait only ends early once the reload has brought in both carpenter jobs.
        UserTestSession.await(() -> adapter.getData().size() == 2);

        assertEquals(2, adapter.getData().size());
    }
}
