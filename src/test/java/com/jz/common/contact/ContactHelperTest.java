/*
 * Exercises the bean gate in front of ContactHelper. One user publishes a job and a second becomes
 * the session's caller. With three beans the cost prompt appears and its end button completes the
 * call, leaving two beans on the backend. Without beans set, the buy-beans sheet opens, no result
 * is reported and no activity is started. The call helper wires a listener that only records
 * success flags and returns the list it fills, so the tests wait on that list with
 * FinderTestSession.await.
 */
package com.jz.common.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.jz.common.contact.bean.ContactCategoryEnum;
import com.jz.common.contact.bean.ContactConfigParamsBean;
import com.jz.common.contact.bean.ContactRespBean;
import com.jz.common.contact.bean.ContactTypeEnum;
import com.jz.common.contact.interf.IContactResultListener;
import com.jz.common.dialog.buydialog.BuyWorkBeanDialog;
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWithCloseableDialog;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Contact gate: calling an employer costs a work bean after the cost prompt; with too few the recharge sheet comes up instead. */
@RunWith(RobolectricTestRunner.class)
public class ContactHelperTest {
    private FinderTestSession session;
    private long pid;
    private String seeker;

    @Before
    public void setUp() throws Exception {
        session = new FinderTestSession();
        pid = session.publish(session.login("13800000003"), "招木工两名", "1", null);
        seeker = session.login("13800000002");
        session.use(seeker);
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * Starts the recruitment call flow for the test job and returns at once; the returned list
     * stays empty until the flow reports.
     */
    private List<Boolean> call(AppCompatActivity activity) {
        List<Boolean> results = new ArrayList<>();
        ContactConfigParamsBean params = new ContactConfigParamsBean();
        params.pid = pid;
        ContactHelper.with(activity)
                .addContactResultListener(new IContactResultListener() {
                    @Override
                    public void onContactResult(boolean succeed, ContactCategoryEnum category, ContactTypeEnum type, ContactRespBean resp) {
                        results.add(succeed);
                    }

                    @Override
                    public void onInterruptDial(String callerPhone) {
                    }

                    @Override
                    public void onEvaluateSucceed() {
                    }
                })
                .contactParams(ContactCategoryEnum.RECRUITMENT, ContactTypeEnum.CALL, params)
                .process();
        return results;
    }

    @Test
    public void callingWithEnoughBeansDialsTheEmployer() throws Exception {
        // Three beans before calling; the balance check at the end expects 3 - 1 = 2.
        session.backend.setBeans("13800000002", 3);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Boolean> results = call(activity);

        // the cost prompt, answered with "一键沟通"
        FinderTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof TextContentDoubleUnfilledBtWithCloseableDialog);
        TextContentDoubleUnfilledBtWithCloseableDialog prompt = (TextContentDoubleUnfilledBtWithCloseableDialog) ShadowDialog.getLatestDialog();
        // btBottomEnd is the confirming button of the cost prompt, and the charge follows it.
        prompt.getDoubleUnfilledBtBinding().btBottomEnd.performClick();
        FinderTestSession.await(() -> !results.isEmpty());

        assertEquals(1, results.size());
        assertTrue(results.get(0));
        // one bean was spent
        assertEquals(2, session.call("POST", "service/user/rights-info", "{}", seeker).getAsJsonObject("data").get("beans_total").getAsInt());
    }

    @Test
    public void callingWithoutBeansOpensTheRechargeSheet() throws Exception {
        // The recharge sheet lists packages from the backend, so one is seeded before the call
        // opens it.
        session.call("POST", "debug/payment/packages", "{\"list\":[{\"id\":3,\"price\":\"19.90\",\"price_origin\":\"19.90\","
                + "\"package_num\":20,\"is_rec\":1,\"package_num_validity\":43200}]}", null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Boolean> results = call(activity);

        FinderTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof BuyWorkBeanDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BuyWorkBeanDialog);
        assertTrue(sheet.isShowing());
        // While the sheet is open no contact result is reported and no other activity is launched.
        assertTrue(results.isEmpty());
        assertEquals(null, shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
    }
}
