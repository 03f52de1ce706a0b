/*
 * Robolectric test of ContactServiceImpl's socket handling. setUp signs in a user, runs the user
 * routes and initialises WebSocketManager with the application, before any service exists. The
 * test then checks that the state is null until reconnectNow, and "socket_open" after it. tearDown
 * disconnects the socket before closing the session.
 */
package compat.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.messageimpl.socket.WebSocketManager;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contact service: the message socket's state, and a reconnect when it is down. */
@RunWith(RobolectricTestRunner.class)
public class ContactServiceImplTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000092");
        UserTestSession.routes();
        WebSocketManager.init((Application) ApplicationProvider.getApplicationContext());
    }

    @After
    public void tearDown() {
        // Disconnecting first keeps the socket from staying open after the session is closed.
        WebSocketManager.getInstance().disconnect();
        session.close();
    }

    @Test
    public void reconnectOpensTheSocket() throws Exception {
        ContactServiceImpl service = new ContactServiceImpl();
        service.init(ApplicationProvider.getApplicationContext());
        // Before any reconnect there is no socket state at all, not a closed one.
        assertNull(service.getSocketState());

        service.reconnectNow();
        // The reconnect completes asynchronously, so the test polls until a state is reported.
        UserTestSession.await(() -> service.getSocketState() != null);

        assertEquals("socket_open", service.getSocketState());
    }
}
