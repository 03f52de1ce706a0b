/*
 * Publishes a job through the raw service call and asks StickyWorkViewModel to stick it online in
 * one city. No beans are granted to the account. The posted pair must be tagged online and carry
 * need_buy 1.
 */
package com.torlanex.workimpl.ui.sticky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.torlanex.workimpl.bean.sticky.StickyResult;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import kotlin.Pair;

/** Sticky top-up: without beans the server answers need_buy and the page is told to sell beans. */
@RunWith(RobolectricTestRunner.class)
public class StickyWorkViewModelTest {
    private FinderTestSession s;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void stickyWithoutBeansAnswersNeedBuy() throws Exception {
        String phone = "13800000001";
        JsonObject login = s.loginData(phone);
        String token = login.get("token").getAsString();
        s.use(login);
        long pid = s.call("POST", "service/jobs/publish", "{\"pro_description\":\"招木工两名\",\"work_type\":\"1\"}", token)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();

        // No setBeans call is made in this test, unlike the paid paths in the other sticky tests.
        StickyWorkViewModel vm = new StickyWorkViewModel(app);
        vm.setStickyOnline(pid, Collections.singletonList("110100"), 1, 0, 0);

        Pair<String, StickyResult> result = null;
        // Same polling as the shared await helpers: idle the main looper so posted values arrive,
        // read the value, and sleep 50 ms between tries, for at most 100 tries or about five
        // seconds.
        for (int i = 0; i < 100 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            result = vm.getMStickyResultLiveData().getValue();
            if (result == null) Thread.sleep(50);
        }
        assertNotNull(result);
        // The first element names the action the answer belongs to, and online matches the
        // setStickyOnline call.
        assertEquals("online", result.getFirst());
        assertEquals(1, result.getSecond().getNeed_buy());
    }
}
