/*
 * Checks banner routing. After UserTestSession.routes() prepares navigation, a banner carrying
 * only a title and an https URL is passed to BannerJumpServiceUtil.start. The test then reads the
 * next activity started on the application's shadow. It expects H5Activity, the same URL inside
 * the H5ParamsBean extra, and FLAG_ACTIVITY_NEW_TASK.
 */
package serviceimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.jz.common.compat.util.BannerJumpServiceUtil;
import com.jz.common.keel.model.dto.banner.BannerInfoResult;
import com.jz.common.webview.H5Activity;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Banner routing: tapping a banner with a web link opens it in the web container, from the app's own context. */
@RunWith(RobolectricTestRunner.class)
public class BannerJumpServiceTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void webBannerOpensInTheWebContainer() {
        // An activity is set up first, yet the assertions read starts recorded on the
        // application's shadow. The banner start must therefore go through the application
        // context.
        Robolectric.buildActivity(Activity.class).setup();
        BannerInfoResult.MediasInfo banner = new BannerInfoResult.MediasInfo();
        banner.setTitle("夏季招工会");
        banner.setUrl("https://h5.example/activity/summer");

        BannerJumpServiceUtil.INSTANCE.start(banner);

        // getNextStartedActivity hands back and removes the earliest recorded start. A null here
        // would mean nothing was launched from the application.
        Intent started = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://h5.example/activity/summer",
                ((H5ParamsBean) started.getParcelableExtra(H5Helper.KEY_H5_PARAMS)).h5Url);
        // started from the application, not from an activity: it needs a task of its own
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
