/*
 * Drives XPermissionUtils' location request on a Robolectric activity with GPS switched off. It
 * checks that the newest dialog is a ContentAndTitleDialog with the GPS-off title, and that
 * isHaveGpsPermission reports false. Clicking the dialog's positive button must start the location
 * source settings screen. The listener records granted or denied, and neither may fire during the
 * flow.
 */
package com.jz.basic.tools.permissionx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jz.basic.R;
import com.jz.basic.tools.permissionx.dialog.ContentAndTitleDialog;
import com.jz.basic.tools.permissionx.listener.PermissionResultListener;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Permissions: asking for location while GPS is off first asks to switch GPS on, and takes the user to the location settings. */
@RunWith(RobolectricTestRunner.class)
public class XPermissionUtilsTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        // The session is opened before each test and closed after it, even though this test makes
        // no requests through it.
        session = new UserTestSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void locationWithGpsOffLeadsToTheLocationSettings() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // With the GPS provider disabled, the location request has to go through the GPS dialog
        // first.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        List<String> results = new ArrayList<>();
        XPermissionUtils permissions = XPermissionUtils.getInstance();

        // The listener only records which callback ran, so the test can later check that the GPS
        // dialog alone ran.
        permissions.getLoactionPermission(activity, permissions.getLocationInfo(), new PermissionResultListener() {
            @Override
            public void GrantedPermission() {
                results.add("granted");
            }

            @Override
            public void DeniedPermission() {
                results.add("denied");
            }
        });

        // The dialog is found as the newest one shown, so it must come from the call above.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ContentAndTitleDialog);
        assertEquals("定位服务已关闭", ((TextView) dialog.findViewById(R.id.basic_permission_title)).getText().toString());
        assertFalse(permissions.isHaveGpsPermission(activity));

        // Pressing the positive button should open the settings screen rather than ask for the
        // permission.
        dialog.findViewById(R.id.basic_permission_positive).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Going to settings calls neither the granted nor the denied callback.
        assertTrue(results.isEmpty());
    }
}
