/*
 * Creates the chat view model for a signed-in user and collects its two LiveData outputs into
 * lists. It then asks whether to show the publish guide and marks the guide opened. The observers
 * are attached forever before the calls, so no posted value is missed. At the end the server is
 * queried directly to read the stored guide state.
 */
package com.torlanex.jlongg.main.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Publish-a-job nudge in chat: the server says to show the guide until the user has opened it once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class ChatMessageViewmodelTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000079");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void guideShowsUntilTheUserOpensIt() throws Exception {
        ChatMessageViewmodel vm = new ChatMessageViewmodel((Application) ApplicationProvider.getApplicationContext());
        List<Boolean> shown = new ArrayList<>();
        List<Boolean> opened = new ArrayList<>();
        vm.getShowGuidePublishLive().observeForever(shown::add);
        vm.getSetGuidePublishResultLive().observeForever(opened::add);

        // For this user the server's first answer is to show the guide, and exactly one value is
        // posted.
        vm.getUserGuidePublish();
        UserTestSession.await(() -> !shown.isEmpty());
        assertEquals(1, shown.size());
        assertTrue(shown.get(0));

        vm.setUserGuidePublish();
        UserTestSession.await(() -> !opened.isEmpty());
        assertTrue(opened.get(0));
        // Asked again after opening, the server reports status false, meaning the guide is no
        // longer to be shown.
        assertFalse(session.post("service/user/guide/publish", "{\"token\":\"" + session.token + "\"}")
                .getAsJsonObject("data").get("status").getAsBoolean());
    }
}
