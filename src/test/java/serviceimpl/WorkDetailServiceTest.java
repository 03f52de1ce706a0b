package serviceimpl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.main.fragment.chat.CustomerServiceImActivity;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.workdetail.WorkDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job-detail provider: the detail page's customer-service button opens the service chat about that job; 分享 asks the
 * server for the job's share content and offers WeChat, which fails without a WeChat client.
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

    @Test
    public void shareOfAJobReachesTheWechatShare() throws Exception {
        session.signIn("13800000078");
        long pid = session.post("service/jobs/publish", "{\"pro_title\":\"招木工\",\"pro_description\":\"学校装修木工两名\","
                + "\"work_type\":\"1\",\"token\":\"" + session.token + "\"}")
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
        session.signIn("13800000079");
        Application app = ApplicationProvider.getApplicationContext();
        WorkDetailActivity detail = Robolectric.buildActivity(WorkDetailActivity.class,
                new Intent(app, WorkDetailActivity.class).putExtra("pid", String.valueOf(pid))).setup().get();
        UserTestSession.await(() -> detail.getMWorkProject() != null);

        detail.findViewById(com.jz.workimpl.R.id.iv_detail_share).performClick();
        UserTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("微信", menu.getAdapter().getItem(0).toString());
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        UserTestSession.await(() -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.jz.scaffold.R.id.scaffold_tv_toast);
        assertEquals("分享失败", toast.getText().toString());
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

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomerServiceImActivity.class.getName(), started.getComponent().getClassName());
        Uri url = Uri.parse(started.getStringExtra("url"));
        assertEquals(String.valueOf(pid), url.getQueryParameter("pid"));
        assertEquals("/recruit/info/detail", url.getQueryParameter("forward"));
    }
}
