package com.torlanex.jlongg.main.activity.procloud;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.common.compat.service.IWebViewService;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/** A web page's picture preview: the picture it names first is shown, with its place among the others. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class LoadCloudPicActivityTest {
    /** A 1×1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /**
     * JUnit creates this folder before each test and deletes it afterwards, so the written files
     * never outlive the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Session that setUp signs in and for which it registers routes before the service is looked
     * up.
     */
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000097");
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void pictureTheWebPageNamesIsShown() throws Exception {
        // Both files get the same bytes, so only the position label tells them apart.
        File dir = folder.newFolder("pics");
        Files.write(new File(dir, "a.png").toPath(), PNG);
        Files.write(new File(dir, "b.png").toPath(), PNG);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // imgIndex 1 selects the second name, b.png, which the page labels 2/2.
        ARouter.getInstance().navigation(IWebViewService.class).previewImage(host,
                "{\"imgDiv\":\"file://" + dir.getAbsolutePath() + "/\",\"imgData\":[\"a.png\",\"b.png\"],\"imgIndex\":1}");
        Intent next = shadowOf(host).getNextStartedActivity();
        LoadCloudPicActivity page = Robolectric.buildActivity(LoadCloudPicActivity.class, next).setup().get();
        View screen = page.getWindow().getDecorView();
        // The picture is found through the label: it is child 1 of the label's parent. Moving
        // either view in the layout breaks this lookup.
        ImageView picture = (ImageView) ((ViewGroup) FinderTestSession.withText(screen, "2/2").getParent()).getChildAt(1);
        // Loading is asynchronous, so the drawable is set only after the file has been read and
        // decoded.
        UserTestSession.await(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());

        // Previous moves from index 1 to index 0, so the label then reads 1/2.
        FinderTestSession.withText(screen, "上一张").performClick();
        assertNotNull(FinderTestSession.withText(screen, "1/2"));
    }
}
