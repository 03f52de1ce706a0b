/*
 * Follows a first publish from the architecture publish view model to the result page and its free
 * sticky. Regions are seeded so the district code used in the publish resolves to a city. The
 * publish answer is flagged as a first publish and handed to WorkPublishRecruitUtil, which starts
 * ArchitectureRecruitResultActivity. The page shows the accept label and the job's city, and
 * accepting finishes the page. A second sticky request for the same job and city must then yield
 * no data.
 */
package com.torlanex.workimpl.ui.publishrecruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.jz.workimpl.R;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult;
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.PublishRecruitResultViewModel;
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.PublishRecruitmentForArchitectureViewModel;
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The result page after a first publish: the free sticky for the job's city (from the publish answer) is taken once. */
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
        // Seeds a three-level region table of province, city and district; the district code
        // 510107 used below sits under city 510100.
        session.post("debug/regions", "{\"list\":[{\"code\":\"510000\",\"name\":\"四川\"},{\"code\":\"510100\",\"name\":\"成都\"},"
                + "{\"code\":\"510107\",\"name\":\"武侯区\"}]}");
        PublishRecruitmentForArchitectureViewModel publish =
                new PublishRecruitmentForArchitectureViewModel(ApplicationProvider.getApplicationContext());
        // Publishing runs asynchronously. Its answer arrives in getPublishRecruitmentLD2 as a pair
        // whose second part holds the response.
        publish.publishRecruitment("成都市招木工两名", null, "张工", "510107", "武侯区", "101", null,
                null, null, 1, 0, null, false);
        UserTestSession.await(() -> publish.getPublishRecruitmentLD2().getValue() != null);
        // as the publish form hands a first publish on: to the result page
        PublishRecruitmentResult data = publish.getPublishRecruitmentLD2().getValue().getSecond().getData();
        data.setFirstPublish(true);
        int pid = data.getWork_info().getId();
        // The util starts the next page from the application context, so the intent is read from
        // the application's shadow.
        WorkPublishRecruitUtil.skipForPublishRecruitmentFinish(data, true);
        Intent intent = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(ArchitectureRecruitResultActivity.class.getName(), intent.getComponent().getClassName());
        ArchitectureRecruitResultActivity activity =
                Robolectric.buildActivity(ArchitectureRecruitResultActivity.class, intent).setup().get();
        TextView submit = activity.findViewById(R.id.tv_submit);
        // The button text is filled in asynchronously, so the test waits until it reads the accept
        // label before checking or clicking.
        UserTestSession.await(() -> "开心收下".contentEquals(submit.getText()));
        assertEquals("开心收下", submit.getText().toString());
        // the job's city, the one the sticky is for
        assertEquals("成都", ((TextView) activity.findViewById(R.id.tv_choose_address)).getText().toString());

        // Accepting claims the free sticky and must close the page.
        submit.performClick();
        UserTestSession.await(activity::isFinishing);
        assertTrue(activity.isFinishing());

        PublishRecruitResultViewModel again = new PublishRecruitResultViewModel(ApplicationProvider.getApplicationContext());
        // Repeats the claim with the same job, city 510100 and count 1 as the accepted offer; a
        // second claim must give no data.
        again.publishOperationTop(pid, "510100", 1);
        // No value is expected, so there is no condition to wait on. The test lets 1.5 seconds
        // pass for a late answer to arrive, then checks that none did.
        long until = System.currentTimeMillis() + 1500;
        UserTestSession.await(() -> System.currentTimeMillis() > until);
        assertEquals(null, again.getOperationTopData().getValue());
    }
}
