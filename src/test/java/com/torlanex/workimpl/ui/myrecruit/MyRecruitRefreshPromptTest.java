/*
 * Drives the refresh button of a job in the my-recruitments list end to end. The backend is set so
 * that a refresh costs more beans than the new owner holds, and the activity's second tab loads
 * the single published job. A click on that job's refresh button brings up the two-button cost
 * prompt, and confirming the prompt must open BuyWorkBeanDialog. A new FinderTestSession supplies
 * the backend, logins and waiting for each test and is closed after it.
 */
package com.torlanex.workimpl.ui.myrecruit;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jz.common.dialog.buydialog.BuyWorkBeanDialog;
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog;
import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Refreshing an own job in my recruitments short of beans: after the cost prompt the buy-beans sheet opens. */
@RunWith(RobolectricTestRunner.class)
public class MyRecruitRefreshPromptTest {
    private FinderTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    /**
     * Returns the first buy sheet that is still showing, or null when there is none; the wait
     * below polls on that null. The isShowing check is needed because Robolectric's shown-dialog
     * list also keeps dialogs that have since been dismissed.
     */
    private static BuyWorkBeanDialog buySheet() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof BuyWorkBeanDialog && d.isShowing()) return (BuyWorkBeanDialog) d;
        }
        return null;
    }

    @Test
    public void refreshShortOfBeansOpensTheBuySheet() throws Exception {
        // Sets the refresh cost to 5 beans; the second call seeds one purchasable bean package for
        // the buy sheet to offer.
        s.call("POST", "debug/config", "{\"refresh_job_bean\":5}", null);
        s.call("POST", "debug/payment/packages", "{\"list\":[{\"id\":3,\"price\":\"19.90\",\"price_origin\":\"19.90\","
                + "\"package_num\":20,\"is_rec\":1,\"package_num_validity\":43200,\"label\":\"特惠\"}]}", null);
        JsonObject owner = s.loginData("13800000944");
        String token = owner.get("token").getAsString();
        long pid = s.publish(token, "招水电工两名", "3", null);
        // Puts the deadline twenty days ahead of now (20 × 86400 = 1,728,000 seconds), so the job
        // stays unexpired while the list is open.
        s.backend.setDeadline(pid, System.currentTimeMillis() / 1000 + 20 * 86400L);
        s.use(owner);
        MyRecruitActivity activity = Robolectric.buildActivity(MyRecruitActivity.class).setup().get();
        // Index 1 is the tab that lists this job. The wait covers two things: the fragment's view
        // being created and the list's asynchronous load reaching exactly one item.
        MyRecruitFragment tab = activity.getMParentFragment().getFragments().get(1);
        FinderTestSession.await(() -> tab.getView() != null
                && ((RecyclerView) tab.getView().findViewById(R.id.rv_common)).getAdapter().getItemCount() == 1);
        // the test window gives the list no size of its own: lay it out as a phone screen would
        RecyclerView list = tab.getView().findViewById(R.id.rv_common);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Child 0 exists only because of the measure and layout above. Without them the
        // RecyclerView binds no children, and getChildAt(0) would return null.
        list.getChildAt(0).findViewById(R.id.tv_refresh).performClick();
        FinderTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof TextContentDoubleUnfilledBtWctDialog);
        ((TextContentDoubleUnfilledBtWctDialog) ShadowDialog.getLatestDialog()).getDoubleUnfilledBtBinding().btBottomEnd.performClick();
        FinderTestSession.await(() -> buySheet() != null);

        // The condition the wait polled is asserted again, so the test's verdict rests on an
        // assertion.
        assertTrue(buySheet() != null);    }
}
