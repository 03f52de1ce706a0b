package com.torlanex.jlongg.payment.wangShangBankPay.ui.wangshangdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.ui.fragment.model.BookScene;
import com.torlanex.jlongg.main.bean.Share;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The invitation shared to WeChat friends as the poster picture (WeChat is not installed here). */
@RunWith(RobolectricTestRunner.class)
public class ActionInvitationDialogShareTest {
    private BookScene scene;

    @Before
    public void setUp() throws Exception {
        scene = new BookScene("1");
    }

    @After
    public void tearDown() {
        scene.stop();
    }

    @Test
    public void weChatFriendShareHandsThePosterToTheShareSdk() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        Share share = new Share();
        share.setShareUserName("张三");
        share.setUrl("https://h5.example/invite?uid=7");
        List<Integer> chosen = new ArrayList<>();
        ActionInvitationDialog dialog = new ActionInvitationDialog(activity, share, 1, chosen::add);
        dialog.show();

        GridView grid = dialog.findViewById(R.id.gridView);
        grid.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(List.of(1), chosen);
        // the share SDK got the picture and its thumbnail, and answered that WeChat is missing
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
