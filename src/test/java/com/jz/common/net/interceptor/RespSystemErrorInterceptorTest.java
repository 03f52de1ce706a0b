/*
 * Shows that an "invalid token" answer to an ordinary HTTP call tears down the session's message
 * socket. A signed-in session opens the socket controller looked up through ARouter. The stored
 * token is then overwritten and a profile request is made so the server rejects it. The test polls
 * until the socket stops accepting sends. Setup signs in before registering routes and
 * initialising WebSocketManager. Teardown disconnects the socket before closing the session.
 */
package com.jz.common.net.interceptor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.common.interfaci.IWebSocketController;
import com.jz.common.interfaci.i.OnMsgReceiveOrigin;
import com.torlanex.messageimpl.socket.WebSocketManager;
import com.torlanex.messagei.bean.SocketReq;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.userimpl.viewmodel.MineViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** HTTP plumbing: a call answered "token invalid" tears the session down (the message socket closes). */
@RunWith(RobolectricTestRunner.class)
public class RespSystemErrorInterceptorTest {
    private static final String PHONE = "13800000062";
    private UserTestSession session;
    private IWebSocketController socket;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn(PHONE);
        UserTestSession.routes();
        WebSocketManager.init((Application) ApplicationProvider.getApplicationContext());
        // The controller is looked up by interface, which depends on the routes registered just
        // above.
        socket = ARouter.getInstance().navigation(IWebSocketController.class);
    }

    @After
    public void tearDown() {
        socket.disconnect();
        session.close();
    }

    @Test
    public void expiredTokenClosesTheMessageSocket() throws Exception {
        // Socket callbacks may arrive on other threads, so events go into a copy-on-write list
        // that the test thread reads safely.
        List<String> events = new CopyOnWriteArrayList<>();
        socket.registerReceiver(new OnMsgReceiveOrigin() {
            @Override public void onMessageReceive(String message) { }
            @Override public void onSocketOpen(Integer status, String message) { events.add("open"); }
            @Override public void onSocketClose(int code, String reason) { events.add("close"); }
            @Override public void onSocketError(Throwable t) { events.add("error"); }
        }, null);
        socket.connect();
        // connect is asynchronous. Waiting for "open" ensures a later failed send is caused by the
        // token, not by a socket that never opened.
        UserTestSession.await(() -> events.contains("open"));
        assertTrue(events.toString(), events.contains("open"));

        // the server no longer knows the stored token
        ApplicationProvider.getApplicationContext().getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", "A expired").commit();
        // A request that carries the stored token; its rejection is what should close the socket.
        new MineViewModel((Application) ApplicationProvider.getApplicationContext()).loadUserInfoExtras(false);
        // Polls until send returns false, meaning the socket no longer accepts messages.
        UserTestSession.await(() -> !socket.send(new SocketReq(3, "ping"), null));

        // Repeats the check outside the wait, so this assertion fails if the wait ended without
        // the condition being met.
        assertFalse(socket.send(new SocketReq(3, "ping"), null));
    }
}
