/*
 * Each test signs a user in through UserTestSession in setUp and closes the session in tearDown.
 * It then opens the share dialog through RestoreModel.getMobIdCallBack with the source h5 and a
 * share whose URL carries an invite code, and takes the dialog from ShadowDialog.getLatestDialog.
 * The layout test uses native graphics so label wrapping is measured for real. The count-down test
 * advances the paused looper to reveal the close icon. The share test taps the first target and
 * expects a failure toast, a dismissed dialog and a callback that was never invoked.
 */
package com.torlanex.jlongg.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.Share;
import com.torlanex.jlongg.main.util.RestoreModel;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Sharing from a web page: the WeChat share goes to the UMeng stand-in, which has no client, and the user is told it
 * failed. The dialog shows its share targets whole, with 工友邀请注册 below them; after its count-down a close icon
 * shows and closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class ShareFloatDialogTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        // Runs before every test, so each dialog opens with a signed-in user.
        session.signIn("13800000072");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the labels' real text metrics
    public void inviteEntryStandsBelowTheShareTargets() throws Exception {
        // visible() attaches the activity window, so the dialog is laid out with real sizes before
        // positions are read.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        Share share = new Gson().fromJson("{\"title\":\"邀请\",\"url\":\"https://share.example/a?invite_code=X1\"}", Share.class);
        RestoreModel.getMobIdCallBack(activity, share, "h5", s -> null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling the main looper lets the grid fill and lay out its cells before their bounds are
        // read.
        ShadowLooper.idleMainLooper();

        GridView grid = dialog.findViewById(R.id.gridView);
        View invite = dialog.findViewById(R.id.friend_invitation);
        View root = dialog.getWindow().getDecorView();
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = (TextView) grid.getChildAt(i);
            // A label is whole when its laid-out line count equals the number of its
            // newline-separated parts; for example "A\nB" must take exactly 2 lines, and a wrap
            // would make it 3.
            assertEquals(cell.getText() + " whole", cell.getLineCount(), cell.getText().toString().split("\n").length);
            // Each cell must end within the grid's height, so no share target is cut off at the
            // bottom.
            assertTrue(cell.getBottom() <= grid.getHeight());
        }
        assertTrue(invite.getTop() >= grid.getBottom());
        int[] at = new int[2];
        // getLocationInWindow gives the invite view's top in window coordinates; that top plus the
        // view's height must stay within the decor view, so the entry is not pushed off screen.
        invite.getLocationInWindow(at);
        assertTrue(at[1] + invite.getHeight() <= root.getHeight());
    }

    @Test
    public void closeIconShowsAfterTheCountDownAndClosesTheDialog() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        Share share = new Gson().fromJson("{\"title\":\"邀请\",\"url\":\"https://share.example/a?invite_code=X1\"}", Share.class);
        RestoreModel.getMobIdCallBack(activity, share, "h5", s -> null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView close = dialog.findViewById(R.id.close_icon);
        assertFalse(close.isShown());
        // Advancing the paused main looper by four seconds runs the count-down's delayed posts, so
        // the count-down must be shorter than that for the icon to show.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        assertTrue(close.isShown());
        // A positive intrinsic width proves the icon has a real drawable and is not just a visible
        // empty view.
        assertTrue(close.getDrawable().getIntrinsicWidth() > 0);
        close.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wechatShareWithoutClientReportsFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Share share = new Gson().fromJson("{\"title\":\"邀请\",\"url\":\"https://share.example/a?invite_code=X1\",\"describe\":\"d\"}", Share.class);
        // A one-element array lets the lambda record the call, because a lambda cannot assign a
        // captured local.
        boolean[] called = {false};
        RestoreModel.getMobIdCallBack(activity, share, "h5", s -> {
            called[0] = true;
            return null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        GridView grid = dialog.findViewById(R.id.gridView);
        // WeChat friend, Moments, and face-to-face: the link carries an invite code
        assertEquals(3, grid.getAdapter().getCount());

        // performItemClick at position 0 fires the grid's item listener just as a tap on the first
        // target would.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The failure is reported asynchronously, so this waits for any toast before its text is
        // checked.
        UserTestSession.await(() -> ShadowToast.getLatestToast() != null);

        assertFalse(dialog.isShowing());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(called[0]);
    }
}
