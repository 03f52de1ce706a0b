/*
 * Taps 发布新职位 on MyRecruitActivity and checks where it leads, as the real-name guide showings and
 * the two force settings change. settings stores jgj_force_auth_n_1 and n_2 at the backend and
 * waits until SetupConfigManager has loaded them. guideShown shows and dismisses the find-worker
 * guide a given number of times. publishNew returns the web page address or the form's class name,
 * and formAsksRealName opens the form and reports whether its real-name dialog appears. Showings
 * add up within a test, so the order of calls matters.
 */
package com.torlanex.workimpl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.jz.common.compat.service.IAppFuncCompatService;
import com.jz.common.mamanger.SetupConfigManager;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.jz.scaffold.keel.service.ServiceHelper;
import com.jz.workimpl.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;
import com.torlanex.jlongg.work.utils.UserStatusUtil;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.userimpl.bean.dto.UserInfoExtraDto;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.ui.myrecruit.MyRecruitActivity;
import com.torlanex.workimpl.ui.popup.DialogFindWorkerGuide;
import com.torlanex.workimpl.ui.publishrecruit.activity.PublishRecruitmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * When 发布新职位 forces real-name: an unverified user who has seen the find-worker page's real-name guide as often as
 * jgj_force_auth_n_1 says (jgj_force_auth_n_2 for a company-certified user) is sent to the real-name page; fewer
 * showings, a setting of 0 or a verified user go on to the form, which then asks for real-name only when forced.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkerForceAuthCheckUtilTest {
    private FinderTestSession s;
    private Application app;
    private MyRecruitActivity recruitments;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
        UserTestSession.routes();
        app = ApplicationProvider.getApplicationContext();
        // Sets the application's static context before any code that reads it runs.
        UclientApplication.context = app;
        s.use(s.loginData("13800000351"));
        // The user status lives in static state, so each test resets it to unverified with no
        // company info.
        UserStatusUtil.setVerified(0);
        UserStatusUtil.setUserInfoStatus(null);
        recruitments = Robolectric.buildActivity(MyRecruitActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        s.close();
    }

    /** The settings as the backend serves them, loaded the way the app loads its config. */
    private void settings(int n1, int n2) throws Exception {
        // The raw config sends both values as strings.
        s.call("POST", "debug/config/raw", "{\"jgj_force_auth_n_1\":\"" + n1 + "\",\"jgj_force_auth_n_2\":\"" + n2 + "\"}", null);
        // Loading the config is asynchronous. The wait holds until both values match, so the next
        // tap reads the new settings.
        CommonHttpRequest.getSetUpConfig();
        FinderTestSession.await(() -> SetupConfigManager.INSTANCE.getNormJgjForceAuthN1() == n1
                && SetupConfigManager.INSTANCE.getZoneJgjForceAuthN2() == n2);
    }

    /** The find-worker page's real-name guide shown [times] times. */
    private void guideShown(int times) {
        // Each show counts as one showing, and the guide is dismissed at once. The final idle
        // flushes any work its show or dismiss posted.
        for (int i = 0; i < times; i++) {
            DialogFindWorkerGuide guide = new DialogFindWorkerGuide(recruitments, 0, null);
            guide.show();
            guide.dismiss();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Taps 发布新职位 and answers where it leads: the form's class, or the web page's address. */
    private String publishNew() throws InterruptedException {
        // Clears earlier starts, so the peek sees only the activity this click starts.
        shadowOf(app).clearNextStartedActivities();
        recruitments.findViewById(R.id.btn_publish).performClick();
        FinderTestSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        // A web page start carries H5ParamsBean in its extras. Without it, the start is a plain
        // activity, and its class name is returned.
        H5ParamsBean page = next.getParcelableExtra(H5Helper.KEY_H5_PARAMS);
        return page != null ? page.h5Url : next.getComponent().getClassName();
    }

    /** Whether the publish form, opened, asks for real-name first (请先完成实名认证; waits for it up to 10 s). */
    private boolean formAsksRealName() throws InterruptedException {
        // Resets the shadow dialogs, so a dialog left from an earlier step cannot satisfy the
        // check.
        ShadowDialog.reset();
        Robolectric.buildActivity(PublishRecruitmentActivity.class).setup();
        BooleanSupplier asks = () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && FinderTestSession.withText(dialog.getWindow().getDecorView(), "请先完成实名认证") != null;
        };
        // When the dialog never appears, await gives up and the recheck returns false, so a
        // negative answer costs the whole wait.
        FinderTestSession.await(asks);
        return asks.getAsBoolean();
    }

    @Test
    public void unverifiedUserIsForcedOnceTheGuideWasShownNTimes() throws Exception {
        // n1 = 2 applies to a user who is neither verified nor company-certified.
        settings(2, 0);
        // One showing is below 2, so the tap reaches the form, which does not ask for real-name.
        guideShown(1);
        assertEquals(PublishRecruitmentActivity.class.getName(), publishNew());
        assertFalse(formAsksRealName());
        // The second showing makes 2, which meets n1, so the tap now opens the real-name page and
        // the form asks as well.
        guideShown(1);
        assertTrue(publishNew().contains("/user/certification/realname"));
        assertTrue(formAsksRealName());
    }

    @Test
    public void noSettingOrAVerifiedUserGoesOnToTheForm() throws Exception {
        // A setting of 0 forces nothing: even 3 showings lead to the form.
        settings(0, 0);
        guideShown(3);
        assertEquals(PublishRecruitmentActivity.class.getName(), publishNew());

        // The 3 showings from above already meet a setting of 1, so the user is forced.
        settings(1, 1);
        assertTrue(publishNew().contains("/user/certification/realname"));
        // Marks the user verified through the app's compat service, after which the same tap
        // reaches the form again.
        ServiceHelper.getServiceProvider(IAppFuncCompatService.class).realNameAuth(1);
        assertEquals(PublishRecruitmentActivity.class.getName(), publishNew());
    }

    @Test
    public void companyCertifiedUserCountsAgainstTheSecondSetting() throws Exception {
        // Company status 1 makes n2 the setting that counts.
        UserStatusUtil.setUserInfoStatus(new Gson().fromJson("{\"user_info\":{\"company\":{\"status\":1}}}", UserInfoExtraDto.class));
        // n1 = 1 would force after one showing, but n2 = 2 governs here, so one showing still
        // reaches the form.
        settings(1, 2);
        guideShown(1);
        assertEquals(PublishRecruitmentActivity.class.getName(), publishNew());
        guideShown(1);
        // The second showing reaches 2, which meets n2 and forces the real-name page.
        assertTrue(publishNew().contains("/user/certification/realname"));
    }
}
