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
import com.torlanex.workimpl.bean.vo.WorkTypeSelectorVo;
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity;
import com.torlanex.workimpl.ui.publishrecruit.activity.EnterpriseRecruitActivity;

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

import database.AppDatabase;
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
        WorkTypeV2Bean company = row(1, 1, 0, "建筑工程");
        company.setPrecinctType(1);
        List<WorkTypeV2Bean> rows = Arrays.asList(company, row(10, 2, 1, "主体施工"),
                row(100, 3, 10, "木工"), row(101, 3, 10, "钢筋工"));
        Thread t = new Thread(() -> AppDatabase.Companion.getInstance().workTypeV2Dao().insertAll(rows));
        t.start();
        t.join();
    }

    @After
    public void tearDown() {
        session.close();
    }

    private static WorkTypeV2Bean row(long id, int level, long pid, String name) {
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

    /** Picks level-3 work type [id] on the selector page opened by [intent] and answers with its result. */
    public static Intent pick(Intent intent, long id) throws Exception {
        WorkTypeSelectorActivity selector = Robolectric.buildActivity(WorkTypeSelectorActivity.class, intent).setup().get();
        UserTestSession.await(() -> selector.mViewModel.getWorkTypeLevel1Live().getValue() != null);
        WorkTypeSelectorVo found = null;
        for (WorkTypeSelectorVo l1 : selector.mViewModel.getWorkTypeLevel1Live().getValue())
            for (WorkTypeSelectorVo l2 : l1.getChildren())
                for (WorkTypeSelectorVo l3 : l2.getChildren())
                    if (l3.getSelf().getId() == id) found = l3;
        selector.selectBySearch(found);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        selector.findViewById(R.id.bt_confirm).performClick();
        UserTestSession.await(selector::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        return shadowOf(selector).getResultIntent();
    }

    @Test
    public void pickedWorkTypeComesBackIntoTheForm() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EnterpriseRecruitActivity.class).putExtra("type", 1);
        EnterpriseRecruitActivity activity = Robolectric.buildActivity(EnterpriseRecruitActivity.class, intent).setup().get();
        EnterpriseRecruitFragment f = (EnterpriseRecruitFragment) activity.getSupportFragmentManager().getFragments().get(0);
        UserTestSession.await(() -> f.mViewModel.getCacheWorkType3().getValue() != null);

        f.getVb().prWorkType.findViewById(R.id.cl_list).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(opened);
        Intent result = pick(opened.intent, 100L);
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, result);
        UserTestSession.await(() -> !f.getVb().prWorkType.getList().isEmpty());

        List<Long> ids = new ArrayList<>();
        for (WorkTypeDto dto : f.getVb().prWorkType.getList()) ids.add(dto.getId());
        assertEquals(Collections.singletonList(100L), ids);
        assertEquals("木工", f.getVb().prWorkType.getSelectWorkTypeNames());
    }
}
