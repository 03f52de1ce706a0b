/*
 * Tests the IWebViewService that ARouter hands out once a session is signed in and routes are set
 * up. One test stores an invite_user JSON in the jlongg preferences and calls invitation. It then
 * clicks the third share target in the shown dialog's grid and expects the started URL to carry
 * invite_code as a query parameter. The other test calls openForwardMessagePage with a link JSON
 * and expects ForwardMessageActivity with a Share holding that URL.
 */
package serviceimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.common.compat.service.IWebViewService;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.activity.ForwardMessageActivity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.Share;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The web-view provider the H5 bridge asks ARouter for: invite sharing and forwarding a link into a chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class WebViewServiceTest {
    private UserTestSession session;
    private IWebViewService service;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000075");
        UserTestSession.routes();
        // Looked up by interface class, so this is whichever provider the route tables map to
        // IWebViewService. The first test checks that it is WebViewService.
        service = ARouter.getInstance().navigation(IWebViewService.class);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void invitationSharesTheStoredInviteWithItsCode() {
        assertTrue(service instanceof WebViewService);
        // Written with commit before invitation runs. The url and invite_code stored here together
        // make the expected link.
        UclientApplication.getInstance().getSharedPreferences("jlongg", 0).edit()
                .putString("invite_user", "{\"title\":\"来找活\",\"url\":\"https://share.example/invite\",\"content\":\"c\",\"invite_code\":\"K9\"}").commit();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        service.invitation(activity, null, null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // WeChat friend, Moments and face-to-face: the link now carries the invite code
        GridView grid = dialog.findViewById(R.id.gridView);
        assertEquals(3, grid.getAdapter().getCount());
        // performItemClick takes the view, position and id; position 2 is the third share target.
        // The start it causes is read from the activity's shadow.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://share.example/invite?invite_code=K9", next.getStringExtra("url"));
    }

    @Test
    public void forwardPageGetsTheSharedLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        service.openForwardMessagePage(activity, "link", null, "{\"title\":\"招工\",\"url\":\"https://share.example/job/1\"}");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForwardMessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://share.example/job/1", ((Share) next.getSerializableExtra(ForwardMessageActivity.EXTRA_SHARE)).getUrl());
    }
}
