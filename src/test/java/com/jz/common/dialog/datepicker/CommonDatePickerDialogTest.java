/*
 * Drives the date picker the way a web page would. An H5Activity is built on a blank page, a
 * "datePickerDate" call is pushed through its JS bridge with PageCalls, and the dialog that opens
 * is inspected and then confirmed. The session created before each test and closed after it
 * supplies the signed-out app state and registered routes the activity relies on. The picker's
 * answer is read back from the bridge's held startup messages, where answers wait until the page
 * has loaded.
 */
package com.jz.common.dialog.datepicker;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.jz.common.R;
import com.jz.common.webview.H5Activity;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.jz.common.webview.PageCalls;
import com.jz.common.webview.jsbridge.IWebViewJsBridge;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Date picker: a page asks for a date, the picker opens on the page's date and its confirm answers the page. */
@RunWith(RobolectricTestRunner.class)
public class CommonDatePickerDialogTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void pickedDateIsAnsweredToThePage() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(app, H5Activity.class).putExtra(H5Helper.KEY_H5_PARAMS, new H5ParamsBean("about:blank"));
        H5Activity activity = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        IWebViewJsBridge bridge = activity.getWebView().getBridgeHelper();

        String cb = PageCalls.call(bridge, "datePickerDate",
                "{\"date\":\"2024-03-05\",\"minDate\":\"2020-01-01\",\"maxDate\":\"2025-12-31\",\"title\":\"开工日期\"}");
        // The picker is taken as the latest dialog Robolectric recorded. PageCalls.call idles the
        // main looper before returning, so the dialog has already been shown by the time this
        // runs.
        CommonDatePickerDialog picker = (CommonDatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals("开工日期", ((android.widget.TextView) picker.findViewById(R.id.tv_title)).getText().toString());
        // The dialog shows the page's date with its zero padding, exactly as sent.
        assertEquals("2024-03-05", ((android.widget.TextView) picker.findViewById(R.id.tv_pick_date)).getText().toString());

        picker.findViewById(R.id.tv_complete).performClick();
        // Runs the work the confirm click posted, so the reply is in the bridge's held messages
        // before it is read.
        ShadowLooper.idleMainLooper();

        // The reply drops the padding. Month 03 comes back as 3 and day 05 as 5, so the page
        // receives "2024-3-5" rather than the "2024-03-05" it sent.
        assertEquals("{\"date\":\"2024-3-5\"}", PageCalls.reply(bridge, cb));
    }
}
