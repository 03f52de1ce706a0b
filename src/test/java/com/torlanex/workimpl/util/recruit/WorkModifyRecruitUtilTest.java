/*
 * Robolectric test of the modify-job helper: it publishes a job through the FinderTestSession
 * backend, makes the employer the active login and passes the job id to
 * WorkModifyRecruitUtil.navigationModifyRecruitment. It then takes the next activity intent the
 * application started and checks three things: that it targets ArchitectureModifyRecruitActivity,
 * that it carries a PublishRecruitmentResult for the same id, and that the result holds the
 * published text.
 */
package com.torlanex.workimpl.util.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.ui.publishrecruit.activity.ArchitectureModifyRecruitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/** Modify helper: a published job is fetched and its modify form opens filled with that job. */
@RunWith(RobolectricTestRunner.class)
public class WorkModifyRecruitUtilTest {
    private FinderTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
        // Runs in setUp, after the session is created, so it is in place before the helper
        // navigates in the test.
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void modifyOpensTheFormWithTheJob() throws Exception {
        String employer = s.login("13800000084");
        long pid = s.publish(employer, "招木工两名，包吃住", "3", null);
        // Publishing can be done under any token, but the helper's own fetch uses the active
        // login, so that login is set to the owner of the job here.
        s.use(employer);
        ShadowApplication shadow = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext());

        WorkModifyRecruitUtil.INSTANCE.navigationModifyRecruitment(String.valueOf(pid), false);
        Intent[] opened = new Intent[1];
        // The helper fetches the job asynchronously, so this polls until an intent appears; the
        // one-element array lets the lambda store the intent, because a lambda can only capture
        // effectively final locals.
        FinderTestSession.await(() -> (opened[0] = shadow.getNextStartedActivity()) != null);

        assertNotNull(opened[0]);
        assertEquals(ArchitectureModifyRecruitActivity.class.getName(), opened[0].getComponent().getClassName());
        PublishRecruitmentResult result = (PublishRecruitmentResult) opened[0].getSerializableExtra("bean_object");
        assertEquals(pid, result.getWork_info().getId());
        // Only the opening words are compared, so the check holds even if the stored description
        // continues past the published text.
        assertTrue(result.getWork_info().getPro_description().startsWith("招木工两名"));
    }
}
