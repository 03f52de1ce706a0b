/*
 * Checks the round trip between the enterprise form's work-type row and the selector page it opens
 * for a result. setUp signs in, caches user extra info, sets the app context, and stores a
 * four-row work-type table whose level-1 root has precinct type 1. The test waits for the form's
 * cached level-3 list, clicks the row, and captures the start-for-result intent. It builds a
 * result that picks id 100 with FinderTestSession.pickWorkType and feeds it back with RESULT_OK.
 * The form must then list exactly [100] and show that type's name.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.jz.workimpl.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.userimpl.repo.MineRepository;
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto;
import com.torlanex.workimpl.ui.publishrecruit.activity.EnterpriseRecruitActivity;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import database.WorkTypeV2Bean;

/** The enterprise publish form's work-type field: the types picked on the selector page come back into the form. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseRecruitWorkTypeTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        UserTestSession.routes();
        session.signIn("13800000065");
        MineRepository mine = new MineRepository();
        mine.cacheUserInfoExtra(mine.queryUserInfoExtraFromRemote().blockingFirst().getData());
        Application app = ApplicationProvider.getApplicationContext();
        UclientApplication.context = app;
        // the enterprise form offers the company-zone work types (precinct type 1)
        WorkTypeV2Bean company = FinderTestSession.workType(1, 1, 0, "建筑工程");
        company.setPrecinctType(1);
        // The rows form the tree 1 → 10 → {100, 101}, so the picked 100 has one sibling that must
        // not come back.
        List<WorkTypeV2Bean> rows = Arrays.asList(company, FinderTestSession.workType(10, 2, 1, "主体施工"),
                FinderTestSession.workType(100, 3, 10, "木工"), FinderTestSession.workType(101, 3, 10, "钢筋工"));
        FinderTestSession.storeWorkTypes(rows);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void pickedWorkTypeComesBackIntoTheForm() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EnterpriseRecruitActivity.class).putExtra("type", 1);
        EnterpriseRecruitActivity activity = Robolectric.buildActivity(EnterpriseRecruitActivity.class, intent).setup().get();
        EnterpriseRecruitFragment f = (EnterpriseRecruitFragment) activity.getSupportFragmentManager().getFragments().get(0);
        UserTestSession.await(() -> f.mViewModel.getCacheWorkType3().getValue() != null);

        // cl_list inside prWorkType is the area whose click opens the selector. The looper is
        // idled so the start-for-result is recorded before it is read.
        f.getVb().prWorkType.findViewById(R.id.cl_list).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(opened);
        Intent result = FinderTestSession.pickWorkType(opened.intent, 100L);
        // receiveResult hands the result to the activity as a returning selector would. The form
        // updates asynchronously, hence the wait for a non-empty list.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, result);
        UserTestSession.await(() -> !f.getVb().prWorkType.getList().isEmpty());

        List<Long> ids = new ArrayList<>();
        for (WorkTypeDto dto : f.getVb().prWorkType.getList()) ids.add(dto.getId());
        // Only the picked id comes back, not its sibling 101, and the row's display name is built
        // from it.
        assertEquals(Collections.singletonList(100L), ids);
        assertEquals("木工", f.getVb().prWorkType.getSelectWorkTypeNames());
    }
}
