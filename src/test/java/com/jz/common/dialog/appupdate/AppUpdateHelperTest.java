package com.jz.common.dialog.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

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
        File apk = new File(app.getCacheDir(), "jgj_2.0.0.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{'P', 'K'});
        }
        AppUpdateInfo info = new AppUpdateInfo();
        info.setUpdateVersion("2.0.0");
        info.setUpdateContent("修复已知问题");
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
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
