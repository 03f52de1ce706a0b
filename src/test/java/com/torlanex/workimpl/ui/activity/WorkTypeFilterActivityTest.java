/*
 * Seeds the local work-type table with a small three-level tree, opens the filter page with no
 * extras, waits for its level-2 list to load, then flips one level-2 type on and confirms. The
 * result intent is read back from the activity's shadow and unpacked as a WorkTypeSubgraph. row
 * and seedWorkTypes are static, package-visible helpers.
 */
package com.torlanex.workimpl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.jz.basic.datastore.DataStoreProxy;
import com.jz.common.AppGlobal;
import com.jz.workimpl.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.workimpl.bean.bean.WorkTypeSubgraph;
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import database.AppDatabase;
import database.WorkTypeV2Bean;

/** Two-level work-type filter (route /work_impl/work_type_filter): a level-2 work type is picked and handed back. */
@RunWith(RobolectricTestRunner.class)
public class WorkTypeFilterActivityTest {

    /**
     * Builds one work-type row; pid holds the parent's id, and 0 marks a level-1 root in the tree
     * seeded below.
     */
    static WorkTypeV2Bean row(long id, int level, long pid, String name) {
        WorkTypeV2Bean b = new WorkTypeV2Bean();
        b.setId(id);
        b.setLevel(level);
        b.setPid(pid);
        b.setSort((int) id);
        b.setName(name);
        b.setLink(0L);
        b.setPrecinctType(0);
        return b;
    }

    /**
     * Activates the app globals and data store and points UclientApplication.context at the test
     * application before the database is touched.
     */
    static void seedWorkTypes() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        UclientApplication.context = app;
        // Tree: 1 at level 1, 10 and 11 under it, and 100 and 101 under 10.
        List<WorkTypeV2Bean> rows = Arrays.asList(row(1, 1, 0, "建筑工程"), row(10, 2, 1, "主体施工"),
                row(11, 2, 1, "装饰装修"), row(100, 3, 10, "木工"), row(101, 3, 10, "钢筋工"));
        // The insert runs on its own thread and join waits for it, so the rows are stored before
        // the page is built.
        Thread t = new Thread(() -> AppDatabase.Companion.getInstance().workTypeV2Dao().insertAll(rows));
        t.start();
        t.join();
    }

    @Test
    public void pickedLevel2WorkTypeIsHandedBack() throws Exception {
        seedWorkTypes();
        WorkTypeFilterActivity activity = Robolectric.buildActivity(WorkTypeFilterActivity.class).setup().get();
        // Polls up to 250 times 20 ms, about 5 s, draining the main looper until the level-2 list
        // is posted; one more idle after the loop runs whatever was posted last.
        for (int i = 0; i < 250 && activity.mViewModel.getSelectorCore().getWorkTypeLevel2Live().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();

        // Flips id 11, 装饰装修, into the selection; the expected result is that one name alone.
        activity.mViewModel.flip(11L);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The key is WorkTypeFlowFilterActivity's ARG_SELECTED constant, so this page hands its
        // result back under that same name.
        WorkTypeSubgraph result = shadowOf(activity).getResultIntent().getParcelableExtra(WorkTypeFlowFilterActivity.ARG_SELECTED);
        List<String> names = new ArrayList<>();
        for (WorkTypeDto dto : result.getSelectedList()) names.add(dto.getName());
        assertEquals(Collections.singletonList("装饰装修"), names);
    }
}
