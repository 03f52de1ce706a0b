/*
 * Publishes two jobs for one account and fetches them through WorkListRepository's company job
 * list. The result is handed to DialogChatRecommendWorkList.showDialog on a bare
 * AppCompatActivity. The dialog is a fragment, so the main looper must be idled before the
 * fragment manager holds it. Its rv_list must then show one row per fetched job.
 */
package com.torlanex.workimpl.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.jz.workimpl.R;
import com.torlanex.workimpl.bean.worklist.WorkListEntity;
import com.torlanex.workimpl.repo.WorkListRepository;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Recommended-jobs popup: the open jobs the backend lists are shown in the dialog's list. */
@RunWith(RobolectricTestRunner.class)
public class DialogChatRecommendWorkListTest {
    private FinderTestSession s;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void listedJobsAreShown() throws Exception {
        String phone = "13800000006";
        // loginData keeps the full login answer, which use needs later; only the token is passed
        // to the publish calls.
        JsonObject login = s.loginData(phone);
        String token = login.get("token").getAsString();
        s.call("POST", "service/jobs/publish", "{\"pro_title\":\"招木工\",\"pro_description\":\"招木工两名\",\"work_type\":\"1\"}", token);
        s.call("POST", "service/jobs/publish", "{\"pro_title\":\"招电工\",\"pro_description\":\"招电工一名\",\"work_type\":\"1\"}", token);
        s.use(login);

        // blockingFirst waits for the repository's first emission on the test thread, so the job
        // list is complete before the dialog is built.
        List<WorkListEntity> jobs = WorkListRepository.INSTANCE.getCompanyJobList(0L).blockingFirst().getData().getList();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogChatRecommendWorkList.Companion.showDialog(activity, jobs);
        // Runs the fragment transaction that showDialog posted. Without it getFragments would be
        // empty and get(0) below would throw.
        shadowOf(Looper.getMainLooper()).idle();

        DialogChatRecommendWorkList dialog = (DialogChatRecommendWorkList) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = dialog.requireView().findViewById(R.id.rv_list);
        // Two jobs published, two rows listed.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
