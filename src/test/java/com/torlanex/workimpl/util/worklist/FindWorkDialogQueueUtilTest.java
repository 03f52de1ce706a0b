/*
 * Robolectric test of the find-work dialog queue. The worker signs in, and the main screen's
 * user-info status and a saved filter work type are written in advance. Personal recommendations
 * are switched off and the recommend prompt has never been shown. FindWorkHomeFragment is then
 * attached and the main screen's user-info event is posted. The test waits until
 * DialogOpenRecommendTips records a show time.
 */
package com.torlanex.workimpl.util.worklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.jz.common.mamanger.CommonDataBusManager;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.userimpl.bean.dto.UserInfoExtraDto;
import com.torlanex.jlongg.work.utils.UserStatusUtil;
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto;
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils;
import com.torlanex.workimpl.ui.findwork.dialog.DialogOpenRecommendTips;
import com.torlanex.workimpl.ui.findwork.fragment.FindWorkHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Find-work dialog queue: once the home page has the worker's work types and the main screen's user info, the queue
 * offers its first prompt; a worker who never saw the "turn on recommendations" prompt gets it.
 */
@RunWith(RobolectricTestRunner.class)
public class FindWorkDialogQueueUtilTest {
    private UserTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new UserTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void homePageShowsTheQueuedRecommendPrompt() throws Exception {
        s.signIn("13800000085");
        // what the main screen keeps of the user info it loads: this worker has a job-seeker card
        UserStatusUtil.setUserInfoStatus(new Gson().fromJson("{\"user_info\":{\"has_business_card\":1}}", UserInfoExtraDto.class));
        WorkTypeDto carpentry = new WorkTypeDto();
        carpentry.setId(3L);
        carpentry.setName("木工");
        // Saving a work type supplies the other input the queue waits for besides the user info.
        SPCompatUtils.INSTANCE.saveFindWorkFilterWorkType(Collections.singletonList(carpentry));
        // the worker turned personal recommendations off
        SPCompatUtils.INSTANCE.setSwitchPersonRecommend(false);
        // A show time of 0 means the prompt has never been shown; this precondition is what makes
        // the worker eligible.
        assertEquals(0L, DialogOpenRecommendTips.Companion.getShowTime());

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FindWorkHomeFragment home = new FindWorkHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Posted only after the fragment is attached, so the home page is already listening when
        // the event arrives.
        CommonDataBusManager.postMainActivityGetUserInfo();
        // The show time becomes positive once the prompt has been shown, so it serves as the
        // signal that the queue offered it.
        UserTestSession.await(() -> DialogOpenRecommendTips.Companion.getShowTime() > 0);

        assertTrue(DialogOpenRecommendTips.Companion.getShowTime() > 0);
    }
}
