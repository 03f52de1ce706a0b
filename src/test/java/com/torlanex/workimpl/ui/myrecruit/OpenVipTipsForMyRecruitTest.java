/*
 * Checks the open-VIP banner on the my-recruitments list. Changing the job's publish type on the
 * backend makes the second tab show open_vip_tips_view. Clicking the banner's inner parent layout
 * must then start a web page whose H5 parameters point at the enterprise purchase path.
 */
package com.torlanex.workimpl.ui.myrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My recruitments with VIP jobs but no current VIP: the open-VIP banner shows and leads to the VIP purchase page. */
@RunWith(RobolectricTestRunner.class)
public class OpenVipTipsForMyRecruitTest {
    private FinderTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void lapsedVipBannerOpensThePurchasePage() throws Exception {
        JsonObject owner = s.loginData("13800000943");
        long pid = s.publish(owner.get("token").getAsString(), "招架子工两名", "3", null);
        // Changes the job's publish type through the backend, using the values this test relies on
        // to make the banner appear.
        s.backend.setPubType(pid, "2", 7);
        s.use(owner);
        MyRecruitActivity activity = Robolectric.buildActivity(MyRecruitActivity.class).setup().get();
        MyRecruitFragment tab = activity.getMParentFragment().getFragments().get(1);
        // Waits for both the tab's view and the banner's visibility, since the list and banner
        // state arrive asynchronously after setup.
        FinderTestSession.await(() -> tab.getView() != null
                && tab.getView().findViewById(R.id.open_vip_tips_view).getVisibility() == View.VISIBLE);
        View banner = tab.getView().findViewById(R.id.open_vip_tips_view);
        assertEquals(View.VISIBLE, banner.getVisibility());

        Application app = ApplicationProvider.getApplicationContext();
        // Drains every activity start recorded so far, so the next start read after the click is
        // the one the click caused.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        banner.findViewById(R.id.ll_parent_open_vip).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The page's parameters travel as a parcelable H5ParamsBean under H5Helper.KEY_H5_PARAMS.
        // Only the path part of its URL is checked.
        assertTrue(((H5ParamsBean) started.getParcelableExtra(H5Helper.KEY_H5_PARAMS)).h5Url.contains("/enterprise/middle"));
    }
}
