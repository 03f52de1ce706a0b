/*
 * Drives MyRecruitActivity end to end against the Backend. The owner's new job must appear in the
 * fragment at index 1, and a click on tv_full on its card must empty that list. Clicking the fifth
 * tab must show the job in the fragment at index 4, and clicking that card must start
 * WorkDetailActivity. The detail page, built from the started intent, must show the full-job
 * drawable in iv_detail_contact and hide cl_detail_tips. The decor view is measured and laid out
 * by hand before each card click, because RecyclerView creates child views only during layout.
 */
package com.torlanex.workimpl.ui.myrecruit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.jz.workimpl.R;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.ui.workdetail.WorkDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My recruitments: 已招满 on a job under 正在招 moves it to the 已招满 tab, whose card opens the detail of a full job. */
@RunWith(RobolectricTestRunner.class)
public class MyRecruitFullTabTest {
    private FinderTestSession s;

    @Before
    public void setUp() throws Exception {
        // The session is built first, so the backend and base-URL override exist before any page
        // opens.
        s = new FinderTestSession();
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        s.close();
    }

    /**
     * Answers null until the fragment's view exists, so the waits below check for null before
     * reading the list.
     */
    private static MyRecruitAdapter list(MyRecruitFragment tab) {
        return tab.getView() == null ? null : (MyRecruitAdapter) ((RecyclerView) tab.getView().findViewById(R.id.rv_common)).getAdapter();
    }

    @Test
    public void fullJobLeavesHiringForTheFullTab() throws Exception {
        JsonObject owner = s.loginData("13800000331");
        long pid = s.publish(owner.get("token").getAsString(), "招木工两名", "3", null);
        s.use(owner);
        MyRecruitActivity activity = Robolectric.buildActivity(MyRecruitActivity.class).setup().get();
        // Fragment index 1 is where the test expects the new job before it is marked full.
        MyRecruitFragment hiring = activity.getMParentFragment().getFragments().get(1);
        // Waits for exactly one item and then checks that it is the job just published.
        FinderTestSession.await(() -> list(hiring) != null && list(hiring).getDataList().size() == 1);
        assertEquals(pid, list(hiring).getDataList().get(0).getPid());

        View root = activity.getWindow().getDecorView();
        // Exact 1080×1920 specs give the list a real size. Without the layout, getChildAt(0) below
        // would be null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView cards = hiring.requireView().findViewById(R.id.rv_common);
        // Clicks tv_full on the first card. The list must then empty, showing that the job left
        // this tab.
        cards.getChildAt(0).findViewById(R.id.tv_full).performClick();
        FinderTestSession.await(() -> list(hiring).getDataList().isEmpty());
        assertEquals(0, list(hiring).getDataList().size());

        ((ViewGroup) activity.findViewById(R.id.ll_tab)).getChildAt(4).performClick();
        // Fragment index 4 goes with tab child 4 clicked above, and it loads only once that tab is
        // shown, hence the wait.
        MyRecruitFragment full = activity.getMParentFragment().getFragments().get(4);
        FinderTestSession.await(() -> list(full) != null && list(full).getDataList().size() == 1);
        assertEquals(1, list(full).getDataList().size());
        assertEquals(pid, list(full).getDataList().get(0).getPid());

        // its detail shows the full label, not the failed-review block
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Laid out again so that the newly shown tab's RecyclerView creates its first card before
        // the click.
        root.layout(0, 0, 1080, 1920);
        ((RecyclerView) full.requireView().findViewById(R.id.rv_common)).getChildAt(0).performClick();
        Application app = ApplicationProvider.getApplicationContext();
        // Robolectric records activity starts on the application's shadow, and this takes the next
        // recorded intent.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The detail is built from that same intent, so it gets the extras the card click put in.
        WorkDetailActivity detail = Robolectric.buildActivity(WorkDetailActivity.class, opened).setup().get();
        ImageView state = detail.findViewById(R.id.iv_detail_contact);
        // The icon is not yet visible right after setup, so the test waits for it.
        FinderTestSession.await(() -> state.getVisibility() == View.VISIBLE);
        // getCreatedFromResId tells which drawable resource the ImageView was given.
        assertEquals(R.drawable.work_icon_label_ygb, shadowOf(state.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, detail.findViewById(R.id.cl_detail_tips).getVisibility());
    }
}
