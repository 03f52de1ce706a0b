/*
 * Connects the message socket of a signed-in user and checks three paths: the open event, a
 * request's reply matched by its sequence number, and a message the backend pushes. setUp first
 * signs in, then registers the ARouter routes, then calls WebSocketManager.init, and only then
 * looks up IWebSocketController. Events come in from socket threads into a copy-on-write list,
 * which the test polls with UserTestSession.await.
 */
package com.torlanex.messageimpl.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.common.interfaci.IWebSocketController;
import com.jz.common.interfaci.i.OnMsgReceiveOrigin;
import com.torlanex.messagei.bean.SocketCallback;
import com.torlanex.messagei.bean.SocketReq;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The message socket: a signed-in user connects, a request gets its reply and a server message arrives. */
@RunWith(RobolectricTestRunner.class)
public class WebSocketControlImplTest {
    private static final String PHONE = "13800000061";
    private UserTestSession session;
    private IWebSocketController socket;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn(PHONE);
        // Registers the route tables so that the IWebSocketController lookup two lines down can
        // find its provider.
        UserTestSession.routes();
        WebSocketManager.init((Application) ApplicationProvider.getApplicationContext());
        socket = ARouter.getInstance().navigation(IWebSocketController.class);
    }

    @After
    public void tearDown() {
        // The socket is disconnected before the session closes, so it shuts while the backend is
        // still running.
        socket.disconnect();
        session.close();
    }

    @Test
    public void requestIsAnsweredAndServerMessagesArrive() throws Exception {
        // The list is written from socket threads and read on the test thread, hence a
        // copy-on-write list.
        List<String> events = new CopyOnWriteArrayList<>();
        socket.registerReceiver(new OnMsgReceiveOrigin() {
            @Override public void onMessageReceive(String message) { events.add("msg " + message); }
            @Override public void onSocketOpen(Integer status, String message) { events.add("open " + status); }
            @Override public void onSocketClose(int code, String reason) { events.add("close " + code); }
            @Override public void onSocketError(Throwable t) { events.add("error " + t); }
        }, null);
        socket.connect();
        UserTestSession.await(() -> !events.isEmpty());
        // The first event must be the open with status 101, the HTTP status a websocket upgrade
        // answers with.
        assertEquals("open 101", events.get(0));

        SocketReq req = new SocketReq(3, "hello");
        String[] reply = new String[1];
        // send must report true; the callback later receives the raw reply text, or "error " plus
        // the code on failure.
        assertTrue(socket.send(req, new SocketCallback() {
            @Override public void onResponse(SocketReq r, String resp) { reply[0] = resp; }
            @Override public void onError(int errorCode, Throwable throwable) { reply[0] = "error " + errorCode; }
        }));
        UserTestSession.await(() -> reply[0] != null);
        // The reply carries the request's sequence number as client_msg_id, which ties it to this
        // request. The message argument prints the reply text if the check fails.
        assertTrue(reply[0], reply[0].contains("\"client_msg_id\":\"" + req.getSeq() + "\""));

        // The count 1 asserts that the push reached exactly one connection for this phone, the
        // socket opened above.
        assertEquals(1, session.backend.pushToUser(PHONE, "{\"cmd\":7,\"data\":\"new order\"}"));
        UserTestSession.await(() -> events.stream().anyMatch(e -> e.contains("new order")));
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.contains("new order")));
    }
}
