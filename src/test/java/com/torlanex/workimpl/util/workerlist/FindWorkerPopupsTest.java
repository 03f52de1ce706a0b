/*
 * Robolectric tests of the popups the find-worker home queues for an employer. setUp clears the
 * shared dialog queue, logs in one employer and publishes one job. Each test then shapes backend
 * state, either a near deadline and a bean balance or a popup window switched on through
 * debug/popup. It opens the home with openHomeUntil and acts on the dialog found by shown. Results
 * are checked through the same backend: the job list, the rights info and the popup status.
 */
package com.torlanex.workimpl.util.workerlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.jz.common.bean.PopupConfig;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.FindWorkerFragment;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.ui.popup.DialogFindWorkerGuide;
import com.torlanex.workimpl.ui.popup.ExtendedRecruitmentTipsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Popups the find-worker home queues for an employer with a job: extending a job about to expire, the auth / VIP guide. */
@RunWith(RobolectricTestRunner.class)
public class FindWorkerPopupsTest {
    /**
     * The same phone number serves as the login and as the key for setBeans, so the beans go to
     * this employer.
     */
    private static final String PHONE = "13800000901";
    private FinderTestSession s;
    private String employer;
    private long pid;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
        // The queue is a process-wide instance reached through getInstance, so dialogs left from
        // an earlier test are removed before each one starts.
        FindWorkerDialogQueueUtil.Companion.getInstance().clearQueue();
        employer = s.login(PHONE);
        pid = s.publish(employer, "招钢筋工三名", "3", null);
    }

    @After
    public void tearDown() {
        s.close();
    }

    /** Opens the employer's find-worker home and answers the first shown dialog of type. */
    private <D extends Dialog> D openHomeUntil(Class<D> type) throws Exception {
        // Activates the employer's login before the fragment is created, so the home's requests
        // are made as this employer.
        s.use(employer);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FindWorkerFragment()).commitNow();
        // shown is called once more after the wait, because the lambda can only report whether a
        // dialog was found, not return it.
        FinderTestSession.await(() -> shown(type) != null);
        return shown(type);
    }

    /**
     * Scans every dialog shown so far, not just the latest, because the home may queue several;
     * returns the first one of the given type that is still showing, or null.
     */
    private static <D extends Dialog> D shown(Class<D> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        }
        return null;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void expiringJobIsExtendedFromThePopup() throws Exception {
        // Same arithmetic as the other queue test, in epoch seconds: now + 172800 − 60, which the
        // tip shows as two days left; the long literal keeps the product in long.
        long deadline = System.currentTimeMillis() / 1000 + 2 * 86400L - 60;
        s.backend.setDeadline(pid, deadline);
        s.backend.setBeans(PHONE, 5);

        ExtendedRecruitmentTipsDialog dialog = openHomeUntil(ExtendedRecruitmentTipsDialog.class);
        assertNotNull(dialog);
        assertEquals("您正在招的岗位“招钢筋工三名”还有2天到期，请点击下方按钮去增加招聘时间", text(dialog, R.id.tv_content_tip));

        // tv_next asks for the extension; the wait ends once the dialog dismisses itself, after
        // which the backend is read back.
        dialog.findViewById(R.id.tv_next).performClick();
        FinderTestSession.await(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        JsonObject job = s.call("GET", "service/jobs/v2/self-list?status=0", null, employer).getAsJsonObject("data")
                .getAsJsonArray("project_list").get(0).getAsJsonObject();
        // The extension moves the deadline by exactly 30 days: 30 × 86400 = 2592000 s on top of
        // the value set above.
        assertEquals(deadline + 30 * 86400L, job.get("deadline").getAsLong());
        // The balance was set to 5, so 4 means the extension took one bean.
        assertEquals(4, s.call("GET", "service/user/rights-info", null, employer).getAsJsonObject("data").get("beans_total").getAsInt());
    }

    @Test
    public void authGuideOffersItsBeansAndOpensRealNameAuth() throws Exception {
        // extra is a JSON string inside the JSON body, escaped twice, and carries bean_num 5,
        // which the guide shows in tv_guide_bean_count.
        s.call("POST", "debug/popup", "{\"window\":\"findworker_auth\",\"config\":{\"status\":1,\"extra\":\"{\\\"bean_num\\\":5}\"}}", null);

        DialogFindWorkerGuide dialog = openHomeUntil(DialogFindWorkerGuide.class);
        assertNotNull(dialog);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_guide_bean_count).getVisibility());
        assertEquals("认证就送5个开工豆", text(dialog, R.id.tv_guide_bean_count));

        dialog.findViewById(R.id.tv_jump_button).performClick();
        // The intent is read right after the click, with no wait, so the click must start the page
        // synchronously.
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        H5ParamsBean page = next.getParcelableExtra(H5Helper.KEY_H5_PARAMS);
        assertTrue(page.h5Url.contains("certification/realname"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shownVipGuideIsReportedAndNotOfferedAgain() throws Exception {
        s.call("POST", "debug/popup", "{\"window\":\"findworker_enterprise_vip\",\"config\":{\"status\":1}}", null);
        // Before the dialog is shown, the backend still lists the VIP window as one to offer.
        assertEquals(1, vipOffered().size());
        s.use(employer);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Built directly with the host instead of through the home page, so only this dialog's own
        // effect on the popup status is measured.
        DialogFindWorkerGuide dialog = new DialogFindWorkerGuide(host, 2, new PopupConfig(1, null));
        dialog.show();

        assertEquals(View.GONE, dialog.findViewById(R.id.tv_item_four).getVisibility());
        // Showing the dialog reports it to the backend asynchronously; once reported, status_info
        // no longer lists the window.
        FinderTestSession.await(() -> vipOffered().size() == 0);
        assertEquals(0, vipOffered().size());
    }

    /**
     * Wraps the checked exception of call in IllegalStateException, so it can be used inside the
     * await lambda as well as in a plain assertion.
     */
    private JsonObject vipOffered() {
        try {
            return s.call("GET", "service/system/popup/status?windows=findworker_enterprise_vip", null, employer)
                    .getAsJsonObject("data").getAsJsonObject("status_info");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
