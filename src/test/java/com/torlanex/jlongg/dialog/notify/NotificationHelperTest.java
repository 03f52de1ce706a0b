/*
 * Signs a test user in, starts the main screen and switches it to the message tab, checking the
 * page name the marKat service reports before and after. It then pushes a tip command to that user
 * over the test backend until the tip's title view appears, lays the window out to check that the
 * button text fits on one line, and clicks the button. The H5 intent that the click starts must
 * carry the tip's url with the page marker that matches the current tab.
 */
package com.torlanex.jlongg.dialog.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.jz.common.compat.service.IMarKatService;
import com.jz.common.webview.H5Activity;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.jz.scaffold.keel.service.ServiceHelper;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Top tips pushed over the message socket show on the main screen, their button text whole; the page they report follows the tab. */
@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    /**
     * The same phone signs the user in and addresses the backend push, so the tip reaches the
     * device the main screen connected for.
     */
    private static final String PHONE = "13800000104";
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn(PHONE);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void pushedTipShowsAndOpensItsPageFromTheCurrentTab() throws Exception {
        // setup() runs create, start and resume, and the extra resume() repeats the last step; the
        // main screen connects its socket during this start.
        AppMainV2Activity main = Robolectric.buildActivity(AppMainV2Activity.class).setup().resume().get();
        IMarKatService marKat = ServiceHelper.Companion.getServiceProvider(IMarKatService.class);
        assertEquals("/note/index", marKat.getMarKatPage());
        // The tab switch updates the reported page asynchronously, hence the await before the
        // assertion.
        main.findViewById(R.id.message_layout).performClick();
        UserTestSession.await(() -> "/msg/box".equals(marKat.getMarKatPage()));
        assertEquals("/msg/box", marKat.getMarKatPage());

        JsonObject task = new JsonObject();
        task.addProperty("id", 7);
        task.addProperty("title", "新职位");
        task.addProperty("content", "附近有新的招工");
        task.addProperty("button_text", "去看看");
        task.addProperty("url", "https://h5.example/jobs?id=7");
        task.addProperty("page_type", 0);
        task.addProperty("display_time", 5);
        JsonObject msg = new JsonObject();
        // data carries the task as a JSON string and not as a nested object, so the pushed message
        // is a string that holds another JSON string.
        msg.addProperty("cmd", 1);
        msg.addProperty("data", task.toString());
        // the main screen connects its socket twice while starting (create, then first refresh):
        // a push may reach the socket being replaced, so it is sent again until the tip shows
        View decor = main.getWindow().getDecorView();
        // A one-element array lets the lambda update the last push time while the variable itself
        // stays effectively final; starting at 0 makes the first poll push at once.
        long[] lastPush = {0};
        UserTestSession.await(() -> {
            if (decor.findViewById(R.id.tv_tips_title) != null) return true;
            // A push is sent at most once a second; only a positive count from pushToUser records
            // the time, so a push that reached no socket, or threw, is retried on the next poll.
            if (System.currentTimeMillis() - lastPush[0] > 1000) {
                try {
                    if (session.backend.pushToUser(PHONE, msg.toString()) > 0) lastPush[0] = System.currentTimeMillis();
                } catch (Exception ignored) {
                }
            }
            return false;
        });
        TextView title = decor.findViewById(R.id.tv_tips_title);
        assertNotNull(title);
        assertEquals("新职位", title.getText().toString());
        // the button's text shows whole: one line, its height within the button's
        Button confirm = decor.findViewById(R.id.bt_confirm);
        // Measuring and laying out the decor at a fixed 1080 by 1920 gives the button a real
        // layout and height; without it getLayout() could be null and the height 0.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        assertEquals("去看看", confirm.getText().toString());
        assertEquals(1, confirm.getLayout().getLineCount());
        // The button must be at least as tall as its top and bottom padding plus its text layout,
        // so the single line is not clipped.
        assertTrue(confirm.getHeight() >= confirm.getTotalPaddingTop() + confirm.getLayout().getHeight() + confirm.getTotalPaddingBottom());

        // Draining every activity already started leaves the next recorded start to be the one
        // made by the confirm click.
        while (shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity() != null) {
        }
        decor.findViewById(R.id.bt_confirm).performClick();
        Intent h5 = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        H5ParamsBean params = h5.getParcelableExtra(H5Helper.KEY_H5_PARAMS);
        // the current page (the chat tab) is not the find-worker page: from=5
        assertEquals("https://h5.example/jobs?id=7&from=5", params.h5Url);
    }
}
