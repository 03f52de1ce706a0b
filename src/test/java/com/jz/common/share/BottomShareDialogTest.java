/*
 * Builds the bottom share sheet on a bare AppCompatActivity. The QQ/chat flag is on and the
 * save-photo and face-to-face entries are hidden. The test checks the four entries the menu lists,
 * then taps the first one. The chat app is not reachable here, so the share fails: the sheet must
 * dismiss, its callback must run, and a failure toast must appear. The callback records what it
 * receives in a list so the test can see that it ran.
 */
package com.jz.common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jz.common.R;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** Share: the share sheet offers WeChat, Moments, QQ and Qzone; sharing a link to WeChat without WeChat reachable reports the failure and closes the sheet. */
@RunWith(RobolectricTestRunner.class)
public class BottomShareDialogTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * Sends a down/up pair at the item's centre to the RecyclerView itself, so the tap passes
     * through the list's own touch handling as a finger's would.
     */
    private static void tap(RecyclerView list, View item) {
        // Item bounds are relative to the list, which is what the list's dispatchTouchEvent
        // expects. For example, an item at left 0 with width 200 is tapped at x 100.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, short enough to read as a tap rather than a
        // long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void sharingALinkToWeChatReportsTheOutcome() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareBean bean = new ShareBean();
        bean.title = "急招钢筋工";
        bean.describe = "工地急招钢筋工三名";
        bean.url = "https://share.example/job/50001";
        List<String> closed = new ArrayList<>();
        // The builder receives a factory that creates the dialog. The callback returns Unit
        // because it is a Kotlin function type.
        BottomShareDialog sheet = new BottomShareDialog.Builder<BottomShareDialog>(() -> new BottomShareDialog(activity))
                .setShareToQQAndWeChat(true)
                .setHideSavePhoto(true)
                .setHideFaceToFace(true)
                .setShareBean(bean)
                .setShareCallback(s -> {
                    closed.add(s);
                    return Unit.INSTANCE;
                })
                .build();
        sheet.show();
        // Lets the show and the adapter's layout run, so the menu has child views to read.
        ShadowLooper.idleMainLooper();

        RecyclerView menu = sheet.findViewById(R.id.rv_share_menu);
        List<String> names = new ArrayList<>();
        // Reads only the laid-out children, and each child is itself a TextView.
        for (int i = 0; i < menu.getChildCount(); i++) names.add(((TextView) menu.getChildAt(i)).getText().toString());
        assertEquals(List.of("微信", "朋友圈", "QQ", "QQ空间"), names);

        // Child 0 is the first name in the list checked above.
        tap(menu, menu.getChildAt(0));
        ShadowLooper.idleMainLooper();

        assertFalse(sheet.isShowing());
        // Only checks that the callback ran; its argument is not checked.
        assertFalse(closed.isEmpty());
        View toast = ShadowToast.getLatestToast().getView();
        // The toast uses the scaffold module's custom view, so its text is read from that view's
        // TextView.
        assertEquals("分享失败", ((TextView) toast.findViewById(com.jz.scaffold.R.id.scaffold_tv_toast)).getText().toString());
    }
}
