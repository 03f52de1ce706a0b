/*
 * Checks the application object before and after a login. At first the dao session exists, and the
 * conversion log holds an activation but no registration. The getters report no login and an empty
 * uid. The test then registers a new phone through the signup-code and login endpoints and hands
 * the parsed LoginResultBean to LoginServiceUtil. It checks the uid, the integer uid, the prefixed
 * token, the telephone, the logged registration and the IS_REGISTER flag in the "jlongg"
 * preferences.
 */
package com.torlanex.jlongg.main.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.hcs.uclient.utils.SPUtils;
import com.jz.basic.json.JsonProxy;
import com.torlanex.jlongg.main.ad.util.StoreAdUtil;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.userimpl.ui.login.v2.LoginResultBean;
import com.torlanex.userimpl.ui.login.v2.LoginServiceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The application: its start opens the database and starts the install channel's conversion SDK (activation), its
 * getters answer for the user the login stored, and a new user's login reports the registration.
 */
@RunWith(RobolectricTestRunner.class)
public class UclientApplicationTest {
    /**
     * Session used for its backend only. The test logs in through the endpoints instead of signIn.
     */
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void gettersAnswerForTheLoggedInUser() throws Exception {
        assertNotNull(UclientApplication.getInstance().getDaoSession());
        // Activation is logged during the application's start, before any login.
        assertTrue(conversions().contains("logAction ACTIVATE"));
        assertFalse(conversions().contains("logAction REGISTER"));
        assertFalse(UclientApplication.isLogin());
        // With no login stored, the uid getter returns an empty string.
        assertEquals("", UclientApplication.getUid());

        // the login page's result, handed to the app through its ILoginService provider, over the main screen
        Robolectric.buildActivity(AppMainV2Activity.class).setup();
        String phone = "13800000103";
        // Requests a verification code. The stub hands it back through issuedCode for the login
        // call.
        session.post("service/auth/findaccount/signup/vcode", "{\"telph\":\"" + phone + "\"}");
        JsonObject data = session.post("v2/signup/login",
                "{\"telph\":\"" + phone + "\",\"vcode\":\"" + session.backend.issuedCode(phone) + "\"}").getAsJsonObject("data");
        // The login response data is converted to LoginResultBean and synced as the login page's
        // result would be.
        LoginServiceUtil.INSTANCE.syncLoginSucceedData(JsonProxy.instance().fromJson(data.toString(), LoginResultBean.class));

        assertTrue(UclientApplication.isLogin());
        assertEquals(data.get("uid").getAsString(), UclientApplication.getUid());
        // The uid string parsed as an int must equal getUidInteger, e.g. "1024" gives 1024.
        assertEquals(Integer.parseInt(data.get("uid").getAsString()), UclientApplication.getUidInteger());
        // getToken answers with "A " before the raw token, e.g. xyz gives "A xyz".
        assertEquals("A " + data.get("token").getAsString(), UclientApplication.getToken());
        assertEquals(phone, UclientApplication.getTelephone());
        // A new user's login adds the registration entry next to the earlier activation.
        assertTrue(conversions().contains("logAction REGISTER"));
        assertTrue((boolean) SPUtils.get(UclientApplication.getInstance(), StoreAdUtil.IS_REGISTER, false, "jlongg"));
    }

    /** What the Baidu OCPC conversion SDK (the manifest's channel) was handed. */
    private static List<String> conversions() {
        // Collects the message text of every log entry under the SDK's tag, in logged order.
        return ShadowLog.getLogsForTag("BaiduAction").stream().map(l -> l.msg).collect(Collectors.toList());
    }
}
