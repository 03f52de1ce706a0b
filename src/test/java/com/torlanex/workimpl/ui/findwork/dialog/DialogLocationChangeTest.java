/*
 * Sets up a worker who was last located in the same city his saved filter uses, and whom GPS now
 * places in another city. It then hosts FindWorkHomeFragment and posts the main-activity user-info
 * event. The test passes when DialogLocationChange's stored last location city becomes the new
 * city; it waits on that value and then asserts it.
 */
package com.torlanex.workimpl.ui.findwork.dialog;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.jz.common.city.bean.CityDataBean;
import com.jz.common.mamanger.CommonDataBusManager;
import com.jz.common.utils.CommonLocationInfo;
import com.jz.common.utils.CommonLocationInfoUtil;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.userimpl.bean.dto.UserInfoExtraDto;
import com.torlanex.jlongg.work.utils.UserStatusUtil;
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto;
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils;
import com.torlanex.workimpl.ui.findwork.fragment.FindWorkHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Location-changed prompt (dialog queue type 11): located in a city outside the chosen ones, the home page asks, and the new city is kept. */
@RunWith(RobolectricTestRunner.class)
public class DialogLocationChangeTest {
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
    public void movedToAnotherCityIsAskedAbout() throws Exception {
        s.signIn("13800000086");
        // what the main screen keeps of the user info it loads: this worker has a job-seeker card
        UserStatusUtil.setUserInfoStatus(new Gson().fromJson("{\"user_info\":{\"has_business_card\":1}}", UserInfoExtraDto.class));
        WorkTypeDto carpentry = new WorkTypeDto();
        carpentry.setId(3L);
        carpentry.setName("木工");
        // The saved find-work filters hold one work type and one city, and the GPS city below is
        // outside them.
        SPCompatUtils.INSTANCE.saveFindWorkFilterWorkType(Collections.singletonList(carpentry));
        SPCompatUtils.INSTANCE.saveFindWorkSelectedCity(Collections.singletonList(new CityDataBean("510000", "510100", "成都")));
        // last time the worker was located in Chengdu; now the position says Shanghai
        DialogLocationChange.Companion.saveLastLocationCity("成都");
        CommonLocationInfo here = new CommonLocationInfo();
        here.setCityName("上海");
        here.setCityCode("310100");
        CommonLocationInfoUtil.INSTANCE.saveGpsLocationInfo(here);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FindWorkHomeFragment home = new FindWorkHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Posted only after commitNow, so the fragment is already attached when the event goes
        // out.
        CommonDataBusManager.postMainActivityGetUserInfo();
        // The test watches the stored last city change from 成都 to 上海, rather than waiting for a
        // dialog instance.
        UserTestSession.await(() -> "上海".equals(DialogLocationChange.Companion.getLastLocationCity()));

        assertEquals("上海", DialogLocationChange.Companion.getLastLocationCity());
    }
}
