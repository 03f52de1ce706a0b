/*
 * Runs an employer and worker flow end to end and checks the chat message it touches. The employer
 * publishes a job, the worker is given beans and contacts it, and the employer's sign-up flow
 * supplies the application id. A local applyJob MessageBean carrying that id is saved in LitePal.
 * The pending-applications page is then opened and its accept button clicked. The test waits until
 * the stored message's extend_json has a non-zero apply_job and expects the value 2.
 */
package serviceimpl;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.jz.workimpl.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.ui.pending.WorkerPendingApplicationsActivity;
import com.torlanex.workimpl.ui.pending.WorkerPendingApplicationsAdapter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Conversation provider: marking an applicant as suitable also updates the application message in the chat with that worker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class ConversationServiceTest {
    private FinderTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new FinderTestSession();
        UserTestSession.routes();
        // what the application's start (NormalSdkManager) sets up: the LitePal message store
        LitePal.initialize(ApplicationProvider.<Context>getApplicationContext());
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * Reads apply_job from the stored message's extend_json. optInt yields 0 when the key is
     * missing. A missing row makes this throw, and the wait below treats that as not yet updated.
     */
    private static int applyJob(long msgId) throws Exception {
        MessageBean m = LitePal.where("msg_id = ?", String.valueOf(msgId)).findFirst(MessageBean.class);
        return new JSONObject(m.getExtend_json()).optInt("apply_job");
    }

    @Test
    public void acceptingAnApplicantMarksItsChatMessage() throws Exception {
        JsonObject employer = session.loginData("13800000211");
        long pid = session.publish(employer.get("token").getAsString(), "招水电工两名", "3", null);
        JsonObject worker = session.loginData("13800000212");
        session.backend.setBeans("13800000212", 5);
        session.call("POST", "service/vno/contact", "{\"category\":1,\"mode\":2,\"second_mode\":2,\"object_id\":" + pid + "}",
                worker.get("token").getAsString());
        // The employer's sign-up flow returns the application's id, which links the local chat
        // message to this applicant.
        long signUpId = session.call("GET", "service/worker/sign-up/flow", null, employer.get("token").getAsString())
                .getAsJsonObject("data").get("id").getAsLong();
        // Makes the employer the active user again, since the page and chat checked next are the
        // employer's.
        session.use(employer);
        // the worker's application as it sits in the employer's chat with the worker
        MessageBean local = new MessageBean();
        // The message sits in the employer's single chat, whose group id is the worker's uid. Its
        // extend_json holds only sign_up_id, so apply_job starts absent and reads as 0.
        local.setMsg_id(7001);
        local.setMessage_uid(employer.get("uid").getAsString());
        local.setGroup_id(worker.get("uid").getAsString());
        local.setClass_type("singleChat");
        local.setSys_msg_type("normal");
        local.setMsg_type("applyJob");
        local.setSend_time(System.currentTimeMillis() / 1000);
        local.setExtend_json("{\"sign_up_id\":" + signUpId + "}");
        local.save();

        WorkerPendingApplicationsActivity page = Robolectric.buildActivity(WorkerPendingApplicationsActivity.class).setup().get();
        WorkerPendingApplicationsAdapter adapter = (WorkerPendingApplicationsAdapter)
                ((ViewPager2) page.findViewById(R.id.viewPager)).getAdapter();
        // Waits until the adapter holds exactly one applicant and has loaded it, so the accept
        // button exists before the click.
        FinderTestSession.await(() -> adapter.getData().size() == 1 && adapter.getData().get(0).getLoad());
        page.findViewById(R.id.tv_accept).performClick();
        // The message is updated only after the accept request completes, so it is polled rather
        // than checked at once.
        FinderTestSession.await(() -> {
            try {
                return applyJob(7001) != 0;
            } catch (Exception e) {
                return false;
            }
        });

        assertEquals(2, applyJob(7001));
    }
}
