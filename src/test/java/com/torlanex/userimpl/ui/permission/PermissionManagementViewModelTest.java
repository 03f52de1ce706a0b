/*
 * Builds the view model on the Robolectric application, feeds its row builder a list of denied
 * permissions, and reads back the granted flag of every row it returns.
 */
package com.torlanex.userimpl.ui.permission;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Permission list: a row shows as granted only when none of its permissions is denied. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagementViewModelTest {

    @Test
    public void oneDeniedPermissionOfARowMarksItNotGranted() {
        PermissionManagementViewModel vm = new PermissionManagementViewModel((Application) ApplicationProvider.getApplicationContext());
        // The list passed in is treated as the denied permissions: coarse location and audio
        // recording.
        List<PermissionManagementItemBean> rows = vm.getPermissionManagementData(
                Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO));

        // Five rows come back; only rows 0 and 3 hold one of the two denied permissions, so only
        // they read false.
        assertEquals(5, rows.size());
        assertEquals("位置权限", rows.get(0).getTitle());
        assertEquals(false, rows.get(0).getGranted());
        assertEquals(true, rows.get(1).getGranted());
        assertEquals(true, rows.get(2).getGranted());
        assertEquals(false, rows.get(3).getGranted());
        assertEquals(true, rows.get(4).getGranted());
    }
}
