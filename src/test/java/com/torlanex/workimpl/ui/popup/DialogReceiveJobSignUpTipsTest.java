/*
 * Checks the sign-up popup on the find-worker home. Two workers apply to one employer job. The
 * employer's FindWorkerFragment is then attached to a bare activity and must show
 * DialogReceiveJobSignUpTips, whose text gives the count of 2. Its commit button must then start
 * WorkerPendingApplicationsActivity and close the popup.
 */
package com.torlanex.workimpl.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.jz.workimpl.R;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.findworker.FindWorkerFragment;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.ui.pending.WorkerPendingApplicationsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** New sign-ups: the find-worker home of an employer whose job got applications pops the count and leads to them. */
@RunWith(RobolectricTestRunner.class)
public class DialogReceiveJobSignUpTipsTest {
    private FinderTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        s.close();
    }

    /**
     * Returns the first sign-up popup still showing, or null. The isShowing check is needed
     * because dismissed dialogs stay in getShownDialogs.
     */
    private static DialogReceiveJobSignUpTips shown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DialogReceiveJobSignUpTips && d.isShowing()) return (DialogReceiveJobSignUpTips) d;
        }
        return null;
    }

    @Test
    public void signUpCountLeadsToThePendingApplications() throws Exception {
        String employer = s.login("13800000911");
        long pid = s.publish(employer, "招钢筋工三名", "3", null);
        // Each worker logs in, gets 5 beans and contacts the job in the same category and mode
        // combination used for applications, which gives the employer two sign-ups.
        for (String phone : new String[]{"13800000912", "13800000913"}) {
            String worker = s.login(phone);
            s.backend.setBeans(phone, 5);
            s.call("POST", "service/vno/contact", "{\"category\":1,\"mode\":2,\"second_mode\":2,\"object_id\":" + pid + "}", worker);
        }
        // Back to the employer's session, as the loop left the last worker's session in place.
        s.use(employer);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its loading has started before the
        // wait below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FindWorkerFragment()).commitNow();
        FinderTestSession.await(() -> shown() != null);
        DialogReceiveJobSignUpTips dialog = shown();
        assertNotNull(dialog);
        // The number in the text is the applicant count: two workers applied, so 2.
        assertEquals("有2个牛人已报名职位，速去处理", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        dialog.findViewById(R.id.btn_commit).performClick();
        Application app = ApplicationProvider.getApplicationContext();
        // Polls with peek so the intent is not consumed before it is read on the next line.
        FinderTestSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkerPendingApplicationsActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }
}
