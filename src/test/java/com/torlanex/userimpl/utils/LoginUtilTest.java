/*
 * Calls LoginUtil's private showHintDialog by reflection with a stub login manager that records
 * any request to tick the agreement box. The test then presses the prompt's bottom-start button
 * and checks the box was never ticked. An AppCompatActivity is built and set up before the prompt
 * is shown.
 */
package com.torlanex.userimpl.utils;

import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

/** One-key login's agreement prompt: 取消 leaves the agreement box unticked. */
@RunWith(RobolectricTestRunner.class)
public class LoginUtilTest {

    @Test
    public void cancelInTheAgreementPromptLeavesTheBoxUnticked() throws Exception {
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        // One-slot flag: the override ORs each value in, so a single true from any call stays
        // true.
        boolean[] ticked = new boolean[1];
        OneKeyLoginManager manager = new OneKeyLoginManager() {
            @Override
            public void setCheckBoxValue(boolean checked) {
                ticked[0] |= checked;
            }
        };
        // the SDK's auth page reports a tap on login with the box unticked (action 3, status 0)
        Method showHintDialog = LoginUtil.class.getDeclaredMethod("showHintDialog", OneKeyLoginManager.class);
        // showHintDialog is private, so it is made accessible before being invoked on the INSTANCE
        // object.
        showHintDialog.setAccessible(true);
        showHintDialog.invoke(LoginUtil.INSTANCE, manager);
        ShadowLooper.idleMainLooper();

        ((TextContentDoubleUnfilledBtWctDialog) ShadowDialog.getLatestDialog()).getDoubleUnfilledBtBinding().btBottomStart.performClick();
        // Lets the click's effects run before the flag is read.
        ShadowLooper.idleMainLooper();

        assertFalse(ticked[0]);
    }
}
