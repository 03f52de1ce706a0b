/*
 * Checks that the one-tap contact button on a search result card opens the confirmation dialog
 * before a work bean is spent. One account publishes a job. A second account with three beans
 * finds it through SearchWorkViewModel, and the returned entities go into a WorkListSearchAdapter
 * in a bare activity. The list is measured and laid out by hand so that rows exist. The button is
 * then tapped with synthesized touch events sent to the RecyclerView, which runs the adapter's
 * click wiring.
 */
package com.torlanex.workimpl.ui.findwork.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWithCloseableDialog;
import com.jz.workimpl.R;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.bean.worklist.WorkListEntity;
import com.torlanex.workimpl.ui.searchwork.SearchWorkViewModel;
import com.torlanex.workimpl.ui.searchwork.WorkListSearchAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Job card: the card's one-tap button goes through the contact gate, which asks before spending a work bean. */
@RunWith(RobolectricTestRunner.class)
public class BaseWorkListAdapterTest {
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
    public void cardButtonAsksTheContactGate() throws Exception {
        // publishAs signs in as the publisher; the next signIn makes the searcher the current
        // account for everything after it.
        long pid = publishAs("13800000041", "招木工两名，包吃住");
        s.signIn("13800000042");
        // Gives the searcher a balance of 3 beans on the backend, so the gate has beans it can ask
        // about spending.
        s.backend.setBeans("13800000042", 3);

        // the search page's list call, then its card adapter in a plain host
        SearchWorkViewModel vm = new SearchWorkViewModel(ApplicationProvider.getApplicationContext());
        // Query for the search call: text matching the published description, page 1, 20 per page.
        // searchWork also gets an empty list as its second argument.
        HashMap<String, Object> map = new HashMap<>();
        map.put("search_text", "木工");
        map.put("pg", 1);
        map.put("pagesize", 20);
        vm.searchWork(map, new ArrayList<>());
        UserTestSession.await(() -> vm.getWorkList().getValue() != null);
        // getWorkList holds a pair whose second part is the job list; the published job must come
        // first.
        List<WorkListEntity> jobs = vm.getWorkList().getValue().getSecond();
        assertEquals(pid, jobs.get(0).getWork_info().getPid());

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv);
        WorkListSearchAdapter adapter = new WorkListSearchAdapter(activity);
        rv.setAdapter(adapter);
        // Click wiring is attached to rv before data is added, with an empty id array and a null
        // listener.
        adapter.setOnItemClickListener(rv, new int[0], null);
        adapter.addNewDataList(new ArrayList<>(jobs));
        // A RecyclerView creates no child views without a measure and layout pass, so
        // getChildAt(0) would be null. An exact 1080 by 1920 gives room for the first card.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);

        TextView guide = rv.getChildAt(0).findViewById(R.id.tv_guide_button);
        assertEquals("一键沟通", guide.getText().toString());
        tap(rv, guide);

        // The dialog may appear only after a server round trip, so the test waits for this
        // specific dialog class rather than for any dialog.
        UserTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof TextContentDoubleUnfilledBtWithCloseableDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
    }

    /**
     * Signs in as phone, posts a job with work type 3, and returns the server's id from
     * data.work_info.id. desc is spliced into the JSON unescaped, and getInputStream is what sends
     * the request.
     */
    private long publishAs(String phone, String desc) throws Exception {
        s.signIn(phone);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(s.backend.getBaseUrl() + "service/jobs/publish").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "A " + s.token);
        c.getOutputStream().write(("{\"pro_description\":\"" + desc + "\",\"work_type\":\"3\"}").getBytes("UTF-8"));
        return com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
    }

    /**
     * Taps the centre of target with a down event and an up event 50 ms apart, sent straight to
     * rv. Example: a button whose screen top is 300 and height is 40 gives y 320; with rv at
     * screen y 100, the local y becomes 220.
     */
    private static void tap(RecyclerView rv, View target) {
        int[] loc = new int[2];
        target.getLocationOnScreen(loc);
        float x = loc[0] + target.getWidth() / 2f;
        float y = loc[1] + target.getHeight() / 2f;
        int[] rvLoc = new int[2];
        rv.getLocationOnScreen(rvLoc);
        long t = SystemClock.uptimeMillis();
        // screen coordinates, shifted to the list's own: getRawX stays on the screen
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        down.offsetLocation(-rvLoc[0], -rvLoc[1]);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        up.offsetLocation(-rvLoc[0], -rvLoc[1]);
        rv.dispatchTouchEvent(down);
        rv.dispatchTouchEvent(up);
    }
}
