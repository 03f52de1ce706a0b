/*
 * Drives the three-level work-type selector under Robolectric. It seeds the work types through
 * WorkTypeFilterActivityTest and waits for the view model's source to load. It then searches for
 * 钢筋, focuses the single hit and presses confirm. The finished activity must return RESULT_OK with
 * a WorkTypeSubgraph whose selected list holds exactly id 101.
 */
package com.torlanex.workimpl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.workimpl.R;
import com.torlanex.workimpl.adapter.WorkTypeFlowSearchAdapter;
import com.torlanex.workimpl.bean.bean.WorkTypeSubgraph;
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Three-level work-type selector: a level-3 work type found by search is picked and handed back. */
@RunWith(RobolectricTestRunner.class)
public class WorkTypeThirdSelectorActivityTest {

    @Test
    public void searchedLevel3WorkTypeIsHandedBack() throws Exception {
        WorkTypeFilterActivityTest.seedWorkTypes();
        WorkTypeThirdSelectorActivity activity = Robolectric.buildActivity(WorkTypeThirdSelectorActivity.class).setup().get();
        // Loading is asynchronous, so the loop idles the main looper and sleeps 20 ms up to 250
        // times, about five seconds, until the source LiveData holds a value. Searching earlier
        // would run against an empty source. The loop does not fail on timeout; the asserts below
        // do.
        for (int i = 0; i < 250 && activity.mViewModel.getSelectorCore().getWorkTypeSourceLive().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        activity.mViewModel.search("钢筋");
        RecyclerView results = activity.findViewById(R.id.rv_result);
        WorkTypeFlowSearchAdapter adapter = (WorkTypeFlowSearchAdapter) results.getAdapter();
        // The adapter also fills asynchronously, so the same bounded wait runs until it has at
        // least one row. If it never fills, the next assertion fails with a count of 0.
        for (int i = 0; i < 250 && adapter.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, adapter.getItemCount());
        assertEquals("钢筋工", adapter.getItem(0).getSelf().getName());

        // Focuses the hit by its own node id before the confirm click, so that node is the one the
        // confirm hands back in the result.
        activity.mViewModel.searchFocus(adapter.getItem(0).getSelf().getId());
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        WorkTypeSubgraph result = shadowOf(activity).getResultIntent().getParcelableExtra(WorkTypeThirdSelectorActivity.ARG_SELECTED);
        List<Long> ids = new ArrayList<>();
        // Only the ids are compared, so the other WorkTypeDto fields do not affect the check.
        for (WorkTypeDto dto : result.getSelectedList()) ids.add(dto.getId());
        assertEquals(Collections.singletonList(101L), ids);
    }
}
