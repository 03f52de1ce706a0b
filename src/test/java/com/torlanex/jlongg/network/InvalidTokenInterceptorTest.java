/*
 * Checks which server answers LogProducerUtil reports as token_invalid. setUp replaces the log
 * client with one that keeps only token_invalid events. The test makes the same QueryNameViewModel
 * query twice, first with a token the server rejects and then as a signed-in user. It counts
 * LiveData emissions to know when each answer has arrived.
 */
package com.torlanex.jlongg.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.jz.common.utils.LogProducerUtil;
import com.torlanex.jlongg.main.activity.me.viewmodel.QueryNameViewModel;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Token log: a call the server answers with an invalid-token code is reported with its URL and token; other codes are not. */
@RunWith(RobolectricTestRunner.class)
public class InvalidTokenInterceptorTest {
    private FinderTestSession session;
    /**
     * Filled by the log client installed in setUp; each entry is one report's key/value contents.
     */
    private final List<Map<String, String>> reports = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        session = new FinderTestSession();
        LogProducerUtil.getInstance().setClient((level, contents) -> {
            if ("token_invalid".equals(contents.get("event"))) reports.add(contents);
        });
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void onlyATokenCodeIsReported() throws Exception {
        QueryNameViewModel vm = new QueryNameViewModel(ApplicationProvider.getApplicationContext());
        int[] answers = {0};
        // Counts every value the LiveData emits, failed answers included, so the waits below can
        // tell the first and second answers apart.
        vm.data.observeForever(v -> answers[0]++);

        session.use("expired-token");   // the server answers 10006
        vm.queryVerifier("13800000051");
        FinderTestSession.await(() -> answers[0] == 1);
        assertTrue(reports.get(0).get("url").contains("v2/user/query-verifier?telephone=13800000051"));
        // Only the end of the logged token is compared, so any text placed before it does not
        // matter.
        assertTrue(reports.get(0).get("token").endsWith("expired-token"));

        // Cleared so that only reports from the second call are left to check.
        reports.clear();
        session.use(session.loginData("13800000052"));   // signed in but not verified: 10001
        vm.queryVerifier("13800000051");
        FinderTestSession.await(() -> answers[0] == 2);
        assertEquals(2, answers[0]);
        assertTrue(reports.isEmpty());
    }
}
