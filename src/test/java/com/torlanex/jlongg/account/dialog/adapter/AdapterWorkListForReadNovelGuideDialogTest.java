/*
 * One signed-in user publishes a job and a second user finds it through SearchWorkViewModel. The
 * test then forces the job's high_salary flag by reflection and binds it in
 * AdapterWorkListForReadNovelGuideDialog inside a bare activity. The assertions check which marks
 * the resulting card shows and hides.
 */
package com.torlanex.jlongg.account.dialog.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jz.workimpl.R;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.bean.workdetail.WorkDetailProject;
import com.torlanex.workimpl.bean.worklist.WorkListEntity;
import com.torlanex.workimpl.ui.searchwork.SearchWorkViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Jobs in the read-novel guide: a listed job is shown without the top tag row or sticky mark. */
@RunWith(RobolectricTestRunner.class)
public class AdapterWorkListForReadNovelGuideDialogTest {
    /**
     * Holds the backend and the current token; a new one is made for every test and closed after
     * it.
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

    @Test
    public void highSalaryJobShownWithoutTopRow() throws Exception {
        s.signIn("13800000051");
        // A raw HTTP POST to the publish endpoint, sent with the session token under the "A"
        // scheme in the Authorization header.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(s.backend.getBaseUrl() + "service/jobs/publish").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "A " + s.token);
        c.getOutputStream().write("{\"pro_description\":\"招钢筋工三名\",\"work_type\":\"3\"}".getBytes("UTF-8"));
        // Reading the response makes sure the request has completed before the next sign-in.
        c.getInputStream().readAllBytes();
        // Signing in as a second user makes the search below run as someone other than the
        // publisher.
        s.signIn("13800000052");

        SearchWorkViewModel vm = new SearchWorkViewModel(ApplicationProvider.getApplicationContext());
        HashMap<String, Object> map = new HashMap<>();
        map.put("search_text", "钢筋");
        map.put("pg", 1);
        map.put("pagesize", 20);
        vm.searchWork(map, new ArrayList<>());
        // Blocks until the view model posts a value; getSecond holds the job list.
        UserTestSession.await(() -> vm.getWorkList().getValue() != null);
        List<WorkListEntity> jobs = vm.getWorkList().getValue().getSecond();
        // high_salary is set by reflection on the first job's work info. The value 1 is what makes
        // the card show the high-salary image asserted below.
        Field f = WorkDetailProject.class.getDeclaredField("high_salary");
        f.setAccessible(true);
        // jobs.get(0) throws if the search returned nothing, so the test also depends on the
        // published job being found.
        f.setInt(jobs.get(0).getWork_info(), 1);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv);
        AdapterWorkListForReadNovelGuideDialog adapter = new AdapterWorkListForReadNovelGuideDialog(activity, "看小说");
        rv.setAdapter(adapter);
        adapter.addNewDataList(new ArrayList<>(jobs));
        // Measuring and laying out by hand binds the first card, so getChildAt(0) has a view to
        // read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);

        View card = rv.getChildAt(0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.img_is_salary_high).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.ll_top_icon).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.img_is_stick).getVisibility());
    }
}
