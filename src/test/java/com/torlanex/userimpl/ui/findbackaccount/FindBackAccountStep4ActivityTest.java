/*
 * Covers recovery when only the records function, id "1", is chosen. setUp creates a group project
 * for the account, adds one member with a known name and phone through a debug endpoint, and
 * clears the device's sign-in preferences. The first test picks the one person step 3 lists. At
 * step 4 a wrong phone shows a dialog and starts nothing, and the member's phone starts the
 * phone-update screen. The second test uses an account with no records: step 3 sends the user back
 * to step 1 and its list stays empty.
 */
package com.torlanex.userimpl.ui.findbackaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jz.userimpl.R;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Account recovery with 记工 chosen: step 3 asks whom the account kept records of, step 4 that person's phone
 * number; a wrong number fails, the right one leads to moving the account. An account that kept no records starts over.
 */
@RunWith(RobolectricTestRunner.class)
public class FindBackAccountStep4ActivityTest {
    private static final String PHONE = "13800000207", WORKER = "13700000207";
    private UserTestSession session;
    private Application app;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        app = ApplicationProvider.getApplicationContext();
        session.signIn(PHONE);
        // Creates a project with role 2 and keeps its pro_id so the member below can be attached
        // to it.
        String pro = session.post("service/record/group-project/create", "{\"token\":\"" + session.token + "\",\"role\":2}")
                .getAsJsonObject("data").get("pro_id").getAsString();
        // The member's name is what step 3 must list, and the member's phone is what step 4 must
        // accept.
        session.post("debug/record/member", "{\"token\":\"" + session.token + "\",\"pro_id\":\"" + pro
                + "\",\"uid\":\"9207\",\"real_name\":\"李四\",\"telephone\":\"" + WORKER + "\"}");
        // Clearing preferences after sign-in leaves the account at the backend while the device
        // holds no signed-in user.
        app.getSharedPreferences("jlongg", android.content.Context.MODE_PRIVATE).edit().clear().commit();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void phoneOfTheRecordedPersonLeadsToMovingTheAccount() throws Exception {
        // as step 2 starts it, with 记工 chosen
        Intent intent = new Intent(app, FindBackAccountStep3Activity.class).putExtra("telephone", PHONE).putExtra("cids", "1");
        FindBackAccountStep3Activity step3 = Robolectric.buildActivity(FindBackAccountStep3Activity.class, intent).setup().get();
        FindBackAccountAdapter people = (FindBackAccountAdapter) ((RecyclerView) step3.findViewById(R.id.rv_function)).getAdapter();
        // Exactly one row is expected: the only member recorded in setUp.
        UserTestSession.await(() -> people.getItemCount() == 1);
        people.itemClick(0);
        assertEquals("李四", people.getSelectItems().get(0).getOptions());
        step3.findViewById(R.id.btn_bottom).performClick();
        // There is no wait here, so step 3 must start step 4 synchronously on the tap.
        Intent toStep4 = shadowOf(app).getNextStartedActivity();
        assertEquals(FindBackAccountStep4Activity.class.getName(), toStep4.getComponent().getClassName());

        FindBackAccountStep4Activity step4 = Robolectric.buildActivity(FindBackAccountStep4Activity.class, toStep4).setup().get();
        ((EditText) step4.findViewById(R.id.et_phone)).setText("13700000000");
        step4.findViewById(R.id.btn_bottom).performClick();
        UserTestSession.await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A wrong number must queue no start; this read would also consume any start that was
        // queued.
        assertNull(shadowOf(app).getNextStartedActivity());

        ((EditText) step4.findViewById(R.id.et_phone)).setText(WORKER);
        step4.findViewById(R.id.btn_bottom).performClick();
        UserTestSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(AccountUpdatePhoneActivity.class.getName(), update.getComponent().getClassName());
    }

    @Test
    public void recordsChosenForAnAccountThatKeptNoneStartsOver() throws Exception {
        String nobody = "13800000208";
        // Signing in a second number creates a second account that has no records, because setUp
        // added records only to the first account.
        session.signIn(nobody);
        app.getSharedPreferences("jlongg", android.content.Context.MODE_PRIVATE).edit().clear().commit();
        Intent intent = new Intent(app, FindBackAccountStep3Activity.class).putExtra("telephone", nobody).putExtra("cids", "1,3");
        FindBackAccountStep3Activity step3 = Robolectric.buildActivity(FindBackAccountStep3Activity.class, intent).setup().get();

        // Step 3 starts step 1 on its own, with no input, once its load finds nothing to ask
        // about.
        UserTestSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(FindBackAccountActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ((RecyclerView) step3.findViewById(R.id.rv_function)).getAdapter().getItemCount());
    }
}
