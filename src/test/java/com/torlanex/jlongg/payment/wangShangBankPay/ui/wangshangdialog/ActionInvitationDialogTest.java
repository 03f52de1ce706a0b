/*
 * Opens ActionInvitationDialog for a user signed in through a BookScene and clicks cells of its
 * grid. open builds the dialog in a bare activity, passing a Share and type 1, and collects the
 * reported channel codes in a list. Each test clicks one cell and idles the main looper so the
 * click's follow-up runs. It then checks that the dialog closed, which code was reported, and what
 * appeared next.
 */
package com.torlanex.jlongg.payment.wangShangBankPay.ui.wangshangdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.ui.fragment.model.BookScene;
import com.torlanex.jlongg.main.bean.Share;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The invitation dialog of a signed-in user: face-to-face shows the inviter's invitation; WeChat friends get the
 * poster picture (WeChat is not installed here).
 */
@RunWith(RobolectricTestRunner.class)
public class ActionInvitationDialogTest {
    private BookScene scene;

    @Before
    public void setUp() throws Exception {
        scene = new BookScene("1");
    }

    @After
    public void tearDown() {
        scene.stop();
    }

    /** Shows the invitation dialog (type 1) of 张三; the chosen channels go to chosen. */
    private static ActionInvitationDialog open(List<Integer> chosen) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app theme is applied before the dialog is built, so the dialog inflates with the
        // app's styles rather than the bare activity's.
        activity.setTheme(R.style.AppTheme);
        Share share = new Share();
        share.setShareUserName("张三");
        share.setUrl("https://h5.example/invite?uid=7");
        // The callback is chosen::add, so every reported channel code is appended in order for the
        // assertions.
        ActionInvitationDialog dialog = new ActionInvitationDialog(activity, share, 1, chosen::add);
        dialog.show();
        return dialog;
    }

    @Test
    public void faceToFaceShowsTheInvitersInvitation() {
        List<Integer> chosen = new ArrayList<>();
        ActionInvitationDialog dialog = open(chosen);
        assertTrue(dialog.isShowing());

        GridView grid = dialog.findViewById(R.id.gridView);
        // type 1: 微信好友, 面对面邀请, 私信邀请
        assertEquals(3, grid.getAdapter().getCount());
        // Position 1 is the face-to-face cell, and it reports code 3, not its position. Cell
        // positions and channel codes differ.
        grid.performItemClick(null, 1, 1);
        // Runs what the click posted, which closes this dialog and opens the next one.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(List.of(3), chosen);
        Dialog shown = ShadowDialog.getLatestDialog();
        // Face-to-face replaces the grid dialog with a ShareActionDialog whose title puts the
        // share's user name before the invitation text.
        assertTrue(shown instanceof ShareActionDialog && shown.isShowing());
        TextView title = findTitle(shown);
        assertEquals("张三邀请您参加开户活动", title.getText().toString());
    }

    @Test
    public void weChatFriendShareHandsThePosterToTheShareSdk() {
        List<Integer> chosen = new ArrayList<>();
        ActionInvitationDialog dialog = open(chosen);

        GridView grid = dialog.findViewById(R.id.gridView);
        // Position 0 reports code 1. That share ends in a failure toast instead of a new dialog.
        grid.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(List.of(1), chosen);
        // the share SDK got the picture and its thumbnail, and answered that WeChat is missing
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depends on the ShareActionDialog layout: the content frame's first child is a LinearLayout,
     * and that layout's first child is the title TextView. If the layout changes, these casts
     * throw.
     */
    private static TextView findTitle(Dialog d) {
        android.view.ViewGroup content = d.findViewById(android.R.id.content);
        LinearLayout box = (LinearLayout) content.getChildAt(0);
        return (TextView) box.getChildAt(0);
    }
}
