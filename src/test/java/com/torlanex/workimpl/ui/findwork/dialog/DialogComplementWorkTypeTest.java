/*
 * Checks the complement-work-type offer on the find-work home. After returning from a job's
 * detail, the seeker is asked to add a work type of that job he has not chosen, at most once a
 * day. The test fills the local work-type table, publishes a job with types 3 and 4, saves type 3
 * as the seeker's filter, and hosts FindWorkHomeFragment in a plain activity. visitDetailAndReturn
 * taps the first card, builds the detail from the recorded intent, and replays the lifecycle of
 * leaving and coming back. lastOffer returns the latest offer dialog shown. Moving the stored show
 * time back a day passes the once-a-day limit.
 */
package com.torlanex.workimpl.ui.findwork.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.workimpl.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto;
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils;
import com.torlanex.workimpl.ui.findwork.adapter.WorkListFindWorkAdapter;
import com.torlanex.workimpl.ui.findwork.fragment.FindWorkChildFragment;
import com.torlanex.workimpl.ui.findwork.fragment.FindWorkHomeFragment;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.ui.workdetail.WorkDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

/**
 * Back from a job's detail on the find-work list, the seeker is offered the job's work types not yet chosen
 * (read from the local work-type table); once a day.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogComplementWorkTypeTest {
    private FinderTestSession s;
    /**
     * Kept as a controller so that visitDetailAndReturn can pause, stop, restart and resume the
     * host around the detail page.
     */
    private ActivityController<AppCompatActivity> host;
    /**
     * The hosted home fragment; listView searches its child fragments for the job list.
     */
    private FindWorkHomeFragment home;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void returnFromDetailOffersTheJobsOtherWorkTypeOnceADay() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Points UclientApplication's static context at the Robolectric application before the
        // rest of the setup runs.
        UclientApplication.context = app;
        // Rows as given: 1 is at level 1, 10 and 20 are at level 2 under 1, and 3 and 4 are at
        // level 3 under 10 and 20, named 木工 and 瓦工. The offer's 瓦工 comes from this table.
        FinderTestSession.storeWorkTypes(Arrays.asList(
                FinderTestSession.workType(1, 1, 0, "建筑工程"), FinderTestSession.workType(10, 2, 1, "木作"), FinderTestSession.workType(3, 3, 10, "木工"), FinderTestSession.workType(20, 2, 1, "泥瓦"), FinderTestSession.workType(4, 3, 20, "瓦工")));
        // The job carries work types 3 and 4; the seeker already wants 3, so 4 is the only type
        // left to offer.
        s.publish(s.login("13800000301"), "招木工瓦工各两名", "3,4", null);
        // loginData returns the login JSON, and its uid is used later to build the show-time key.
        JsonObject seeker = s.loginData("13800000302");
        s.use(seeker);
        WorkTypeDto carpentry = new WorkTypeDto();
        carpentry.setId(3L);
        carpentry.setName("木工");
        carpentry.setLevel(3);
        carpentry.setPid(10L);
        // The saved filter mirrors table row 3: level 3 under parent 10.
        SPCompatUtils.INSTANCE.saveFindWorkFilterWorkType(Collections.singletonList(carpentry));

        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        home = new FindWorkHomeFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Waits for the child list fragment to exist and for its first load to fill the adapter,
        // because the tap needs a card.
        FinderTestSession.await(() -> list() != null && !list().getData().isEmpty());

        visitDetailAndReturn();
        Dialog offer = lastOffer();
        assertTrue(offer.isShowing());
        assertEquals("是否把【瓦工】添加到想找的工作里，后续能看到更多对应岗位的机会",
                ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
        // A dismissed dialog stays in Robolectric's shown-dialog list, so lastOffer still returns
        // it, and the identity checks below rely on that.
        offer.dismiss();

        visitDetailAndReturn(); // same day: not offered again
        // The same instance still being the latest means no new offer was shown on the second
        // return.
        assertSame(offer, lastOffer());

        // The key is the fixed prefix plus the seeker's uid. Setting it to 86,400,000 ms (24
        // hours) ago makes the last showing a day old.
        DataStoreProxy.instance().putValue("work_complement_work_dialog_show_time" + seeker.get("uid").getAsString(),
                System.currentTimeMillis() - 86_400_000L);
        visitDetailAndReturn(); // shown yesterday: offered again
        assertNotSame(offer, lastOffer());
        assertTrue(lastOffer().isShowing());
    }

    /**
     * Scans every dialog shown so far and keeps the last DialogComplementWorkType, or returns null
     * if none was shown.
     */
    private static Dialog lastOffer() {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof DialogComplementWorkType) last = d;
        return last;
    }

    private WorkListFindWorkAdapter list() {
        RecyclerView rv = listView();
        return rv == null ? null : (WorkListFindWorkAdapter) rv.getAdapter();
    }

    /**
     * Returns rv_work from the first FindWorkChildFragment that has a view, or null while none
     * exists yet, which the awaits above rely on.
     */
    private RecyclerView listView() {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof FindWorkChildFragment && f.getView() != null) return f.getView().findViewById(R.id.rv_work);
        }
        return null;
    }

    /** Taps the job card, opens the detail page it asks for over the list, and goes back. */
    private void visitDetailAndReturn() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        RecyclerView rv = listView();
        tap(rv, rv.getChildAt(0).findViewById(R.id.ll_item));
        // Peek waits for the started intent without consuming it; getNextStartedActivity then
        // takes it.
        FinderTestSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The host is paused before the detail is set up and stopped after it, in the order a real
        // transition gives.
        host.pause();
        ActivityController<WorkDetailActivity> detail = Robolectric.buildActivity(WorkDetailActivity.class, intent).setup();
        host.stop();
        // Waits, while the host is stopped, until the list adapter holds the job's complement work
        // types.
        FinderTestSession.await(() -> !list().getComplementWorkTypeList().isEmpty());
        detail.pause();
        // The host restarts and resumes while the detail is only paused, and the detail is stopped
        // and destroyed after that, replaying a back navigation.
        host.restart().resume();
        detail.stop().destroy();
        // Runs pending main-thread work so that a dialog posted during the resume exists before
        // lastOffer looks.
        ShadowLooper.idleMainLooper();
    }

    private static void tap(RecyclerView rv, View target) {
        int[] loc = new int[2];
        target.getLocationOnScreen(loc);
        float x = loc[0] + target.getWidth() / 2f;
        float y = loc[1] + target.getHeight() / 2f;
        int[] rvLoc = new int[2];
        rv.getLocationOnScreen(rvLoc);
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        down.offsetLocation(-rvLoc[0], -rvLoc[1]);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        up.offsetLocation(-rvLoc[0], -rvLoc[1]);
        rv.dispatchTouchEvent(down);
        rv.dispatchTouchEvent(up);
    }
}
