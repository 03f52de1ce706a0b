/*
 * Checks the prompt a job seeker gets on leaving a job's detail screen. One account publishes a
 * job through the session's backend. A second account is then signed in and given a completion
 * rule through a debug endpoint, and the detail screen for the job's id is opened and finished.
 * The test waits for the guide dialog, checks that its message comes from the rule, and checks
 * that its commit button starts H5Activity on the rule's page.
 */
package com.jz.common.dialog.guideperfectresume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.jz.common.R;
import com.jz.common.webview.H5Activity;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.workdetail.WorkDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Complete-resume guide: leaving a job's detail, a seeker the server finds incomplete is asked to complete the resume, and is taken there. */
@RunWith(RobolectricTestRunner.class)
public class DialogGuidePerfectResumeTipsTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void leavingAJobOffersTheResumePage() throws Exception {
        session.signIn("13800000072");
        // The job id is read from data.work_info.id of the publish response. The first account's
        // current token goes in the request body.
        long pid = session.post("service/jobs/publish", "{\"pro_title\":\"急招电工\",\"pro_description\":\"厂房布线电工两名\","
                + "\"work_type\":\"1\",\"token\":\"" + session.token + "\"}")
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
        // Signing in again switches the session to a second account, so the detail is viewed by a
        // different account than the one that published it.
        session.signIn("13800000073");
        // This rule is what the guide shows: its message becomes the dialog content and its h5_url
        // becomes the page the button opens.
        session.post("debug/improve-info-rule", "{\"condition_type\":\"work_type\",\"message\":\"补充工种，老板更容易找到你\","
                + "\"button_name\":\"去完善\",\"h5_url\":\"https://h5.example/resume/edit\"}");
        Application app = ApplicationProvider.getApplicationContext();
        WorkDetailActivity detail = Robolectric.buildActivity(WorkDetailActivity.class,
                new Intent(app, WorkDetailActivity.class).putExtra("pid", String.valueOf(pid))).setup().get();

        // finish() is called, yet the activity is asserted below to be not finishing. Leaving is
        // held back while the guide is up.
        detail.finish();
        // The guide appears only after asynchronous work, so the test polls for it instead of
        // asserting at once.
        UserTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof DialogGuidePerfectResumeTips);
        DialogGuidePerfectResumeTips guide = (DialogGuidePerfectResumeTips) ShadowDialog.getLatestDialog();
        assertEquals("补充工种，老板更容易找到你", ((TextView) guide.findViewById(R.id.tv_content)).getText().toString());
        assertFalse(detail.isFinishing());

        guide.findViewById(R.id.btn_commit).performClick();
        // Reads the intent the commit click started. The page URL travels inside the H5ParamsBean
        // extra rather than as a plain string.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://h5.example/resume/edit",
                ((H5ParamsBean) started.getParcelableExtra(H5Helper.KEY_H5_PARAMS)).h5Url);
    }
}
