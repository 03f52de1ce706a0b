/*
 * Publishes a job as one user and logs in a second user with three beans. It sets the backend's
 * privacy answer for that job to type 4 with a safe number, then drives ContactHelper as a job
 * detail does. The dial prompt must show the caller's number and both dialling buttons, the chosen
 * button leads to the cost prompt, and that prompt's end button completes the contact. Private
 * dialling returns the safe number with no evaluation after it. Real dialling returns the
 * employer's number and is followed by an evaluation sheet, whose submission the job detail then
 * reports.
 */
package com.jz.common.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.jz.basic.datastore.DataStoreProxy;
import com.jz.common.R;
import com.jz.common.contact.bean.ContactCategoryEnum;
import com.jz.common.contact.bean.ContactConfigParamsBean;
import com.jz.common.contact.bean.ContactRespBean;
import com.jz.common.contact.bean.ContactTypeEnum;
import com.jz.common.contact.dialog.ContactedEvaluationDialog;
import com.jz.common.contact.dialog.DialPromptDialog;
import com.jz.common.contact.interf.IContactResultListener;
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWithCloseableDialog;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Calling an employer whose job offers a private number: the dial prompt, and the evaluation after a real-number call. */
@RunWith(RobolectricTestRunner.class)
public class ContactDialPromptAndEvaluationTest {
    private FinderTestSession s;
    private Application app;
    /**
     * Id of the job published in setUp, used as the contact target and again for the job detail
     * lookup.
     */
    private long pid;
    /**
     * The caller's login token, made active for the session and used to read the job detail as the
     * caller.
     */
    private String token;
    /**
     * These lists are filled by the contact listener from main-looper work, and the tests poll
     * them instead of blocking.
     */
    private final List<Boolean> results = new ArrayList<>();
    private final List<Boolean> evaluated = new ArrayList<>();
    private final List<String> dialed = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        s = new FinderTestSession();
        String owner = s.login("13800000003");
        pid = s.call("POST", "service/jobs/publish", "{\"pro_description\":\"招木工两名\",\"work_type\":\"1\"}", owner)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
        token = s.login("13800000002");
        s.use(token);
        // Enough beans that the contact flow shows the cost prompt rather than the recharge sheet.
        s.backend.setBeans("13800000002", 3);
        // type 4: the employer has no private number for the caller yet, a safe number may be used
        s.call("POST", "debug/contact/privacy", "{\"pid\":" + pid + ",\"dialog_type\":4,\"virtual_tel\":\"17012345678\"}", null);
        // Set before any contact flow starts, so the flow sees it from its first step.
        DataStoreProxy.instance().putValue("privacy_pop_style_switch", 1);
    }

    @After
    public void tearDown() {
        s.close();
    }

    /**
     * Polls up to 600 times at 25 ms, about 15 seconds, and idles the main looper each round so
     * posted UI work and callbacks run. It returns silently on timeout and leaves the assertions
     * that follow to fail.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 600 && !cond.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /** As a job detail calls the employer: the prompt is answered with the given button, then the cost prompt with "一键沟通";
     * answers the number dialled (the first the contact call returned). */
    private String callThrough(int dialButton) throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContactConfigParamsBean params = new ContactConfigParamsBean();
        params.pid = pid;
        ContactHelper.with(activity)
                .addContactResultListener(new IContactResultListener() {
                    @Override
                    public void onContactResult(boolean succeed, ContactCategoryEnum category, ContactTypeEnum type, ContactRespBean resp) {
                        results.add(succeed);
                        // Takes the first phone the contact response lists, the number the tests
                        // compare against.
                        dialed.add(resp.getCallPhones().get(0));
                    }

                    @Override
                    public void onInterruptDial(String callerPhone) {
                    }

                    @Override
                    public void onEvaluateSucceed() {
                        evaluated.add(true);
                    }
                })
                .contactParams(ContactCategoryEnum.RECRUITMENT, ContactTypeEnum.CALL, params)
                .process();

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialPromptDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        TextView tips = prompt.findViewById(R.id.tv_tips_content);
        assertEquals(View.VISIBLE, tips.getVisibility());
        // The prompt text names the caller's own number.
        assertTrue(tips.getText().toString().contains("13800000002"));
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.btn_private_dialing).getVisibility());
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.btn_real_dialing).getVisibility());
        // The button id is the only thing the two tests vary; either button leads on to the cost
        // prompt.
        prompt.findViewById(dialButton).performClick();

        // The end button of the cost prompt confirms the contact, and success then arrives through
        // onContactResult.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TextContentDoubleUnfilledBtWithCloseableDialog);
        ((TextContentDoubleUnfilledBtWithCloseableDialog) ShadowDialog.getLatestDialog())
                .getDoubleUnfilledBtBinding().btBottomEnd.performClick();
        waitFor(() -> !results.isEmpty());
        assertEquals(1, results.size());
        assertTrue(results.get(0));
        return dialed.get(0);
    }

    @Test
    public void privateDialingCallsTheSafeNumber() throws Exception {
        assertEquals("17012345678", callThrough(R.id.btn_private_dialing));
        // no evaluation follows a private-number call
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof ContactedEvaluationDialog));
    }

    @Test
    public void realDialingIsFollowedByAnEvaluationStoredAtTheBackend() throws Exception {
        // Seeds the evaluation tags: five stars offer one word and one star another. Once the
        // positive intent is picked, the sheet's first tag must be the five-star word.
        s.call("POST", "debug/evaluate/words", "{\"integral\":0,\"stars\":[{\"stars\":5,\"words\":[{\"id\":7,\"name\":\"信息真实\"}]},"
                + "{\"stars\":1,\"words\":[{\"id\":9,\"name\":\"虚假信息\"}]}]}", null);
        assertEquals("13800000003", callThrough(R.id.btn_real_dialing));

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ContactedEvaluationDialog && ShadowDialog.getLatestDialog().isShowing());
        ContactedEvaluationDialog sheet = (ContactedEvaluationDialog) ShadowDialog.getLatestDialog();
        // Picking the positive intent fills the tag layout with the five-star words; the commit
        // button is enabled once a tag is chosen.
        sheet.getViewBinding().ivIntentionOk.performClick();
        TextView tag = (TextView) sheet.getViewBinding().tagFlowLayout.getChildAt(0);
        assertEquals("信息真实", tag.getText().toString());
        tag.performClick();
        assertTrue(sheet.getViewBinding().tvCommit.isEnabled());
        sheet.getViewBinding().tvCommit.performClick();
        waitFor(() -> !evaluated.isEmpty());

        assertEquals(1, evaluated.size());
        // A successful submission closes the sheet.
        assertTrue(!sheet.isShowing());
        // the job detail now tells the caller it is evaluated
        assertEquals(1, s.call("POST", "service/jobs/detail", "{\"pid\":" + pid + "}", token)
                .getAsJsonObject("data").getAsJsonObject("my_info").get("is_evaluate").getAsInt());
    }
}
