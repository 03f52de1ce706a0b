/*
 * Exercises the job-detail page against the test backend. The share test publishes a job as one
 * user, opens its detail as another, and uses the share menu twice. The first item must end in a
 * failure toast. The second must hand over a poster 360dp wide whose rows of non-white pixels form
 * five separate bands. The customer-service test publishes a job, clicks the service icon, and
 * checks that the started chat's URL carries the job's pid and the detail forward path.
 */
package serviceimpl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.main.fragment.chat.CustomerServiceImActivity;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.workdetail.WorkDetailActivity;
import com.umeng.socialize.media.UMImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * Job-detail provider: the detail page's customer-service button opens the service chat about that job; 分享 asks the
 * server for the job's share content and offers WeChat, which fails without a WeChat client; to Moments it hands the
 * job's poster, with its texts whole.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailServiceTest {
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

    /** The share stand-in's picture as WeChat would get it (a copy: the app recycles its own once the share fails). */
    @Implements(UMImage.class)
    public static class ShadowSharedImage {
        /**
         * Set by the constructor shadow each time a share image is built. It is static because the
         * test cannot reach the shadow instance, and it holds only the latest picture.
         */
        static Bitmap shared;

        @Implementation
        protected void __constructor__(Context context, Bitmap bitmap) {
            // Copied at construction so the pixels stay readable after the original bitmap is
            // recycled. An immutable ARGB_8888 copy is enough for getPixel.
            shared = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the poster's real text metrics
    @Config(shadows = ShadowSharedImage.class)
    public void shareOfAJobReachesTheWechatShare() throws Exception {
        session.signIn("13800000078");
        // Seeds the backend's regions with the codes that the job's pro_city_code points to.
        session.post("debug/regions", "{\"list\":[{\"code\":\"510000\",\"name\":\"四川\"},{\"code\":\"510100\",\"name\":\"成都\"},"
                + "{\"code\":\"510107\",\"name\":\"武侯区\"}]}");
        long pid = session.post("service/jobs/publish", "{\"pro_title\":\"招木工\",\"pro_description\":\"学校装修木工两名，"
                + "包吃包住，工期三个月，按天结算工资，要求五年以上经验，能看懂施工图纸，自带工具优先\",\"pro_city_code\":\"510107\","
                + "\"address\":\"成都市武侯区天府大道北段1700号\",\"work_type\":\"1\",\"token\":\"" + session.token + "\"}")
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
        // A second account opens the detail, so the job is viewed by someone other than its
        // publisher.
        session.signIn("13800000079");
        Application app = ApplicationProvider.getApplicationContext();
        WorkDetailActivity detail = Robolectric.buildActivity(WorkDetailActivity.class,
                new Intent(app, WorkDetailActivity.class).putExtra("pid", String.valueOf(pid))).setup().get();
        // The job loads asynchronously, so this waits for it before the share button is clicked.
        UserTestSession.await(() -> detail.getMWorkProject() != null);

        detail.findViewById(com.jz.workimpl.R.id.iv_detail_share).performClick();
        UserTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("微信", menu.getAdapter().getItem(0).toString());
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        // The failure is reported asynchronously, hence the wait for any toast before its custom
        // text view is read.
        UserTestSession.await(() -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.jz.scaffold.R.id.scaffold_tv_toast);
        assertEquals("分享失败", toast.getText().toString());

        // Moments gets the poster: a phone screen wide (360dp), its title, three description lines and address drawn
        detail.findViewById(com.jz.workimpl.R.id.iv_detail_share).performClick();
        // Waits until the new menu is showing, so the earlier dialog is not mistaken for it.
        UserTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView moments = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Nothing is awaited after this click. The poster must therefore be built and the share
        // image constructed within the click itself, because shared is read right after.
        moments.performItemClick(moments.getAdapter().getView(1, null, moments), 1, 1);
        Bitmap poster = ShadowSharedImage.shared;
        // Writes the poster to target/job-poster.png for inspection, and the try block closes the
        // stream. The target directory must exist or the test fails here.
        try (FileOutputStream out = new FileOutputStream("target/job-poster.png")) {
            poster.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Width is 360dp converted to pixels, with a tolerance of 1; for example, density 2.0
        // expects 720 plus or minus 1.
        assertEquals(360 * app.getResources().getDisplayMetrics().density, poster.getWidth(), 1);
        // Counts ink bands from top to bottom. A row is inked if any pixel differs from pure
        // white, and a band starts at each inked row that follows a blank one. For example, rows
        // blank, ink, ink, blank, ink count 2.
        int lines = 0;
        boolean inLine = false;
        for (int y = 0; y < poster.getHeight(); y++) {
            boolean ink = false;
            // Stops scanning a row at its first inked pixel. Any anti-aliased grey also counts as
            // ink.
            for (int x = 0; x < poster.getWidth() && !ink; x++) ink = poster.getPixel(x, y) != Color.WHITE;
            if (ink && !inLine) lines++;
            inLine = ink;
        }
        assertEquals(5, lines);
    }

    @Test
    public void customerServiceOfAJobCarriesItsId() throws Exception {
        session.signIn("13800000076");
        long pid = session.post("service/jobs/publish", "{\"pro_title\":\"招油漆工\",\"pro_description\":\"小区外墙油漆工三名\","
                + "\"work_type\":\"1\",\"token\":\"" + session.token + "\"}")
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
        session.signIn("13800000077");
        Application app = ApplicationProvider.getApplicationContext();
        WorkDetailActivity detail = Robolectric.buildActivity(WorkDetailActivity.class,
                new Intent(app, WorkDetailActivity.class).putExtra("pid", String.valueOf(pid))).setup().get();

        detail.findViewById(com.jz.workimpl.R.id.iv_detail_service).performClick();

        // The start is recorded on the application's shadow, so the page launches the chat through
        // the application context.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomerServiceImActivity.class.getName(), started.getComponent().getClassName());
        // The job travels in the query of the url extra: pid must equal the published id, and
        // forward names the detail path.
        Uri url = Uri.parse(started.getStringExtra("url"));
        assertEquals(String.valueOf(pid), url.getQueryParameter("pid"));
        assertEquals("/recruit/info/detail", url.getQueryParameter("forward"));
    }
}
