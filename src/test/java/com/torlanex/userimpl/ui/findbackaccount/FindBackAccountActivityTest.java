/*
 * Walks account recovery from the login screen through steps 1 to 3. Each started intent is taken
 * from the application's shadow and used to build the next activity by hand. setUp signs the
 * account in so it exists at the backend, then clears the "jlongg" preferences so the device looks
 * signed out. Step 1 takes the phone and step 2 selects functions by adapter index. The intent to
 * step 3 must carry the phone and the chosen ids, and step 3 then loads four answers from the
 * backend.
 */
package com.torlanex.userimpl.ui.findbackaccount;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

/**
 * Account recovery steps 1 and 2, from the login screen's "retrieve account": the old phone, then the functions
 * used, lead to step 3 with them; step 3 asks the backend the question for that phone.
 */
@RunWith(RobolectricTestRunner.class)
public class FindBackAccountActivityTest {
    private static final String PHONE = "13800000206";
    private UserTestSession session;
    /**
     * The application's shadow records every activity start in the test, whichever screen starts
     * it.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        app = ApplicationProvider.getApplicationContext();
        // the account exists; the device has no signed-in user
        session.signIn(PHONE);
        // commit, not apply, so the clear is finished before the login screen reads the
        // preferences.
        app.getSharedPreferences("jlongg", android.content.Context.MODE_PRIVATE).edit().clear().commit();
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * Waits until a start is recorded and then consumes it; peek leaves the intent queued while
     * waiting. Each call takes one start, so the calls must follow the order in which screens
     * start.
     */
    private Intent next() throws InterruptedException {
        UserTestSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void phoneAndFunctionsLeadToTheQuestionOfStep3() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_retrieve_account).performClick();
        Intent step1Intent = next();
        assertEquals(FindBackAccountActivity.class.getName(), step1Intent.getComponent().getClassName());

        FindBackAccountActivity step1 = Robolectric.buildActivity(FindBackAccountActivity.class, step1Intent).setup().get();
        ((EditText) step1.findViewById(R.id.et_phone)).setText(PHONE);
        step1.findViewById(R.id.btn_next).performClick();
        Intent step2Intent = next();
        assertEquals(FindBackAccountStep2Activity.class.getName(), step2Intent.getComponent().getClassName());

        FindBackAccountStep2Activity step2 = Robolectric.buildActivity(FindBackAccountStep2Activity.class, step2Intent).setup().get();
        FindBackAccountAdapter functions = (FindBackAccountAdapter) ((RecyclerView) step2.findViewById(R.id.rv_function)).getAdapter();
        // Three function rows are offered; the clicks below choose indices 1 and 2.
        assertEquals(3, functions.getItemCount());
        functions.itemClick(1);   // 找活
        functions.itemClick(2);   // 招工
        step2.findViewById(R.id.btn_bottom).performClick();
        Intent step3Intent = next();
        assertEquals(FindBackAccountStep3Activity.class.getName(), step3Intent.getComponent().getClassName());
        assertEquals(PHONE, step3Intent.getStringExtra("telephone"));
        // Clicking indices 1 and 2 yields "2,3", so here each id is one more than its row index,
        // joined by commas.
        assertEquals("2,3", step3Intent.getStringExtra("cids"));

        FindBackAccountStep3Activity step3 = Robolectric.buildActivity(FindBackAccountStep3Activity.class, step3Intent).setup().get();
        RecyclerView answers = step3.findViewById(R.id.rv_function);
        // The question's options arrive asynchronously from the backend, so the count is polled
        // before asserting.
        UserTestSession.await(() -> answers.getAdapter().getItemCount() == 4);
        assertEquals(4, answers.getAdapter().getItemCount());
    }
}
