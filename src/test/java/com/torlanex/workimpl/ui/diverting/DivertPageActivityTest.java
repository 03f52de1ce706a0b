/*
 * Opens DivertPageActivity with intent extras describing a saved work record and checks which open
 * jobs its list shows. Each test signs in one account to publish jobs through the private publish
 * helper, then signs in a second account before the activity is built, so the page is opened by a
 * different account than the publisher. The first test expects the list filtered by both city code
 * and work-type code. The second leaves the city out and expects an empty location label, the
 * nearby label, and the matching jobs from every city.
 */
package com.torlanex.workimpl.ui.diverting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonParser;
import com.jz.workimpl.R;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.bean.worklist.WorkListEntity;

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

/** Divert page after saving a work record: open jobs of the record's city and work type are listed. */
@RunWith(RobolectricTestRunner.class)
public class DivertPageActivityTest {
    /**
     * UserTestSession opened per test; publish reads its backend base URL and its current token.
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
     * Posts a job as whichever account is signed in when it is called and returns the id the
     * server assigned, read from data.work_info.id. The body is built by plain string
     * concatenation, so desc, workType and city must not contain quotes or backslashes.
     */
    private long publish(String desc, String workType, String city) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(s.backend.getBaseUrl() + "service/jobs/publish").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The token is read when the call is made, so the signIn before publish decides who owns
        // the job.
        c.setRequestProperty("Authorization", "A " + s.token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"pro_description\":\"" + desc + "\",\"work_type\":\"" + workType + "\",\"city_code\":\"" + city + "\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream is what sends the request and waits for the answer; an error
        // status makes getInputStream throw and fails the test.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
    }

    @Test
    public void listsJobsOfTheRecordsCityAndWorkType() throws Exception {
        s.signIn("13800000051");
        // The three jobs each differ from the record in one field. Only the first matches both
        // city 110100 and work type 3; the second has another city and the third another work
        // type.
        long carpenter = publish("招木工两名，包吃住", "3", "110100");
        publish("招木工一名", "3", "310100");
        publish("招瓦工一名", "4", "110100");
        // The page is opened by a different account from the one that published.
        s.signIn("13800000052");

        // The extras mirror a saved record: city code and name, plus one work-type code with its
        // display names. record_type 1 is passed as given.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DivertPageActivity.class)
                .putExtra("record_type", 1)
                .putExtra("city_code", "110100")
                .putExtra("city_name", "北京")
                .putExtra("work_type_code", "3")
                .putStringArrayListExtra("work_type_names", new ArrayList<>(Arrays.asList("木工")));
        DivertPageActivity activity = Robolectric.buildActivity(DivertPageActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_work_info);
        DiverPageJobListAdapter adapter = (DiverPageJobListAdapter) list.getAdapter();
        // Waits only until the list is non-empty and then asserts the exact count, so an extra
        // match fails the assertion instead of being missed.
        UserTestSession.await(() -> !adapter.getData().isEmpty());

        assertEquals(1, adapter.getData().size());
        WorkListEntity job = adapter.getData().get(0);
        assertEquals(carpenter, job.getWork_info().getPid());
    }

    @Test
    public void recordWithoutACityListsJobsNearby() throws Exception {
        s.signIn("13800000053");
        publish("招木工两名，包吃住", "3", "110100");
        publish("招木工一名", "3", "310100");
        s.signIn("13800000054");

        // With no city extras, both work-type-3 jobs are expected even though they were published
        // in two different cities.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DivertPageActivity.class)
                .putExtra("record_type", 1)
                .putExtra("work_type_code", "3")
                .putStringArrayListExtra("work_type_names", new ArrayList<>(Arrays.asList("木工")));
        DivertPageActivity activity = Robolectric.buildActivity(DivertPageActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_work_info);
        DiverPageJobListAdapter adapter = (DiverPageJobListAdapter) list.getAdapter();
        UserTestSession.await(() -> adapter.getData().size() == 2);

        // Without a city, the location label stays empty and the description label reads 附近.
        assertEquals("", ((TextView) activity.findViewById(R.id.cbtv_location)).getText().toString());
        assertEquals("附近", ((TextView) activity.findViewById(R.id.tv_desc1)).getText().toString());
        assertEquals(2, adapter.getData().size());
    }
}
