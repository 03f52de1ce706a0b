package com.torlanex.workimpl.ui.publishrecruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.jz.workimpl.R;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult;
import com.torlanex.workimpl.bean.workrelated.CityInfoOfWork;
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.PublishRecruitResultViewModel;
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.PublishRecruitmentForArchitectureViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The result page after a first publish: the free sticky for the job's city is taken once. */
@RunWith(RobolectricTestRunner.class)
public class ArchitectureRecruitResultActivityTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        UserTestSession.routes();
        session.signIn("13800000022");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void takingTheFreeStickyClosesThePageAndCannotBeRepeated() throws Exception {
        PublishRecruitmentForArchitectureViewModel publish =
                new PublishRecruitmentForArchitectureViewModel(ApplicationProvider.getApplicationContext());
        publish.publishRecruitment("成都市招木工两名", null, "张工", "510100", "武侯区", "101", null,
                null, null, 1, 0, null, false);
        UserTestSession.await(() -> publish.getPublishRecruitmentLD2().getValue() != null);
        int pid = publish.getPublishRecruitmentLD2().getValue().getSecond().getData().getWork_info().getId();

        PublishRecruitmentResult data = new PublishRecruitmentResult();
        data.getWork_info().setId(pid);
        CityInfoOfWork city = new CityInfoOfWork();
        city.setCity_no("510100");
        city.setCity_name("成都市");
        data.getWork_info().setAddress_info(city);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ArchitectureRecruitResultActivity.class)
                .putExtra("data", data);
        ArchitectureRecruitResultActivity activity =
                Robolectric.buildActivity(ArchitectureRecruitResultActivity.class, intent).setup().get();
        TextView submit = activity.findViewById(R.id.tv_submit);
        UserTestSession.await(() -> "开心收下".contentEquals(submit.getText()));
        assertEquals("开心收下", submit.getText().toString());

        submit.performClick();
        UserTestSession.await(activity::isFinishing);
        assertTrue(activity.isFinishing());

        PublishRecruitResultViewModel again = new PublishRecruitResultViewModel(ApplicationProvider.getApplicationContext());
        again.publishOperationTop(pid, "510100", 1);
        long until = System.currentTimeMillis() + 1500;
        UserTestSession.await(() -> System.currentTimeMillis() > until);
        assertEquals(null, again.getOperationTopData().getValue());
    }
}
