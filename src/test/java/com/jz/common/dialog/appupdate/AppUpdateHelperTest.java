/*
 * Builds UpdateAppNoticeDialog from AppUpdateInfo and checks two paths of its update button. When
 * the install path points at a file already written, the notice shows the update text and the
 * upgrade notice and records when it was shown. The button then closes the dialog and starts an
 * ACTION_VIEW intent typed as an Android package. For a forced update whose download URL points at
 * a closed local port, the button shows the progress group, the download fails, and the group
 * hides again while the dialog stays open. setUp initialises app globals, the data store and the
 * base file directory before any dialog is built.
 */
package com.jz.common.dialog.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.tools.file.FileDirUtils;
import com.jz.common.AppGlobal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;

/** App update: the notice shows the new version, and "update" with a downloaded package opens the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateHelperTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        FileDirUtils.initBaseDir(app);
    }

    @Test
    public void updateWithDownloadedPackageStartsTheInstaller() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The file only has to exist; it holds two bytes, not a full package.
        File apk = new File(app.getCacheDir(), "jgj_2.0.0.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{'P', 'K'});
        }
        AppUpdateInfo info = new AppUpdateInfo();
        info.setUpdateVersion("2.0.0");
        info.setUpdateContent("修复已知问题");
        // An install path to an existing file lets the button install at once instead of
        // downloading.
        info.setInstallPath(apk.getAbsolutePath());

        UpdateAppNoticeDialog dialog = AppUpdateHelper.getUpdateAppNoticeDialog(activity, info);
        dialog.show();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertEquals("修复已知问题", dialog.getViewBinding().tvNewVersionContent.getText().toString());
        assertEquals("91.8%的工友已升级", dialog.getViewBinding().tvBottomNotice.getText().toString());
        // a non-forced notice records that it was shown today
        assertTrue((long) DataStoreProxy.instance().getValue("Version_pop_up_time", 0L, "jlongg") > 0);

        dialog.getViewBinding().btnUpdate.performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The intent's type is the Android package MIME type, which is what routes it to the
        // installer.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void failedForcedDownloadLetsTheUserTapUpdateAgain() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Binds a free port and closes it at once, so the URL below points at a local port with
        // nothing listening and the connection fails.
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        AppUpdateInfo info = new AppUpdateInfo();
        info.setForceUpdate(true);
        info.setUpdateVersion("2.0.1");
        info.setUpdateContent("修复已知问题");
        info.setDownloadUrl("http://127.0.0.1:" + port + "/jgj_2.0.1.apk");

        UpdateAppNoticeDialog dialog = AppUpdateHelper.getUpdateAppNoticeDialog(activity, info);
        dialog.show();
        ShadowLooper.idleMainLooper();
        dialog.getViewBinding().btnUpdate.performClick();
        // The progress group is visible right after the click, before any download result arrives.
        assertEquals(View.VISIBLE, dialog.getViewBinding().groupPbDownload.getVisibility());

        // the download cannot reach the server
        for (int i = 0; i < 250 && dialog.getViewBinding().groupPbDownload.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The forced notice stays open after the failure, so the user can tap update again.
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.getViewBinding().groupPbDownload.getVisibility());
    }
}
