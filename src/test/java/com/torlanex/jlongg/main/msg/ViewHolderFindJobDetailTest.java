/*
 * Follows a job card from publishing to the contact charge. The employer publishes a job, and its
 * id goes into a proDetail message sent to the seeker through the server. The app, signed in as
 * the seeker with three beans, opens the chat with the employer. The test checks the card row's
 * holder type and texts, presses its call button, accepts the dialog, and waits for the server to
 * report one bean fewer.
 */
package com.torlanex.jlongg.main.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWithCloseableDialog;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.util.DataUtil;
import com.torlanex.jlongg.work.bean.JobDetailMessage;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** Job card in a chat: the employer's card shows in the seeker's chat screen, and its call button goes through the contact gate for that job. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class ViewHolderFindJobDetailTest {
    private FinderTestSession session;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        session = FinderTestSession.withMessageStore();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void employersJobCardShowsAndItsCallPaysForThatJob() throws Exception {
        JsonObject employer = session.loginData("13800000002");
        String employerToken = employer.get("token").getAsString();
        JsonObject job = new JsonObject();
        job.addProperty("pro_title", "急招钢筋工");
        job.addProperty("pro_description", "工地急招钢筋工三名");
        job.addProperty("work_type", "1");
        // The job id comes back under data.work_info.id. It is the pid the card carries, which
        // ties the charge to this job.
        long pid = session.call("POST", "service/jobs/publish", job.toString(), employerToken).getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();

        JsonObject seeker = session.loginData("13800000003");
        DataUtil.putUserLoginInfo(context, new Gson().fromJson(seeker, LoginStatu.class));
        // The seeker starts with three beans and the call is expected to leave two, so one contact
        // costs one bean.
        session.backend.setBeans("13800000003", 3);
        // the employer's app sends the job card into the chat with the seeker
        JobDetailMessage card = new JobDetailMessage();
        card.setPid(String.valueOf(pid));
        card.setPro_title("急招钢筋工");
        card.setPro_description("工地急招钢筋工三名");
        card.setPro_address("成都市武侯区天府大道北段");
        JsonObject send = new JsonObject();
        send.addProperty("group_id", seeker.get("uid").getAsString());
        send.addProperty("class_type", "singleChat");
        send.addProperty("msg_type", "proDetail");
        send.addProperty("msg_text", "[招工信息]");
        // The card travels as a JSON string inside the message's JSON, not as a nested object.
        send.addProperty("msg_prodetails", new Gson().toJson(card));
        session.call("POST", "v2/message/send", send.toString(), employerToken);

        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id(employer.get("uid").getAsString());
        info.setClass_type("singleChat");
        // visible() attaches the activity's window so the RecyclerView lays out and creates child
        // views, which getChildCount and getChildAt below need.
        NewMsgActivity chat = Robolectric.buildActivity(NewMsgActivity.class,
                new Intent(context, NewMsgActivity.class).putExtra("BEAN", info)).setup().visible().get();
        RecyclerView list = chat.findViewById(R.id.listView);
        // Only one child is expected, because the card is the sole message in this chat.
        FinderTestSession.await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertTrue(list.getChildViewHolder(row) instanceof ViewHolderFindJobDetail);
        assertEquals("急招钢筋工", ((TextView) row.findViewById(R.id.message_job_detail_title)).getText().toString());
        // The tips label marks a card sent by the other side.
        assertEquals("对方发起", ((TextView) row.findViewById(R.id.message_find_job_tips)).getText().toString());
        // The address is cut: its twelve characters show as the first ten followed by three dots.
        assertEquals("成都市武侯区天府大道...", ((TextView) row.findViewById(R.id.tv_to_map)).getText().toString());

        row.findViewById(R.id.txt_call_phone).performClick();
        // The contact gate shows this dialog after the click; the end button of its bottom pair is
        // pressed next.
        FinderTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof TextContentDoubleUnfilledBtWithCloseableDialog);
        ((TextContentDoubleUnfilledBtWithCloseableDialog) ShadowDialog.getLatestDialog())
                .getDoubleUnfilledBtBinding().btBottomEnd.performClick();
        String token = seeker.get("token").getAsString();
        // Polls the server's bean total until it reads 2; a failed call counts as not yet.
        FinderTestSession.await(() -> {
            try {
                return session.call("POST", "service/user/rights-info", "{}", token).getAsJsonObject("data").get("beans_total").getAsInt() == 2;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(2, session.call("POST", "service/user/rights-info", "{}", token).getAsJsonObject("data").get("beans_total").getAsInt());
    }
}
