/*
 * Builds a real job application on the server. The employer publishes a job, the worker is given
 * beans and contacts it, and the employer's sign-up flow returns the application id. A matching
 * applyJob message is stored locally, the chat with the worker is opened as the employer, and the
 * activity's handler is called directly with answer 2. The test waits until the stored message's
 * extend JSON holds the answer, then checks that the server's pending list is empty.
 */
package com.torlanex.jlongg.main.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.bean.MessageExtend;
import com.torlanex.jlongg.main.util.DataUtil;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** Chat-screen logic: the employer marks a worker's application in the chat as suitable; the server takes it off the pending list and the stored message keeps the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class ConversationViewmodelTest {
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
    public void applicationMarkedSuitableLeavesThePendingList() throws Exception {
        JsonObject employer = session.loginData("13800000087");
        String employerToken = employer.get("token").getAsString();
        // The job id is read from data.work_info.id in the publish answer.
        long pid = session.call("POST", "service/jobs/publish", "{\"pro_title\":\"急招木工\",\"pro_description\":\"工地急招木工两名\",\"work_type\":\"1\"}",
                employerToken).getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
        JsonObject worker = session.loginData("13800000088");
        session.backend.setBeans("13800000088", 3);
        // The contact is made with the worker's token, after the worker's beans are set to 3.
        session.call("POST", "service/vno/contact", "{\"category\":1,\"object_id\":" + pid + ",\"mode\":2,\"second_mode\":2}", worker.get("token").getAsString());
        // The employer's sign-up flow returns the pending application. Its id links the local
        // message to the server's application.
        long signUpId = session.call("POST", "service/worker/sign-up/flow", "{}", employerToken).getAsJsonObject("data").get("id").getAsLong();

        // From here on, the app acts as the employer.
        DataUtil.putUserLoginInfo(context, new Gson().fromJson(employer, LoginStatu.class));
        MessageBean application = new MessageBean();
        // msg_id 501 is the key the checks below use to find this message again.
        application.setMsg_id(501);
        application.setMessage_uid(employer.get("uid").getAsString());
        application.setGroup_id(worker.get("uid").getAsString());
        application.setClass_type("singleChat");
        application.setMsg_type("applyJob");
        application.setMsg_sender(worker.get("uid").getAsString());
        MessageExtend extend = new MessageExtend();
        extend.setSign_up_id((int) signUpId);
        application.setExtend(extend);
        // The extend is set both as an object and as JSON. The checks below read only the JSON.
        application.setExtend_json(new Gson().toJson(extend));
        // Writes the message to the local LitePal table that the wait below queries.
        application.save();

        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id(worker.get("uid").getAsString());
        info.setClass_type("singleChat");
        NewMsgActivity chat = Robolectric.buildActivity(NewMsgActivity.class,
                new Intent(context, NewMsgActivity.class).putExtra("BEAN", info)).setup().get();
        // Calls the handler directly instead of through a click. The answer 2 is later read back
        // as apply_job.
        chat.workerSignUpHandleMessage(application, 2, false);

        FinderTestSession.await(() -> {
            MessageBean stored = LitePal.where("msg_id = ?", "501").findFirst(MessageBean.class);
            // The message is reloaded on every poll, so the wait ends only once the answer has
            // been written back to the store.
            return stored != null && stored.getExtend_json().contains("\"apply_job\":2");
        });
        // A null data field means the employer has no pending application left.
        assertTrue(session.call("POST", "service/worker/sign-up/flow", "{}", employerToken).get("data").isJsonNull());
        assertEquals(2, new Gson().fromJson(LitePal.where("msg_id = ?", "501").findFirst(MessageBean.class).getExtend_json(),
                MessageExtend.class).getApply_job());
    }
}
