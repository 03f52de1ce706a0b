/*
 * Follows recovery from step 3 to moving the account onto a new phone. Steps 1 and 2 are built
 * first so the test can check that ending the flow closes them too. Step 3 is opened with the
 * intent step 2 would send. The test picks the option equal to the current year and month,
 * submits, enters the new phone, reads the SMS code the test backend issued for it, and submits
 * again. At the end it requests a code for the new phone and logs in with it, expecting is_new 0.
 */
package com.torlanex.userimpl.ui.findbackaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jz.userimpl.R;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.userimpl.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.YearMonth;

/**
 * Account recovery: the right answer about the account leads to moving it to a new phone checked by SMS code;
 * then every recovery step closes and the login screen is left.
 */
@RunWith(RobolectricTestRunner.class)
public class FindBackAccountStep3ActivityTest {
    private static final String OLD = "13800000081", NEW = "13900000081";
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn(OLD);
        // Sets up the route table before any screen is built.
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void accountMovesToANewPhoneAfterTheRightAnswer() throws Exception {
        // steps 1 and 2 stay beneath step 3
        FindBackAccountActivity step1 = Robolectric.buildActivity(FindBackAccountActivity.class).setup().get();
        FindBackAccountStep2Activity step2 = Robolectric.buildActivity(FindBackAccountStep2Activity.class,
                new Intent().putExtra("telephone", OLD)).setup().get();
        // as step 2 starts it, with the functions "找活" and "招工" chosen
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FindBackAccountStep3Activity.class)
                .putExtra("telephone", OLD).putExtra("cids", "2,3");
        FindBackAccountStep3Activity step3 = Robolectric.buildActivity(FindBackAccountStep3Activity.class, intent).setup().get();
        RecyclerView rv = step3.findViewById(R.id.rv_function);
        FindBackAccountAdapter adapter = (FindBackAccountAdapter) rv.getAdapter();
        // The four options come from the backend asynchronously.
        UserTestSession.await(() -> adapter.getItemCount() == 4);
        // The test does not rely on the order of the options. It clicks each in turn and stops
        // once the first selected item's text equals YearMonth.now().toString(), a four-digit
        // year, a dash and a two-digit month.
        for (int i = 0; i < 4; i++) {
            adapter.itemClick(i);
            if (adapter.getSelectItems().get(0).getOptions().equals(YearMonth.now().toString())) break;
        }
        step3.findViewById(R.id.btn_bottom).performClick();
        // Step 3 starts the next screen itself, so its own shadow is read here rather than the
        // application's.
        UserTestSession.await(() -> shadowOf(step3).peekNextStartedActivity() != null);
        Intent next = shadowOf(step3).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AccountUpdatePhoneActivity.class.getName(), next.getComponent().getClassName());

        AccountUpdatePhoneActivity update = Robolectric.buildActivity(AccountUpdatePhoneActivity.class, next).setup().get();
        ((EditText) update.findViewById(R.id.et_phone)).setText(NEW);
        update.findViewById(R.id.tv_note_code).performClick();
        // The code is read from the test backend instead of a message; the send request is
        // asynchronous, so the test waits for it.
        UserTestSession.await(() -> session.backend.issuedCode(NEW) != null);
        ((EditText) update.findViewById(R.id.et_code)).setText(session.backend.issuedCode(NEW));
        update.findViewById(R.id.btn_bottom).performClick();
        UserTestSession.await(update::isFinishing);
        // On success the update screen starts login and finishes, and every earlier recovery step
        // must be finishing as well.
        assertEquals(LoginActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        assertTrue(step1.isFinishing() && step2.isFinishing() && step3.isFinishing());

        // the account now signs in with the new phone, under the same uid
        session.post("service/auth/findaccount/signup/vcode", "{\"telph\":\"" + NEW + "\"}");
        assertEquals(0, session.post("v2/signup/login", "{\"telph\":\"" + NEW + "\",\"vcode\":\""
                + session.backend.issuedCode(NEW) + "\"}").getAsJsonObject("data").get("is_new").getAsInt());
    }
}
