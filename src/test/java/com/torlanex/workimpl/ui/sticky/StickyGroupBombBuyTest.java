/*
 * Publishes a job and sets up, through debug endpoints, a mass invite template and one invite tier
 * under type 7. It then opens StickyWorkActivity as it opens after a publish and confirms the
 * group invite. The order id posted by the view model is checked with the payment service, which
 * must report it unpaid, and the page must still be open.
 */
package com.torlanex.workimpl.ui.sticky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Buying a group mass invite on the job-tools page after publishing: the invite is ordered, the pay answers unpaid, no invite goes out. */
@RunWith(RobolectricTestRunner.class)
public class StickyGroupBombBuyTest {
    private FinderTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void boughtInviteIsOrderedAndStaysUnpaid() throws Exception {
        String owner = s.login("13800000941");
        long pid = s.publish(owner, "招木工两名，日结", "3", null);
        // The template holds a single %s placeholder, and the tier config that follows lists
        // exactly one tier.
        s.call("POST", "debug/mass-bomb/config", "{\"communication_template\":\"您好，我们在招%s\"}", null);
        s.call("POST", "debug/activity/custom-configs", "{\"type\":\"7\",\"list\":[{\"id\":1,\"equity_call_times\":50,"
                + "\"actual_price\":1990,\"show_name\":\"50人\",\"annual_consume_num\":0}]}", null);
        s.use(owner);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), StickyWorkActivity.class)
                .putExtra("pid", pid).putExtra("isPublish", true);
        StickyWorkActivity activity = Robolectric.buildActivity(StickyWorkActivity.class, intent).setup().get();
        // The test waits for the group confirm button to become enabled before it types the WeChat
        // id and clicks.
        FinderTestSession.await(() -> activity.mViewBinding.tvGroupConfirm.isEnabled());
        ((EditText) activity.mViewBinding.chatGroupBombView.findViewById(R.id.et_wechat)).setText("wx_mugong");

        activity.mViewBinding.tvGroupConfirm.performClick();
        // The second element of the order pair is the order id that check-order is asked about.
        String order = FinderTestSession.await(activity.mViewModel.getMOrderLive()).getSecond();

        // A pay_status of 0 is the unpaid answer the test expects, since nothing was paid.
        assertEquals(0, s.call("POST", "service/payment/check-order", "{\"order_id\":\"" + order + "\"}", owner)
                .getAsJsonObject("data").get("pay_status").getAsInt());
        assertFalse(activity.isFinishing());
    }
}
