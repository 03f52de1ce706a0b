/*
 * Checks the invite path of ContactsAdapter for a contact with is_register 0. The backend gets
 * invite share content for the signed-in user, and a one-item contact list is parsed from JSON.
 * The adapter inflates that contact's row, and a click on the row's red_btn opens a share popup
 * asynchronously. A click on the first grid item must then start an SMS intent to the contact's
 * number, with the message text as its body.
 */
package com.torlanex.jlongg.main.adpter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.Contacts;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** Contacts: inviting a contact who is not registered sends the user's invite text by SMS to that number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class ContactsAdapterTest {
    /**
     * Signed-in session whose token keys the invite content. Closed after each test.
     */
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000077");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void unregisteredContactIsInvitedBySms() throws Exception {
        // The message describe text is what the SMS body must carry. The wechat block is sent
        // alongside it.
        session.post("debug/invite-share", "{\"token\":\"" + session.token + "\",\"message\":{\"describe\":\"来一起找活 K9\"},"
                + "\"wechat\":{\"title\":\"来找活\",\"url\":\"https://share.example/i\"}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Contacts> list = new ArrayList<>();
        // The contact is parsed with Gson from the same field names the backend uses. is_register
        // 0 is the case under test.
        list.add(new Gson().fromJson("{\"real_name\":\"老李\",\"telephone\":\"13900000001\",\"is_register\":0,\"sortLetters\":\"L\"}", Contacts.class));
        ContactsAdapter adapter = new ContactsAdapter(activity, list, false, null);
        // A FrameLayout parent gives the inflated row its layout params.
        View row = adapter.getView(0, null, new FrameLayout(activity));

        row.findViewById(R.id.red_btn).performClick();
        // The popup appears only after its content arrives, so the test waits for Robolectric's
        // latest popup.
        UserTestSession.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        GridView grid = popup.getContentView().findViewById(R.id.gridView);
        // Builds a fresh view for position 0 and passes it to performItemClick, which fires the
        // grid's item listener for that first option.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);

        // The intent was started from the activity handed to the adapter, so it is read from that
        // activity's shadow.
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000001", sms.getDataString());
        assertEquals("来一起找活 K9", sms.getStringExtra("sms_body"));
    }
}
