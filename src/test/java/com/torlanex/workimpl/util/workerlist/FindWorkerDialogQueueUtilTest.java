/*
 * Robolectric test of the find-worker dialog queue's order. An employer publishes a job whose
 * deadline is set just under two days ahead, and a worker contacts that job. The employer's
 * FindWorkerFragment is then opened in a bare AppCompatActivity. The expiring-job dialog must come
 * first; the sign-up dialog only appears after that dialog is closed and the host is paused and
 * resumed. The FinderTestSession is created per test and closed in tearDown.
 */
package com.torlanex.workimpl.util.workerlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.FindWorkerFragment;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.ui.popup.DialogReceiveJobSignUpTips;
import com.torlanex.workimpl.ui.popup.ExtendedRecruitmentTipsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Find-worker home of an employer: a job about to expire is prompted first; today's sign-up to it follows once the
 * employer is back on the page.
 */
@RunWith(RobolectricTestRunner.class)
public class FindWorkerDialogQueueUtilTest {
    private FinderTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void expiringJobPromptedFirstThenTodaysSignUpOnReturn() throws Exception {
        JsonObject employer = s.loginData("13800000311");
        long pid = s.publish(employer.get("token").getAsString(), "招木工两名", "3", "510100");
        // The deadline is in epoch seconds, now plus 2 × 86400 − 60 = 172740 s; being 60 s short
        // of two full days, the tip below reads "还有2天到期".
        s.backend.setDeadline(pid, System.currentTimeMillis() / 1000 + 2 * 86400 - 60);
        String worker = s.login("13800000312");
        s.backend.setBeans("13800000312", 1);
        // One bean is set for the worker before the contact call on the job; that call is the
        // sign-up the second dialog reports.
        s.call("POST", "service/vno/contact", "{\"category\":1,\"mode\":2,\"second_mode\":2,\"object_id\":" + pid + "}", worker);
        // The home page must load as the employer, so the active login is switched back after the
        // worker's call.
        s.use(employer);

        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow attaches the fragment synchronously, so its dialog queue has started before
        // the await below.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FindWorkerFragment()).commitNow();

        FinderTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof ExtendedRecruitmentTipsDialog);
        Dialog expiring = ShadowDialog.getLatestDialog();
        assertTrue(expiring instanceof ExtendedRecruitmentTipsDialog && expiring.isShowing());
        assertEquals("您正在招的岗位“招木工两名”还有2天到期，请点击下方按钮去增加招聘时间",
                ((TextView) expiring.findViewById(R.id.tv_content_tip)).getText().toString());

        // Closing the first dialog alone is not enough in this flow; the pause and resume that
        // follows stands for the employer coming back to the page.
        expiring.findViewById(R.id.iv_close).performClick();
        host.pause().resume();
        // Only the latest dialog is checked, so this confirms the sign-up dialog came after the
        // expiring one.
        FinderTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof DialogReceiveJobSignUpTips);
        Dialog signUp = ShadowDialog.getLatestDialog();
        assertTrue(signUp instanceof DialogReceiveJobSignUpTips && signUp.isShowing());
    }
}
