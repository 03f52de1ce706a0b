/*
 * Exercises the single-item settings screen in two modes chosen by intent extras. A "handleType"
 * of 2 shows a switch whose value comes from the server through the activity's view model. A
 * "STRING" of "account_sound" shows the sound switch. Each test taps the switch and then opens a
 * new instance, so the value must survive beyond the first screen's views.
 */
package com.torlanex.userimpl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.jz.scaffold.switchview.SwitchView;
import com.jz.userimpl.R;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Single-item settings: the ad-popup switch shows the server's value and a tap turns it off there. */
@RunWith(RobolectricTestRunner.class)
public class SingleItemSettingActivityTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000021");
    }

    @After
    public void tearDown() {
        session.close();
    }

    /** Opens the ad-popup setting and waits for the server's value. */
    private SwitchView open() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SingleItemSettingActivity.class)
                .putExtra("handleType", 2);
        SingleItemSettingActivity activity = Robolectric.buildActivity(SingleItemSettingActivity.class, intent).setup().get();
        UserTestSession.await(() -> activity.mViewModel.getOpenPopFrameLive().getValue() != null);
        return activity.findViewById(R.id.switch_find_job_btn);
    }

    @Test
    public void adPopupSwitchIsTurnedOffAtTheServer() throws Exception {
        SwitchView sw = open();
        assertTrue(sw.isOpened());

        sw.performClick();
        // The change is applied asynchronously, so the test polls until the switch reports closed.
        UserTestSession.await(() -> !sw.isOpened());
        assertFalse(sw.isOpened());

        // A freshly opened screen must also show off, which proves the change reached the server
        // and not only the local switch.
        assertFalse(open().isOpened());
    }

    /** The account-management and message-settings callers open the sound setting with STRING "account_sound". */
    @Test
    public void accountSoundSettingOpenedAsItsCallersOpenItIsKeptAcrossVisits() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SingleItemSettingActivity.class)
                .putExtra("STRING", "account_sound");
        SingleItemSettingActivity activity = Robolectric.buildActivity(SingleItemSettingActivity.class, intent).setup().get();
        // The title text confirms that the "STRING" extra selected the sound setting, as the
        // callers named above open it.
        assertEquals("记工记账后是否有声音提示", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        SwitchView sw = activity.findViewById(R.id.switch_find_job_btn);
        assertTrue(sw.isOpened());

        sw.performClick();
        // Same intent, new activity, and no wait: the tap must have stored the off state by the
        // time performClick returns.
        SingleItemSettingActivity again = Robolectric.buildActivity(SingleItemSettingActivity.class, intent).setup().get();
        assertFalse(((SwitchView) again.findViewById(R.id.switch_find_job_btn)).isOpened());
    }
}
