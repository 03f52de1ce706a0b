/*
 * Calls ContactApi directly through ApiManager against the test backend as a signed-in user. The
 * shield switch set through card_config_update must be read back both by
 * ContactApi.getShieldSwitch and by SetModuleRepository, the settings side. The sign-in guide text
 * is seeded with debug/jifen/tips first, so getSignGuideData has data to return.
 */
package com.torlanex.jlongg.new_base_ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jz.basic.network.ApiManager;
import com.jz.scaffold.keel.bean.RespRoot;
import com.torlanex.jlongg.new_base_ui.bean.SignGuideBean;
import com.torlanex.userimpl.repo.SetModuleRepository;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.ui.subscribe.utils.JsonBodyBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The contact API's extras: the card shield switch set through it is the one the settings page reads; the sign-in guide is served. */
@RunWith(RobolectricTestRunner.class)
public class ContactApiTest {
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
    public void shieldSwitchAndSignGuideAreServed() throws Exception {
        s.use(s.loginData("13800000091"));
        // Seeds the guide text before the API asks for it.
        s.call("POST", "debug/jifen/tips", "{\"tips\":\"签到领积分\"}", null);
        ContactApi api = ApiManager.getAnnotationApiService(ContactApi.class);

        // blockingFirst waits for the first emission, so each call finishes before the next line
        // runs.
        assertTrue(api.card_config_update(JsonBodyBuilder.create().add("is_show", 1).build()).blockingFirst().isSuccess());
        assertTrue(api.getShieldSwitch().blockingFirst().isSuccess());
        // A second client reading the same setting sees the value 1 just written.
        assertEquals(1, new SetModuleRepository().getShieldSwitch().blockingFirst().getData().is_show());

        RespRoot<SignGuideBean> guide = api.getSignGuideData().blockingFirst();
        assertTrue(guide.success());
        assertNotNull(guide.getData());
    }
}
