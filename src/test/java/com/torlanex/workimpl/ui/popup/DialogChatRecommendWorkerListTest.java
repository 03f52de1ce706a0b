/*
 * Tests the chat's worker recommendation. Three worker cards are set up, and only one matches the
 * job on both work type and address code. An employer publishes the job. ChatRecommendListUtil
 * then fetches the fitting workers and shows DialogChatRecommendWorkerList. The callback flags
 * when that has happened, and the dialog's FindWorkerV3Adapter must hold exactly the matching
 * worker.
 */
package com.torlanex.workimpl.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.ui.findworker.adapter.FindWorkerV3Adapter;
import com.torlanex.workimpl.util.workerlist.ChatRecommendListUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

/** Recommended-workers popup: the chat fetches the workers fitting the employer's job and lists them in the dialog. */
@RunWith(RobolectricTestRunner.class)
public class DialogChatRecommendWorkerListTest {
    private FinderTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    /**
     * Logs a worker in and writes their card with the given work type and expected address. It
     * returns their uid, read from the self-info call, so results can be matched by id.
     */
    private String card(String phone, String workType, String city) throws Exception {
        String token = s.login(phone);
        s.call("PUT", "service/worker/info/worker", "{\"work_type\":\"" + workType + "\",\"expect_addr\":\"" + city + "\",\"type\":1}", token);
        return s.call("GET", "service/user/self/info", null, token).getAsJsonObject("data").getAsJsonObject("user_info").get("uid").getAsString();
    }

    @Test
    public void workersFittingTheJobAreListed() throws Exception {
        String carpenter = card("13800000921", "3", "510104");
        // Same address code as the expected worker but a different work type, so this worker must
        // be filtered out.
        card("13800000922", "7", "510104");
        // Same work type but a different address code, so this worker must be filtered out too.
        card("13800000923", "3", "500100");
        String employer = s.login("13800000924");
        long pid = s.publish(employer, "招木工两名", "3", "510100");
        s.use(employer);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicBoolean recommended = new AtomicBoolean();
        // Only the job id and the completion callback are given; the other arguments are null. The
        // callback returns null to satisfy the return type of the function it is passed as.
        ChatRecommendListUtil.INSTANCE.getChatRecommendWorkerList(activity, null, null, (int) pid,
                () -> { recommended.set(true); return null; }, null);
        FinderTestSession.await(recommended::get);

        assertTrue(recommended.get());
        // The dialog is the activity's only fragment, hence index 0.
        DialogChatRecommendWorkerList dialog = (DialogChatRecommendWorkerList) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = dialog.requireView().findViewById(R.id.rv_list);
        FindWorkerV3Adapter adapter = (FindWorkerV3Adapter) list.getAdapter();
        assertEquals(1, adapter.getData().size());
        // One row, and it is the expected worker's uid, which proves both mismatches were dropped.
        assertEquals(carpenter, adapter.getData().get(0).getUser_info().getUid());
    }
}
