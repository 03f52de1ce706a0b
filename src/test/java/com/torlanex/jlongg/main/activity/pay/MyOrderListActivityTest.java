/*
 * Checks the order list page that the web-view service opens. A signed-in session places two
 * orders through the unified-pay endpoint, and the backend stub marks the first one paid. A bare
 * host activity then asks the routed IWebViewService to open the page, and the intent it starts is
 * used to build MyOrderListActivity. The test waits for the paid row to load, then checks that
 * both rows share one parent and that the unpaid order is listed first.
 */
package com.torlanex.jlongg.main.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.common.compat.service.IWebViewService;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 我的订单, as the web page opens it: the user's orders, newest first, unpaid unless paid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class MyOrderListActivityTest {
    /**
     * Holds the signed-in user, its token and the backend stub. setUp makes a fresh one for each
     * test and tearDown closes it.
     */
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000095");
        // Registers routes before the test calls ARouter, so the navigation to IWebViewService can
        // resolve a provider.
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void ordersOfTheUserAreListed() throws Exception {
        // JSON fragment spliced into both request bodies. For a token abc it reads "token":"abc".
        String token = "\"token\":\"" + session.token + "\"";
        // First order, with pay_type 1 and package 3. Its order_id is kept so that exactly this
        // order can be marked paid.
        String first = session.post("service/payment/unified-pay", "{" + token + ",\"pay_type\":\"1\",\"package_id\":\"3\"}")
                .getAsJsonObject("data").get("order_id").getAsString();
        // Second order, with pay_type 2 and package 4. It stays unpaid, and its response is not
        // read.
        session.post("service/payment/unified-pay", "{" + token + ",\"pay_type\":\"2\",\"package_id\":\"4\"}");
        session.backend.markPaid(first);

        // A plain activity acts as the caller. Robolectric records the activity it starts instead
        // of launching it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().navigation(IWebViewService.class).openMyOrderPage(host);
        // Consumes the recorded intent, so the page is built with exactly the extras the service
        // put in.
        Intent next = shadowOf(host).getNextStartedActivity();
        MyOrderListActivity page = Robolectric.buildActivity(MyOrderListActivity.class, next).setup().get();
        View screen = page.getWindow().getDecorView();
        // Rows arrive asynchronously, so the test waits until the first order's row shows it as
        // paid with its pay type.
        UserTestSession.await(() -> FinderTestSession.withText(screen, "订单号：SN1\n已支付　微信支付") != null);

        View paid = FinderTestSession.withText(screen, "订单号：SN1\n已支付　微信支付");
        View unpaid = FinderTestSession.withText(screen, "订单号：SN2\n待支付　支付宝支付");
        assertNotNull(unpaid);
        // Both rows hang off one container. A child count of 2 rules out extra rows, and index 0
        // for SN2 puts the later order first.
        ViewGroup list = (ViewGroup) paid.getParent();
        assertEquals(2, list.getChildCount());
        assertEquals(0, list.indexOfChild(unpaid));
    }
}
