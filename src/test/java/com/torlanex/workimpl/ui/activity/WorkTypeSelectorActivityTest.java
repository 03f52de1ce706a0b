/*
 * Seeds the local work-type table with one level-1, one level-2 and two level-3 types, builds the
 * selector from the same intent the publish form uses, and waits for the level-1 list to load. The
 * level-3 carpenter row, id 100, is found by walking the three-level tree and chosen through the
 * search path, then confirm hands the choice back. The result is checked by id and by the level-2
 * parent that comes with it.
 */
package com.torlanex.workimpl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.jz.basic.datastore.DataStoreProxy;
import com.jz.common.AppGlobal;
import com.jz.workimpl.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.workimpl.bean.bean.WorkTypeSubgraph;
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto;
import com.torlanex.workimpl.bean.vo.WorkTypeSelectorVo;
import com.torlanex.workimpl.components.Level3SelectionProcessor;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import database.WorkTypeV2Bean;

/** Work-type selector (publish form's 3-level picker): a level-3 work type from the local work-type table is picked and handed back. */
@RunWith(RobolectricTestRunner.class)
public class WorkTypeSelectorActivityTest {

    @Test
    public void pickedLevel3WorkTypeIsHandedBack() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        UclientApplication.context = app;
        // Tree: 1 at level 1, 10 under it, and 100 and 101 under 10.
        List<WorkTypeV2Bean> rows = Arrays.asList(FinderTestSession.workType(1, 1, 0, "建筑工程"), FinderTestSession.workType(10, 2, 1, "主体施工"),
                FinderTestSession.workType(100, 3, 10, "木工"), FinderTestSession.workType(101, 3, 10, "钢筋工"));
        FinderTestSession.storeWorkTypes(rows);

        // the intent WorkTypeSelectorUtils.showWorkTypeSelectorPage opens for the publish form
        Intent intent = IntentClip.INSTANCE.flowWorkTypeThirdSelectorFilter(app, Collections.emptyList(), null, null,
                app.getString(R.string.work_expected_work_type_title_text2),
                new Level3SelectionProcessor(true, 5, "建筑类岗位最多可选5个"));
        WorkTypeSelectorActivity activity = Robolectric.buildActivity(WorkTypeSelectorActivity.class, intent).setup().get();
        // Polls up to 250 times 20 ms while draining the main looper, until the level-1 list is
        // posted.
        for (int i = 0; i < 250 && activity.mViewModel.getWorkTypeLevel1Live().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();

        // Stays null if id 100 is missing from the loaded tree, and selectBySearch would then
        // receive null.
        WorkTypeSelectorVo carpenter = null;
        for (WorkTypeSelectorVo l1 : activity.mViewModel.getWorkTypeLevel1Live().getValue())
            for (WorkTypeSelectorVo l2 : l1.getChildren())
                for (WorkTypeSelectorVo l3 : l2.getChildren())
                    if (l3.getSelf().getId() == 100L) carpenter = l3;
        // Selects the row as a search hit would, without tapping through the level lists.
        activity.selectBySearch(carpenter);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The page must have called finish and set RESULT_OK with a result intent.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The extra is read under the literal key selected_result.
        WorkTypeSubgraph result = shadowOf(activity).getResultIntent().getParcelableExtra("selected_result");
        List<Long> ids = new ArrayList<>();
        for (WorkTypeDto dto : result.getSelectedList()) ids.add(dto.getId());
        assertEquals(Collections.singletonList(100L), ids);
        // The result also names the level-2 parent of the pick, 主体施工, id 10.
        assertEquals("主体施工", result.getSelectedLevel2List().get(0).getName());
    }
}
